/*
 * Wraps one UML operation and sorts each parameter handed to addParameter into incoming named,
 * incoming referenced or return slots, raising a flag when a named type falls outside the allowed
 * set. The later queries read only what has already been added, so every parameter must be added
 * before calling them. These slots feed three things: a per-type count of incoming parameters, a
 * coupling degree measured against a given class, and a name check that throws the rule-001
 * exception.
 */
package my.classmodel;

import com.oocourse.uml3.interact.exceptions.user.UmlRule001Exception;
import com.oocourse.uml3.models.common.Direction;
import com.oocourse.uml3.models.common.NameableType;
import com.oocourse.uml3.models.common.NamedType;
import com.oocourse.uml3.models.common.ReferenceType;
import com.oocourse.uml3.models.common.Visibility;
import com.oocourse.uml3.models.elements.UmlOperation;
import com.oocourse.uml3.models.elements.UmlParameter;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;

import my.MyImplementation;

public class MyUmlOperation {
    private final String id;
    private final String name;
    private final Visibility visibility;
    /**
     * Both incoming maps are keyed by parameter id, so adding the same parameter twice keeps one
     * entry.
     */
    private final HashMap<String, UmlParameter> inNamedParameters = new HashMap<>();
    private final HashMap<String, UmlParameter> inReferencedParameters = new HashMap<>();
    /**
     * Only the last return parameter added of each kind is kept.
     */
    private UmlParameter retNamedParameter = null;
    private UmlParameter retReferencedParameter = null;
    /**
     * Once set to true it is never cleared by this class.
     */
    private boolean hasWrongType;

    // named types accepted for parameters; a return value may also be "void"
    private static final HashSet<String> LEGAL_NAMED_TYPES = new HashSet<>(Arrays.asList(
        "byte", "short", "int", "long", "float", "double", "char", "boolean", "String"));

    public MyUmlOperation(UmlOperation operation) {
        this.id = operation.getId();
        this.name = operation.getName();
        this.visibility = operation.getVisibility();
        this.hasWrongType = false;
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

    public boolean isHasWrongType() {
        return hasWrongType;
    }

    public void addParameter(UmlParameter parameter) {
        NameableType nameableType = parameter.getType();
        Direction direction = parameter.getDirection();
        // A parameter whose direction is neither IN nor RETURN matches no branch and is neither
        // stored nor checked.
        if (nameableType instanceof NamedType && direction.equals(Direction.IN)) {
            if (LEGAL_NAMED_TYPES.contains(((NamedType)nameableType).getName())) {
                inNamedParameters.put(parameter.getId(), parameter);
            } else {
                this.hasWrongType = true;
            }
        } else if (nameableType instanceof NamedType && direction.equals(Direction.RETURN)) {
            // "void" is accepted only here, for a return value; an incoming void parameter sets
            // the flag.
            if (LEGAL_NAMED_TYPES.contains(((NamedType)nameableType).getName()) ||
                ((NamedType)nameableType).getName().equals("void")) {
                retNamedParameter = parameter;
            } else {
                this.hasWrongType = true;
            }
        } else if (nameableType instanceof ReferenceType && direction.equals(Direction.IN)) {
            inReferencedParameters.put(parameter.getId(), parameter);
        } else if (nameableType instanceof ReferenceType && direction.equals(Direction.RETURN)) {
            retReferencedParameter = parameter;
        }
    }

    /**
     * Counts incoming parameters per type, using the type objects as keys; for example two int
     * parameters and one referencing class X give {int=2, X=1}. Return parameters are not counted.
     */
    public HashMap<NameableType, Integer> getInParameterList() {
        HashMap<NameableType, Integer> ret = new HashMap<>();
        for (UmlParameter parameter : inNamedParameters.values()) {
            if (!ret.containsKey(parameter.getType())) {
                ret.put(parameter.getType(), 1);
            } else {
                ret.put(parameter.getType(), ret.get(parameter.getType()) + 1);
            }
        }
        for (UmlParameter parameter : inReferencedParameters.values()) {
            if (!ret.containsKey(parameter.getType())) {
                ret.put(parameter.getType(), 1);
            } else {
                ret.put(parameter.getType(), ret.get(parameter.getType()) + 1);
            }
        }
        return ret;
    }

    /**
     * Counts distinct reference types among incoming and return parameters, skipping any that
     * refer to classId; for example incoming references to A, A, B and a return of B with classId
     * A leave only B, so the result is 1.
     */
    public int getCouplingDegree(String classId) {
        HashSet<ReferenceType> ret = new HashSet<>();
        for (UmlParameter value : inReferencedParameters.values()) {
            if (!((ReferenceType)value.getType()).getReferenceId().equals(classId)) {
                ret.add((ReferenceType)value.getType());
            }
        }
        if (retReferencedParameter != null &&
            !(((ReferenceType)retReferencedParameter.getType()).getReferenceId().equals(classId))) {
            ret.add((ReferenceType)retReferencedParameter.getType());
        }
        return ret.size();
    }

    /**
     * Checks the operation's own name and every incoming parameter name with isSpace; return
     * parameter names are not checked.
     */
    public void checkForUml001() throws UmlRule001Exception {
        if (MyImplementation.isSpace(this.name)) {
            throw new UmlRule001Exception();
        }
        for (UmlParameter p : inNamedParameters.values()) {
            if (MyImplementation.isSpace(p.getName())) {
                throw new UmlRule001Exception();
            }
        }
        for (UmlParameter p : inReferencedParameters.values()) {
            if (MyImplementation.isSpace(p.getName())) {
                throw new UmlRule001Exception();
            }
        }
    }
}
