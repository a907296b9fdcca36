/* Stand-in for the official com.oocourse.uml3 package, which no registry serves. */
package com.oocourse.uml3.interact.exceptions.user;

import com.oocourse.uml3.interact.common.AttributeClassInformation;

import java.util.Set;

public class UmlRule002Exception extends PreCheckRuleException {
    public UmlRule002Exception(Set<AttributeClassInformation> duplicated) {
        super("R002: names held more than once in a class: " + list(duplicated));
    }
}
