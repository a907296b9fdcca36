/* Stand-in for the official com.oocourse.uml3 package, which no registry serves. */
package com.oocourse.uml3.interact.exceptions.user;

public class ClassNotFoundException extends Exception {
    public ClassNotFoundException(String className) {
        super("class \"" + className + "\" not found");
    }
}
