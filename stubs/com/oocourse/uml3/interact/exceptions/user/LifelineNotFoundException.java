/* Stand-in for the official com.oocourse.uml3 package, which no registry serves. */
package com.oocourse.uml3.interact.exceptions.user;

public class LifelineNotFoundException extends Exception {
    public LifelineNotFoundException(String interactionName, String lifelineName) {
        super("lifeline \"" + lifelineName + "\" not found in interaction \"" + interactionName + "\"");
    }
}
