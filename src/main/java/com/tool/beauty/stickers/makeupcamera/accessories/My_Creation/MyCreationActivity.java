/*
 * Lists the saved image files from the app's storage folder in a grid, with either a native ad or
 * an empty-state message. onCreate passes the static creationPaths list to the grid adapter, then
 * clears that list and refills it from the folder listing before setting the adapter, so the
 * adapter sees the refilled list. Back presses go through the ad displayer with an exit callback.
 */
package com.tool.beauty.stickers.makeupcamera.accessories.My_Creation;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;

import com.beauty.camera.makeup.beauty.sticker.R;
import com.tool.beauty.stickers.makeupcamera.helpers.AdsManager;

import java.io.File;
import java.util.ArrayList;

import unnamed.BackClickListener;
import unnamed.CreationGridAdapter;
import unnamed.CreationItemClickListener;
import unnamed.AdExitCallback;
import unnamed.FileStorageHelper;
import unnamed.StringHelper;

public class MyCreationActivity extends AppCompatActivity {

    /**
     * Static, so it outlives this activity and can be read by other code. onCreate empties it
     * every time before refilling it, so entries do not pile up across launches.
     */
    public static ArrayList<String> creationPaths = new ArrayList<>();

    public GridView creationGrid;
    public CreationGridAdapter gridAdapter;

    public static int creationCount;

    @Override
    public void onBackPressed() {
        AdsManager.adDisplayer.showOnBack(this, new AdExitCallback(this));

    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_creation_new);
        this.creationGrid = (GridView) findViewById(R.id.lv_my_creation);
        this.gridAdapter = new CreationGridAdapter(this, creationPaths);
        creationPaths.clear();
        File file = new File(FileStorageHelper.getFolderPath(this, ""));
        // listFiles returns null when the folder is missing or unreadable. In that case the list
        // stays empty and the empty-state message is shown.
        File[] listFiles = file.listFiles();
        if (listFiles != null) {
            int length = listFiles.length;
            // Walk the files from last to first, keeping only real images
            for (int i = length; --i >= 0; ) {
                String file3 = listFiles[i].toString();
                File file2 = new File(file3);
                Log.d(StringHelper.builderOf("").append(file2.length()).toString(), StringHelper.builderOf("").append(file2.length()).toString());
                // Files of 1024 bytes or less are only logged and skipped. The extension check
                // uses contains, so a name like a.jpg.tmp also matches.
                if (file2.length() <= 1024) {
                    Log.e("Invalid Image", "Delete Image");
                } else if (file2.toString().contains(".jpg") || file2.toString().contains(".png") || file2.toString().contains(".jpeg")) {
                    creationPaths.add(file3);
                }
            }
        }
        if (creationPaths.size() > 0) {
            AdsManager.adDisplayer.loadNativeItem(this);
            findViewById(R.id.tv_no_result).setVisibility(View.GONE);
        } else {
            findViewById(R.id.rl_native).setVisibility(View.GONE);
            findViewById(R.id.tv_no_result).setVisibility(View.VISIBLE);
        }
        this.creationGrid.setAdapter(this.gridAdapter);
        this.creationGrid.setOnItemClickListener(new CreationItemClickListener(this));
        ((ImageView) findViewById(R.id.Iv_back_creation)).setOnClickListener(new BackClickListener(this));
    }


}
