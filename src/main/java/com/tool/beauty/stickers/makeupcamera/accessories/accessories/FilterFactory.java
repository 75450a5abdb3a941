/*
 * Builds a GpuFilter whose per-pixel function keeps alpha and passes each colour channel through
 * lighten, which the teeth filter reuses.
 */
package com.tool.beauty.stickers.makeupcamera.accessories.accessories;

import android.content.Context;
import android.graphics.Color;

import unnamed.GpuFilter;

/** The skin whitening filter: every channel moves 30% of the way to white, so grey 128 becomes 166. */
public class FilterFactory {
    public GpuFilter createFilter(Context context) {
        return new GpuFilter() {
            @Override
            public int filterColor(int color) {
                return Color.argb(Color.alpha(color), lighten(Color.red(color)), lighten(Color.green(color)), lighten(Color.blue(color)));
            }
        };
    }

    public static int lighten(int channel) {
        // The product is taken before dividing, so integer math loses little: 0 becomes 76, and
        // 255 stays 255.
        return channel + (255 - channel) * 3 / 10;
    }
}
