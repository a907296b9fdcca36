/* Stand-in for the official com.oocourse.uml3 package, which no registry serves. */
package com.oocourse.uml3.models.common;

public class ReferenceType implements NameableType {
    private final String referenceId;

    public ReferenceType(String referenceId) {
        this.referenceId = referenceId;
    }

    public String getReferenceId() {
        return referenceId;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof ReferenceType && referenceId.equals(((ReferenceType) o).referenceId);
    }

    @Override
    public int hashCode() {
        return referenceId.hashCode();
    }
}
