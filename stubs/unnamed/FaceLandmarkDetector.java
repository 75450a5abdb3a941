// Stand-in for face landmark detection, which no served package does. It finds no real face: it
// takes the image inset by a tenth on each side as the one face, and of the 68 landmarks of the
// common layout places only the eyes (36-41, 42-47), the ones the eye tool reads; the rest sit at
// the box centre.
package unnamed;

import android.graphics.Bitmap;

public class FaceLandmarkDetector {
    /** Boxes of four values {left, top, right, bottom}; none without an image. */
    public static int[] detectFaces(Bitmap bitmap) {
        if (bitmap == null) {
            return new int[0];
        }
        int w = bitmap.getWidth();
        int h = bitmap.getHeight();
        return new int[] {w / 10, h / 10, w - w / 10, h - h / 10};
    }

    /** 68 (x, y) pairs for the first box; each eye is six points on an ellipse. */
    public static float[] detectLandmarks(Bitmap bitmap, int[] box) {
        if (box.length < 4) {
            return new float[0];
        }
        float w = box[2] - box[0];
        float h = box[3] - box[1];
        float[] points = new float[68 * 2];
        for (int i = 0; i < 68; i++) {
            points[i * 2] = box[0] + w / 2;
            points[i * 2 + 1] = box[1] + h / 2;
        }
        for (int i = 0; i < 6; i++) {
            double angle = Math.PI * 2 * i / 6;
            float dx = (float) Math.cos(angle) * 0.10f * w;
            float dy = (float) Math.sin(angle) * 0.05f * h;
            points[(36 + i) * 2] = box[0] + 0.30f * w + dx;
            points[(36 + i) * 2 + 1] = box[1] + 0.40f * h + dy;
            points[(42 + i) * 2] = box[0] + 0.70f * w + dx;
            points[(42 + i) * 2 + 1] = box[1] + 0.40f * h + dy;
        }
        return points;
    }
}
