/*
 * Runs the editing hub. onCreate takes the starting path from SharedImageHolder, and showImage
 * loads it, shows it and fills the static face data that the eye tool reads. Each tool button
 * starts its tool for a result with the current path. onActivityResult swaps in the returned file
 * and calls showImage again, so the preview and the face data always describe the same image.
 */
package com.tool.beauty.stickers.makeupcamera.accessories.accessories;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;

import com.beauty.camera.makeup.beauty.sticker.R;
import com.tool.beauty.stickers.makeupcamera.helpers.AdsManager;

import java.util.ArrayList;
import java.util.List;

import unnamed.ActivityTask;
import unnamed.BackClickListener;
import unnamed.BitmapLoader;
import unnamed.FaceLandmarkDetector;
import unnamed.FacePoint;
import unnamed.SharedImageHolder;

/**
 * The editing hub. It shows the current image and opens each tool on it; a tool that returns a
 * file URI with any code but RESULT_CANCELED makes that file the current image. Next goes on to
 * the filter screen through ActivityTask kind 7.
 */
public class Act_Beauty extends AppCompatActivity {
    /**
     * One code serves every tool; onActivityResult never looks at it, so any tool's return is
     * handled alike.
     */
    public static final int REQUEST_EDIT = 1;

    // Read by the eye tool, which loads the image at the same display width, so the points are
    // pixels of that image. The boxes come in groups of four values {left, top, right, bottom}.
    public static List<FacePoint> faceLandmarks;
    public static int[] faceRects;

    /**
     * Current image path, passed to each tool and replaced by each accepted result.
     */
    public String selectedPath;
    public ImageView mainImage;

    public class BeautyIntentListener implements View.OnClickListener {
        /**
         * Gives the ActivityTask, which receives this listener, the activity it works on.
         */
        public final Act_Beauty owner = Act_Beauty.this;

        @Override
        public void onClick(View v) {
            AdsManager.adDisplayer.showInterstitial(owner, new ActivityTask(this));
        }
    }

    public class ToolClickListener implements View.OnClickListener {
        public final Class<?> tool;

        public ToolClickListener(Class<?> tool) {
            this.tool = tool;
        }

        @Override
        public void onClick(View v) {
            // Each tool starts from the latest accepted result, so edits made in different tools
            // build on each other.
            startActivityForResult(new Intent(Act_Beauty.this, tool).putExtra("imagePath", selectedPath), REQUEST_EDIT);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_beauty);
        // Read once here; later images come only from tool results.
        selectedPath = SharedImageHolder.imagePath;
        mainImage = findViewById(R.id.imgBeautyMain);
        showImage();
        findViewById(R.id.iv_back_filter).setOnClickListener(new BackClickListener(this));
        findViewById(R.id.linBeautyBlur).setOnClickListener(new ToolClickListener(Act_Beauty_Blur.class));
        findViewById(R.id.linBeautyWhite).setOnClickListener(new ToolClickListener(Act_Beauty_White.class));
        findViewById(R.id.linBeautyTeeth).setOnClickListener(new ToolClickListener(WhittenFaceActivity.class));
        findViewById(R.id.linBeautyEye).setOnClickListener(new ToolClickListener(Act_Beauty_Eye.class));
        findViewById(R.id.imgBeautyNext).setOnClickListener(new BeautyIntentListener());
    }

    /**
     * Loads selectedPath as the tools do and finds the face on it. An unreadable file shows
     * nothing and leaves no face, so the eye tool reports that it found no eyes.
     */
    public void showImage() {
        DisplayMetrics displayMetrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        Bitmap bitmap = new BitmapLoader().loadScaledBitmap(selectedPath, displayMetrics.widthPixels);
        // setImageBitmap rather than setImageURI: the tools always return the same temp.png URI,
        // which setImageURI would take as unchanged.
        mainImage.setImageBitmap(bitmap);
        faceRects = FaceLandmarkDetector.detectFaces(bitmap);
        float[] points = FaceLandmarkDetector.detectLandmarks(bitmap, faceRects);
        // A fresh list is made each time, so points of an earlier image never mix with the new
        // ones.
        faceLandmarks = new ArrayList<>();
        // Points come as flat x, y pairs, and the i + 1 < length test drops a trailing odd value:
        // length 5 gives points from entries 0,1 and 2,3.
        for (int i = 0; i + 1 < points.length; i += 2) {
            faceLandmarks.add(new FacePoint(points[i], points[i + 1]));
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A missing intent or URI keeps the current image, and so does RESULT_CANCELED, whatever
        // it carries.
        if (resultCode != RESULT_CANCELED && data != null && data.getData() != null) {
            // Only the URI's path part is kept, so the result is treated as a file on disk.
            selectedPath = data.getData().getPath();
            showImage();
        }
    }
}
