package unnamed;

/** Stand-in for Firebase Database's ValueEventListener (obfuscated); the app's own listener holds no callbacks. */
public interface ValueListener {
}
