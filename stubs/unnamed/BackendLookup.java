package unnamed;

// Stand-in for an obfuscated library internal type (a backend registry).
public interface BackendLookup {
}
