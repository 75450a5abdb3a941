package unnamed;

// Stand-in for an obfuscated library internal type (the default load error policy).
public class DefaultLoadPolicy implements LoadPolicy {
}
