package unnamed;

// Stand-in for an obfuscated library internal type (a work dispatcher).
public interface WorkDispatcher {
}
