/*
 * Fills the saved bitmap with the current GL framebuffer, reading an area the size of the bitmap
 * from the origin and turning it upright.
 */
package unnamed;

import android.graphics.Bitmap;
import android.opengl.GLES20;

import com.tool.beauty.stickers.makeupcamera.accessories.Filter.EffectActivity;

import java.nio.ByteBuffer;

/**
 * Reads the GL frame into EffectActivity.savedBitmap on devices without PixelCopy. It must run on
 * the GL thread, where the frame's context is current.
 */
public class GlCaptureTask implements Runnable {
    public final EffectActivity activity;

    public GlCaptureTask(EffectActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        Bitmap bitmap = EffectActivity.savedBitmap;
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        // Four bytes per RGBA pixel, so a 1080 × 1920 bitmap needs 8,294,400 bytes; the buffer is
        // direct so GL can write into it.
        ByteBuffer pixels = ByteBuffer.allocateDirect(width * height * 4);
        GLES20.glReadPixels(0, 0, width, height, GLES20.GL_RGBA, GLES20.GL_UNSIGNED_BYTE, pixels);
        // GL rows start at the bottom and bitmap rows at the top, so the rows are flipped.
        ByteBuffer flipped = ByteBuffer.allocate(width * height * 4);
        byte[] row = new byte[width * 4];
        for (int y = height - 1; y >= 0; y--) {
            // Row y starts at y × width × 4 bytes. Reading from the last GL row upward puts the
            // image's top row into flipped first.
            pixels.position(y * width * 4);
            pixels.get(row);
            flipped.put(row);
        }
        // copyPixelsFromBuffer starts at the buffer's position, so the position goes back to 0
        // after the puts.
        flipped.rewind();
        bitmap.copyPixelsFromBuffer(flipped);
    }
}
