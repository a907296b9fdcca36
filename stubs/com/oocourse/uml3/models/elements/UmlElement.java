/* Stand-in for the official com.oocourse.uml3 package, which no registry serves. */
package com.oocourse.uml3.models.elements;

import com.google.gson.annotations.SerializedName;

/** One element of the model, read from a JSON object; an element of a _type not used here stays a plain UmlElement. */
public class UmlElement {
    @SerializedName("_id")
    private String id;
    @SerializedName("_parent")
    private String parentId;
    private String name;

    public String getId() {
        return id;
    }

    public String getParentId() {
        return parentId;
    }

    public String getName() {
        return name;
    }
}
