/* Stand-in for the official com.oocourse.uml3 package, which no registry serves. */
package com.oocourse.uml3.interact.common;

import java.util.Objects;

/** An attribute (or association end) name that a class holds more than once (rule R002). */
public class AttributeClassInformation {
    private final String attributeName;
    private final String className;

    public AttributeClassInformation(String attributeName, String className) {
        this.attributeName = attributeName;
        this.className = className;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof AttributeClassInformation
                && Objects.equals(attributeName, ((AttributeClassInformation) o).attributeName)
                && Objects.equals(className, ((AttributeClassInformation) o).className);
    }

    @Override
    public int hashCode() {
        return Objects.hash(attributeName, className);
    }

    @Override
    public String toString() {
        return className + "." + attributeName;
    }
}
