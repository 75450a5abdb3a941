package unnamed;

// Stand-in for an obfuscated library internal type (a load error policy).
public interface LoadPolicy {
}
