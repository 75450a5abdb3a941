package unnamed;

// Stand-in for an obfuscated library internal type (live playback settings).
public class LiveSettings {
}
