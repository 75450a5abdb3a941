package unnamed;

// Stand-in for an obfuscated library internal type (a provider).
public interface DependencyProvider<T> {
    T get();
}
