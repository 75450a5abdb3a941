package unnamed;

/** Stand-in for Firebase Database's Change: the node a value event carries. */
public class NodeChange {
    public final IndexedTree indexedNode;

    public NodeChange(IndexedTree indexedNode) {
        this.indexedNode = indexedNode;
    }
}
