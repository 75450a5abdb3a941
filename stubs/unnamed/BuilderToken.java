package unnamed;

// Stand-in for an obfuscated library internal type (a builder argument).
public class BuilderToken {
}
