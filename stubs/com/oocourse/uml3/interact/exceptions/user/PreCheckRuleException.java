/* Stand-in for the official com.oocourse.uml3 package, which no registry serves. */
package com.oocourse.uml3.interact.exceptions.user;

import java.util.Collection;
import java.util.stream.Collectors;

/** A model rule (R001 to R009) that the model breaks. */
public class PreCheckRuleException extends Exception {
    public PreCheckRuleException(String message) {
        super(message);
    }

    /** The given things as text, sorted, for a message. */
    static String list(Collection<?> things) {
        return things.stream().map(String::valueOf).sorted().collect(Collectors.joining(", "));
    }
}
