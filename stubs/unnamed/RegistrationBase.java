package unnamed;

/** Stand-in for Firebase Database's EventRegistration: its registrar, and whether it is recorded there. */
public abstract class RegistrationBase {
    public ZombieEventManager registrar;
    public boolean recorded;
    private boolean detached;

    public abstract RegistrationBase withSpec(QueryDescriptor spec);

    public abstract ChangeEvent createEvent(NodeChange change, QueryDescriptor spec);

    public abstract void onCancelled(DbError error);

    public abstract void onSuccess(ChangeEvent event);

    public abstract QueryDescriptor getSpec();

    public abstract boolean isSameRegistration(RegistrationBase other);

    public abstract boolean isValueEvent(EventKind.Type type);

    public boolean isDetached() {
        return detached;
    }

    /**
     * Only sets the flag; Firebase's zombify also notifies its zombie listener once.
     */
    public void detach() {
        detached = true;
    }
}
