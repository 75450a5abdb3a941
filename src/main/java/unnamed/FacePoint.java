/*
 * Holds a mutable point and the spline sampler that smooths point lists; resampleClosed is the
 * closed-curve shorthand for resample.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

/**
 * One point of a face outline or stroke, in image pixels.
 */
public class FacePoint {
    /**
     * Public and mutable, so points held in lists can be edited in place.
     */
    public float x;
    public float y;

    public FacePoint(float x, float y) {
        this.x = x;
        this.y = y;
    }

    /**
     * Samples a uniform B-spline of the given degree with pts as its control points, steps samples
     * per span. An open curve starts and ends on its end points; a closed one wraps around. The
     * curve stays inside the hull of pts, so its bounds never grow past theirs.
     */
    public static List<FacePoint> resample(List<FacePoint> pts, int degree, int steps, boolean closed) {
        List<FacePoint> out = new ArrayList<>();
        int n = pts.size();
        if (n == 0) {
            return out;
        }
        // A spline cannot have a higher degree than its point count allows.
        int k = Math.min(degree, n - 1);
        // A single point gives just a copy of that point.
        if (k < 1) {
            out.add(new FacePoint(pts.get(0).x, pts.get(0).y));
            return out;
        }
        // Works on a copy, so pts itself is never changed.
        List<FacePoint> c = new ArrayList<>(pts);
        // Repeating the first k points makes a closed curve join itself smoothly.
        if (closed) {
            c.addAll(pts.subList(0, k));
        }
        int m = c.size();
        // Uniform knots; an open curve repeats its end knots so it passes through its end points.
        float[] t = new float[m + k + 1];
        for (int i = 0; i < t.length; i++) {
            // For an open curve with m = 4 and k = 2 the knots are 0, 0, 0, 1, 2, 2, 2; for a
            // closed curve they simply run from 0 to m + k.
            t[i] = closed ? i : Math.max(0, Math.min(i - k, m - k));
        }
        // One run of steps per span: an open curve with m = 4, k = 2 and steps 10 gives 20 samples
        // plus the end point, while a closed curve adds no end point, since it would repeat the
        // start.
        int samples = (m - k) * steps;
        float[] dx = new float[k + 1];
        float[] dy = new float[k + 1];
        for (int s = 0; s < samples + (closed ? 0 : 1); s++) {
            // u runs from t[k] to t[m], the range where the curve is fully defined.
            float u = t[k] + (t[m] - t[k]) * s / samples;
            int j = k;
            // Finds the span that holds u, capped at m - 1 so that the last open sample, u = t[m],
            // uses the last span.
            while (j < m - 1 && u >= t[j + 1]) {
                j++;
            }
            // Loads the k + 1 control points that act on span j.
            for (int r = 0; r <= k; r++) {
                dx[r] = c.get(j - k + r).x;
                dy[r] = c.get(j - k + r).y;
            }
            // de Boor's algorithm on span j.
            for (int r = 1; r <= k; r++) {
                for (int i = k; i >= r; i--) {
                    int idx = j - k + i;
                    float a = (u - t[idx]) / (t[idx + k + 1 - r] - t[idx]);
                    dx[i] = (1 - a) * dx[i - 1] + a * dx[i];
                    dy[i] = (1 - a) * dy[i - 1] + a * dy[i];
                }
            }
            // After the k rounds, entry k holds the curve point.
            out.add(new FacePoint(dx[k], dy[k]));
        }
        return out;
    }

    public static List<FacePoint> resampleClosed(List<FacePoint> pts, int degree, int steps) {
        return resample(pts, degree, steps, true);
    }
}
