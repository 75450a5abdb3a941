/*
 * Takes one face's landmark list and box, keeps two six-point eye outlines and stores the box as a
 * Rect in the inherited bounds; the eye screen reads the outlines through the two getters.
 */
package unnamed;

import android.graphics.Rect;

import java.util.ArrayList;
import java.util.List;

/**
 * The eyes of one face: landmarks 36-41 outline the first eye and 42-47 the second, in the
 * common 68-point order. box is {left, top, right, bottom} of the face.
 */
public class FaceRegion extends Effect {
    public List<FacePoint> firstOutline;
    public List<FacePoint> secondOutline;

    public FaceRegion(List<FacePoint> landmarks, int[] box) {
        // Missing or short landmark lists throw here; the eye screen catches that and closes.
        firstOutline = new ArrayList<>(landmarks.subList(36, 42));
        // The subList end index is exclusive, so 42 to 48 takes points 42-47, and the new
        // ArrayList keeps the outline apart from the caller's list.
        secondOutline = new ArrayList<>(landmarks.subList(42, 48));
        bounds = new Rect(box[0], box[1], box[2], box[3]);
    }

    @Override
    public List<FacePoint> getFirstOutline() {
        return firstOutline;
    }

    @Override
    public List<FacePoint> getSecondOutline() {
        return secondOutline;
    }
}
