/*
 * Checks MyImplementation's class, interaction and state-machine queries against one hand-built
 * model. Each query is also checked for the exception it should throw when a name is missing, when
 * a name is shared by two elements of the same kind, or when the model has a shape the query
 * rejects. Elements are parsed line by line through the runner's readElement, so ids and _parent
 * links are exactly as written. Each expected number is traced in the comment beside it, and a
 * final test confirms the model breaks no rule.
 */
package my;

import com.oocourse.uml3.interact.AppRunner;
import com.oocourse.uml3.interact.exceptions.user.ClassDuplicatedException;
import com.oocourse.uml3.interact.exceptions.user.ClassNotFoundException;
import com.oocourse.uml3.interact.exceptions.user.InteractionDuplicatedException;
import com.oocourse.uml3.interact.exceptions.user.InteractionNotFoundException;
import com.oocourse.uml3.interact.exceptions.user.LifelineCreatedRepeatedlyException;
import com.oocourse.uml3.interact.exceptions.user.LifelineDuplicatedException;
import com.oocourse.uml3.interact.exceptions.user.LifelineNeverCreatedException;
import com.oocourse.uml3.interact.exceptions.user.LifelineNotFoundException;
import com.oocourse.uml3.interact.exceptions.user.MethodDuplicatedException;
import com.oocourse.uml3.interact.exceptions.user.MethodWrongTypeException;
import com.oocourse.uml3.interact.exceptions.user.StateDuplicatedException;
import com.oocourse.uml3.interact.exceptions.user.StateMachineDuplicatedException;
import com.oocourse.uml3.interact.exceptions.user.StateMachineNotFoundException;
import com.oocourse.uml3.interact.exceptions.user.StateNotFoundException;
import com.oocourse.uml3.interact.exceptions.user.TransitionNotFoundException;
import com.oocourse.uml3.models.common.Visibility;
import com.oocourse.uml3.models.elements.UmlElement;

import org.junit.jupiter.api.Test;

import java.util.List;

import static org.junit.jupiter.api.Assertions.assertDoesNotThrow;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

/**
 * Every test only queries the shared MODEL and never changes it, so the tests can run in any
 * order.
 */
class MyImplementationTest {
    /** Builds the implementation as the program does: one element a JSON line, read by the runner. */
    static MyImplementation load(String jsonLines) {
        // Every line must be one JSON object: unlike the runner, this helper does not skip blank
        // lines, so the text blocks end without a trailing newline.
        return new MyImplementation(jsonLines.lines().map(AppRunner::readElement).toArray(UmlElement[]::new));
    }

    // Car extends Vehicle, which implements Drivable, which extends Movable; Twin is two classes;
    // interaction Trip: driver creates car, radio is created twice, mirror is two lifelines;
    // state machine Ignition: init -> Off -> On -> final and Off -> Idle -> final
    private static final MyImplementation MODEL = load("""
            {"_id":"m","_type":"UMLModel","name":"garage"}
            {"_id":"c1","_parent":"m","_type":"UMLClass","name":"Car"}
            {"_id":"c2","_parent":"m","_type":"UMLClass","name":"Vehicle"}
            {"_id":"c3","_parent":"m","_type":"UMLClass","name":"Engine"}
            {"_id":"c4","_parent":"m","_type":"UMLClass","name":"Twin"}
            {"_id":"c5","_parent":"m","_type":"UMLClass","name":"Twin"}
            {"_id":"i1","_parent":"m","_type":"UMLInterface","name":"Drivable"}
            {"_id":"i2","_parent":"m","_type":"UMLInterface","name":"Movable"}
            {"_id":"g1","_parent":"c1","_type":"UMLGeneralization","source":"c1","target":"c2"}
            {"_id":"g2","_parent":"i1","_type":"UMLGeneralization","source":"i1","target":"i2"}
            {"_id":"r1","_parent":"c2","_type":"UMLInterfaceRealization","source":"c2","target":"i1"}
            {"_id":"a1","_parent":"c2","_type":"UMLAttribute","name":"engine","visibility":"private","type":{"$ref":"c3"}}
            {"_id":"a2","_parent":"c1","_type":"UMLAttribute","name":"self","visibility":"private","type":{"$ref":"c1"}}
            {"_id":"a3","_parent":"c1","_type":"UMLAttribute","name":"seats","visibility":"public","type":"int"}
            {"_id":"o1","_parent":"c1","_type":"UMLOperation","name":"drive","visibility":"public"}
            {"_id":"p1","_parent":"o1","_type":"UMLParameter","name":"speed","direction":"in","type":"int"}
            {"_id":"p2","_parent":"o1","_type":"UMLParameter","direction":"return","type":{"$ref":"c3"}}
            {"_id":"o2","_parent":"c1","_type":"UMLOperation","name":"drive","visibility":"private"}
            {"_id":"p3","_parent":"o2","_type":"UMLParameter","name":"other","direction":"in","type":{"$ref":"c1"}}
            {"_id":"o3","_parent":"c3","_type":"UMLOperation","name":"fill","visibility":"public"}
            {"_id":"p4","_parent":"o3","_type":"UMLParameter","name":"fuel","direction":"in","type":"Fuel"}
            {"_id":"o4","_parent":"c3","_type":"UMLOperation","name":"stop","visibility":"public"}
            {"_id":"p5","_parent":"o4","_type":"UMLParameter","name":"after","direction":"in","type":"int"}
            {"_id":"o5","_parent":"c3","_type":"UMLOperation","name":"stop","visibility":"public"}
            {"_id":"p6","_parent":"o5","_type":"UMLParameter","name":"delay","direction":"in","type":"int"}
            {"_id":"col","_parent":"m","_type":"UMLCollaboration","name":"trip"}
            {"_id":"a4","_parent":"col","_type":"UMLAttribute","name":"driver","visibility":"public","type":{"$ref":"c1"}}
            {"_id":"in","_parent":"col","_type":"UMLInteraction","name":"Trip"}
            {"_id":"in2","_parent":"col","_type":"UMLInteraction","name":"Twin"}
            {"_id":"in3","_parent":"col","_type":"UMLInteraction","name":"Twin"}
            {"_id":"l1","_parent":"in","_type":"UMLLifeline","name":"driver","represent":"a4"}
            {"_id":"l2","_parent":"in","_type":"UMLLifeline","name":"car","represent":"a4"}
            {"_id":"l3","_parent":"in","_type":"UMLLifeline","name":"radio","represent":"a4"}
            {"_id":"l4","_parent":"in","_type":"UMLLifeline","name":"mirror","represent":"a4"}
            {"_id":"l5","_parent":"in","_type":"UMLLifeline","name":"mirror","represent":"a4"}
            {"_id":"e1","_parent":"in","_type":"UMLEndpoint"}
            {"_id":"ms1","_parent":"in","_type":"UMLMessage","source":"l1","target":"l2","messageSort":"createMessage"}
            {"_id":"ms2","_parent":"in","_type":"UMLMessage","source":"e1","target":"l1","messageSort":"synchCall"}
            {"_id":"ms3","_parent":"in","_type":"UMLMessage","source":"l1","target":"e1","messageSort":"asynchSignal"}
            {"_id":"ms4","_parent":"in","_type":"UMLMessage","source":"l1","target":"e1","messageSort":"asynchSignal"}
            {"_id":"ms5","_parent":"in","_type":"UMLMessage","source":"l1","target":"l3","messageSort":"createMessage"}
            {"_id":"ms6","_parent":"in","_type":"UMLMessage","source":"l2","target":"l3","messageSort":"createMessage"}
            {"_id":"sm","_parent":"c3","_type":"UMLStateMachine","name":"Ignition"}
            {"_id":"sm2","_parent":"c3","_type":"UMLStateMachine","name":"Twin"}
            {"_id":"sm3","_parent":"c3","_type":"UMLStateMachine","name":"Twin"}
            {"_id":"rg","_parent":"sm","_type":"UMLRegion"}
            {"_id":"s0","_parent":"rg","_type":"UMLPseudostate"}
            {"_id":"s1","_parent":"rg","_type":"UMLState","name":"Off"}
            {"_id":"s2","_parent":"rg","_type":"UMLState","name":"On"}
            {"_id":"s3","_parent":"rg","_type":"UMLState","name":"Idle"}
            {"_id":"s4","_parent":"rg","_type":"UMLState","name":"Twin"}
            {"_id":"s5","_parent":"rg","_type":"UMLState","name":"Twin"}
            {"_id":"s6","_parent":"rg","_type":"UMLFinalState"}
            {"_id":"t0","_parent":"rg","_type":"UMLTransition","source":"s0","target":"s1"}
            {"_id":"t1","_parent":"rg","_type":"UMLTransition","source":"s1","target":"s2","guard":"fuel > 0"}
            {"_id":"t2","_parent":"rg","_type":"UMLTransition","source":"s2","target":"s6"}
            {"_id":"t3","_parent":"rg","_type":"UMLTransition","source":"s1","target":"s3"}
            {"_id":"t4","_parent":"rg","_type":"UMLTransition","source":"s3","target":"s6"}
            {"_id":"ev1","_parent":"t1","_type":"UMLEvent","name":"start"}
            {"_id":"ev2","_parent":"t1","_type":"UMLEvent","name":"turn"}
            {"_id":"ev3","_parent":"t3","_type":"UMLEvent","name":"wait"}""");

    @Test
    void classQueries() throws Exception {
        // Five classes: Car, Vehicle, Engine and the two Twins; the interfaces Drivable and
        // Movable are not counted.
        assertEquals(5, MODEL.getClassCount());
        // Only Car generalizes Vehicle; Vehicle's realization of Drivable does not make Drivable a
        // subclass.
        assertEquals(1, MODEL.getClassSubClassCount("Vehicle"));
        // Car has two operations, both named drive, so this counts operations rather than distinct
        // names.
        assertEquals(2, MODEL.getClassOperationCount("Car"));
        // The result maps each visibility to the number of drive operations that have it: o1 is
        // public and o2 is private, so each maps to 1.
        assertEquals(1, MODEL.getClassOperationVisibility("Car", "drive").get(Visibility.PUBLIC));
        assertEquals(1, MODEL.getClassOperationVisibility("Car", "drive").get(Visibility.PRIVATE));
        // drive(int): Engine; drive(Car): the class itself does not count
        assertEquals(List.of(0, 1), MODEL.getClassOperationCouplingDegree("Car", "drive").stream().sorted().toList());
        // Engine from Vehicle; Car's own attribute of type Car does not count
        assertEquals(1, MODEL.getClassAttributeCouplingDegree("Car"));
        // Car realizes nothing itself. Drivable comes from its parent Vehicle's realization, and
        // Movable comes from Drivable's own generalization. The order is not fixed, so the list is
        // sorted before comparing.
        assertEquals(List.of("Drivable", "Movable"), MODEL.getClassImplementInterfaceList("Car").stream().sorted().toList());
        // Depth counts generalization steps up to a class with no parent: Car to Vehicle is 1, and
        // Vehicle has no parent class, so its depth is 0. Realizing an interface adds no step.
        assertEquals(1, MODEL.getClassDepthOfInheritance("Car"));
        assertEquals(0, MODEL.getClassDepthOfInheritance("Vehicle"));
    }

    @Test
    void classErrors() {
        // No class is named Truck.
        assertThrows(ClassNotFoundException.class, () -> MODEL.getClassOperationCount("Truck"));
        // Two classes are named Twin, so the name cannot pick one and the test expects a
        // duplication error.
        assertThrows(ClassDuplicatedException.class, () -> MODEL.getClassDepthOfInheritance("Twin"));
        // fill's in-parameter is typed by the plain name Fuel, which the test expects to be
        // rejected; the int parameters of stop pass this check.
        assertThrows(MethodWrongTypeException.class, () -> MODEL.getClassOperationCouplingDegree("Engine", "fill"));
        // Engine's two stop operations each take one int; only the parameter names differ (after,
        // delay), and the test still expects them to count as duplicates.
        assertThrows(MethodDuplicatedException.class, () -> MODEL.getClassOperationCouplingDegree("Engine", "stop"));
    }

    @Test
    void interactionQueries() throws Exception {
        // Trip holds five lifelines: driver, car, radio and the two mirrors. The endpoint e1 is
        // not counted.
        assertEquals(5, MODEL.getParticipantCount("Trip"));
        // Exactly one createMessage targets car, ms1 from driver, and the name printed is that of
        // the sending lifeline.
        assertEquals("driver", MODEL.getParticipantCreator("Trip", "car").getName());
        // One message comes from the endpoint e1 to driver (ms2) and two go from driver to e1
        // (ms3, ms4), so the pair prints as (1, 2).
        assertEquals("(1, 2)", MODEL.getParticipantLostAndFound("Trip", "driver").toString());
    }

    @Test
    void interactionErrors() {
        // No interaction is named Walk.
        assertThrows(InteractionNotFoundException.class, () -> MODEL.getParticipantCount("Walk"));
        // Twin is also the name of two classes and two state machines; this query expects the
        // duplicate among interactions, in2 and in3.
        assertThrows(InteractionDuplicatedException.class, () -> MODEL.getParticipantCount("Twin"));
        // ghost names no lifeline in Trip.
        assertThrows(LifelineNotFoundException.class, () -> MODEL.getParticipantLostAndFound("Trip", "ghost"));
        // mirror names two lifelines, so the duplicate is reported before any creator is looked
        // for.
        assertThrows(LifelineDuplicatedException.class, () -> MODEL.getParticipantCreator("Trip", "mirror"));
        // No createMessage targets driver.
        assertThrows(LifelineNeverCreatedException.class, () -> MODEL.getParticipantCreator("Trip", "driver"));
        // radio is the target of two createMessages, ms5 from driver and ms6 from car.
        assertThrows(LifelineCreatedRepeatedlyException.class, () -> MODEL.getParticipantCreator("Trip", "radio"));
    }

    @Test
    void stateMachineQueries() throws Exception {
        // Seven states: the pseudostate s0, the five UMLStates (Off, On, Idle and the two Twins)
        // and the final state s6. The Twins have no transitions but still count.
        assertEquals(7, MODEL.getStateCount("Ignition"));
        // Both paths to the final state, Off to On and Off to Idle, pass through Off.
        assertTrue(MODEL.getStateIsCriticalPoint("Ignition", "Off"));
        // Taking On out still leaves init to Off to Idle to final, so On is not critical.
        assertFalse(MODEL.getStateIsCriticalPoint("Ignition", "On"));
        // Only t1 runs from Off to On, and it carries the events start and turn; wait belongs to
        // t3, which runs from Off to Idle.
        assertEquals(List.of("start", "turn"), MODEL.getTransitionTrigger("Ignition", "Off", "On").stream().sorted().toList());
    }

    @Test
    void stateMachineErrors() {
        // No state machine is named Clock.
        assertThrows(StateMachineNotFoundException.class, () -> MODEL.getStateCount("Clock"));
        // sm2 and sm3 are both named Twin.
        assertThrows(StateMachineDuplicatedException.class, () -> MODEL.getStateCount("Twin"));
        // No state in Ignition is named Ghost.
        assertThrows(StateNotFoundException.class, () -> MODEL.getStateIsCriticalPoint("Ignition", "Ghost"));
        // The source name Twin matches s4 and s5, so the test expects a duplication error even
        // though the target Off is unique.
        assertThrows(StateDuplicatedException.class, () -> MODEL.getTransitionTrigger("Ignition", "Twin", "Off"));
        // The only transition from On is t2, which goes to the final state.
        assertThrows(TransitionNotFoundException.class, () -> MODEL.getTransitionTrigger("Ignition", "On", "Off"));
    }

    @Test
    void validModelPassesAllRules() {
        // The repeated names Twin and mirror are expected to break no rule, so the errors above
        // come from the queries, not from the model.
        assertDoesNotThrow(MODEL::checkForAllRules);
    }
}
