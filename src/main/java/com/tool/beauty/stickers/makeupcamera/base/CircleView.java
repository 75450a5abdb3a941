/*
 * Draws one circle with the public paint, centred at half the view's width on both axes, with a
 * radius of 30% of the width.
 */
package com.tool.beauty.stickers.makeupcamera.base;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

public class CircleView extends View {
  public Paint paint = new Paint();

  public CircleView(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  @Override
  public void onDraw(Canvas canvas) {
    // Both centre coordinates come from the width and use integer division. A view 101 pixels wide
    // gets centre (50, 50) and radius 30.3, whatever its height.
    canvas.drawCircle(this.getWidth() / 2, this.getWidth() / 2,
        this.getWidth() * 0.3F, this.paint);
  }
}
