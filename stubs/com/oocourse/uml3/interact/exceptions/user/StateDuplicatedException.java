/* Stand-in for the official com.oocourse.uml3 package, which no registry serves. */
package com.oocourse.uml3.interact.exceptions.user;

public class StateDuplicatedException extends Exception {
    public StateDuplicatedException(String stateMachineName, String stateName) {
        super("state \"" + stateName + "\" is duplicated in state machine \"" + stateMachineName + "\"");
    }
}
