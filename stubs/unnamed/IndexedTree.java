package unnamed;

/** Stand-in for Firebase Database's IndexedNode: wraps a node. */
public class IndexedTree {
    public final DbNode node;

    public IndexedTree(DbNode node) {
        this.node = node;
    }
}
