/*
 * Provides the drawing steps the eye screen chains: outlines become Paths, their padded bounds
 * pick a patch, and the patch is tinted, masked, brightened or magnified before being drawn back.
 * Methods that take a scratch Canvas repoint it with setBitmap, so the caller must not rely on its
 * old target.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.BlurMaskFilter;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.RectF;

import java.util.ArrayList;
import java.util.List;

/**
 * Drawing steps of the eye screen. Scratch canvases are passed in and pointed at a fresh bitmap
 * for each step.
 */
public class MakeupUtils {

    /**
     * Lens colours of the colour list: brown, hazel, green, grey, violet, blue. The eye screen
     * opens at index 5.
     */
    public static int[] colors = {0xFF8B4513, 0xFFA0785A, 0xFF2E8B57, 0xFF808A96, 0xFF7B4FA0, 0xFF1E64C8};

    /**
     * Cells per side of the enlarge mesh; the mesh has (MESH_CELLS + 1)² vertices.
     */
    public static final int MESH_CELLS = 10;

    public static Path buildPath(List<FacePoint> pts) {
        Path path = new Path();
        for (int i = 0; i < pts.size(); i++) {
            if (i == 0) {
                path.moveTo(pts.get(i).x, pts.get(i).y);
            } else {
                path.lineTo(pts.get(i).x, pts.get(i).y);
            }
        }
        return path;
    }

    /**
     * Closing adds the segment from the last point back to the first, so a six-point eye outline
     * becomes a hexagon.
     */
    public static Path buildClosedPath(List<FacePoint> pts) {
        Path path = buildPath(pts);
        path.close();
        return path;
    }

    public static Rect getBounds(Path path, Bitmap bitmap) {
        return getPaddedBounds(path, bitmap, 0);
    }

    /**
     * The path's bounds rounded out, grown by pad on each side and clipped to the bitmap.
     */
    public static Rect getPaddedBounds(Path path, Bitmap bitmap, int pad) {
        RectF bounds = new RectF();
        path.computeBounds(bounds, true);
        Rect rect = new Rect();
        // roundOut floors left and top and raises right and bottom, so 10.4 to 20.2 becomes 10 to
        // 21 and no edge pixel is lost.
        bounds.roundOut(rect);
        // With pad 5, bounds (2, 10, 50, 40) on a bitmap 48 wide and 60 high give (0, 5, 48, 45).
        return new Rect(Math.max(0, rect.left - pad), Math.max(0, rect.top - pad),
                Math.min(bitmap.getWidth(), rect.right + pad), Math.min(bitmap.getHeight(), rect.bottom + pad));
    }

    /**
     * Mean colour of the rect, opaque.
     */
    public static int getAverageColor(Bitmap bitmap, Rect rect) {
        // The rect must lie inside the bitmap. The stride equals the rect width, so the pixels
        // pack row after row.
        int[] pixels = new int[rect.width() * rect.height()];
        bitmap.getPixels(pixels, 0, rect.width(), rect.left, rect.top, rect.width(), rect.height());
        // The sums are long because 10 million pixels of value 255 already pass the int range.
        long red = 0, green = 0, blue = 0;
        for (int p : pixels) {
            red += Color.red(p);
            green += Color.green(p);
            blue += Color.blue(p);
        }
        // Dividing by at least 1 keeps an empty rect from dividing by zero; such a rect gives
        // black.
        int n = Math.max(1, pixels.length);
        return Color.rgb((int) (red / n), (int) (green / n), (int) (blue / n));
    }

    /**
     * Copies the rect of src into target and fills the outline (image coordinates) in fill's colour.
     */
    public static void fillRegion(Canvas scratch, Path outline, Rect rect, Bitmap src, Bitmap target, Paint fill) {
        scratch.setBitmap(target);
        scratch.drawBitmap(src, rect, new Rect(0, 0, rect.width(), rect.height()), null);
        scratch.save();
        // The outline is in image coordinates, so the shift by the rect's corner lands it on the
        // copied patch. restore removes the shift before the canvas is used again.
        scratch.translate(-rect.left, -rect.top);
        scratch.drawPath(outline, fill);
        scratch.restore();
    }

    /**
     * Returns a new patch-sized bitmap holding patch only inside the outline (patch coordinates),
     * at an alpha of strength × 7 with a soft edge, or null when there is no patch. The seek bar
     * maximum of 35 gives 245, just inside 0-255.
     */
    public static Bitmap blendPatch(Canvas scratch, Bitmap patch, Path localOutline, Paint fill, Paint srcIn, int strength) {
        if (patch == null || patch.isRecycled()) {
            return null;
        }
        Bitmap out = Bitmap.createBitmap(patch.getWidth(), patch.getHeight(), Bitmap.Config.ARGB_8888);
        scratch.setBitmap(out);
        Paint mask = new Paint(fill);
        // Strength 20 gives alpha 140; the min caps anything above 36 at 255.
        mask.setAlpha(Math.min(255, strength * 7));
        mask.setMaskFilter(new BlurMaskFilter(2.0f, BlurMaskFilter.Blur.NORMAL));
        scratch.drawPath(localOutline, mask);
        // The mask is drawn first, so srcIn's compositing of the patch works against the mask's
        // shape and alpha.
        scratch.drawBitmap(patch, 0.0f, 0.0f, srcIn);
        return out;
    }

    /**
     * Draws the rect of preview onto base with strength added to each colour channel, only inside
     * the path (rect coordinates).
     */
    public static void drawBrightened(Canvas base, Canvas scratch, Bitmap preview, Path localPath, Rect rect, Paint fill, Paint srcIn, Paint filter, int strength) {
        Bitmap out = Bitmap.createBitmap(rect.width(), rect.height(), Bitmap.Config.ARGB_8888);
        scratch.setBitmap(out);
        scratch.drawPath(localPath, fill);
        // A copy of srcIn, so the colour filter does not stay on the caller's paint.
        Paint bright = new Paint(srcIn);
        // ColorMatrix offsets are on the 0-255 scale and the result is clamped.
        bright.setColorFilter(new ColorMatrixColorFilter(new ColorMatrix(new float[]{
                1, 0, 0, 0, strength,
                0, 1, 0, 0, strength,
                0, 0, 1, 0, strength,
                0, 0, 0, 1, 0})));
        // With strength 30, pixel (200, 100, 240) becomes (230, 130, 255); alpha is unchanged.
        scratch.drawBitmap(preview, rect, new Rect(0, 0, rect.width(), rect.height()), bright);
        base.drawBitmap(out, rect.left, rect.top, filter);
        out.recycle();
    }

    /**
     * A grid of (MESH_CELLS + 1)² vertices, row by row, over the outline's bounds grown by half
     * their size and clipped to the bitmap; empty for an empty outline. The anchors are points that
     * must stay still: the grid is widened to take them in, since its edge never moves.
     */
    public static List<FacePoint> buildMesh(List<FacePoint> outline, List<FacePoint> anchors, Bitmap bitmap) {
        List<FacePoint> mesh = new ArrayList<>();
        if (outline.isEmpty()) {
            return mesh;
        }
        RectF b = new RectF(outline.get(0).x, outline.get(0).y, outline.get(0).x, outline.get(0).y);
        for (FacePoint p : outline) {
            b.union(p.x, p.y);
        }
        float padX = b.width() / 2, padY = b.height() / 2;
        // A negative inset grows each side by half: a 40 × 20 outline box becomes 80 × 40 around
        // the same centre.
        b.inset(-padX, -padY);
        for (FacePoint p : anchors) {
            b.union(p.x, p.y);
        }
        // Whole pixels, so that the copied area matches the grid exactly.
        Rect area = new Rect();
        b.roundOut(area);
        // Clipping can shrink the grid on one side only, so the grid's centre need not be the
        // outline's centre.
        area.intersect(0, 0, bitmap.getWidth(), bitmap.getHeight());
        for (int row = 0; row <= MESH_CELLS; row++) {
            for (int col = 0; col <= MESH_CELLS; col++) {
                // With area (100, 50, 200, 150), the vertex at row 2, column 3 is (130, 70).
                mesh.add(new FacePoint(area.left + area.width() * col / (float) MESH_CELLS,
                        area.top + area.height() * row / (float) MESH_CELLS));
            }
        }
        return mesh;
    }

    /**
     * Magnifies the mesh area of src around the outline's centre: the scale is 1 + strength / 100
     * there and falls to 1 at the mesh edge, so nothing outside the mesh moves.
     */
    public static void drawEnlarged(Canvas base, Bitmap src, List<FacePoint> outline, List<FacePoint> mesh, int strength, Paint filter) {
        // The first and last vertices are the top-left and bottom-right corners, so together they
        // give the mesh area; mesh must not be empty.
        FacePoint first = mesh.get(0);
        FacePoint last = mesh.get(mesh.size() - 1);
        // base draws into src itself, so the area is copied before it is drawn over.
        Bitmap copy = Bitmap.createBitmap(src, (int) first.x, (int) first.y,
                (int) (last.x - first.x), (int) (last.y - first.y));
        float cx = 0, cy = 0;
        for (FacePoint p : outline) {
            cx += p.x / outline.size();
            cy += p.y / outline.size();
        }
        float[] verts = new float[mesh.size() * 2];
        for (int i = 0; i < mesh.size(); i++) {
            float dx = mesh.get(i).x - cx;
            float dy = mesh.get(i).y - cy;
            // Distance to the mesh edge as a fraction of the way from the centre: 0 at the centre,
            // 1 on the edge.
            float fx = Math.abs(dx) / Math.max(1, dx < 0 ? cx - first.x : last.x - cx);
            // Each axis measures against the edge on its own side, floored at 1 pixel, and the
            // larger fraction wins, so the falloff follows the rectangular mesh edge.
            float fy = Math.abs(dy) / Math.max(1, dy < 0 ? cy - first.y : last.y - cy);
            // With strength 40, a vertex at the centre scales by 1.4, one halfway out by 1.2 and
            // one on the edge by 1.0.
            float scale = 1 + strength / 100f * (1 - Math.min(1, Math.max(fx, fy)));
            verts[i * 2] = cx + dx * scale;
            verts[i * 2 + 1] = cy + dy * scale;
        }
        base.drawBitmapMesh(copy, MESH_CELLS, MESH_CELLS, verts, 0, null, 0, filter);
        copy.recycle();
    }
}
