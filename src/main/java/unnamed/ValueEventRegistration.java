/*
 * A value-event registration on a database query, used here to receive ad settings. createEvent
 * wraps a change into a VALUE event with a snapshot at the given path. onSuccess, unless the
 * registration is detached, converts a non-empty snapshot to an AdConfig, writes its fields to
 * AdsManager's preferences, then removes the listener and shows the splash. onCancelled removes
 * the listener and shows the splash without writing anything.
 */
package unnamed;

import com.tool.beauty.stickers.makeupcamera.helpers.AdsManager;
import com.tool.beauty.stickers.makeupcamera.helpers.AdsManager.SplashLoadCallback;

public class ValueEventRegistration extends RegistrationBase {

    public final SyncRepo dataSource;
    /**
     * Must be a SplashLoadCallback at runtime, since both callbacks cast it; any other
     * ValueListener throws ClassCastException there.
     */
    public final ValueListener key;
    public final QueryDescriptor spec;

    public ValueEventRegistration(SyncRepo dataSource, ValueListener key, QueryDescriptor spec) {
        this.dataSource = dataSource;
        this.key = key;
        this.spec = spec;
    }

    @Override
    public RegistrationBase withSpec(QueryDescriptor spec) {
        // Keeps the same source and key. The copy therefore fails equals when the specs differ,
        // yet isSameRegistration still matches it.
        return new ValueEventRegistration(dataSource, key, spec);
    }

    @Override
    public ChangeEvent createEvent(NodeChange change, QueryDescriptor path) {
        // The reference uses the path of the descriptor passed in, not this registration's own
        // spec.
        DbReference reference =
                new DbReference(dataSource, path.path);
        Snapshot snapshot = new Snapshot(reference, change.indexedNode);
        return new ChangeEvent(EventKind.Type.VALUE, this, snapshot, null);
    }

    @Override
    public void onCancelled(DbError error) {
        SplashLoadCallback loadCallback = (SplashLoadCallback) key;
        loadCallback.callback.removeListener(loadCallback);
        AdsManager.showSplash(loadCallback.context);
    }

    @Override
    public void onSuccess(ChangeEvent eventData) {
        // A detached registration ignores the result completely: nothing is stored, the listener
        // is not removed and the splash is not shown.
        if (isDetached()) {
            return;
        }
        Snapshot snapshot = eventData.snapshot;
        SplashLoadCallback loadCallback = (SplashLoadCallback) key;
        // An empty node skips everything below. The listener stays registered and the splash is
        // not shown from this call.
        if (!((IndexedTree) snapshot.indexed).node.isEmpty()) {
            AdsManager.AdConfig config = ClassMapper.convert(((IndexedTree) snapshot.indexed).node.getValue(),
                    AdsManager.AdConfig.class);
            // Store the received ad settings in the preferences.
            if (config != null) {
                // Strings go through PrefsWriter. The ints and booleans below each open their own
                // editor and call apply, which writes asynchronously, one key per editor.
                PrefsWriter.putString(AdsManager.prefsStore.prefs, "key_id_app_open", config.idAppOpen);
                PrefsWriter.putString(AdsManager.prefsStore.prefs, "key_id_splash", config.idSplash);
                PrefsWriter.putString(AdsManager.prefsStore.prefs, "key_id_splash_app_open", config.idSplashAppOpen);
                PrefsWriter.putString(AdsManager.prefsStore.prefs, "key_id_start_interstitial", config.idStart);
                PrefsWriter.putString(AdsManager.prefsStore.prefs, "key_id_start_first_interstitial", config.idStartFirst);
                PrefsWriter.putString(AdsManager.prefsStore.prefs, "key_id_interstitial", config.idInter);
                PrefsWriter.putString(AdsManager.prefsStore.prefs, "key_id_banner", config.idBanner);
                PrefsWriter.putString(AdsManager.prefsStore.prefs, "key_id_native", config.idNative);
                PrefsWriter.putString(AdsManager.prefsStore.prefs, "key_cross_msg", config.msg);
                AdsManager.prefsStore.prefs.edit().putInt("key_playVideo", config.playVideo).apply();
                AdsManager.prefsStore.prefs.edit().putInt("key_app_version_code", config.versionCode).apply();
                AdsManager.prefsStore.prefs.edit().putInt("key_id_showicon", config.showIcon).apply();
                AdsManager.prefsStore.prefs.edit().putInt("key_allow_back", config.allowBack).apply();
                AdsManager.prefsStore.prefs.edit().putInt("key_allow_tools", config.allowTool).apply();
                AdsManager.prefsStore.prefs.edit().putBoolean("key_show_start", config.showStart).apply();
                AdsManager.prefsStore.prefs.edit().putBoolean("key_show_start_ad", config.showStartAd).apply();
                AdsManager.prefsStore.prefs.edit().putBoolean("key_is_splash_open", config.isSplashOpen).apply();
            }
            // Reached even when conversion gave null. In that case the splash is shown with
            // whatever values were stored earlier.
            loadCallback.callback.removeListener(loadCallback);
            AdsManager.showSplash(loadCallback.context);
        }
    }

    @Override
    public QueryDescriptor getSpec() {
        return spec;
    }

    @Override
    public boolean equals(Object o) {
        if (o instanceof ValueEventRegistration) {
            ValueEventRegistration that = (ValueEventRegistration) o;
            // All three fields must match, while isSameRegistration below checks only the key.
            return that.key.equals(key) && that.dataSource.equals(dataSource) && that.spec.equals(spec);
        }
        return false;
    }

    @Override
    public boolean isSameRegistration(RegistrationBase eventRegistration) {
        // Matches on key alone, so two registrations with the same listener count as the same even
        // if their source or spec differs.
        return eventRegistration instanceof ValueEventRegistration
                && ((ValueEventRegistration) eventRegistration).key.equals(key);
    }

    @Override
    public boolean isValueEvent(EventKind.Type event) {
        return event == EventKind.Type.VALUE;
    }

    @Override
    public int hashCode() {
        // Combines the same three fields as equals, so registrations that are equal also share a
        // hash.
        int result = key.hashCode();
        result = 31 * result + dataSource.hashCode();
        result = 31 * result + spec.hashCode();
        return result;
    }

    @Override
    public String toString() {
        return "ValueEventRegistration";
    }
}
