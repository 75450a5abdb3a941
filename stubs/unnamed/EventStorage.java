package unnamed;

// Stand-in for an obfuscated library internal type (an event store).
public interface EventStorage {
}
