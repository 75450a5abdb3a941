package unnamed;

import java.util.Iterator;
import java.util.List;
import java.util.Map;

/** Stand-in for Firebase Database's DatabaseReference: a path in a repo; params holds its query params (null: default). */
public class DbReference {
    public final SyncRepo repo;
    public final DbPath path;
    public Object params;

    public DbReference(SyncRepo repo, DbPath path) {
        this.repo = repo;
        this.path = path;
    }

    /** Detaches and drops every registration of listener. */
    public void removeListener(ValueListener listener) {
        RegistrationBase probe = new ValueEventRegistration(repo, listener, new QueryDescriptor(path, params));
        // Removes at once, on the calling thread; Firebase schedules the removal on its repo's run
        // loop.
        synchronized (ZombieEventManager.instance.registrations) {
            Iterator<Map.Entry<RegistrationBase, List<RegistrationBase>>> entries = ZombieEventManager.instance.registrations.entrySet().iterator();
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
