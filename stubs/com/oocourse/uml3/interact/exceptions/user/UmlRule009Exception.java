/* Stand-in for the official com.oocourse.uml3 package, which no registry serves. */
package com.oocourse.uml3.interact.exceptions.user;

public class UmlRule009Exception extends PreCheckRuleException {
    public UmlRule009Exception() {
        super("R009: two transitions from one state have the same trigger and guards that do not differ");
    }
}
