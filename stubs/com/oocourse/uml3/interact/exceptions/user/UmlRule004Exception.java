/* Stand-in for the official com.oocourse.uml3 package, which no registry serves. */
package com.oocourse.uml3.interact.exceptions.user;

import com.oocourse.uml3.models.elements.UmlClassOrInterface;

import java.util.Set;
import java.util.stream.Collectors;

public class UmlRule004Exception extends PreCheckRuleException {
    public UmlRule004Exception(Set<UmlClassOrInterface> inheritingTwice) {
        super("R004: duplicated inheritance in " + list(inheritingTwice.stream()
                .map(UmlClassOrInterface::getName).collect(Collectors.toList())));
    }
}
