/* Stand-in for the official com.oocourse.uml3 package, which no registry serves. */
package com.oocourse.uml3.interact.exceptions.user;

public class UmlRule005Exception extends PreCheckRuleException {
    public UmlRule005Exception() {
        super("R005: an attribute of an interface is not public");
    }
}
