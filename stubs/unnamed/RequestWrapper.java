package unnamed;

// Stand-in for an obfuscated library internal type (a request argument).
public class RequestWrapper {
}
