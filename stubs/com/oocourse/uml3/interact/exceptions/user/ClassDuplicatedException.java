/* Stand-in for the official com.oocourse.uml3 package, which no registry serves. */
package com.oocourse.uml3.interact.exceptions.user;

public class ClassDuplicatedException extends Exception {
    public ClassDuplicatedException(String className) {
        super("class \"" + className + "\" is duplicated");
    }
}
