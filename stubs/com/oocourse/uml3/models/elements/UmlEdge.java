/* Stand-in for the official com.oocourse.uml3 package, which no registry serves. */
package com.oocourse.uml3.models.elements;

/** The stand-in's own base of the elements that lead from a source to a target (both ids). */
public class UmlEdge extends UmlElement {
    private String source;
    private String target;

    public String getSource() {
        return source;
    }

    public String getTarget() {
        return target;
    }
}
