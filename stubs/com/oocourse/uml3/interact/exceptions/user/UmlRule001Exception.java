/* Stand-in for the official com.oocourse.uml3 package, which no registry serves. */
package com.oocourse.uml3.interact.exceptions.user;

public class UmlRule001Exception extends PreCheckRuleException {
    public UmlRule001Exception() {
        super("R001: a class, interface, attribute, operation or in-parameter has no name");
    }
}
