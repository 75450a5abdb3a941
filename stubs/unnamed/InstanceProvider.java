package unnamed;

// Stand-in for an obfuscated library internal type (a provider).
public interface InstanceProvider<T> {
    T get();
}
