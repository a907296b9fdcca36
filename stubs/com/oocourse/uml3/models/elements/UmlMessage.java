/* Stand-in for the official com.oocourse.uml3 package, which no registry serves. */
package com.oocourse.uml3.models.elements;

import com.oocourse.uml3.models.common.MessageSort;

public class UmlMessage extends UmlEdge {
    private MessageSort messageSort;

    public MessageSort getMessageSort() {
        return messageSort;
    }
}
