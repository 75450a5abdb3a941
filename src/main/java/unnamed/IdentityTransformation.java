/*
 * A transform that returns the given resource unchanged, ignoring the requested width and height,
 * and reports an empty name.
 */
package unnamed;

public class IdentityTransformation<T> implements ResourceTransform<T> {
    /**
     * One stateless shared instance, declared with a wildcard type so it can be cast for use with
     * any resource type.
     */
    public static final ResourceTransform<?> EMPTY = new IdentityTransformation<>();

    @Override
    public LoadedResource<T> transform(LoadedResource<T> resource, int outWidth, int outHeight) {
        return resource;
    }

    @Override
    public String getName() {
        return "";
    }
}
