/* Stand-in for the official com.oocourse.uml3 package, which no registry serves. */
package com.oocourse.uml3.models.common;

import com.google.gson.annotations.SerializedName;

public enum MessageSort {
    @SerializedName("synchCall") SYNCH_CALL,
    @SerializedName("asynchCall") ASYNCH_CALL,
    @SerializedName("asynchSignal") ASYNCH_SIGNAL,
    @SerializedName("createMessage") CREATE_MESSAGE,
    @SerializedName("deleteMessage") DELETE_MESSAGE,
    @SerializedName("reply") REPLY
}
