/* Stand-in for the official com.oocourse.uml3 package, which no registry serves. */
package com.oocourse.uml3.interact.exceptions.user;

public class LifelineDuplicatedException extends Exception {
    public LifelineDuplicatedException(String interactionName, String lifelineName) {
        super("lifeline \"" + lifelineName + "\" is duplicated in interaction \"" + interactionName + "\"");
    }
}
