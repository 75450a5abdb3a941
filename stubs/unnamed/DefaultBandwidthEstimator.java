package unnamed;

import android.content.Context;

// Stand-in for an obfuscated library internal type (the default bandwidth estimator, one per process).
public class DefaultBandwidthEstimator implements BandwidthEstimator {
    private static DefaultBandwidthEstimator instance;

    public static synchronized DefaultBandwidthEstimator getInstance(Context context) {
        if (instance == null) {
            instance = new DefaultBandwidthEstimator();
        }
        return instance;
    }
}
