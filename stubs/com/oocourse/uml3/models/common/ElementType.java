/* Stand-in for the official com.oocourse.uml3 package, which no registry serves. */
package com.oocourse.uml3.models.common;

public enum ElementType {
    UML_PSEUDOSTATE,
    UML_STATE,
    UML_FINAL_STATE
}
