/* Stand-in for the official com.oocourse.uml3 package, which no registry serves. */
package com.oocourse.uml3.interact.exceptions.user;

public class StateMachineDuplicatedException extends Exception {
    public StateMachineDuplicatedException(String stateMachineName) {
        super("state machine \"" + stateMachineName + "\" is duplicated");
    }
}
