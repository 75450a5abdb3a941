package unnamed;

// Stand-in for an obfuscated library internal type (seek parameters).
public class SeekConfig {
    public static final SeekConfig DEFAULT = new SeekConfig();
}
