/* Stand-in for the official com.oocourse.uml3 package, which no registry serves. */
package com.oocourse.uml3.interact.format;

import com.oocourse.uml3.interact.common.Pair;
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
import com.oocourse.uml3.interact.exceptions.user.PreCheckRuleException;
import com.oocourse.uml3.interact.exceptions.user.StateDuplicatedException;
import com.oocourse.uml3.interact.exceptions.user.StateMachineDuplicatedException;
import com.oocourse.uml3.interact.exceptions.user.StateMachineNotFoundException;
import com.oocourse.uml3.interact.exceptions.user.StateNotFoundException;
import com.oocourse.uml3.interact.exceptions.user.TransitionNotFoundException;
import com.oocourse.uml3.interact.exceptions.user.UmlRule001Exception;
import com.oocourse.uml3.interact.exceptions.user.UmlRule002Exception;
import com.oocourse.uml3.interact.exceptions.user.UmlRule003Exception;
import com.oocourse.uml3.interact.exceptions.user.UmlRule004Exception;
import com.oocourse.uml3.interact.exceptions.user.UmlRule005Exception;
import com.oocourse.uml3.interact.exceptions.user.UmlRule006Exception;
import com.oocourse.uml3.interact.exceptions.user.UmlRule007Exception;
import com.oocourse.uml3.interact.exceptions.user.UmlRule008Exception;
import com.oocourse.uml3.interact.exceptions.user.UmlRule009Exception;
import com.oocourse.uml3.models.common.Visibility;
import com.oocourse.uml3.models.elements.UmlLifeline;

import java.util.List;
import java.util.Map;

/** The queries and rule checks asked of a UML model; the implementation is built from the model's elements. */
public interface UserApi {
    int getClassCount();

    int getClassSubClassCount(String className) throws ClassNotFoundException, ClassDuplicatedException;

    int getClassOperationCount(String className) throws ClassNotFoundException, ClassDuplicatedException;

    Map<Visibility, Integer> getClassOperationVisibility(String className, String methodName)
            throws ClassNotFoundException, ClassDuplicatedException;

    List<Integer> getClassOperationCouplingDegree(String className, String methodName)
            throws ClassNotFoundException, ClassDuplicatedException, MethodWrongTypeException,
            MethodDuplicatedException;

    int getClassAttributeCouplingDegree(String className) throws ClassNotFoundException, ClassDuplicatedException;

    List<String> getClassImplementInterfaceList(String className)
            throws ClassNotFoundException, ClassDuplicatedException;

    int getClassDepthOfInheritance(String className) throws ClassNotFoundException, ClassDuplicatedException;

    int getParticipantCount(String interactionName)
            throws InteractionNotFoundException, InteractionDuplicatedException;

    UmlLifeline getParticipantCreator(String interactionName, String lifelineName)
            throws InteractionNotFoundException, InteractionDuplicatedException, LifelineNotFoundException,
            LifelineDuplicatedException, LifelineNeverCreatedException, LifelineCreatedRepeatedlyException;

    Pair<Integer, Integer> getParticipantLostAndFound(String interactionName, String lifelineName)
            throws InteractionNotFoundException, InteractionDuplicatedException, LifelineNotFoundException,
            LifelineDuplicatedException;

    int getStateCount(String stateMachineName) throws StateMachineNotFoundException, StateMachineDuplicatedException;

    boolean getStateIsCriticalPoint(String stateMachineName, String stateName)
            throws StateMachineNotFoundException, StateMachineDuplicatedException, StateNotFoundException,
            StateDuplicatedException;

    List<String> getTransitionTrigger(String stateMachineName, String sourceStateName, String targetStateName)
            throws StateMachineNotFoundException, StateMachineDuplicatedException, StateNotFoundException,
            StateDuplicatedException, TransitionNotFoundException;

    /** Checks every rule, R001 to R009 in order; the first rule the model breaks is thrown. */
    default void checkForAllRules() throws PreCheckRuleException {
        checkForUml001();
        checkForUml002();
        checkForUml003();
        checkForUml004();
        checkForUml005();
        checkForUml006();
        checkForUml007();
        checkForUml008();
        checkForUml009();
    }

    void checkForUml001() throws UmlRule001Exception;

    void checkForUml002() throws UmlRule002Exception;

    void checkForUml003() throws UmlRule003Exception;

    void checkForUml004() throws UmlRule004Exception;

    void checkForUml005() throws UmlRule005Exception;

    void checkForUml006() throws UmlRule006Exception;

    void checkForUml007() throws UmlRule007Exception;

    void checkForUml008() throws UmlRule008Exception;

    void checkForUml009() throws UmlRule009Exception;
}
