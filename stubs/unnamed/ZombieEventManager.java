package unnamed;

import java.util.HashMap;
import java.util.List;

/** Stand-in for Firebase Database's ZombieEventManager: the registrations by query. */
public class ZombieEventManager {
    public static final ZombieEventManager instance = new ZombieEventManager();
    public final HashMap<RegistrationBase, List<RegistrationBase>> registrations = new HashMap<>();
}
