package unnamed;

// Stand-in for an obfuscated library internal type (a resource transformation).
public interface ResourceTransform<T> {
    LoadedResource<T> transform(LoadedResource<T> resource, int outWidth, int outHeight);

    String getName();
}
