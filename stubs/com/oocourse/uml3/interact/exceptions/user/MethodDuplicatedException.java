/* Stand-in for the official com.oocourse.uml3 package, which no registry serves. */
package com.oocourse.uml3.interact.exceptions.user;

public class MethodDuplicatedException extends Exception {
    public MethodDuplicatedException(String className, String methodName) {
        super("method \"" + methodName + "\" of class \"" + className + "\" is duplicated");
    }
}
