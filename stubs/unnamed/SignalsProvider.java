package unnamed;

// Stand-in for an obfuscated library internal type (a source of ad signals).
public interface SignalsProvider<T> {
    AdFuture<T> getSignals();
}
