/*
 * Indexes state-machine elements fed in one at a time and answers name-based queries and two rule
 * checks. Each add method attaches the new element to an owner already registered, looked up by
 * parent or source id. Calls must therefore follow the order state machine, region, states of any
 * kind, transitions, then events; a missing owner gives null and the attach throws
 * NullPointerException. Pseudostates, states and final states share one MyUmlState map, and
 * transitions hang off their source state.
 */
package my.statemachine;

import com.oocourse.uml3.interact.exceptions.user.StateDuplicatedException;
import com.oocourse.uml3.interact.exceptions.user.StateMachineDuplicatedException;
import com.oocourse.uml3.interact.exceptions.user.StateMachineNotFoundException;
import com.oocourse.uml3.interact.exceptions.user.StateNotFoundException;
import com.oocourse.uml3.interact.exceptions.user.TransitionNotFoundException;
import com.oocourse.uml3.interact.exceptions.user.UmlRule008Exception;
import com.oocourse.uml3.interact.exceptions.user.UmlRule009Exception;
import com.oocourse.uml3.models.common.ElementType;
import com.oocourse.uml3.models.elements.UmlEvent;
import com.oocourse.uml3.models.elements.UmlFinalState;
import com.oocourse.uml3.models.elements.UmlPseudostate;
import com.oocourse.uml3.models.elements.UmlRegion;
import com.oocourse.uml3.models.elements.UmlState;
import com.oocourse.uml3.models.elements.UmlStateMachine;
import com.oocourse.uml3.models.elements.UmlTransition;

import java.util.HashMap;
import java.util.List;

import my.MyImplementation;

public class MyStateChart {
    private final HashMap<String, MyUmlStateMachine> stateMachines;
    private final HashMap<String, MyUmlRegion> regions;
    private final HashMap<String, MyUmlState> states;
    private final HashMap<String, MyUmlTransition> transitions;
    /**
     * Events are also kept in one map so checkForUml009 can compare them across all transitions.
     */
    private final HashMap<String, UmlEvent> events;

    public MyStateChart() {
        this.stateMachines = new HashMap<>();
        this.regions = new HashMap<>();
        this.states = new HashMap<>();
        this.transitions = new HashMap<>();
        this.events = new HashMap<>();
    }

    public void addStateMachine(UmlStateMachine stateMachine) {
        stateMachines.put(stateMachine.getId(), new MyUmlStateMachine(stateMachine));
    }

    public void addRegion(UmlRegion region) {
        String parentId = region.getParentId();
        MyUmlStateMachine myUmlStateMachine = stateMachines.get(parentId);
        MyUmlRegion myUmlRegion = new MyUmlRegion(region);
        myUmlStateMachine.addRegion(myUmlRegion);
        regions.put(myUmlRegion.getId(), myUmlRegion);
    }

    public void addPseudostate(UmlPseudostate pseudostate) {
        // Pseudostates, plain states and final states differ only in the MyUmlState constructor,
        // which sets their type tag, and in which region method receives them.
        MyUmlState myUmlPseudostate = new MyUmlState(pseudostate);
        String parentId = pseudostate.getParentId();
        MyUmlRegion myUmlRegion = regions.get(parentId);
        myUmlRegion.addPseudostate(myUmlPseudostate);
        states.put(pseudostate.getId(), myUmlPseudostate);
    }

    public void addState(UmlState state) {
        MyUmlState myUmlState = new MyUmlState(state);
        String parentId = state.getParentId();
        MyUmlRegion myUmlRegion = regions.get(parentId);
        myUmlRegion.addState(myUmlState);
        states.put(state.getId(), myUmlState);
    }

    public void addFinalState(UmlFinalState finalState) {
        MyUmlState myUmlFinalState = new MyUmlState(finalState);
        String parentId = finalState.getParentId();
        MyUmlRegion myUmlRegion = regions.get(parentId);
        myUmlRegion.addFinalState(myUmlFinalState);
        states.put(finalState.getId(), myUmlFinalState);
    }

    /**
     * A transition is filed under its source state only, so each state's map holds its outgoing
     * transitions, which checkForUml008 relies on.
     */
    public void addTransition(UmlTransition transition) {
        String sourceId = transition.getSource();
        MyUmlState source = states.get(sourceId);
        MyUmlTransition myUmlTransition = new MyUmlTransition(transition);
        source.addTransition(myUmlTransition);
        transitions.put(transition.getId(), myUmlTransition);
    }

    /**
     * Events belong to the transition named by their parent id, and that transition's events
     * supply its trigger names.
     */
    public void addEvent(UmlEvent event) {
        String parentId = event.getParentId();
        MyUmlTransition transition = transitions.get(parentId);
        transition.addEvent(event);
        events.put(event.getId(), event);
    }

    /**
     * Skips unnamed machines. A second match throws StateMachineDuplicatedException and no match
     * throws StateMachineNotFoundException.
     */
    private MyUmlStateMachine getStateMachineByName(String stateMachineName)
            throws StateMachineNotFoundException, StateMachineDuplicatedException {
        MyUmlStateMachine target = null;
        for (MyUmlStateMachine value : stateMachines.values()) {
            if (value.getName() != null && value.getName().equals(stateMachineName)) {
                if (target != null) {
                    throw new StateMachineDuplicatedException(stateMachineName);
                }
                target = value;
            }
        }
        if (target == null) {
            throw new StateMachineNotFoundException(stateMachineName);
        }
        return target;
    }

    public int getStateCount(String stateMachineName) throws StateMachineNotFoundException,
            StateMachineDuplicatedException {
        // The query methods resolve the machine by name here, then delegate, passing the machine
        // name on for exception messages.
        MyUmlStateMachine target = getStateMachineByName(stateMachineName);
        return target.getStateCount();
    }

    public boolean getStateIsCriticalPoint(String stateMachineName, String stateName)
            throws StateMachineNotFoundException, StateMachineDuplicatedException,
            StateNotFoundException, StateDuplicatedException {
        MyUmlStateMachine target = getStateMachineByName(stateMachineName);
        return target.getStateIsCriticalPoint(stateMachineName, stateName);
    }

    public List<String> getTransitionTrigger(String stateMachineName, String sourceStateName,
            String targetStateName) throws StateMachineNotFoundException,
            StateMachineDuplicatedException, StateNotFoundException, StateDuplicatedException,
            TransitionNotFoundException {
        MyUmlStateMachine target = getStateMachineByName(stateMachineName);
        return target.getTransitionTrigger(stateMachineName, sourceStateName, targetStateName);
    }

    /**
     * Fails on the first final state that has any outgoing transition.
     */
    public void checkForUml008() throws UmlRule008Exception {
        for (MyUmlState state : states.values()) {
            if (state.getType().equals(ElementType.UML_FINAL_STATE) && state.hasTransition()) {
                throw new UmlRule008Exception();
            }
        }
    }

    /**
     * Compares every ordered pair of distinct events, so each conflicting pair is met twice and
     * the cost grows with the square of the event count. Two events conflict when their
     * transitions leave the same state, their names match, and either guard passes
     * MyImplementation.isSpace or the two guards are equal. For example, two events named e from
     * state S with guards x and y pass, while guards x and x throw.
     */
    public void checkForUml009() throws UmlRule009Exception {
        for (UmlEvent event1 : events.values()) {
            for (UmlEvent event2 : events.values()) {
                if (event1.equals(event2)) {
                    continue;
                }
                MyUmlTransition transition1 = transitions.get(event1.getParentId());
                MyUmlTransition transition2 = transitions.get(event2.getParentId());
                if (transition1.getSourceId().equals(transition2.getSourceId())
                        && event1.getName().equals(event2.getName())
                        && (MyImplementation.isSpace(transition1.getGuard())
                        || MyImplementation.isSpace(transition2.getGuard())
                        || transition1.getGuard().equals(transition2.getGuard()))) {
                    throw new UmlRule009Exception();
                }
            }
        }
    }
}
