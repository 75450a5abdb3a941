package unnamed;

// Stand-in for an obfuscated library internal type (an ad request configuration).
public class RequestConfig {
}
