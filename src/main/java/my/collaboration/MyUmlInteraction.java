/*
 * Groups one interaction's lifelines and endpoints, each keyed by id, and answers lookups within
 * that interaction for MyCollaboration. The name and parent id are read straight from the wrapped
 * UmlInteraction.
 */
package my.collaboration;

import com.oocourse.uml3.interact.exceptions.user.LifelineDuplicatedException;
import com.oocourse.uml3.interact.exceptions.user.LifelineNotFoundException;
import com.oocourse.uml3.models.elements.UmlInteraction;

import java.util.HashMap;

public class MyUmlInteraction {
    private final UmlInteraction umlInteraction;
    private final HashMap<String, MyUmlLifeline> lifelines;
    private final HashMap<String, MyUmlEndpoint> endpoints;

    public MyUmlInteraction(UmlInteraction interaction) {
        this.umlInteraction = interaction;
        this.lifelines = new HashMap<>();
        this.endpoints = new HashMap<>();
    }

    public String getName() {
        return umlInteraction.getName();
    }

    public String getParentId() {
        return umlInteraction.getParentId();
    }

    public void addLifeline(MyUmlLifeline lifeline) {
        lifelines.put(lifeline.getId(), lifeline);
    }

    public void addEndpoint(MyUmlEndpoint endpoint) {
        endpoints.put(endpoint.getId(), endpoint);
    }

    /**
     * Only lifelines count as participants; endpoints are not included.
     */
    public int getParticipantCount() {
        return lifelines.size();
    }

    /**
     * Scans all lifelines and skips unnamed ones. A second match throws
     * LifelineDuplicatedException and no match throws LifelineNotFoundException. The interaction
     * name is used only to build those exceptions.
     */
    public MyUmlLifeline getLifelineByName(String interactionName, String lifelineName)
            throws LifelineNotFoundException, LifelineDuplicatedException {
        MyUmlLifeline target = null;
        for (MyUmlLifeline value : lifelines.values()) {
            if (value.getName() != null && value.getName().equals(lifelineName)) {
                if (target != null) {
                    throw new LifelineDuplicatedException(interactionName, lifelineName);
                }
                target = value;
            }
        }
        if (target == null) {
            throw new LifelineNotFoundException(interactionName, lifelineName);
        }
        return target;
    }
}
