package unnamed;

// Stand-in for an obfuscated library internal type (an event scheduler).
public interface EventScheduler {
}
