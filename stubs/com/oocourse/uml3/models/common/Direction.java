/* Stand-in for the official com.oocourse.uml3 package, which no registry serves. */
package com.oocourse.uml3.models.common;

import com.google.gson.annotations.SerializedName;

public enum Direction {
    @SerializedName("in") IN,
    @SerializedName("out") OUT,
    @SerializedName("inout") INOUT,
    @SerializedName("return") RETURN
}
