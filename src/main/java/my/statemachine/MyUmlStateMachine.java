/*
 * Wraps a state machine and forwards its count, critical-point and trigger queries to a single
 * region, passing the machine name on for exception messages.
 */
package my.statemachine;

import com.oocourse.uml3.interact.exceptions.user.StateDuplicatedException;
import com.oocourse.uml3.interact.exceptions.user.StateNotFoundException;
import com.oocourse.uml3.interact.exceptions.user.TransitionNotFoundException;
import com.oocourse.uml3.models.elements.UmlStateMachine;

import java.util.List;

public class MyUmlStateMachine {
    private final UmlStateMachine stateMachine;
    /**
     * Holds one region: each addRegion call replaces the previous one. Until one is added the
     * field is null, and the queries then throw NullPointerException.
     */
    private MyUmlRegion region;

    public MyUmlStateMachine(UmlStateMachine stateMachine) {
        this.stateMachine = stateMachine;
    }

    public String getName() {
        return stateMachine.getName();
    }

    public void addRegion(MyUmlRegion region) {
        this.region = region;
    }

    public int getStateCount() {
        return region.getStateCount();
    }

    public boolean getStateIsCriticalPoint(String stateMachineName, String stateName)
            throws StateNotFoundException, StateDuplicatedException {
        return region.getStateIsCriticalPoint(stateMachineName, stateName);
    }

    public List<String> getTransitionTrigger(String stateMachineName,
            String sourceStateName, String targetStateName) throws StateNotFoundException,
            StateDuplicatedException, TransitionNotFoundException {
        return region.getTransitionTrigger(stateMachineName, sourceStateName, targetStateName);
    }
}
