/* Stand-in for the official com.oocourse.uml3 package, which no registry serves. */
package com.oocourse.uml3.interact.exceptions.user;

public class MethodWrongTypeException extends Exception {
    public MethodWrongTypeException(String className, String methodName) {
        super("method \"" + methodName + "\" of class \"" + className + "\" has a parameter of a wrong type");
    }
}
