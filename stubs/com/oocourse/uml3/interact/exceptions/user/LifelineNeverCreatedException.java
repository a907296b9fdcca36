/* Stand-in for the official com.oocourse.uml3 package, which no registry serves. */
package com.oocourse.uml3.interact.exceptions.user;

public class LifelineNeverCreatedException extends Exception {
    public LifelineNeverCreatedException(String interactionName, String lifelineName) {
        super("lifeline \"" + lifelineName + "\" in interaction \"" + interactionName + "\" is never created");
    }
}
