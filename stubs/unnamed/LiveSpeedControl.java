package unnamed;

// Stand-in for an obfuscated library internal type (live playback speed control between two offsets).
public class LiveSpeedControl {
    public final long minUs;
    public final long maxUs;

    public LiveSpeedControl(long minUs, long maxUs) {
        this.minUs = minUs;
        this.maxUs = maxUs;
    }
}
