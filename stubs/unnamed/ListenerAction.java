package unnamed;

// Stand-in for an obfuscated library internal type (an action run on a listener).
public interface ListenerAction {
    void invoke(Object listener);
}
