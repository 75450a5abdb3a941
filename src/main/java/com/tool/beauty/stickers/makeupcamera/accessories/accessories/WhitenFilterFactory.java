/*
 * Builds a GpuFilter that keeps alpha and recolours each pixel in two steps, desaturating first
 * and then lightening with FilterFactory.lighten.
 */
package com.tool.beauty.stickers.makeupcamera.accessories.accessories;

import android.content.Context;
import android.graphics.Color;

import unnamed.GpuFilter;

/**
 * The teeth whitening filter: each channel is pulled halfway to the pixel's grey, which halves
 * the saturation and turns yellow teeth grey, and then lightened like skin.
 */
public class WhitenFilterFactory {
    public GpuFilter createFilter(Context context) {
        return new GpuFilter() {
            @Override
            public int filterColor(int color) {
                // Integer mean of the three channels: for 200, 180, 60 the grey is 146, the
                // halfway values are 173, 163, 103, and after lightening they are 197, 190, 148.
                int grey = (Color.red(color) + Color.green(color) + Color.blue(color)) / 3;
                return Color.argb(Color.alpha(color),
                        FilterFactory.lighten((Color.red(color) + grey) / 2),
                        FilterFactory.lighten((Color.green(color) + grey) / 2),
                        FilterFactory.lighten((Color.blue(color) + grey) / 2));
            }
        };
    }
}
