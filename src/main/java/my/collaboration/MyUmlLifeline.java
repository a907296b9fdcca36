/*
 * Wraps a lifeline and accumulates, from the messages MyCollaboration routes to it, counts of lost
 * and found messages and the id of whoever created it.
 */
package my.collaboration;

import com.oocourse.uml3.models.common.MessageSort;
import com.oocourse.uml3.models.elements.UmlLifeline;
import com.oocourse.uml3.models.elements.UmlMessage;

import java.util.HashMap;

public class MyUmlLifeline {
    private final UmlLifeline umlLifeline;
    private final HashMap<String, UmlMessage> sourceMessages;
    private final HashMap<String, UmlMessage> targetMessages;
    /**
     * found counts messages received from an endpoint, and lost counts messages sent to one; each
     * rises by one per qualifying call.
     */
    private int found;
    private int lost;
    /**
     * createId holds the source id of the first create message received, and isCreateDuplicated
     * turns true on any later one.
     */
    private boolean isCreateDuplicated;
    private String createId;

    public MyUmlLifeline(UmlLifeline lifeline) {
        this.umlLifeline = lifeline;
        this.sourceMessages = new HashMap<>();
        this.targetMessages = new HashMap<>();
        this.found = 0;
        this.lost = 0;
        this.isCreateDuplicated = false;
        this.createId = null;
    }

    public String getId() {
        return umlLifeline.getId();
    }

    public String getName() {
        return umlLifeline.getName();
    }

    public String getRepresent() {
        return umlLifeline.getRepresent();
    }

    public String getParentId() {
        return umlLifeline.getParentId();
    }

    public void addSourceMessage(UmlMessage message, boolean isTargetEndpoint) {
        sourceMessages.put(message.getId(), message);
        if (isTargetEndpoint) {
            lost++;
        }
    }

    public void addTargetMessage(UmlMessage message, boolean isSourceEndpoint) {
        targetMessages.put(message.getId(), message);
        if (isSourceEndpoint) {
            found++;
        }
        // A second create message leaves createId at the first source. For example, creates from A
        // and then B give createId A with the duplicate flag set, which the creator query treats
        // as an error.
        if (message.getMessageSort().equals(MessageSort.CREATE_MESSAGE)) {
            if (createId == null) {
                createId = message.getSource();
            } else {
                isCreateDuplicated = true;
            }
        }
    }

    public boolean isCreateDuplicated() {
        return isCreateDuplicated;
    }

    public String getCreateId() {
        return createId;
    }

    public UmlLifeline getUmlLifeline() {
        return umlLifeline;
    }

    public int getFound() {
        return found;
    }

    public int getLost() {
        return lost;
    }
}
