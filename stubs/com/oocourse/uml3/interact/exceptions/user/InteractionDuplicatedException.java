/* Stand-in for the official com.oocourse.uml3 package, which no registry serves. */
package com.oocourse.uml3.interact.exceptions.user;

public class InteractionDuplicatedException extends Exception {
    public InteractionDuplicatedException(String interactionName) {
        super("interaction \"" + interactionName + "\" is duplicated");
    }
}
