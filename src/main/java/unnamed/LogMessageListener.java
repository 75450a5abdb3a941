/*
 * Logs the "string" entry of each received event map at info level, ignoring the sender.
 */
package unnamed;

import java.util.Map;

public final class LogMessageListener implements MessageHandler<Object> {

    @Override
    public final void onMessage(Object sender, Map<String, String> event) {
        String message = event.get("string");
        // String.valueOf turns a missing entry into "null", so a map without the key still logs a
        // line.
        AdLog.info((new StringBuilder(String.valueOf(message).length() + 24)).append("Received log message: ").append(message).toString());
    }
}
