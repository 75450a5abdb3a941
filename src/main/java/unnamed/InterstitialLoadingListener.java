/*
 * Supplies one shared, stateless listener instance for the interstitial loading dialog.
 */
package unnamed;

import com.tool.beauty.stickers.makeupcamera.helpers.AdsManager;

/**
 * Listener of the loading dialog shown while an interstitial loads; the dialog calls nothing on it.
 */
public class InterstitialLoadingListener implements AdsManager.LoadingDialog.LoadingListener {
    public static final InterstitialLoadingListener INSTANCE = new InterstitialLoadingListener();
}
