/* Stand-in for the official com.oocourse.uml3 package, which no registry serves. */
package com.oocourse.uml3.models.elements;

public class UmlAssociationEnd extends UmlElement {
    private String reference;

    public String getReference() {
        return reference;
    }
}
