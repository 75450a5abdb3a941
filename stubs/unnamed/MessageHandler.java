package unnamed;

import java.util.Map;

// Stand-in for an obfuscated library internal type (a handler of messages from a web view).
public interface MessageHandler<T> {
    void onMessage(T sender, Map<String, String> event);
}
