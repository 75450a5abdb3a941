package unnamed;

/** Stand-in for Google Mobile Ads' MediaContent (obfuscated): wraps the ad's media. */
public class xj1 {
    public final Object media;

    public xj1(Object media) {
        this.media = media;
    }
}
