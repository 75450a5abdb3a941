package unnamed;

// Stand-in for an obfuscated library internal type (a media item).
public class MediaEntry {
    public MediaEntry(String id, ClipSettings clip, PlaybackInfo playback, LiveSettings live, MediaDetails details) {
    }
}
