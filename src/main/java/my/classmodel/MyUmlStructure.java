/*
 * Holds the data shared by classes and interfaces: id, name, visibility, attributes split by type
 * kind, and operations, all keyed by element id. Subclasses build their own checks on the
 * attribute and operation maps. This type answers per-method queries, such as visibility counts
 * and coupling degrees with wrong-type and duplicate detection. It also runs the rule-001 name
 * check, which recurses into each operation.
 */
package my.classmodel;

import com.oocourse.uml3.interact.exceptions.user.MethodDuplicatedException;
import com.oocourse.uml3.interact.exceptions.user.MethodWrongTypeException;
import com.oocourse.uml3.interact.exceptions.user.UmlRule001Exception;
import com.oocourse.uml3.models.common.NameableType;
import com.oocourse.uml3.models.common.NamedType;
import com.oocourse.uml3.models.common.ReferenceType;
import com.oocourse.uml3.models.common.Visibility;
import com.oocourse.uml3.models.elements.UmlAttribute;
import com.oocourse.uml3.models.elements.UmlClass;
import com.oocourse.uml3.models.elements.UmlInterface;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;

import my.MyImplementation;

public class MyUmlStructure {
    private final String id;
    private final String name;
    private final Visibility visibility;
    /**
     * Only attributes whose type is a ReferenceType land here, which is what lets
     * getReferenceAttributeTypes cast without checking.
     */
    private final HashMap<String, UmlAttribute> referenceAttributes = new HashMap<>();
    private final HashMap<String, UmlAttribute> namedAttributes = new HashMap<>();
    private final HashMap<String, MyUmlOperation> operations = new HashMap<>();

    public MyUmlStructure(UmlClass umlClass) {
        this.id = umlClass.getId();
        this.name = umlClass.getName();
        this.visibility = umlClass.getVisibility();
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public Visibility getVisibility() {
        return visibility;
    }

    /**
     * Builds a fresh set on each call, which MyUmlClass relies on when it extends the result with
     * superclass types.
     */
    public HashSet<ReferenceType> getReferenceAttributeTypes() {
        HashSet<ReferenceType> ret = new HashSet<>();
        for (UmlAttribute attribute : referenceAttributes.values()) {
            ret.add((ReferenceType)attribute.getType());
        }
        return ret;
    }

    /**
     * Merges both attribute groups into a new map keyed by id; each attribute sits in only one
     * group, so no entry overwrites another.
     */
    public HashMap<String, UmlAttribute> getAttributes() {
        HashMap<String, UmlAttribute> ret = new HashMap<>();
        ret.putAll(namedAttributes);
        ret.putAll(referenceAttributes);
        return ret;
    }

    public MyUmlStructure(UmlInterface umlInterface) {
        this.id = umlInterface.getId();
        this.name = umlInterface.getName();
        this.visibility = umlInterface.getVisibility();
    }

    /**
     * An attribute whose type is neither NamedType nor ReferenceType is not stored, so no later
     * check or query sees it.
     */
    public void addAttribute(UmlAttribute umlAttribute) {
        if (umlAttribute.getType() instanceof NamedType) {
            namedAttributes.put(umlAttribute.getId(), umlAttribute);
        } else if (umlAttribute.getType() instanceof ReferenceType) {
            referenceAttributes.put(umlAttribute.getId(), umlAttribute);
        }
    }

    public void addOperation(MyUmlOperation operation) {
        operations.put(operation.getId(), operation);
    }

    public int getOperationCount() {
        return operations.size();
    }

    public Map<Visibility, Integer> getOperationVisibility(String methodName) {
        // All four visibilities start at zero, so the result has every key even when no operation
        // matches. For example, two public and one private operation named m give PUBLIC 2,
        // PRIVATE 1 and the others 0.
        HashMap<Visibility, Integer> map = new HashMap<>();
        map.put(Visibility.PUBLIC, 0);
        map.put(Visibility.PACKAGE, 0);
        map.put(Visibility.PRIVATE, 0);
        map.put(Visibility.PROTECTED, 0);
        for (MyUmlOperation operation : operations.values()) {
            if (operation.getName().equals(methodName)) {
                map.put(operation.getVisibility(), map.get(operation.getVisibility()) + 1);
            }
        }
        return map;
    }

    public List<Integer> getOperationCouplingDegree(String methodName)
        throws MethodWrongTypeException, MethodDuplicatedException {
        // Wrong types are checked over all matching operations before any duplicate check, so the
        // wrong-type exception takes precedence even when duplicates also exist.
        for (MyUmlOperation operation : operations.values()) {
            if (operation.getName().equals(methodName) && operation.isHasWrongType()) {
                throw new MethodWrongTypeException(this.name, methodName);
            }
        }
        // Parameter maps are compared by HashMap equality, so two same-named operations with equal
        // in-parameter maps count as duplicates whatever their insertion order.
        HashSet<HashMap<NameableType, Integer>> polymorphism = new HashSet<>();
        ArrayList<Integer> ret = new ArrayList<>();
        for (MyUmlOperation operation : operations.values()) {
            if (operation.getName().equals(methodName)) {
                if (polymorphism.contains(operation.getInParameterList())) {
                    throw new MethodDuplicatedException(this.name, methodName);
                }
                polymorphism.add(operation.getInParameterList());
                // The list follows the operation map's iteration order and is empty when no
                // operation has this name.
                ret.add(operation.getCouplingDegree(this.id));
            }
        }
        return ret;
    }

    public void checkForUml001() throws UmlRule001Exception {
        // The structure's own name is checked first, then every attribute name, then each
        // operation runs its own check; the first failure throws.
        if (MyImplementation.isSpace(this.name)) {
            throw new UmlRule001Exception();
        }
        for (UmlAttribute referenceAttribute : referenceAttributes.values()) {
            if (MyImplementation.isSpace(referenceAttribute.getName())) {
                throw new UmlRule001Exception();
            }
        }
        for (UmlAttribute namedAttribute : namedAttributes.values()) {
            if (MyImplementation.isSpace(namedAttribute.getName())) {
                throw new UmlRule001Exception();
            }
        }
        for (MyUmlOperation operation : operations.values()) {
            operation.checkForUml001();
        }
    }
}
