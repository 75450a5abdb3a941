/*
 * A plain ImageView with the constructor that layout inflation calls; it adds no behaviour of its
 * own.
 */
package com.tool.beauty.stickers.makeupcamera.accessories.subfile;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

/** The skin whitening layout's spare image view; the screen only looks it up. */
public class TouchImageView extends ImageView {
    public TouchImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
