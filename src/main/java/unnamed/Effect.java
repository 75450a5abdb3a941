/*
 * Abstract base: bounds is a public, mutable box, and each subclass supplies its two outlines as
 * point lists.
 */
package unnamed;

import android.graphics.Rect;

import java.util.List;

/**
 * A face area the makeup screens work on: its box and the two outlines inside it.
 */
public abstract class Effect {
    public Rect bounds;

    public abstract List<FacePoint> getFirstOutline();

    public abstract List<FacePoint> getSecondOutline();
}
