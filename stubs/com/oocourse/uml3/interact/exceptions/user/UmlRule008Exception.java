/* Stand-in for the official com.oocourse.uml3 package, which no registry serves. */
package com.oocourse.uml3.interact.exceptions.user;

public class UmlRule008Exception extends PreCheckRuleException {
    public UmlRule008Exception() {
        super("R008: a final state has an outgoing transition");
    }
}
