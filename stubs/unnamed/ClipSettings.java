package unnamed;

// Stand-in for an obfuscated library internal type (media clipping settings).
public class ClipSettings {
}
