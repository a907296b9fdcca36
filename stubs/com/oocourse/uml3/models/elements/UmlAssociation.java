/* Stand-in for the official com.oocourse.uml3 package, which no registry serves. */
package com.oocourse.uml3.models.elements;

public class UmlAssociation extends UmlElement {
    private String end1;
    private String end2;

    public String getEnd1() {
        return end1;
    }

    public String getEnd2() {
        return end2;
    }
}
