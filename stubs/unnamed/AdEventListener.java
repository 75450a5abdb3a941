package unnamed;

// Stand-in for an obfuscated library internal type (an ad event listener).
public interface AdEventListener {
    void onAdEvent(AdFailure failure);
}
