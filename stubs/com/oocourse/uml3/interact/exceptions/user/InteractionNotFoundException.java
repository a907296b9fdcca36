/* Stand-in for the official com.oocourse.uml3 package, which no registry serves. */
package com.oocourse.uml3.interact.exceptions.user;

public class InteractionNotFoundException extends Exception {
    public InteractionNotFoundException(String interactionName) {
        super("interaction \"" + interactionName + "\" not found");
    }
}
