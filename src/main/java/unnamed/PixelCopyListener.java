/*
 * Completion callback for a PixelCopy request whose result is delivered on the HandlerThread given
 * here.
 */
package unnamed;

import android.os.HandlerThread;
import android.util.Log;
import android.view.PixelCopy;

import com.tool.beauty.stickers.makeupcamera.accessories.Filter.EffectActivity;

/**
 * Runs on the copy's own thread once the view has been copied into EffectActivity.savedBitmap, and
 * ends that thread.
 */
public class PixelCopyListener implements PixelCopy.OnPixelCopyFinishedListener {
    public final EffectActivity activity;
    public final HandlerThread thread;

    public PixelCopyListener(EffectActivity activity, HandlerThread thread) {
        this.activity = activity;
        this.thread = thread;
    }

    @Override
    public void onPixelCopyFinished(int result) {
        // A failed copy is only logged with its PixelCopy result code; no retry or fallback
        // follows.
        if (result != PixelCopy.SUCCESS) {
            Log.e("PixelCopyListener", "Copy failed: " + result);
        }
        // quitSafely lets messages that are already due run, then ends the looper, so the thread
        // stops on success and failure alike.
        thread.quitSafely();
    }
}
