package unnamed;

// Stand-in for an obfuscated library internal type (a function type).
public interface TypedFunction<R> {
}
