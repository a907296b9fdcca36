/*
 * Wraps a UML region and keeps its states in a map keyed by id, then answers name-based queries
 * over them: whether a state is a critical point and which triggers label the transitions from one
 * state to another. Both queries resolve names through a single lookup that rejects missing or
 * ambiguous names. Critical-point checks run a depth-first search from the initial pseudostate,
 * sharing one visited set across searches. All states and the pseudostate must be added before the
 * first query, because reachability is computed once and cached.
 */
package my.statemachine;

import com.oocourse.uml3.interact.exceptions.user.StateDuplicatedException;
import com.oocourse.uml3.interact.exceptions.user.StateNotFoundException;
import com.oocourse.uml3.interact.exceptions.user.TransitionNotFoundException;
import com.oocourse.uml3.models.common.ElementType;
import com.oocourse.uml3.models.elements.UmlRegion;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;

public class MyUmlRegion {
    private final UmlRegion region;
    /**
     * A later call to addPseudostate replaces this, though the earlier one stays in the states
     * map.
     */
    private MyUmlState pseudostate;
    private final HashMap<String, MyUmlState> states;
    /**
     * Shared by every search, so it must be cleared before each top-level dfs call.
     */
    private final HashSet<String> visited;
    private boolean isReachable;
    private boolean hasCheckReachable;

    public MyUmlRegion(UmlRegion region) {
        this.region = region;
        this.states = new HashMap<>();
        this.visited = new HashSet<>();
        this.isReachable = false;
        this.hasCheckReachable = false;
    }

    public String getId() {
        return region.getId();
    }

    public void addPseudostate(MyUmlState pseudostate) {
        this.pseudostate = pseudostate;
        states.put(pseudostate.getId(), pseudostate);
    }

    public void addState(MyUmlState state) {
        states.put(state.getId(), state);
    }

    public void addFinalState(MyUmlState finalState) {
        states.put(finalState.getId(), finalState);
    }

    public int getStateCount() {
        return states.size();
    }

    /**
     * Scans every state, skipping those with no name; a second match throws
     * StateDuplicatedException, and no match throws StateNotFoundException.
     */
    private MyUmlState getStateByName(String stateMachineName, String stateName)
            throws StateNotFoundException, StateDuplicatedException {
        MyUmlState target = null;
        for (MyUmlState value : states.values()) {
            if (value.getName() != null && value.getName().equals(stateName)) {
                if (target != null) {
                    throw new StateDuplicatedException(stateMachineName, stateName);
                }
                target = value;
            }
        }
        if (target == null) {
            throw new StateNotFoundException(stateMachineName, stateName);
        }
        return target;
    }

    // Whether a final state can be reached from curState without passing through ignore.
    private boolean dfs(MyUmlState curState, MyUmlState ignore) {
        if (curState.getType().equals(ElementType.UML_FINAL_STATE)) {
            return true;
        }
        // Final states return before being marked; other states stay marked for the rest of the
        // search, so each is expanded at most once.
        visited.add(curState.getId());
        HashMap<String, MyUmlTransition> transitions = curState.getTransitions();
        for (MyUmlTransition transition : transitions.values()) {
            String targetId = transition.getTargetId();
            MyUmlState target = states.get(targetId);
            if (!visited.contains(targetId)
                    && (ignore == null || !ignore.getId().equals(targetId))) {
                boolean ans = dfs(target, ignore);
                if (ans) {
                    return ans;
                }
            }
        }
        return false;
    }

    private void checkReachable() {
        visited.clear();
        isReachable = dfs(pseudostate, null);
    }

    public boolean getStateIsCriticalPoint(String stateMachineName,
            String stateName) throws StateNotFoundException, StateDuplicatedException {
        // The first call fixes isReachable, so states added afterwards are not reflected.
        if (!hasCheckReachable) {
            checkReachable();
            hasCheckReachable = true;
        }
        boolean ans = false;
        MyUmlState target = getStateByName(stateMachineName, stateName);
        // A state is critical only if a final state is reachable at all and becomes unreachable
        // once it is skipped. For P→A→F plus P→B→F, skipping A still reaches F through B, so A is
        // not critical; with only P→A→F, it is.
        if (target.getType().equals(ElementType.UML_STATE) && isReachable) {
            visited.clear();
            ans = !dfs(pseudostate, target);
        }
        return ans;
    }

    public List<String> getTransitionTrigger(String stateMachineName,
            String sourceStateName, String targetStateName) throws StateNotFoundException,
            StateDuplicatedException, TransitionNotFoundException {
        ArrayList<String> ans = new ArrayList<>();
        boolean found = false;
        MyUmlState source = getStateByName(stateMachineName, sourceStateName);
        MyUmlState target = getStateByName(stateMachineName, targetStateName);
        for (MyUmlTransition transition : source.getTransitions().values()) {
            // Several transitions to the same target add their triggers together; a matching
            // transition with no triggers still sets found, so the result is an empty list instead
            // of an exception.
            if (transition.getTargetId().equals(target.getId())) {
                found = true;
                ans.addAll(transition.getTriggers());
            }
        }
        if (!found) {
            throw new TransitionNotFoundException(stateMachineName,
                    sourceStateName, targetStateName);
        }
        return ans;
    }
}
