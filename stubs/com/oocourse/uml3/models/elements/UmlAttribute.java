/* Stand-in for the official com.oocourse.uml3 package, which no registry serves. */
package com.oocourse.uml3.models.elements;

import com.oocourse.uml3.models.common.NameableType;
import com.oocourse.uml3.models.common.Visibility;

public class UmlAttribute extends UmlElement {
    private Visibility visibility;
    private NameableType type;

    public Visibility getVisibility() {
        return visibility;
    }

    public NameableType getType() {
        return type;
    }
}
