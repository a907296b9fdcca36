/*
 * Indexes the classes, interfaces, operations and association ends of a UML model by element id,
 * and links members and relations onto the class and interface wrappers as they are added. It
 * depends on call order: containers and ends must come first, then operations, attributes,
 * generalizations, realizations and associations, and parameters last, since each add looks up
 * earlier entries by id. Name-based queries resolve a class through a linear scan that rejects
 * missing and duplicated names, then defer to the wrapper. Rule checks either loop over the
 * wrappers or defer to a graph of class and interface nodes joined by generalization edges.
 */
package my.classmodel;

import com.oocourse.uml3.interact.common.AttributeClassInformation;
import com.oocourse.uml3.interact.exceptions.user.ClassDuplicatedException;
import com.oocourse.uml3.interact.exceptions.user.MethodDuplicatedException;
import com.oocourse.uml3.interact.exceptions.user.MethodWrongTypeException;
import com.oocourse.uml3.interact.exceptions.user.UmlRule001Exception;
import com.oocourse.uml3.interact.exceptions.user.UmlRule002Exception;
import com.oocourse.uml3.interact.exceptions.user.UmlRule003Exception;
import com.oocourse.uml3.interact.exceptions.user.UmlRule004Exception;
import com.oocourse.uml3.interact.exceptions.user.UmlRule005Exception;
import com.oocourse.uml3.models.common.Visibility;
import com.oocourse.uml3.models.elements.UmlAssociation;
import com.oocourse.uml3.models.elements.UmlAssociationEnd;
import com.oocourse.uml3.models.elements.UmlAttribute;
import com.oocourse.uml3.models.elements.UmlClass;
import com.oocourse.uml3.models.elements.UmlGeneralization;
import com.oocourse.uml3.models.elements.UmlInterface;
import com.oocourse.uml3.models.elements.UmlInterfaceRealization;
import com.oocourse.uml3.models.elements.UmlOperation;
import com.oocourse.uml3.models.elements.UmlParameter;

import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;

public class MyClassModel {

    /**
     * All four maps are keyed by element id, not by name, so classes that share a name are kept
     * apart.
     */
    private final HashMap<String, MyUmlClass> classes;
    private final HashMap<String, MyUmlInterface> interfaces;
    private final HashMap<String, MyUmlOperation> operations;
    private final HashMap<String, UmlAssociationEnd> associationEnds;
    /**
     * Holds every class and interface as a node and every generalization as an edge from source to
     * target; interface realizations are never added to it.
     */
    private final MyGraph graph;

    public MyClassModel() {
        this.classes = new HashMap<>();
        this.interfaces = new HashMap<>();
        this.operations = new HashMap<>();
        this.associationEnds = new HashMap<>();
        this.graph = new MyGraph();
    }

    /**
     * Registers the class both in the id map and as a graph node; adding a class again under the
     * same id replaces the earlier wrapper in the map.
     */
    public void addClass(UmlClass umlClass) {
        classes.put(umlClass.getId(), new MyUmlClass(umlClass));
        graph.addNode(umlClass);
    }

    public void addInterface(UmlInterface umlInterface) {
        interfaces.put(umlInterface.getId(), new MyUmlInterface(umlInterface));
        graph.addNode(umlInterface);
    }

    /**
     * The operation is kept in the id map even when its parent is neither a known class nor a
     * known interface, so parameters can still be attached to it later. Only a parent that is
     * already registered receives it, and classes are checked before interfaces.
     */
    public void addOperation(UmlOperation umlOperation) {
        MyUmlOperation myUmlOperation = new MyUmlOperation(umlOperation);
        operations.put(umlOperation.getId(), myUmlOperation);
        if (classes.containsKey(umlOperation.getParentId())) {
            MyUmlClass parent = classes.get(umlOperation.getParentId());
            parent.addOperation(myUmlOperation);
        } else if (interfaces.containsKey(umlOperation.getParentId())) {
            MyUmlInterface parent = interfaces.get(umlOperation.getParentId());
            parent.addOperation(myUmlOperation);
        }
    }

    /**
     * An attribute whose parent is not a registered class or interface is dropped here.
     */
    public void addAttribute(UmlAttribute umlAttribute) {
        if (classes.containsKey(umlAttribute.getParentId())) {
            MyUmlClass parent = classes.get(umlAttribute.getParentId());
            parent.addAttribute(umlAttribute);
        } else if (interfaces.containsKey(umlAttribute.getParentId())) {
            MyUmlInterface parent = interfaces.get(umlAttribute.getParentId());
            parent.addAttribute(umlAttribute);
        }
    }

    /**
     * The source decides the branch: a class source is linked both ways with its superclass, while
     * an interface source only records its superinterface. In both branches the same
     * source-to-target edge goes into the graph, and a source that is neither is ignored.
     */
    public void addGeneralization(UmlGeneralization umlGeneralization) {
        String sourceId = umlGeneralization.getSource();
        String targetId = umlGeneralization.getTarget();
        if (classes.containsKey(sourceId)) {
            MyUmlClass source = classes.get(sourceId);
            MyUmlClass target = classes.get(targetId);
            source.addSuperClass(target);
            target.addSubClass(source);
            graph.addEdge(sourceId, targetId);
        } else if (interfaces.containsKey(sourceId)) {
            MyUmlInterface source = interfaces.get(sourceId);
            MyUmlInterface target = interfaces.get(targetId);
            source.addSuperInterface(target);
            graph.addEdge(sourceId, targetId);
        }
    }

    /**
     * Recorded only when the source is a known class and the target a known interface; any other
     * pairing is skipped, and the graph is not touched.
     */
    public void addInterfaceRealization(UmlInterfaceRealization umlInterfaceRealization) {
        String sourceId = umlInterfaceRealization.getSource();
        String targetId = umlInterfaceRealization.getTarget();
        if (classes.containsKey(sourceId) && interfaces.containsKey(targetId)) {
            MyUmlClass source = classes.get(sourceId);
            MyUmlInterface target = interfaces.get(targetId);
            source.addInterface(target);
        }
    }

    /**
     * Precondition: the parent operation was added earlier; otherwise the lookup yields null and
     * the call fails.
     */
    public void addParameter(UmlParameter umlParameter) {
        MyUmlOperation myUmlOperation = operations.get(umlParameter.getParentId());
        myUmlOperation.addParameter(umlParameter);
    }

    /**
     * Ends are only stored here; they take effect when an association that names them is added.
     */
    public void addAssociationEnd(UmlAssociationEnd umlAssociationEnd) {
        associationEnds.put(umlAssociationEnd.getId(), umlAssociationEnd);
    }

    /**
     * Each class gets the opposite end: for an association between classes A and B, A receives the
     * end referring to B, and B receives the end referring to A. An end that refers to something
     * other than a class gives nothing to its own side, but its partner class still receives it.
     */
    public void addAssociation(UmlAssociation umlAssociation) {
        UmlAssociationEnd associationEnd1 = associationEnds.get(umlAssociation.getEnd1());
        UmlAssociationEnd associationEnd2 = associationEnds.get(umlAssociation.getEnd2());
        if (classes.containsKey(associationEnd1.getReference())) {
            classes.get(associationEnd1.getReference()).addAssociationEnd(associationEnd2);
        }
        if (classes.containsKey(associationEnd2.getReference())) {
            classes.get(associationEnd2.getReference()).addAssociationEnd(associationEnd1);
        }
    }

    /**
     * Scans all classes and skips those with a null name. The second match throws the duplicated
     * exception at once, so with two classes named X no result is returned; no match at all throws
     * not-found.
     */
    private MyUmlClass getClassByName(String className)
            throws com.oocourse.uml3.interact.exceptions.user.ClassNotFoundException, ClassDuplicatedException {
        MyUmlClass target = null;
        for (MyUmlClass value : classes.values()) {
            if (value.getName() != null && value.getName().equals(className)) {
                if (target != null) {
                    throw new ClassDuplicatedException(className);
                }
                target = value;
            }
        }
        if (target == null) {
            throw new com.oocourse.uml3.interact.exceptions.user.ClassNotFoundException(className);
        }
        return target;
    }

    /**
     * Size of the id map, so two classes with one name count as two.
     */
    public int getClassCount() {
        return this.classes.size();
    }

    public int getClassSubClassCount(String className)
            throws com.oocourse.uml3.interact.exceptions.user.ClassNotFoundException, ClassDuplicatedException {
        MyUmlClass target = this.getClassByName(className);
        return target.getSubClassCount();
    }

    public int getClassOperationCount(String className)
            throws com.oocourse.uml3.interact.exceptions.user.ClassNotFoundException, ClassDuplicatedException {
        MyUmlClass target = this.getClassByName(className);
        return target.getOperationCount();
    }

    public Map<Visibility, Integer> getClassOperationVisibility(String className, String methodName)
            throws com.oocourse.uml3.interact.exceptions.user.ClassNotFoundException, ClassDuplicatedException {
        MyUmlClass target = this.getClassByName(className);
        return target.getOperationVisibility(methodName);
    }

    public List<Integer> getClassOperationCouplingDegree(String className, String methodName)
            throws com.oocourse.uml3.interact.exceptions.user.ClassNotFoundException, ClassDuplicatedException,
            MethodWrongTypeException, MethodDuplicatedException {
        MyUmlClass target = this.getClassByName(className);
        return target.getOperationCouplingDegree(methodName);
    }

    public int getClassAttributeCouplingDegree(String className)
            throws com.oocourse.uml3.interact.exceptions.user.ClassNotFoundException, ClassDuplicatedException {
        MyUmlClass target = this.getClassByName(className);
        return target.getAttributeCouplingDegree();
    }

    public List<String> getClassImplementInterfaceList(String className)
            throws com.oocourse.uml3.interact.exceptions.user.ClassNotFoundException, ClassDuplicatedException {
        MyUmlClass target = this.getClassByName(className);
        return target.getImplementInterfaceList();
    }

    public int getClassDepthOfInheritance(String className)
            throws com.oocourse.uml3.interact.exceptions.user.ClassNotFoundException, ClassDuplicatedException {
        MyUmlClass target = this.getClassByName(className);
        return target.getDepthOfInheritance();
    }

    /**
     * Checks every class, then every interface; the first wrapper whose check throws ends the loop
     * with that exception.
     */
    public void checkForUml001() throws UmlRule001Exception {
        for (MyUmlClass umlClass : classes.values()) {
            umlClass.checkForUml001();
        }
        for (MyUmlInterface umlInterface : interfaces.values()) {
            umlInterface.checkForUml001();
        }
    }

    /**
     * Unlike rule 001, this gathers the offending attributes of every class into one set and
     * throws a single exception carrying all of them, or throws nothing if the set stays empty.
     */
    public void checkForUml002() throws UmlRule002Exception {
        HashSet<AttributeClassInformation> ret = new HashSet<>();
        for (MyUmlClass umlClass : classes.values()) {
            ret.addAll(umlClass.checkForUml002());
        }
        if (!ret.isEmpty()) {
            throw new UmlRule002Exception(ret);
        }
    }

    /**
     * Rules 003 and 004 are decided on the graph alone, which holds generalization edges but no
     * realization edges.
     */
    public void checkForUml003() throws UmlRule003Exception {
        graph.checkForUml003();
    }

    public void checkForUml004() throws UmlRule004Exception {
        graph.checkForUml004();
    }

    /**
     * Only interfaces are visited for rule 005; classes are not checked here.
     */
    public void checkForUml005() throws UmlRule005Exception {
        for (MyUmlInterface umlInterface : interfaces.values()) {
            umlInterface.checkForUml005();
        }
    }
}
