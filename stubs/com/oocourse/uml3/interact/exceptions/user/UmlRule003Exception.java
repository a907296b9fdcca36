/* Stand-in for the official com.oocourse.uml3 package, which no registry serves. */
package com.oocourse.uml3.interact.exceptions.user;

import com.oocourse.uml3.models.elements.UmlClassOrInterface;

import java.util.Set;
import java.util.stream.Collectors;

public class UmlRule003Exception extends PreCheckRuleException {
    public UmlRule003Exception(Set<UmlClassOrInterface> inCycle) {
        super("R003: circular inheritance through " + list(inCycle.stream()
                .map(UmlClassOrInterface::getName).collect(Collectors.toList())));
    }
}
