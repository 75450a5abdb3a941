package unnamed;

// Stand-in for an obfuscated library internal type (an ad failure).
public class AdFailure {
    public int code;
}
