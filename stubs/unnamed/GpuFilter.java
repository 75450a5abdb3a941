// Stand-in for GPUImage's GPUImageFilter: instead of a fragment shader, filterColor is the colour
// step, run on the CPU for each pixel. This base filter changes nothing.
package unnamed;

import android.graphics.Bitmap;

public class GpuFilter {
    public Bitmap apply(Bitmap in) {
        int width = in.getWidth();
        int height = in.getHeight();
        int[] pixels = new int[width * height];
        in.getPixels(pixels, 0, width, 0, 0, width, height);
        for (int i = 0; i < pixels.length; i++) {
            pixels[i] = filterColor(pixels[i]);
        }
        Bitmap out = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        out.setPixels(pixels, 0, width, 0, 0, width, height);
        return out;
    }

    public int filterColor(int color) {
        return color;
    }
}
