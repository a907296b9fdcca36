/* Stand-in for the official com.oocourse.uml3 package, which no registry serves. */
package com.oocourse.uml3.models.common;

import com.google.gson.annotations.SerializedName;

public enum Visibility {
    @SerializedName("public") PUBLIC,
    @SerializedName("protected") PROTECTED,
    @SerializedName("private") PRIVATE,
    @SerializedName("package") PACKAGE
}
