package unnamed;

/** Stand-in for Firebase Database's DataEvent. */
public class ChangeEvent {
    public final EventKind.Type type;
    public final RegistrationBase registration;
    public final Snapshot snapshot;
    public final String prevName;

    public ChangeEvent(EventKind.Type type, RegistrationBase registration, Snapshot snapshot, String prevName) {
        this.type = type;
        this.registration = registration;
        this.snapshot = snapshot;
        this.prevName = prevName;
    }
}
