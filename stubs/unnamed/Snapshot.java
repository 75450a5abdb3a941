package unnamed;

/** Stand-in for Firebase Database's DataSnapshot: the reference and the node read there. */
public class Snapshot {
    public final DbReference reference;
    public final IndexedTree indexed;

    public Snapshot(DbReference reference, IndexedTree indexed) {
        this.reference = reference;
        this.indexed = indexed;
    }
}
