package unnamed;

// Stand-in for an obfuscated library internal type (a bandwidth estimator).
public interface BandwidthEstimator {
}
