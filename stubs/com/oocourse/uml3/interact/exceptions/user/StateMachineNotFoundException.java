/* Stand-in for the official com.oocourse.uml3 package, which no registry serves. */
package com.oocourse.uml3.interact.exceptions.user;

public class StateMachineNotFoundException extends Exception {
    public StateMachineNotFoundException(String stateMachineName) {
        super("state machine \"" + stateMachineName + "\" not found");
    }
}
