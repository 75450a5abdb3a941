package unnamed;

// Stand-in for an obfuscated library internal type (a time source).
public interface TimeSource {
}
