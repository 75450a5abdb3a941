// Stand-in for the Omoshiroi GL library's filter renderer. OpenGL does not run on the host, so the
// GL callbacks are never called and do nothing; the view draws the source image unfiltered through
// drawPreview, and switchFilter only records the chosen filter.
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.opengl.GLSurfaceView;

import com.martin.ads.omoshiroilib.glessential.GLRootView;

import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.opengles.GL10;

public class FilterRenderer implements GLSurfaceView.Renderer {
    public GLRootView surfaceView;
    public Context context;
    public FilterGroup filterGroup;
    public FilterGroup effectGroup;
    public String imagePath;
    public FilterType currentType = FilterType.NONE;
    public Bitmap source;

    public void switchFilter(FilterType type) {
        currentType = type;
        EffectFilter filter = new EffectFilter(context);
        filter.type = type;
        effectGroup.filters.clear();
        effectGroup.addFilter(filter);
        surfaceView.requestRender();
    }

    public void drawPreview(Canvas canvas, int width, int height) {
        if (imagePath == null || width == 0 || height == 0) {
            return;
        }
        // The image is decoded once and kept, as a GL renderer keeps its texture.
        if (source == null) {
            source = BitmapFactory.decodeFile(imagePath);
        }
        if (source != null) {
            canvas.drawBitmap(source, null, new Rect(0, 0, width, height), null);
        }
    }

    @Override
    public void onSurfaceCreated(GL10 gl, EGLConfig config) {
    }

    @Override
    public void onSurfaceChanged(GL10 gl, int width, int height) {
    }

    @Override
    public void onDrawFrame(GL10 gl) {
    }
}
