package unnamed;

// Stand-in for an obfuscated library internal type (an ad event dispatcher).
public interface AdEventDispatcher {
    void dispatch(AdFailure failure);
}
