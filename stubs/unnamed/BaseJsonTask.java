package unnamed;

import com.google.android.gms.internal.ads.ij;
import com.google.android.gms.internal.ads.sh;

import java.util.HashSet;

import org.json.JSONObject;

// Stand-in for an obfuscated library internal type (a background task posting a view's JSON to trackers).
public abstract class BaseJsonTask {
    public final sh view;
    public final HashSet<String> ids;
    public final JSONObject json;
    public final long elapsed;
    public ij callback;

    public BaseJsonTask(sh view, HashSet<String> ids, JSONObject json, long elapsed) {
        this.view = view;
        this.ids = ids;
        this.json = json;
        this.elapsed = elapsed;
    }

    public abstract Object doInBackground(Object[] params);

    public abstract void onPostExecute(String result);
}
