/*
 * Indexes UML sequence-diagram elements fed in one at a time and answers name-based queries and
 * two rule checks over them. Each add method wraps the element and stores it in a flat id map
 * here. Lifelines and endpoints are also attached to the MyUmlInteraction looked up by their
 * parent id, so interactions must be added before their lifelines and endpoints, and those before
 * messages. As each message arrives it updates the lost, found and creator data of the lifelines
 * at its ends, and it is also kept in arrival order for the deletion check.
 */
package my.collaboration;

import com.oocourse.uml3.interact.common.Pair;
import com.oocourse.uml3.interact.exceptions.user.InteractionDuplicatedException;
import com.oocourse.uml3.interact.exceptions.user.InteractionNotFoundException;
import com.oocourse.uml3.interact.exceptions.user.LifelineCreatedRepeatedlyException;
import com.oocourse.uml3.interact.exceptions.user.LifelineDuplicatedException;
import com.oocourse.uml3.interact.exceptions.user.LifelineNeverCreatedException;
import com.oocourse.uml3.interact.exceptions.user.LifelineNotFoundException;
import com.oocourse.uml3.interact.exceptions.user.UmlRule006Exception;
import com.oocourse.uml3.interact.exceptions.user.UmlRule007Exception;
import com.oocourse.uml3.models.common.MessageSort;
import com.oocourse.uml3.models.elements.UmlAttribute;
import com.oocourse.uml3.models.elements.UmlEndpoint;
import com.oocourse.uml3.models.elements.UmlInteraction;
import com.oocourse.uml3.models.elements.UmlLifeline;
import com.oocourse.uml3.models.elements.UmlMessage;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;

public class MyCollaboration {
    private final HashMap<String, MyUmlInteraction> interactions;
    private final HashMap<String, MyUmlLifeline> lifelines;
    private final HashMap<String, MyUmlEndpoint> endpoints;
    private final HashMap<String, UmlAttribute> attributes;
    /**
     * Kept in arrival order because checkForUml007 decides by which message came first.
     */
    private final ArrayList<UmlMessage> messages;

    public MyCollaboration() {
        this.interactions = new HashMap<>();
        this.lifelines = new HashMap<>();
        this.endpoints = new HashMap<>();
        this.attributes = new HashMap<>();
        this.messages = new ArrayList<>();
    }

    public void addInteraction(UmlInteraction interaction) {
        interactions.put(interaction.getId(), new MyUmlInteraction(interaction));
    }

    public void addLifeLine(UmlLifeline lifeline) {
        MyUmlLifeline myUmlLifeline = new MyUmlLifeline(lifeline);
        lifelines.put(lifeline.getId(), myUmlLifeline);
        String parentId = lifeline.getParentId();
        // The parent interaction must already be registered; an unknown parent id yields null here
        // and the next call throws NullPointerException.
        MyUmlInteraction interaction = interactions.get(parentId);
        interaction.addLifeline(myUmlLifeline);
    }

    public void addEndpoint(UmlEndpoint endpoint) {
        MyUmlEndpoint myUmlEndpoint = new MyUmlEndpoint(endpoint);
        endpoints.put(endpoint.getId(), myUmlEndpoint);
        String parentId = endpoint.getParentId();
        MyUmlInteraction interaction = interactions.get(parentId);
        interaction.addEndpoint(myUmlEndpoint);
    }

    public void addMessage(UmlMessage message) {
        String sourceId = message.getSource();
        String targetId = message.getTarget();
        // The endpoint flags come from endpoints already added, so an endpoint registered after
        // this message is not seen. A lifeline sending to an endpoint counts one lost message, and
        // one receiving from an endpoint counts one found message.
        boolean isSourceEndpoint = endpoints.containsKey(sourceId);
        boolean isTargetEndpoint = endpoints.containsKey(targetId);
        if (lifelines.containsKey(sourceId)) {
            lifelines.get(sourceId).addSourceMessage(message, isTargetEndpoint);
        }
        if (lifelines.containsKey(targetId)) {
            lifelines.get(targetId).addTargetMessage(message, isSourceEndpoint);
        }
        // Every message is recorded, even when neither end is a known lifeline.
        messages.add(message);
    }

    public void addAttribute(UmlAttribute umlAttribute) {
        attributes.put(umlAttribute.getId(), umlAttribute);
    }

    /**
     * Scans all interactions, since names need not be unique, and skips unnamed ones. The second
     * match throws InteractionDuplicatedException at once; for example, names [a, b, a] queried
     * for a throw on the third. No match throws InteractionNotFoundException.
     */
    private MyUmlInteraction getInteractionByName(String interactionName) throws
            InteractionNotFoundException, InteractionDuplicatedException {
        MyUmlInteraction target = null;
        for (MyUmlInteraction value : interactions.values()) {
            if (value.getName() != null && value.getName().equals(interactionName)) {
                if (target != null) {
                    throw new InteractionDuplicatedException(interactionName);
                }
                target = value;
            }
        }
        if (target == null) {
            throw new InteractionNotFoundException(interactionName);
        }
        return target;
    }

    public int getParticipantCount(String interactionName) throws InteractionNotFoundException,
            InteractionDuplicatedException {
        MyUmlInteraction target = getInteractionByName(interactionName);
        return target.getParticipantCount();
    }

    public UmlLifeline getParticipantCreator(String interactionName, String lifelineName) throws InteractionNotFoundException, InteractionDuplicatedException, LifelineNotFoundException, LifelineDuplicatedException, LifelineNeverCreatedException, LifelineCreatedRepeatedlyException {
        MyUmlInteraction targetInteraction = getInteractionByName(interactionName);
        MyUmlLifeline targetLifeline = targetInteraction.getLifelineByName(interactionName, lifelineName);
        // Repetition is checked before absence, so a lifeline with two create messages throws
        // LifelineCreatedRepeatedlyException even though a creator id is set.
        if (targetLifeline.isCreateDuplicated()) {
            throw new LifelineCreatedRepeatedlyException(interactionName, lifelineName);
        }
        if (targetLifeline.getCreateId() == null) {
            throw new LifelineNeverCreatedException(interactionName, lifelineName);
        }
        String createId = targetLifeline.getCreateId();
        // The creator id is the source of the first create message and is resolved among lifelines
        // only.
        return lifelines.get(createId).getUmlLifeline();
    }

    public Pair<Integer, Integer> getParticipantLostAndFound(String interactionName, String lifelineName) throws InteractionNotFoundException, InteractionDuplicatedException, LifelineNotFoundException, LifelineDuplicatedException {
        MyUmlInteraction targetInteraction = getInteractionByName(interactionName);
        MyUmlLifeline targetLifeline = targetInteraction.getLifelineByName(interactionName, lifelineName);
        return new Pair<>(targetLifeline.getFound(), targetLifeline.getLost());
    }

    /**
     * Requires every lifeline's represent id to name an added attribute. The rule holds when that
     * attribute's parent equals the parent of the lifeline's interaction, and the first lifeline
     * that breaks it throws.
     */
    public void checkForUml006() throws UmlRule006Exception {
        for (MyUmlLifeline lifeline : lifelines.values()) {
            UmlAttribute attribute = attributes.get(lifeline.getRepresent());
            MyUmlInteraction interaction = interactions.get(lifeline.getParentId());
            if (!attribute.getParentId().equals(interaction.getParentId())) {
                throw new UmlRule006Exception();
            }
        }
    }

    public void checkForUml007() throws UmlRule007Exception {
        // Walks messages in arrival order, collecting the targets of delete messages, and throws
        // on any later message aimed at a collected target. The test runs before the current
        // target is added, so a delete message does not trip on itself, but a second delete to the
        // same target does; for example, [DELETE to L, call to L] throws at the call.
        HashSet<String> del = new HashSet<>();
        for (UmlMessage message : messages) {
            if (del.contains(message.getTarget())) {
                throw new UmlRule007Exception();
            }
            if (message.getMessageSort().equals(MessageSort.DELETE_MESSAGE)) {
                del.add(message.getTarget());
            }
        }
    }
}
