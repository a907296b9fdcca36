/*
 * Models one UML interface with its direct superinterfaces, collects the names of itself and all
 * its ancestors once and caches them, and checks that its attributes are public. MyUmlClass pulls
 * these name sets when it lists the interfaces a class implements.
 */
package my.classmodel;

import com.oocourse.uml3.interact.exceptions.user.UmlRule005Exception;
import com.oocourse.uml3.models.common.Visibility;
import com.oocourse.uml3.models.elements.UmlAttribute;
import com.oocourse.uml3.models.elements.UmlInterface;

import java.util.HashMap;
import java.util.HashSet;

public class MyUmlInterface extends MyUmlStructure {
    private final HashMap<String, MyUmlInterface> superInterfaces = new HashMap<>();

    private boolean hasAllInterfaceNames;
    private final HashSet<String> allInterfaceNames = new HashSet<>();

    public MyUmlInterface(UmlInterface umlInterface) {
        super(umlInterface);
        this.hasAllInterfaceNames = false;
    }

    public void addSuperInterface(MyUmlInterface myUmlInterface) {
        superInterfaces.put(myUmlInterface.getId(), myUmlInterface);
    }

    /**
     * Returns the cached set itself, not a copy, and it includes this interface's own name. All
     * superinterfaces must be linked before the first call.
     */
    public HashSet<String> getAllInterfaceNames() {
        if (!hasAllInterfaceNames) {
            allInterfaceNames.add(this.getName());
            for (MyUmlInterface superInterface : superInterfaces.values()) {
                allInterfaceNames.addAll(superInterface.getAllInterfaceNames());
            }
            this.hasAllInterfaceNames = true;
        }
        return allInterfaceNames;
    }

    public void checkForUml005() throws UmlRule005Exception {
        HashMap<String, UmlAttribute> attributes = this.getAttributes();
        // Covers both named-type and reference-type attributes and throws on the first non-public
        // one found.
        for (UmlAttribute attribute : attributes.values()) {
            if (!attribute.getVisibility().equals(Visibility.PUBLIC)) {
                throw new UmlRule005Exception();
            }
        }
    }
}
