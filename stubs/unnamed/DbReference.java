package unnamed;

import java.util.Iterator;
import java.util.List;
import java.util.Map;

/** Stand-in for Firebase Database's DatabaseReference: a path in a repo; c holds query params (null: default). */
public class DbReference {
    public final SyncRepo repo;
    public final ja0 path;
    public Object c;

    public DbReference(SyncRepo repo, ja0 path) {
        this.repo = repo;
        this.path = path;
    }

    /** Detaches and drops every registration of listener. */
    public void removeListener(ValueListener listener) {
        RegistrationBase probe = new ValueEventRegistration(repo, listener, new QueryDescriptor(path, c));
        synchronized (kv0.b.a) {
            Iterator<Map.Entry<RegistrationBase, List<RegistrationBase>>> entries = kv0.b.a.entrySet().iterator();
            while (entries.hasNext()) {
                List<RegistrationBase> list = entries.next().getValue();
                Iterator<RegistrationBase> registrations = list.iterator();
                while (registrations.hasNext()) {
                    RegistrationBase registration = registrations.next();
                    if (registration.isSameRegistration(probe)) {
                        registration.detach();
                        registrations.remove();
                    }
                }
                if (list.isEmpty()) {
                    entries.remove();
                }
            }
        }
    }
}
