package unnamed;

/** Stand-in for the obfuscated MediaContent of Google Mobile Ads: wraps the ad's media. */
public class AdMediaContent {
    public final Object media;

    public AdMediaContent(Object media) {
        this.media = media;
    }
}
