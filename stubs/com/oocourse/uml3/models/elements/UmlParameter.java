/* Stand-in for the official com.oocourse.uml3 package, which no registry serves. */
package com.oocourse.uml3.models.elements;

import com.oocourse.uml3.models.common.Direction;
import com.oocourse.uml3.models.common.NameableType;

public class UmlParameter extends UmlElement {
    private NameableType type;
    private Direction direction;

    public NameableType getType() {
        return type;
    }

    public Direction getDirection() {
        return direction;
    }
}
