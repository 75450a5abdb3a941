/*
 * Adds a draw mode to TouchImageView2 and keeps the two-argument constructor that layout inflation
 * needs.
 */
package com.tool.beauty.stickers.makeupcamera.accessories.draw;

import android.content.Context;
import android.util.AttributeSet;

import unnamed.TouchImageView2;

/**
 * The stacked image views of the blur and whitening screens. The screens draw strokes through
 * their own touch listener; in IMAGE mode the view's own touch handling pans and zooms.
 */
public class ImageViewTouchAndDraw extends TouchImageView2 {
    public enum DrawMode { IMAGE }

    /**
     * IMAGE is the only mode and the default; setDrawMode just stores it, and nothing in this
     * class reads it.
     */
    public DrawMode drawMode = DrawMode.IMAGE;

    public ImageViewTouchAndDraw(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setDrawMode(DrawMode mode) {
        drawMode = mode;
    }
}
