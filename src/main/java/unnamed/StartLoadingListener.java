/*
 * A single shared instance serves every loading dialog, as the class holds no state.
 */
package unnamed;

import com.tool.beauty.stickers.makeupcamera.helpers.AdsManager;

/**
 * Listener of the loading dialog shown while the start interstitial loads; the dialog calls nothing on it.
 */
public class StartLoadingListener implements AdsManager.LoadingDialog.LoadingListener {
    public static final StartLoadingListener INSTANCE = new StartLoadingListener();
}
