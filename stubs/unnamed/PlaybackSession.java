package unnamed;

// Stand-in for an obfuscated library internal type (a playback session).
public class PlaybackSession {
}
