/*
 * Keeps a box size and makes linear, radial and sweep shaders over it from the six COLORS. The
 * colours are spaced evenly because no positions are passed.
 */
package unnamed;

import android.content.Context;
import android.graphics.LinearGradient;
import android.graphics.Point;
import android.graphics.RadialGradient;
import android.graphics.Shader;
import android.graphics.SweepGradient;

/**
 * Builds the three text gradients over a box of the given size, all in one palette.
 */
public class GradientShaderFactory {
    public static final int[] COLORS = {0xFFFF0000, 0xFFFFFF00, 0xFF00FF00, 0xFF00FFFF, 0xFF0000FF, 0xFFFF00FF};
    public Context context;
    public int width, height;

    public GradientShaderFactory(Context c, Point size) {
        this.context = c;
        // The size is 0x0 before the first layout, and a radial gradient needs a radius above 0.
        this.width = Math.max(1, size.x);
        this.height = Math.max(1, size.y);
    }

    public Shader createLinearGradient() {
        // Runs corner to corner, from (0, 0) to (width, height); CLAMP carries the end colours on
        // beyond the box.
        return new LinearGradient(0, 0, width, height, COLORS, null, Shader.TileMode.CLAMP);
    }

    public Shader createRadialGradient() {
        // The radius is half the longer side: a 200 × 100 box gives radius 100 around (100, 50).
        return new RadialGradient(width / 2f, height / 2f, Math.max(width, height) / 2f, COLORS, null, Shader.TileMode.CLAMP);
    }

    public Shader createSweepGradient() {
        return new SweepGradient(width / 2f, height / 2f, COLORS, null);
    }
}
