// Stand-in for GPUImage's GPUImage (jp.co.cyberagent.android:gpuimage). The library renders through
// OpenGL ES, which does not run under Robolectric, so the filter's colour step runs on the CPU.
package jp.co.cyberagent.android.gpuimage;

import android.content.Context;
import android.graphics.Bitmap;

import unnamed.GpuFilter;

public class GPUImage {
    public GpuFilter filter;
    public GPUImageRenderer renderer;
    public Bitmap currentBitmap;

    public GPUImage(Context context) {
        // No OpenGL ES 2.0 check here; GPUImage's constructor throws on devices that lack it.
        renderer = new GPUImageRenderer();
    }

    /** A new mutable bitmap of the input's size with the filter applied; the input is left alone. */
    public Bitmap getBitmapWithFilterApplied(Bitmap bitmap) {
        return (filter == null ? new GpuFilter() : filter).apply(bitmap);
    }
}
