package unnamed;

// Stand-in for an obfuscated library internal type (a synchronization guard).
public interface SyncGuard {
}
