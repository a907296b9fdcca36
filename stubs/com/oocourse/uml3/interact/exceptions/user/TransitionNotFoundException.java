/* Stand-in for the official com.oocourse.uml3 package, which no registry serves. */
package com.oocourse.uml3.interact.exceptions.user;

public class TransitionNotFoundException extends Exception {
    public TransitionNotFoundException(String stateMachineName, String sourceStateName, String targetStateName) {
        super("no transition from state \"" + sourceStateName + "\" to state \"" + targetStateName
                + "\" in state machine \"" + stateMachineName + "\"");
    }
}
