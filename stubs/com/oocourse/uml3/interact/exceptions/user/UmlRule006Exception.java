/* Stand-in for the official com.oocourse.uml3 package, which no registry serves. */
package com.oocourse.uml3.interact.exceptions.user;

public class UmlRule006Exception extends PreCheckRuleException {
    public UmlRule006Exception() {
        super("R006: a lifeline represents an attribute outside the collaboration of its interaction");
    }
}
