package unnamed;

/** Stand-in for Firebase Database's Event: only its kind is used. */
public class EventKind {
    public enum Type {
        VALUE
    }
}
