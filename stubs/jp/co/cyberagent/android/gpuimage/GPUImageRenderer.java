// Stand-in for GPUImage's GPUImageRenderer: no GL thread, so queued steps run at once.
package jp.co.cyberagent.android.gpuimage;

import android.graphics.Bitmap;

import unnamed.GpuFilter;

public class GPUImageRenderer {
    public GpuFilter filter;
    public Bitmap bitmap;

    public void runOnDraw(Runnable runnable) {
        runnable.run();
    }

    /**
     * recycle is ignored; GPUImage's renderer recycles the bitmap once it has uploaded it.
     */
    public void setImageBitmap(Bitmap bitmap, boolean recycle) {
        this.bitmap = bitmap;
    }
}
