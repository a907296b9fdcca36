/*
 * Wraps a transition, exposing its id, source, target and guard, and gathers the events whose
 * parent is this transition.
 */
package my.statemachine;

import com.oocourse.uml3.models.elements.UmlEvent;
import com.oocourse.uml3.models.elements.UmlTransition;

import java.util.ArrayList;
import java.util.HashMap;

public class MyUmlTransition {
    private final UmlTransition umlTransition;
    private final HashMap<String, UmlEvent> events;

    public MyUmlTransition(UmlTransition umlTransition) {
        this.umlTransition = umlTransition;
        this.events = new HashMap<>();
    }

    public String getId() {
        return umlTransition.getId();
    }

    public String getSourceId() {
        return umlTransition.getSource();
    }

    public String getTargetId() {
        return umlTransition.getTarget();
    }

    public String getGuard() {
        return umlTransition.getGuard();
    }

    public void addEvent(UmlEvent event) {
        events.put(event.getId(), event);
    }

    /**
     * Builds a new list on each call with one name per event, in HashMap iteration order rather
     * than the order the events were added. Repeated names are kept.
     */
    public ArrayList<String> getTriggers() {
        ArrayList<String> names = new ArrayList<>();
        for (UmlEvent event : events.values()) {
            names.add(event.getName());
        }
        return names;
    }
}
