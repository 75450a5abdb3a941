package unnamed;

// Stand-in for an obfuscated library internal type (audio attributes).
public class AudioAttrs {
    public static final AudioAttrs DEFAULT = new AudioAttrs();
}
