/* Stand-in for the official com.oocourse.uml3 package, which no registry serves. */
package com.oocourse.uml3.interact.exceptions.user;

public class StateNotFoundException extends Exception {
    public StateNotFoundException(String stateMachineName, String stateName) {
        super("state \"" + stateName + "\" not found in state machine \"" + stateMachineName + "\"");
    }
}
