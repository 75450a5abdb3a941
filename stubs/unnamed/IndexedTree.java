package unnamed;

/** Stand-in for Firebase Database's IndexedNode: wraps a node. */
public class IndexedTree {
    public final tc0 node;

    public IndexedTree(tc0 node) {
        this.node = node;
    }
}
