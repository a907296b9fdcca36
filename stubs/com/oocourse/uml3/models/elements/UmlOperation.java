/* Stand-in for the official com.oocourse.uml3 package, which no registry serves. */
package com.oocourse.uml3.models.elements;

import com.oocourse.uml3.models.common.Visibility;

public class UmlOperation extends UmlElement {
    private Visibility visibility;

    public Visibility getVisibility() {
        return visibility;
    }
}
