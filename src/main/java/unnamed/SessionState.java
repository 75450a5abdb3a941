/*
 * Lazily created single instance; imagePath is plain public state that each screen reads and
 * writes directly.
 */
package unnamed;

/**
 * Holds the image path shared between screens; whoever opens EffectActivity sets it first.
 */
public class SessionState {
    private static SessionState instance;
    public String imagePath;

    public static SessionState getInstance() {
        if (instance == null) {
            instance = new SessionState();
        }
        return instance;
    }
}
