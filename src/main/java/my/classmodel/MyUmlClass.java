/*
 * Models one UML class on top of the shared structure data and links it to its superclasses,
 * subclasses, implemented interfaces and association ends. It answers metrics that follow
 * inheritance. Attribute types, interface names and inheritance depth are each computed on the
 * first request by recursing through superclasses and interfaces, then cached. So all links and
 * attributes must be added before any of these queries runs, because later additions are not
 * reflected. checkForUml002 reports member names repeated across association ends and attributes.
 */
package my.classmodel;

import com.oocourse.uml3.interact.common.AttributeClassInformation;
import com.oocourse.uml3.models.common.ReferenceType;
import com.oocourse.uml3.models.elements.UmlAssociationEnd;
import com.oocourse.uml3.models.elements.UmlAttribute;
import com.oocourse.uml3.models.elements.UmlClass;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;

import my.MyImplementation;

public class MyUmlClass extends MyUmlStructure {
    private final HashMap<String, MyUmlClass> superClasses = new HashMap<>();
    private final HashMap<String, MyUmlClass> subClasses = new HashMap<>();
    private final HashMap<String, MyUmlInterface> interfaces = new HashMap<>();
    /**
     * Keyed by end id, so two ends with the same name both stay here; checkForUml002 is what finds
     * the repeated names.
     */
    private final HashMap<String, UmlAssociationEnd> associationEnds = new HashMap<>(); // repeat name is illegal

    /**
     * Cache flag for getAllAttributeTypes; the set below stays null until the first call fills it.
     */
    private boolean hasAllAttributesTypes;
    private HashSet<ReferenceType> allAttributesTypes;

    private boolean hasAllInterfaceNames;
    private final HashSet<String> allInterfaceNames = new HashSet<>();

    private boolean hasGetDepthOfInheritance;
    /**
     * Holds -1 until the first getDepthOfInheritance call computes it.
     */
    private int depthOfInheritance;

    public MyUmlClass(UmlClass umlClass) {
        super(umlClass);
        this.hasAllAttributesTypes = false;
        this.hasAllInterfaceNames = false;
        this.hasGetDepthOfInheritance = false;
        this.depthOfInheritance = -1;
    }

    public void addSuperClass(MyUmlClass myUmlClass) {
        superClasses.put(myUmlClass.getId(), myUmlClass);
    }

    public void addSubClass(MyUmlClass myUmlClass) {
        subClasses.put(myUmlClass.getId(), myUmlClass);
    }

    public void addInterface(MyUmlInterface myUmlInterface) {
        interfaces.put(myUmlInterface.getId(), myUmlInterface);
    }

    public int getSubClassCount() {
        return subClasses.size();
    }

    public void addAssociationEnd(UmlAssociationEnd umlAssociationEnd) {
        associationEnds.put(umlAssociationEnd.getId(), umlAssociationEnd);
    }

    /**
     * Unions this class's reference attribute types with those of every superclass, recursively.
     * getReferenceAttributeTypes returns a new set, so adding to the cache does not change the
     * structure's own attribute data.
     */
    private HashSet<ReferenceType> getAllAttributeTypes() {
        if (!hasAllAttributesTypes) {
            allAttributesTypes = this.getReferenceAttributeTypes();
            for (MyUmlClass superClass : this.superClasses.values()) {
                allAttributesTypes.addAll(superClass.getAllAttributeTypes());
            }
            this.hasAllAttributesTypes = true;
        }
        return allAttributesTypes;
    }

    public int getAttributeCouplingDegree() {
        // Called only to make sure allAttributesTypes is filled, since the loop below reads the
        // field directly.
        this.getAllAttributeTypes();
        int ret = 0;
        // Counts the distinct own or inherited reference types that do not point back at this
        // class; for example, types referring to B, C and this class itself give 2.
        for (ReferenceType type : allAttributesTypes) {
            if (!type.getReferenceId().equals(this.getId())) {
                ret += 1;
            }
        }
        return ret;
    }

    /**
     * Names from superclasses are added first, then those of each directly implemented interface,
     * whose set already holds its own name and its superinterfaces. The class's own name is never
     * added, and two interfaces sharing a name count once.
     */
    private HashSet<String> getAllInterfaceNames() {
        if (!hasAllInterfaceNames) {
            for (MyUmlClass superClass : superClasses.values()) {
                allInterfaceNames.addAll(superClass.getAllInterfaceNames());
            }
            for (MyUmlInterface superInterface : interfaces.values()) {
                allInterfaceNames.addAll(superInterface.getAllInterfaceNames());
            }
            this.hasAllInterfaceNames = true;
        }
        return allInterfaceNames;
    }

    public List<String> getImplementInterfaceList() {
        // Copies into a new list so callers cannot change the cached set.
        return new ArrayList<>(this.getAllInterfaceNames());
    }

    public int getDepthOfInheritance() {
        if (!this.hasGetDepthOfInheritance) {
            // Depth counts superclass steps up to a class with none; for C with no superclass, B
            // extending C and A extending B, the results are 0, 1 and 2.
            if (this.superClasses.size() == 0) {
                this.depthOfInheritance = 0;
            } else {
                for (MyUmlClass superClass : this.superClasses.values()) {
                    this.depthOfInheritance = superClass.getDepthOfInheritance() + 1;
                }
            }
            this.hasGetDepthOfInheritance = true;
        }
        return this.depthOfInheritance;
    }

    public HashSet<AttributeClassInformation> checkForUml002() {
        HashSet<AttributeClassInformation> ret = new HashSet<>();
        HashSet<String> names = new HashSet<>();
        // Ends whose name MyImplementation.isSpace flags are skipped, and a name seen a second
        // time is reported.
        for (UmlAssociationEnd associationEnd : associationEnds.values()) {
            if (MyImplementation.isSpace(associationEnd.getName())) {
                continue;
            }
            if (names.contains(associationEnd.getName())) {
                ret.add(new AttributeClassInformation(associationEnd.getName(), this.getName()));
            } else {
                names.add(associationEnd.getName());
            }
        }
        // This second pass shares the same name set, so an attribute clashes with an association
        // end or an earlier attribute. For example, ends x and y plus an attribute y report y.
        // Attribute names are not filtered by isSpace.
        HashMap<String, UmlAttribute> attributes = this.getAttributes();
        for (UmlAttribute attribute : attributes.values()) {
            if (names.contains(attribute.getName())) {
                ret.add(new AttributeClassInformation(attribute.getName(), this.getName()));
            } else {
                names.add(attribute.getName());
            }
        }
        return ret;
    }
}
