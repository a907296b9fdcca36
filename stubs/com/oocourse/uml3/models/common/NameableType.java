/* Stand-in for the official com.oocourse.uml3 package, which no registry serves. */
package com.oocourse.uml3.models.common;

/** The type of an attribute or parameter: a NamedType ("int") or a ReferenceType (a class or interface). */
public interface NameableType {
}
