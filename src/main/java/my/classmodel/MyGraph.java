/*
 * Stores classes and interfaces by id as a directed adjacency list, then runs a depth-first search
 * from each node to collect those whose search returns to the start node (rule 003) or reaches
 * some node twice (rule 004). The searches share the visited set and flag, reset before each
 * start, so all nodes and edges should be added before a check runs.
 */
package my.classmodel;

import com.oocourse.uml3.interact.exceptions.user.UmlRule003Exception;
import com.oocourse.uml3.interact.exceptions.user.UmlRule004Exception;
import com.oocourse.uml3.models.elements.UmlClass;
import com.oocourse.uml3.models.elements.UmlClassOrInterface;
import com.oocourse.uml3.models.elements.UmlInterface;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;

public class MyGraph {
    /**
     * Adjacency lists keyed by id; a repeated edge is stored twice, so its target counts as
     * reached twice.
     */
    private final HashMap<String, ArrayList<String>> graph;
    private final HashMap<String, UmlClassOrInterface> nodes;
    private final HashSet<String> visited;
    private boolean isDuplicated;

    public MyGraph() {
        this.graph = new HashMap<>();
        this.nodes = new HashMap<>();
        this.visited = new HashSet<>();
    }

    public void addNode(UmlClass umlClass) {
        String id = umlClass.getId();
        // A repeated id keeps the first node and its edges.
        if (!graph.containsKey(id)) {
            graph.put(id, new ArrayList<>());
            nodes.put(id, umlClass);
        }
    }

    public void addNode(UmlInterface umlInterface) {
        String id = umlInterface.getId();
        if (!graph.containsKey(id)) {
            graph.put(id, new ArrayList<>());
            nodes.put(id, umlInterface);
        }
    }

    public void addEdge(String source, String target) {
        // Edges from an id with no node are ignored.
        if (graph.containsKey(source)) {
            graph.get(source).add(target);
        }
    }

    // Marks every node reachable from nodeId; reaching a node twice sets isDuplicated
    private void dfs(String nodeId) {
        for (String nextId : graph.get(nodeId)) {
            if (visited.contains(nextId)) {
                isDuplicated = true;
                continue;
            }
            visited.add(nextId);
            dfs(nextId);
        }
    }

    public void checkForUml003() throws UmlRule003Exception {
        HashSet<UmlClassOrInterface> ret = new HashSet<>();
        for (String nodeId : graph.keySet()) {
            visited.clear();
            isDuplicated = false;
            dfs(nodeId);
            // The start node is never marked before its search, so it is in visited only if some
            // path leads back to it, as in A→B→A.
            if (visited.contains(nodeId)) {
                ret.add(nodes.get(nodeId));
            }
        }
        if (!ret.isEmpty()) {
            throw new UmlRule003Exception(ret);
        }
    }

    public void checkForUml004() throws UmlRule004Exception {
        HashSet<UmlClassOrInterface> ret = new HashSet<>();
        for (String nodeId : graph.keySet()) {
            visited.clear();
            isDuplicated = false;
            dfs(nodeId);
            // Cycles set this too; for A→B→C plus A→C, C is reached twice, so A is reported.
            if (isDuplicated) {
                ret.add(nodes.get(nodeId));
            }
        }
        if (!ret.isEmpty()) {
            throw new UmlRule004Exception(ret);
        }
    }
}
