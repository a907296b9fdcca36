/* Stand-in for the official com.oocourse.uml3 package, which no registry serves. */
package com.oocourse.uml3.models.elements;

public class UmlTransition extends UmlEdge {
    private String guard;

    public String getGuard() {
        return guard;
    }
}
