package unnamed;

// Stand-in for an obfuscated library internal type (a loaded image resource).
public interface LoadedResource<T> {
}
