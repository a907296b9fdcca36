/*
 * Builds a minimal model for each of rules R001 to R009 and expects checkForAllRules to throw that
 * rule's exception. Three cases also pin the exact message, including the sorted list of offending
 * names. Each model holds only what its rule needs, so that no earlier rule can fire first. The
 * two state-machine cases share one fragment and differ only in the transitions they append.
 */
package my;

import com.oocourse.uml3.interact.exceptions.user.PreCheckRuleException;
import com.oocourse.uml3.interact.exceptions.user.UmlRule001Exception;
import com.oocourse.uml3.interact.exceptions.user.UmlRule002Exception;
import com.oocourse.uml3.interact.exceptions.user.UmlRule003Exception;
import com.oocourse.uml3.interact.exceptions.user.UmlRule004Exception;
import com.oocourse.uml3.interact.exceptions.user.UmlRule005Exception;
import com.oocourse.uml3.interact.exceptions.user.UmlRule006Exception;
import com.oocourse.uml3.interact.exceptions.user.UmlRule007Exception;
import com.oocourse.uml3.interact.exceptions.user.UmlRule008Exception;
import com.oocourse.uml3.interact.exceptions.user.UmlRule009Exception;

import org.junit.jupiter.api.Test;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;

/** Each rule failing, through checkForAllRules, on a small model that breaks it and no rule before it. */
class RuleTest {
    /**
     * Returns the thrown message so that a case can compare it; assertThrows fails if nothing is
     * thrown or if the exception is not an instance of rule, so cases that ignore the result still
     * check the rule.
     */
    private static String breaks(Class<? extends PreCheckRuleException> rule, String jsonLines) {
        // The bound method reference evaluates load before assertThrows runs, so a line that fails
        // to parse throws out of breaks instead of being counted as the rule.
        return assertThrows(rule, MyImplementationTest.load(jsonLines)::checkForAllRules).getMessage();
    }

    @Test
    void classRules() {
        // an in-parameter with a blank name
        breaks(UmlRule001Exception.class, """
                {"_id":"a","_type":"UMLClass","name":"A"}
                {"_id":"o","_parent":"a","_type":"UMLOperation","name":"run","visibility":"public"}
                {"_id":"p","_parent":"o","_type":"UMLParameter","name":" ","direction":"in","type":"int"}""");
        // A's attribute x and the association end x at B's side
        assertEquals("R002: names held more than once in a class: A.x", breaks(UmlRule002Exception.class, """
                {"_id":"a","_type":"UMLClass","name":"A"}
                {"_id":"b","_type":"UMLClass","name":"B"}
                {"_id":"x","_parent":"a","_type":"UMLAttribute","name":"x","visibility":"public","type":"int"}
                {"_id":"e1","_type":"UMLAssociationEnd","name":"","reference":"a"}
                {"_id":"e2","_type":"UMLAssociationEnd","name":"x","reference":"b"}
                {"_id":"as","_type":"UMLAssociation","end1":"e1","end2":"e2"}"""));
        // A and B generalize each other, and C extends A without being on the cycle. The expected
        // message therefore names only A and B, in sorted order.
        assertEquals("R003: circular inheritance through A, B", breaks(UmlRule003Exception.class, """
                {"_id":"a","_type":"UMLClass","name":"A"}
                {"_id":"b","_type":"UMLClass","name":"B"}
                {"_id":"c","_type":"UMLClass","name":"C"}
                {"_id":"g1","_type":"UMLGeneralization","source":"a","target":"b"}
                {"_id":"g2","_type":"UMLGeneralization","source":"b","target":"a"}
                {"_id":"g3","_type":"UMLGeneralization","source":"c","target":"a"}"""));
        // I extends L through both J and K
        assertEquals("R004: duplicated inheritance in I", breaks(UmlRule004Exception.class, """
                {"_id":"i","_type":"UMLInterface","name":"I"}
                {"_id":"j","_type":"UMLInterface","name":"J"}
                {"_id":"k","_type":"UMLInterface","name":"K"}
                {"_id":"l","_type":"UMLInterface","name":"L"}
                {"_id":"g1","_type":"UMLGeneralization","source":"i","target":"j"}
                {"_id":"g2","_type":"UMLGeneralization","source":"i","target":"k"}
                {"_id":"g3","_type":"UMLGeneralization","source":"j","target":"l"}
                {"_id":"g4","_type":"UMLGeneralization","source":"k","target":"l"}"""));
        // The attribute belongs to an interface and has private visibility; nothing else in this
        // model can break an earlier rule.
        breaks(UmlRule005Exception.class, """
                {"_id":"i","_type":"UMLInterface","name":"I"}
                {"_id":"x","_parent":"i","_type":"UMLAttribute","name":"x","visibility":"private","type":"int"}""");
    }

    @Test
    void interactionRules() {
        // the lifeline's attribute belongs to another collaboration
        breaks(UmlRule006Exception.class, """
                {"_id":"x","_parent":"col2","_type":"UMLAttribute","name":"x","visibility":"public","type":"int"}
                {"_id":"in","_parent":"col","_type":"UMLInteraction","name":"I"}
                {"_id":"l","_parent":"in","_type":"UMLLifeline","name":"l","represent":"x"}""");
        // Both lifelines represent x, which is in the same collaboration as the interaction, so
        // R006 holds. l2 receives a deleteMessage (m1) and then a synchCall (m2) from l1; the test
        // expects R007 to reject this.
        breaks(UmlRule007Exception.class, """
                {"_id":"x","_parent":"col","_type":"UMLAttribute","name":"x","visibility":"public","type":"int"}
                {"_id":"in","_parent":"col","_type":"UMLInteraction","name":"I"}
                {"_id":"l1","_parent":"in","_type":"UMLLifeline","name":"a","represent":"x"}
                {"_id":"l2","_parent":"in","_type":"UMLLifeline","name":"b","represent":"x"}
                {"_id":"m1","_parent":"in","_type":"UMLMessage","source":"l1","target":"l2","messageSort":"deleteMessage"}
                {"_id":"m2","_parent":"in","_type":"UMLMessage","source":"l1","target":"l2","messageSort":"synchCall"}""");
    }

    @Test
    void stateMachineRules() {
        // Initial state s0, state A and final state s2, with no transitions. The text ends with a
        // newline so that each case can append its transition lines directly.
        String machine = """
                {"_id":"sm","_type":"UMLStateMachine","name":"M"}
                {"_id":"rg","_parent":"sm","_type":"UMLRegion"}
                {"_id":"s0","_parent":"rg","_type":"UMLPseudostate"}
                {"_id":"s1","_parent":"rg","_type":"UMLState","name":"A"}
                {"_id":"s2","_parent":"rg","_type":"UMLFinalState"}
                """;
        // The single transition leaves the final state s2 and goes back to A.
        breaks(UmlRule008Exception.class, machine + """
                {"_id":"t","_parent":"rg","_type":"UMLTransition","source":"s2","target":"s1"}""");
        // the same trigger from A, one guard blank
        breaks(UmlRule009Exception.class, machine + """
                {"_id":"t1","_parent":"rg","_type":"UMLTransition","source":"s1","target":"s2","guard":"x > 0"}
                {"_id":"t2","_parent":"rg","_type":"UMLTransition","source":"s1","target":"s0"}
                {"_id":"e1","_parent":"t1","_type":"UMLEvent","name":"go"}
                {"_id":"e2","_parent":"t2","_type":"UMLEvent","name":"go"}""");
    }
}
