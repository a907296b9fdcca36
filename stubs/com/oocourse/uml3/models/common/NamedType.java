/* Stand-in for the official com.oocourse.uml3 package, which no registry serves. */
package com.oocourse.uml3.models.common;

public class NamedType implements NameableType {
    private final String name;

    public NamedType(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof NamedType && name.equals(((NamedType) o).name);
    }

    @Override
    public int hashCode() {
        return name.hashCode();
    }
}
