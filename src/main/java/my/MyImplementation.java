/*
 * Builds query and rule-check services over a flat array of UML model elements by sorting each
 * element into one of three sub-models: a class model, a collaboration model for interactions, and
 * a state-chart model. The constructor feeds the elements through five ordered passes, so
 * container elements are registered before the elements that point to them by id. After
 * construction, every query and every rule check is a direct delegation to the sub-model that owns
 * that kind of element. All model state therefore lives in those three objects.
 */
package my;

import com.oocourse.uml3.interact.common.Pair;
import com.oocourse.uml3.interact.exceptions.user.ClassDuplicatedException;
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
import com.oocourse.uml3.interact.format.UserApi;
import com.oocourse.uml3.models.common.Visibility;
import com.oocourse.uml3.models.elements.UmlAssociation;
import com.oocourse.uml3.models.elements.UmlAssociationEnd;
import com.oocourse.uml3.models.elements.UmlAttribute;
import com.oocourse.uml3.models.elements.UmlClass;
import com.oocourse.uml3.models.elements.UmlElement;
import com.oocourse.uml3.models.elements.UmlEndpoint;
import com.oocourse.uml3.models.elements.UmlEvent;
import com.oocourse.uml3.models.elements.UmlFinalState;
import com.oocourse.uml3.models.elements.UmlGeneralization;
import com.oocourse.uml3.models.elements.UmlInteraction;
import com.oocourse.uml3.models.elements.UmlInterface;
import com.oocourse.uml3.models.elements.UmlInterfaceRealization;
import com.oocourse.uml3.models.elements.UmlLifeline;
import com.oocourse.uml3.models.elements.UmlMessage;
import com.oocourse.uml3.models.elements.UmlOperation;
import com.oocourse.uml3.models.elements.UmlParameter;
import com.oocourse.uml3.models.elements.UmlPseudostate;
import com.oocourse.uml3.models.elements.UmlRegion;
import com.oocourse.uml3.models.elements.UmlState;
import com.oocourse.uml3.models.elements.UmlStateMachine;
import com.oocourse.uml3.models.elements.UmlTransition;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import my.classmodel.MyClassModel;
import my.collaboration.MyCollaboration;
import my.statemachine.MyStateChart;

/**
 * Implements UserApi; all model data is loaded in the constructor, and no method of this class
 * adds elements afterwards.
 */
public class MyImplementation implements UserApi {
    /**
     * Copy of the input array as a list; every traversal pass walks this same list from start to
     * end.
     */
    private final ArrayList<UmlElement> elements;
    /**
     * Sub-models that hold all parsed data; each element kind is routed to at most one of them,
     * except attributes, which both the class model and the collaboration model receive.
     */
    private final MyClassModel classModel = new MyClassModel();
    private final MyCollaboration collaboration = new MyCollaboration();
    private final MyStateChart stateChart = new MyStateChart();

    /**
     * The five passes must run in this order because each later pass adds elements that refer by
     * id to elements added in an earlier pass. For example, a parameter is looked up by its
     * operation's id, and that operation was registered in the second pass.
     */
    public MyImplementation(UmlElement[] elements) {
        this.elements = new ArrayList<>(Arrays.asList(elements));
        firstTraverse();
        secondTraverse();
        thirdTraverse();
        fourthTraverse();
        fifthTraverse();
    }

    /**
     * Registers the top-level containers: classes, interfaces, association ends, interactions and
     * state machines. Association ends are stored here, ahead of the associations in the second
     * pass, because an association only carries the ids of its two ends.
     */
    private void firstTraverse() {
        for (UmlElement element : elements) {
            if (element instanceof UmlClass) {
                classModel.addClass((UmlClass) element);
            } else if (element instanceof UmlInterface) {
                classModel.addInterface((UmlInterface) element);
            } else if (element instanceof UmlAssociationEnd) {
                classModel.addAssociationEnd((UmlAssociationEnd) element);
            } else if (element instanceof UmlInteraction) {
                collaboration.addInteraction((UmlInteraction) element);
            } else if (element instanceof UmlStateMachine) {
                stateChart.addStateMachine((UmlStateMachine) element);
            }
        }
    }

    /**
     * Attaches members and links to the containers from the first pass: operations and attributes
     * by parent id, generalizations and realizations by source and target id, and associations
     * through the stored ends. Lifelines, endpoints and regions are added here as well.
     */
    private void secondTraverse() {
        for (UmlElement element : elements) {
            if (element instanceof UmlOperation) {
                classModel.addOperation((UmlOperation) element);
            } else if (element instanceof UmlAttribute) {
                classModel.addAttribute((UmlAttribute) element);
                // The same attribute goes to both sub-models; the class model ignores it unless
                // its parent is a registered class or interface.
                collaboration.addAttribute((UmlAttribute) element);
            } else if (element instanceof UmlGeneralization) {
                classModel.addGeneralization((UmlGeneralization) element);
            } else if (element instanceof UmlInterfaceRealization) {
                classModel.addInterfaceRealization((UmlInterfaceRealization) element);
            } else if (element instanceof UmlAssociation) {
                classModel.addAssociation((UmlAssociation) element);
            } else if (element instanceof UmlLifeline) {
                collaboration.addLifeLine((UmlLifeline) element);
            } else if (element instanceof UmlEndpoint) {
                collaboration.addEndpoint((UmlEndpoint) element);
            } else if (element instanceof UmlRegion) {
                stateChart.addRegion((UmlRegion) element);
            }
        }
    }

    /**
     * Handles elements one level deeper: parameters need their operation from the second pass, and
     * messages, pseudostates, states and final states come after the lifelines, endpoints and
     * regions added there.
     */
    private void thirdTraverse() {
        for (UmlElement element : elements) {
            if (element instanceof UmlParameter) {
                classModel.addParameter((UmlParameter) element);
            } else if (element instanceof UmlMessage) {
                collaboration.addMessage((UmlMessage) element);
            } else if (element instanceof UmlPseudostate) {
                stateChart.addPseudostate((UmlPseudostate) element);
            } else if (element instanceof UmlState) {
                stateChart.addState((UmlState) element);
            } else if (element instanceof UmlFinalState) {
                stateChart.addFinalState((UmlFinalState) element);
            }
        }
    }

    /**
     * Transitions get a pass of their own, so every kind of state from the third pass is already
     * registered when a transition is added, whatever the input order.
     */
    private void fourthTraverse() {
        for (UmlElement element : elements) {
            if (element instanceof UmlTransition) {
                stateChart.addTransition((UmlTransition) element);
            }
        }
    }

    /**
     * Events come last, after all transitions have been added by the previous pass.
     */
    private void fifthTraverse() {
        for (UmlElement element : elements) {
            if (element instanceof UmlEvent) {
                stateChart.addEvent((UmlEvent) element);
            }
        }
    }

    /**
     * Counts every class element by id, including classes that share a name.
     */
    @Override
    public int getClassCount() {
        return classModel.getClassCount();
    }

    /**
     * All the class-name queries go through the class model's name lookup. A name with no class,
     * or with more than one class, raises the not-found or duplicated exception before anything is
     * counted.
     */
    @Override
    public int getClassSubClassCount(String className)
            throws com.oocourse.uml3.interact.exceptions.user.ClassNotFoundException, ClassDuplicatedException {
        return classModel.getClassSubClassCount(className);
    }

    @Override
    public int getClassOperationCount(String className)
            throws com.oocourse.uml3.interact.exceptions.user.ClassNotFoundException, ClassDuplicatedException {
        return classModel.getClassOperationCount(className);
    }

    @Override
    public Map<Visibility, Integer> getClassOperationVisibility(String className, String methodName)
            throws com.oocourse.uml3.interact.exceptions.user.ClassNotFoundException, ClassDuplicatedException {
        return classModel.getClassOperationVisibility(className, methodName);
    }

    /**
     * Beyond the name lookup errors, the wrong-type and duplicated-method exceptions come from the
     * class wrapper's own handling of the method name.
     */
    @Override
    public List<Integer> getClassOperationCouplingDegree(String className, String methodName)
            throws com.oocourse.uml3.interact.exceptions.user.ClassNotFoundException, ClassDuplicatedException,
            MethodWrongTypeException, MethodDuplicatedException {
        return classModel.getClassOperationCouplingDegree(className, methodName);
    }

    @Override
    public int getClassAttributeCouplingDegree(String className)
            throws com.oocourse.uml3.interact.exceptions.user.ClassNotFoundException, ClassDuplicatedException {
        return classModel.getClassAttributeCouplingDegree(className);
    }

    @Override
    public List<String> getClassImplementInterfaceList(String className)
            throws com.oocourse.uml3.interact.exceptions.user.ClassNotFoundException, ClassDuplicatedException {
        return classModel.getClassImplementInterfaceList(className);
    }

    @Override
    public int getClassDepthOfInheritance(String className)
            throws com.oocourse.uml3.interact.exceptions.user.ClassNotFoundException, ClassDuplicatedException {
        return classModel.getClassDepthOfInheritance(className);
    }

    /**
     * Interaction, lifeline and state-machine queries are passed through unchanged; their
     * not-found and duplicate checks happen in the collaboration and state-chart models.
     */
    @Override
    public int getParticipantCount(String interactionName) throws InteractionNotFoundException,
            InteractionDuplicatedException {
        return collaboration.getParticipantCount(interactionName);
    }

    @Override
    public UmlLifeline getParticipantCreator(String interactionName, String lifelineName)
            throws InteractionNotFoundException, InteractionDuplicatedException, LifelineNotFoundException,
            LifelineDuplicatedException, LifelineNeverCreatedException, LifelineCreatedRepeatedlyException {
        return collaboration.getParticipantCreator(interactionName, lifelineName);
    }

    @Override
    public Pair<Integer, Integer> getParticipantLostAndFound(String interactionName, String lifelineName)
            throws InteractionNotFoundException, InteractionDuplicatedException, LifelineNotFoundException,
            LifelineDuplicatedException {
        return collaboration.getParticipantLostAndFound(interactionName, lifelineName);
    }

    @Override
    public int getStateCount(String stateMachineName) throws StateMachineNotFoundException,
            StateMachineDuplicatedException {
        return stateChart.getStateCount(stateMachineName);
    }

    @Override
    public boolean getStateIsCriticalPoint(String stateMachineName, String stateName)
            throws StateMachineNotFoundException, StateMachineDuplicatedException, StateNotFoundException,
            StateDuplicatedException {
        return stateChart.getStateIsCriticalPoint(stateMachineName, stateName);
    }

    @Override
    public List<String> getTransitionTrigger(String stateMachineName, String sourceStateName, String targetStateName)
            throws StateMachineNotFoundException, StateMachineDuplicatedException, StateNotFoundException,
            StateDuplicatedException, TransitionNotFoundException {
        return stateChart.getTransitionTrigger(stateMachineName, sourceStateName, targetStateName);
    }

    /**
     * Returns true for null or for a string made only of spaces and tabs, zero or more of them;
     * any other character, including a newline, makes it false. Being public and static, it can be
     * called without an instance.
     */
    public static boolean isSpace(String str) {
        return str == null || str.matches("[\\t ]*");
    }

    @Override
    public void checkForAllRules() throws PreCheckRuleException {
        UserApi.super.checkForAllRules();
    }

    /**
     * Rules 001 to 005 concern classes and interfaces and are checked by the class model.
     */
    @Override
    public void checkForUml001() throws UmlRule001Exception {
        classModel.checkForUml001();
    }

    @Override
    public void checkForUml002() throws UmlRule002Exception {
        classModel.checkForUml002();
    }

    @Override
    public void checkForUml003() throws UmlRule003Exception {
        classModel.checkForUml003();
    }

    @Override
    public void checkForUml004() throws UmlRule004Exception {
        classModel.checkForUml004();
    }

    @Override
    public void checkForUml005() throws UmlRule005Exception {
        classModel.checkForUml005();
    }

    /**
     * Rules 006 and 007 are checked by the collaboration model.
     */
    @Override
    public void checkForUml006() throws UmlRule006Exception {
        collaboration.checkForUml006();
    }

    @Override
    public void checkForUml007() throws UmlRule007Exception {
        collaboration.checkForUml007();
    }

    /**
     * Rules 008 and 009 are checked by the state-chart model.
     */
    @Override
    public void checkForUml008() throws UmlRule008Exception {
        stateChart.checkForUml008();
    }

    @Override
    public void checkForUml009() throws UmlRule009Exception {
        stateChart.checkForUml009();
    }

}
