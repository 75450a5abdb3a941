package unnamed;

// Stand-in for an obfuscated library internal type (a playback listener).
public interface PlaybackListener {
}
