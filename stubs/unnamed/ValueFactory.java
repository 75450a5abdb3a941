package unnamed;

// Stand-in for an obfuscated library internal type (a provider of one value).
public interface ValueFactory {
    Object get();
}
