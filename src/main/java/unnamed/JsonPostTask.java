/*
 * A JSON snapshot is compared with the one last stored on the view, and the new snapshot is
 * recorded when it differs. The result is a string only when the snapshot changed. onPostExecute
 * then sends that string to each registered tracker whose id is in the inherited id set and whose
 * elapsed time has reached its threshold. After that it notifies the callback.
 */
package unnamed;

import android.text.TextUtils;

import com.google.android.gms.internal.ads.ij;
import com.google.android.gms.internal.ads.sh;

import java.util.HashSet;

import org.json.JSONObject;

public final class JsonPostTask extends BaseJsonTask {
    public JsonPostTask(sh view, HashSet<String> set, JSONObject jsonObject, long timestamp) {
        super(view, set, jsonObject, timestamp);
    }

    @Override
    public final void onPostExecute(String string) {
        // A null result (unchanged JSON) or an empty string skips every tracker update, but the
        // callback below still runs.
        if (!TextUtils.isEmpty(string)) {
            TrackerRegistry registry = TrackerRegistry.instance;
            if (registry != null) {
                for (Tracker tracker : registry.getTrackers()) {
                    if (ids.contains(tracker.id)) {
                        ViewStateHolder viewStateHolder = tracker.viewState;
                        // With elapsed 500, a tracker with threshold 300 is updated, while one
                        // with threshold 800 is skipped.
                        if (elapsed >= viewStateHolder.threshold) {
                            viewStateHolder.state = 2;

                            ScriptBridge.invoke(
                                    viewStateHolder.getView(),
                                    "setNativeViewHierarchy",
                                    string);
                        }
                    }
                }
            }
        }

        ij callback = this.callback;
        if (callback != null) {
            // o_2 is cleared before i() is called.
            callback.o_2 = null;
            callback.i();
        }
    }

    // Returns null when the JSON is unchanged since the last run.
    @Override
    public final Object doInBackground(Object[] params) {
        if (JsonDiffUtils.isEqual(this.json, (JSONObject) view.l)) {
            return null;
        }
        // Storing the snapshot makes the next run with equal content return null.
        view.l = this.json;

        return this.json.toString();
    }
}
