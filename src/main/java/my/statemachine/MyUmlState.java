package my.statemachine;

import com.oocourse.uml3.models.common.ElementType;
import com.oocourse.uml3.models.elements.UmlFinalState;
import com.oocourse.uml3.models.elements.UmlPseudostate;
import com.oocourse.uml3.models.elements.UmlState;

import java.util.HashMap;

/**
 * Represents a pseudostate, state or final state as a single type, recording which kind it came
 * from in an ElementType tag so rule checks can tell them apart. There is one constructor per
 * kind, and each sets that tag.
 */
public class MyUmlState {
    private final ElementType type;
    private final String id;
    private final String name;
    /**
     * Outgoing transitions keyed by transition id, filled when MyStateChart.addTransition finds
     * this state as the source.
     */
    private final HashMap<String, MyUmlTransition> transitions;

    public MyUmlState(UmlPseudostate pseudostate) {
        this.id = pseudostate.getId();
        this.name = pseudostate.getName();
        this.type = ElementType.UML_PSEUDOSTATE;
        this.transitions = new HashMap<>();
    }

    public MyUmlState(UmlState state) {
        this.id = state.getId();
        this.name = state.getName();
        this.type = ElementType.UML_STATE;
        this.transitions = new HashMap<>();
    }

    public MyUmlState(UmlFinalState finalState) {
        this.id = finalState.getId();
        this.name = finalState.getName();
        this.type = ElementType.UML_FINAL_STATE;
        this.transitions = new HashMap<>();
    }

    public String getName() {
        return name;
    }

    public ElementType getType() {
        return type;
    }

    public String getId() {
        return id;
    }

    /**
     * Returns the map field itself, so changes made by a caller show up here.
     */
    public HashMap<String, MyUmlTransition> getTransitions() {
        return transitions;
    }

    public void addTransition(MyUmlTransition transition) {
        transitions.put(transition.getId(), transition);
    }

    public boolean hasTransition() {
        return !transitions.isEmpty();
    }
}
