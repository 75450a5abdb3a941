// Stand-in for GPUImage's set-filter step, which the library's renderer runs on its GL thread.
package unnamed;

import jp.co.cyberagent.android.gpuimage.GPUImageRenderer;

public class GpuFilterSetup implements Runnable {
    public final GPUImageRenderer renderer;
    public final GpuFilter filter;

    public GpuFilterSetup(GPUImageRenderer renderer, GpuFilter filter) {
        this.renderer = renderer;
        this.filter = filter;
    }

    @Override
    public void run() {
        // GPUImage also destroys the old filter, then initialises this one.
        renderer.filter = filter;
    }
}
