/* Stand-in for the official com.oocourse.uml3 package, which no registry serves. */
package com.oocourse.uml3.interact.exceptions.user;

public class UmlRule007Exception extends PreCheckRuleException {
    public UmlRule007Exception() {
        super("R007: a message goes to a lifeline that was deleted before");
    }
}
