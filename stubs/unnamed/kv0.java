package unnamed;

import java.util.HashMap;
import java.util.List;

/** Stand-in for Firebase Database's ZombieEventManager (obfuscated): the registrations by query. */
public class kv0 {
    public static final kv0 b = new kv0();
    public final HashMap<RegistrationBase, List<RegistrationBase>> a = new HashMap<>();
}
