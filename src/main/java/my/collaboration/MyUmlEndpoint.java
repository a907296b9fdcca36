/*
 * Wraps a sequence-diagram endpoint by id and keeps the messages it sends and receives in two maps
 * keyed by message id, so adding a message whose id is already present replaces the earlier entry.
 */
package my.collaboration;

import com.oocourse.uml3.models.elements.UmlEndpoint;
import com.oocourse.uml3.models.elements.UmlMessage;

import java.util.HashMap;

public class MyUmlEndpoint {
    private String id;
    private final HashMap<String, UmlMessage> sourceMessages;
    private final HashMap<String, UmlMessage> targetMessages;

    public MyUmlEndpoint(UmlEndpoint endpoint) {
        this.id = endpoint.getId();
        this.sourceMessages = new HashMap<>();
        this.targetMessages = new HashMap<>();
    }

    public String getId() {
        return id;
    }

    public void addSourceMessage(UmlMessage message) {
        sourceMessages.put(message.getId(), message);
    }

    public void addTargetMessage(UmlMessage message) {
        targetMessages.put(message.getId(), message);
    }
}
