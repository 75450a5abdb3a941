package unnamed;

import android.webkit.WebView;

import org.json.JSONObject;

// Stand-in for an obfuscated library internal type (calls into a web view's script): runs method(args...) with the arguments quoted as JSON strings.
public final class ScriptBridge {
    public static void invoke(WebView view, String method, Object... args) {
        if (view == null) {
            return;
        }
        StringBuilder script = new StringBuilder(method).append('(');
        for (int i = 0; i < args.length; i++) {
            script.append(i == 0 ? "" : ",").append(JSONObject.quote(String.valueOf(args[i])));
        }
        view.evaluateJavascript(script.append(')').toString(), null);
    }
}
