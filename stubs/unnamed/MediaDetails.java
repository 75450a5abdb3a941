package unnamed;

// Stand-in for an obfuscated library internal type (media metadata).
public class MediaDetails {
    public static final MediaDetails EMPTY = new MediaDetails();
}
