/*
 * Runs the follow-up step for one of the app's editing screens once onComplete is called. Each
 * constructor overload records which screen or click listener it was given as a kind code.
 * onComplete switches on that code, casts target back, and then saves, crops, returns a result or
 * starts the next activity. Data moves between screens through static fields such as
 * SharedImageHolder.image, SharedImageHolder.imagePath and Act_TextEffect.sharedBitmap, and
 * through Intent extras and result URIs. The saving cases write the composed bitmap to a file
 * before building a result from it, and the screen closes only if that file exists.
 */
package unnamed;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Environment;
import android.util.Log;
import android.view.Display;
import android.view.View;
import android.view.WindowManager;

import com.tool.beauty.stickers.makeupcamera.accessories.Crop.CropActivity;
import com.tool.beauty.stickers.makeupcamera.accessories.Filter.EffectActivity;
import com.tool.beauty.stickers.makeupcamera.accessories.Filter.FilterActivity;
import com.tool.beauty.stickers.makeupcamera.accessories.Filter.TextDemo_New.Act_TextEffect;
import com.tool.beauty.stickers.makeupcamera.accessories.My_Creation.MyCreationActivity;
import com.tool.beauty.stickers.makeupcamera.accessories.Share.ShareNewActivity;
import com.tool.beauty.stickers.makeupcamera.accessories.accessories.Act_Beauty;
import com.tool.beauty.stickers.makeupcamera.accessories.accessories.Act_Beauty_Blur;
import com.tool.beauty.stickers.makeupcamera.accessories.accessories.Act_Beauty_Lip;
import com.tool.beauty.stickers.makeupcamera.accessories.accessories.Act_Beauty_White;
import com.tool.beauty.stickers.makeupcamera.accessories.accessories.Act_Option;
import com.tool.beauty.stickers.makeupcamera.accessories.accessories.WhittenFaceActivity;
import com.tool.beauty.stickers.makeupcamera.activity.ExitActivity;
import com.tool.beauty.stickers.makeupcamera.activity.LauncherActivity;
import com.tool.beauty.stickers.makeupcamera.helpers.AdsManager;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;

public final class ActivityTask implements AdsManager.AdCloseListener, AdsManager.AdHook {
    /**
     * Set only by the constructors. Values 2 to 11 and 13 have their own case in onComplete; every
     * other value goes to the default branch.
     */
    public final int kind;
    /**
     * Holds the constructor argument; its runtime type always matches kind, which lets the
     * unchecked casts in onComplete succeed.
     */
    public final Object target;   // 具体 Activity / ClickListener

    /**
     * Each overload fixes one kind code; kind 12 has no case of its own, so this
     * WhitenDoneClickListener task is handled by the default branch.
     */
    public ActivityTask(WhitenDoneClickListener t) { kind = 12; target = t; }
    public ActivityTask(LauncherActivity t)     { kind = 13; target = t; }
    public ActivityTask(CropActivity a)         { kind = 2;  target = a; }
    public ActivityTask(EffectActivity a)       { kind = 3;  target = a; }
    public ActivityTask(FilterActivity a)       { kind = 4;  target = a; }
    public ActivityTask(Act_TextEffect a)      { kind = 5;  target = a; }
    public ActivityTask(CreationClickListener l){ kind = 6;  target = l; }
    public ActivityTask(Act_Beauty.BeautyIntentListener l)    { kind = 7;  target = l; }
    public ActivityTask(Act_Beauty_Blur.DoneClickListener l)    { kind = 8;  target = l; }
    public ActivityTask(Act_Beauty_Lip l)       { kind = 9;  target = l; }
    public ActivityTask(Act_Beauty_White.ShowAdClickListener l) { kind = 10; target = l; }
    public ActivityTask(Act_Option a)          { kind = 11; target = a; }

    @Override
    public void onComplete() {
        switch (kind) {
            case 2:
                // The crop view's cropped bitmap becomes the shared image, which is then scaled to
                // the display and saved.
                CropActivity a = (CropActivity) target;
                SharedImageHolder.image = a.cropView.getCroppedBitmap();

                WindowManager wm = a.getWindowManager();
                Display d = wm.getDefaultDisplay();
                int main_width = d.getWidth();
                int main_height = d.getHeight();
                // Fits the crop inside the display without changing its aspect ratio, shrinking
                // the longer side first. With a 1080x1920 display, a 1500x3000 portrait crop
                // becomes 960x1920, and a 4000x2000 landscape crop becomes 1080x540. The second
                // check catches a result that is still too wide or too tall after the first.
                // Integer division truncates, and filter false scales without smoothing.
                if (SharedImageHolder.image.getHeight() > SharedImageHolder.image.getWidth()) {
                    if (SharedImageHolder.image.getHeight() > main_height) {
                        SharedImageHolder.image = Bitmap.createScaledBitmap(SharedImageHolder.image, SharedImageHolder.image.getWidth() * main_height / SharedImageHolder.image.getHeight(), main_height, false);
                    }
                    if (SharedImageHolder.image.getWidth() > main_width) {
                        SharedImageHolder.image = Bitmap.createScaledBitmap(SharedImageHolder.image, main_width, SharedImageHolder.image.getHeight() * main_width / SharedImageHolder.image.getWidth(), false);
                    }

                } else {

                    if (SharedImageHolder.image.getWidth() > main_width) {
                        SharedImageHolder.image = Bitmap.createScaledBitmap(SharedImageHolder.image, main_width, SharedImageHolder.image.getHeight() * main_width / SharedImageHolder.image.getWidth(), false);
                    }
                    if (SharedImageHolder.image.getHeight() > main_height) {
                        SharedImageHolder.image = Bitmap.createScaledBitmap(SharedImageHolder.image, SharedImageHolder.image.getWidth() * main_height / SharedImageHolder.image.getHeight(), main_height, false);
                    }
                }
                Bitmap temp_img = SharedImageHolder.image;

                Log.v("TAG", "saveImageInCache is called");
                FileOutputStream out = null;
                File destinationFile = null;

                File sdCard = Environment.getExternalStorageDirectory();
                String extStoragePath = sdCard.getAbsolutePath();
                File newFolder = new File(extStoragePath
                        + "/Selfie Beauty Camera1");
                // mkdirs returns false without throwing when the folder exists or cannot be made,
                // and that result is not checked.
                newFolder.mkdirs();

                // File names have one-second resolution, so two saves within the same second get
                // the same name and the later write replaces the earlier file.
                SimpleDateFormat formatter = new SimpleDateFormat("yyyyMMdd_HHmmss");
                String dateString = formatter.format(new Date());

                String timeStamp = dateString;
                String fileName = FileNames.withExtension(timeStamp, ".jpeg");

                // The JPEG goes into the "bichooser" directory, and SharedImageHolder.imagePath records
                // that file's absolute path.
                String campath = FileStorageHelper.getFolderPath(a, "bichooser");

                destinationFile = new File(campath, fileName);

                try {
                    // createNewFile only makes an empty file if none exists; a failure is printed,
                    // and the write below opens the path either way.
                    destinationFile.createNewFile();
                } catch (IOException e) {
                    e.printStackTrace();
                }
                String uri1 = "file://"
                        + sdCard.getAbsolutePath()
                        + "/Selfie Beauty Camera1/" + fileName;
                // imagePath is set before the write, so it names the file even when the write
                // below fails.
                SharedImageHolder.imagePath = destinationFile.getAbsolutePath();

                Log.d("cache uri=", uri1);

                try {
                    out = new FileOutputStream(destinationFile);
                    // The media scan broadcast runs only if compress, flush and close all succeed;
                    // any exception on the way is printed and skipped.
                    temp_img.compress(Bitmap.CompressFormat.JPEG, 100, out);
                    out.flush();
                    out.close();
                    a.sendBroadcast(new android.content.Intent(
                            android.content.Intent.ACTION_MEDIA_SCANNER_SCAN_FILE,
                            Uri.fromFile(destinationFile)));

                } catch (Exception e) {
                    e.printStackTrace();
                }
                // Act_Beauty starts whether or not the save succeeded, and this crop screen is not
                // finished here.
                a.startActivity(new Intent(a, Act_Beauty.class));
                break;
            case 3:
                Activity b = (EffectActivity) target;
                b.finish();
                break;
            case 4:
                // Resets the edit callback and hides both lists before opening the text screen;
                // that screen's result is delivered back to f under request code REQUEST_TEXT.
                FilterActivity f = (FilterActivity) target;
                ((FilterActivity.EditCallback) f.editCallback).reset();
                f.stickerListLayout.setVisibility(View.GONE);
                f.effectListLayout.setVisibility(View.GONE);
                Intent textIntent = new Intent(f, Act_TextEffect.class);
                f.startActivityForResult(textIntent, FilterActivity.REQUEST_TEXT);
                break;
            case 5:
                Act_TextEffect t = (Act_TextEffect) target;
                View v = t.textFrame;
                // Draws the text frame into an off-screen ARGB_8888 bitmap; the view must already
                // have a non-zero width and height, because createBitmap rejects zero sizes.
                Bitmap tempImageBitmap = Bitmap.createBitmap(v.getWidth(), v.getHeight(), Bitmap.Config.ARGB_8888);
                Canvas screenCanvas = new Canvas(tempImageBitmap);
                v.draw(screenCanvas);
                Bitmap originalBitmap = tempImageBitmap;

                // The bounds start inverted, with min at the size and max at -1, so the first
                // visible pixel sets all four. A pixel counts as visible when its alpha byte, bits
                // 24 to 31, is above 0.
                int minX = tempImageBitmap.getWidth();
                int minY = tempImageBitmap.getHeight();
                int maxX = -1, maxY = -1;
                for (int y = 0; y < tempImageBitmap.getHeight(); y++) {
                    for (int x = 0; x < tempImageBitmap.getWidth(); x++) {
                        if (((tempImageBitmap.getPixel(x, y) >> 24) & 0xff) > 0) // looking for alpha != 0
                        {
                            if (x < minX)
                                minX = x;
                            if (x > maxX)
                                maxX = x;
                            if (y < minY)
                                minY = y;
                            if (y > maxY)
                                maxY = y;
                        }
                    }
                }

                // Crops to the visible bounding box, both ends inclusive. In a 200x100 frame whose
                // visible pixels span x 10..59 and y 20..39, the crop starts at (10,20) and is
                // 50x20. A fully transparent frame leaves maxX at -1, so sharedBitmap becomes
                // null.
                Act_TextEffect.sharedBitmap = (maxX>=minX && maxY>=minY) ? Bitmap.createBitmap(originalBitmap, minX, minY, maxX - minX + 1, maxY - minY + 1) : null;

                // RESULT_OK is set in both cases, including when sharedBitmap is null.
                t.setResult(Activity.RESULT_OK);
                t.finish();
                break;
            case 6:
                CreationClickListener l = (CreationClickListener) target;
                // The creation at index MyCreationActivity.creationCount becomes the shared image
                // path before the share screen opens, so creationCount must be a valid index into
                // creationPaths.
                SharedImageHolder.imagePath = MyCreationActivity.creationPaths.get(MyCreationActivity.creationCount);
                Intent i = new Intent(l.owner.activity, ShareNewActivity.class);
                l.owner.activity.startActivity(i);
                break;
            case 7:
                Act_Beauty.BeautyIntentListener l7 = (Act_Beauty.BeautyIntentListener) target;
                Intent intent = new Intent(l7.owner, FilterActivity.class);
                // The selected path travels as the imagePath extra rather than through
                // SharedImageHolder.
                intent.putExtra("imagePath", l7.owner.selectedPath);
                l7.owner.startActivity(intent);
                break;
            case 8:
                Act_Beauty_Blur.DoneClickListener l8 = (Act_Beauty_Blur.DoneClickListener) target;

                // The seek bar is hidden whether or not anything was edited.
                l8.owner.blurSeekBar.setVisibility(View.GONE);

                // Only an edited image is recomposed and written; otherwise the existing imagePath
                // is returned as it is.
                if (l8.owner.edited){
                    int w = l8.owner.originalBitmap.getWidth(), h = l8.owner.originalBitmap.getHeight();
                    // The output canvas takes the size of originalBitmap. The displayed bitmap is
                    // drawn first and maskBitmap on top, both at the origin, so opaque mask pixels
                    // cover it and anything past the canvas edge is clipped.
                    Bitmap result = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
                    Bitmap base = ((BitmapDrawable)l8.owner.mainBlurView.getDrawable()).getBitmap();
                    Canvas canvas = new Canvas();
                    canvas.setBitmap(result);
                    canvas.drawBitmap(base, 0, 0, null);
                    canvas.drawBitmap(l8.owner.maskBitmap, 0, 0, null);
                    // The composite replaces maskBitmap, so the file written below holds the base
                    // and the mask together.
                    l8.owner.maskBitmap = result;
                    String tempImgPath = AppPaths.tempDir;
                    String temp = "temp.png";
                    File dir = new File(tempImgPath);
                    dir.mkdirs();
                    // imagePath becomes tempDir, a separator and temp.png. Every save reuses that
                    // name, and the delete and create below leave an empty file for the PNG write.
                    l8.owner.imagePath= PathJoiner.join(new StringBuilder().append(String.valueOf(tempImgPath)),File.separator,temp);
                    File outFile = new File(l8.owner.imagePath);

                    if (outFile.exists()) {
                        outFile.delete();
                        try {
                            outFile.createNewFile();
                        } catch (IOException e1) {
                            e1.printStackTrace();
                        }
                    } else {
                        try {
                            outFile.createNewFile();
                        } catch (IOException e1) {
                            e1.printStackTrace();
                        }
                    }
                    Bitmap bitmap = l8.owner.maskBitmap;
                    try {
                        BufferedOutputStream os = new BufferedOutputStream(new FileOutputStream(outFile));
                        bitmap.compress(Bitmap.CompressFormat.PNG, 100, os);
                        os.flush();
                        os.close();
                        // The scan is requested only after a successful write; MediaScanListener
                        // on the owner receives its callback.
                        MediaScannerConnection.scanFile(l8.owner, new String[] { outFile.toString() }, null,l8.owner.new MediaScanListener());
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    l8.owner.imagePath = l8.owner.imagePath;
                }

                String imPath = l8.owner.imagePath;
                File imageFile = new File(imPath);

                // If no file exists at imagePath, no result is set and the screen stays open.
                if (imageFile.exists()) {
                    Uri uri = Uri.fromFile(imageFile);
                    Intent resultIntent = new Intent();
                    resultIntent.setData(uri);
                    // An edited image returns with maxDimension as the result code and an unedited
                    // one with RESULT_CANCELED; both carry the file URI.
                    if (l8.owner.edited)
                        l8.owner.setResult(l8.owner.maxDimension, resultIntent);
                    else l8.owner.setResult(Activity.RESULT_CANCELED, resultIntent);
                    l8.owner.edited = false;
                    l8.owner.finish();
                }
                break;
            case 9:
                Act_Beauty_Lip l9 = (Act_Beauty_Lip) target;
                // The lip screen simply closes.
                l9.finish();
                break;
            case 10:
                Act_Beauty_White.ShowAdClickListener l10 = (Act_Beauty_White.ShowAdClickListener) target;
                // Follows the same compose, save and return flow as the blur case, keyed on
                // touched. The canvas has the size of processedBitmap, baseView's bitmap goes
                // under maskBitmap, and the PNG is written through outputFile.
                if (l10.owner.touched){
                    int w = l10.owner.processedBitmap.getWidth(), h = l10.owner.processedBitmap.getHeight();
                    Bitmap result = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
                    Bitmap base = ((BitmapDrawable)l10.owner.baseView.getDrawable()).getBitmap();
                    Canvas canvas = new Canvas();
                    canvas.setBitmap(result);
                    canvas.drawBitmap(base, 0, 0, null);
                    canvas.drawBitmap(l10.owner.maskBitmap, 0, 0, null);
                    l10.owner.maskBitmap = result;

                    String tempImgPath = AppPaths.tempDir;
                    String temp = "temp.png";
                    File dir = new File(tempImgPath);
                    dir.mkdirs();
                    l10.owner.imagePath= PathJoiner.join(new StringBuilder().append(String.valueOf(tempImgPath)),File.separator,temp);
                    l10.owner.outputFile = new File(l10.owner.imagePath);

                    if (l10.owner.outputFile.exists()) {
                        l10.owner.outputFile.delete();
                        try {
                            l10.owner.outputFile.createNewFile();
                        } catch (IOException e1) {
                            e1.printStackTrace();
                        }
                    } else {
                        try {
                            l10.owner.outputFile.createNewFile();
                        } catch (IOException e1) {
                            e1.printStackTrace();
                        }
                    }
                    Bitmap bitmap = l10.owner.maskBitmap;
                    try {
                        BufferedOutputStream os = new BufferedOutputStream(new FileOutputStream(l10.owner.outputFile));
                        bitmap.compress(Bitmap.CompressFormat.PNG, 100, os);
                        os.flush();
                        os.close();
                        MediaScannerConnection.scanFile(l10.owner, new String[] { l10.owner.outputFile.toString() }, null,l10.owner.new MediaScanListener());
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                String imPath10 = l10.owner.imagePath;
                File imageFile10 = new File(imPath10);

                if (imageFile10.exists()) {
                    Uri uri = Uri.fromFile(imageFile10);
                    Intent resultIntent = new Intent();
                    resultIntent.setData(uri);
                    // The result code is maxSize when touched and RESULT_CANCELED otherwise;
                    // touched is then reset before the screen finishes.
                    if (l10.owner.touched)
                        l10.owner.setResult(l10.owner.maxSize, resultIntent);
                    else l10.owner.setResult(Activity.RESULT_CANCELED, resultIntent);
                    l10.owner.touched = false;
                    l10.owner.finish();
                }
                break;
            case 11:
                Act_Option l11 = (Act_Option) target;
                // The options screen opens the exit screen without finishing itself.
                Intent i1 = new Intent(l11, ExitActivity.class);
                l11.startActivity(i1);
                break;
            case 13:
                // The launcher goes on to the start screen, as it does when its splash ad closes.
                AdsManager.showSplashDelayed((LauncherActivity) target, 0L);
                break;
            default:
                // Reached only for kind 12. It composes originalView's bitmap under resultBitmap
                // on a canvas the size of originalBitmap and stores the result back into
                // resultBitmap.
                WhitenDoneClickListener l12 = (WhitenDoneClickListener) target;
                if (l12.activity.touched){
                    int w = l12.activity.originalBitmap.getWidth(), h = l12.activity.originalBitmap.getHeight();
                    Bitmap result = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
                    Bitmap base = ((BitmapDrawable)l12.activity.originalView.getDrawable()).getBitmap();
                    Canvas canvas = new Canvas();
                    canvas.setBitmap(result);
                    canvas.drawBitmap(base, 0, 0, null);
                    canvas.drawBitmap(l12.activity.resultBitmap, 0, 0, null);
                    l12.activity.resultBitmap = result;

                    Bitmap bmp = l12.activity.resultBitmap;
                    String cacheDir = AppPaths.tempDir;
                    new File(cacheDir).mkdirs();
                    try {
                        // The path is tempDir followed directly by temp.png, with no separator
                        // added here; unlike the blur and white cases, no media scan follows this
                        // write.
                        l12.activity.imagePath = cacheDir + "temp.png";
                        l12.activity.outputFile = new File(l12.activity.imagePath);
                        if (l12.activity.outputFile.exists()) {
                            l12.activity.outputFile.delete();
                            l12.activity.outputFile.createNewFile();
                        } else {
                            l12.activity.outputFile.createNewFile();
                        }
                        BufferedOutputStream os = new BufferedOutputStream(new FileOutputStream(l12.activity.outputFile));
                        bmp.compress(Bitmap.CompressFormat.PNG, 100, os);
                        os.flush();
                        os.close();
                    } catch (FileNotFoundException e) {
                        // On FileNotFoundException nothing is printed; the existence check below
                        // then decides whether the screen closes.
                        cacheDir = l12.activity.imagePath;
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }

                String imPath12 = l12.activity.imagePath;
                File imageFile12 = new File(imPath12);

                if (imageFile12.exists()) {
                    Uri uri = Uri.fromFile(imageFile12);
                    Intent resultIntent = new Intent();
                    resultIntent.setData(uri);
                    // defaultSize is the result code for a touched image and RESULT_CANCELED
                    // otherwise; both carry the file URI.
                    if (l12.activity.touched)
                        l12.activity.setResult(l12.activity.defaultSize, resultIntent);
                    else l12.activity.setResult(Activity.RESULT_CANCELED, resultIntent);
                    l12.activity.touched = false;
                    l12.activity.finish();
                }
                break;
        }
    }
}
