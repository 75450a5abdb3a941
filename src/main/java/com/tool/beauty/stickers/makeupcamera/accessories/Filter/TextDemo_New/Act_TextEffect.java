/*
 * Runs a text-styling screen built around one EditText, whose underline, strike-through, bold,
 * italic, gravity, colour, shader and shadow change in response to clicks that all pass through
 * the single onClick switch. onCreate must run first: it binds every view field, registers this
 * activity as the click listener, and hands the activity to the font spinner and seek bar
 * listeners, which can reach its public fields. The colour, shader and shadow actions each compare
 * a mode string field. The default values pick the branch that writes straight to the EditText's
 * paint; any other value routes through applyShaderResource and applyTextColor. Saving and the
 * back key both go to AdsManager.adDisplayer, with callbacks built around this activity.
 */
package com.tool.beauty.stickers.makeupcamera.accessories.Filter.TextDemo_New;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.BitmapShader;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Point;
import android.graphics.Shader;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.view.Gravity;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.Spinner;

import androidx.appcompat.app.AppCompatActivity;

import com.beauty.camera.makeup.beauty.sticker.R;
import com.tool.beauty.stickers.makeupcamera.helpers.AdsManager;

import java.util.ArrayList;
import java.util.Random;

import unnamed.ActivityTask;
import unnamed.AdExitCallback;
import yuku.ambilwarna.AmbilWarnaDialog;
import unnamed.FontAdapter;
import unnamed.FontSelectedListener;
import unnamed.FontUtils;
import unnamed.GradientShaderFactory;
import unnamed.OpacitySeekBarListener;
import unnamed.ShadowSeekBarListener;
import unnamed.SizeSeekBarListener;

/**
 * The activity is its own View.OnClickListener, so every button registered in onCreate lands in
 * onClick and is told apart only by its view id. Its state lives in public fields so that the
 * listener objects constructed with this activity can share it.
 */
public class Act_TextEffect extends AppCompatActivity implements View.OnClickListener {

    /**
     * The one view that all styling acts on. Its paint carries the shader and flags, its typeface
     * carries bold and italic, and its tag is compared by the helper methods below.
     */
    public EditText editText;
    /**
     * Static, so a single value is shared by every instance of this activity and lives beyond any
     * one of them.
     */
    public static Bitmap sharedBitmap;
    /**
     * The five panel fields below are shown and hidden by the la_size, la_color, la_shader and
     * la_shadow cases so that one option area is open at a time.
     */
    public LinearLayout shaderLayout;
    public FrameLayout textFrame;
    public RelativeLayout opacityLayout;
    public FontAdapter fontAdapter;
    public ArrayList<Typeface> fontList;
    public RelativeLayout shadowLayout;
    public RelativeLayout colorLayout;
    public RelativeLayout topOptionLayout;
    /**
     * opacitySeekBar is forced to 255 by the colour actions, shadowSeekBar starts at 1, and
     * sizeSeekBar is capped at 70 and starts at 30. Each is given its listener in onCreate.
     */
    public SeekBar opacitySeekBar, shadowSeekBar, sizeSeekBar;
    public Spinner fontSpinner;
    /**
     * Together with selectionStart, holds a normalised range in which start is never greater than
     * end and neither is negative. It is rewritten by updateSelectionState and hasSelection before
     * each colour or shader action.
     */
    public int selectionEnd = 0;
    public int selectionStart = 0;
    /**
     * Rebuilt on every gradient click from the EditText's size at that moment, so it never holds a
     * stale size.
     */
    public GradientShaderFactory gradientFactory;
    public Shader shader;
    /**
     * viewWidth and viewHeight hold the EditText's measured size, copied when the gradient button
     * is pressed. Both are 0 if the view has not been laid out yet.
     */
    public int viewWidth;
    public int viewHeight;
    /**
     * The colour actions compare this by String equality. The value "textclr" selects the branch
     * that sets the colour on the whole EditText, and any other value routes through
     * applyShaderResource("null") and then applyTextColor.
     */
    public String colorMode = "textclr";
    /**
     * With the value "textshader", the shader buttons put a BitmapShader on the EditText's paint.
     * Any other value passes the drawable's name to applyShaderResource instead.
     */
    public String shaderMode = "textshader";
    /**
     * With the value "textshadow", the shadow picker starts from the EditText's current shadow
     * colour and writes the chosen colour back with setShadowLayer.
     */
    public String shadowMode = "textshadow";
    public boolean enabled = true;
    /**
     * Starting colour for the shadow picker when shadowMode is not "textshadow". It is also
     * updated after each accepted shadow pick.
     */
    public int shadowColor = Color.BLACK;
    /**
     * Draws the gradient kind used by the gradient_color case. It is created once per activity
     * instance, so repeated clicks continue one random sequence.
     */
    public Random random = new Random();

    /**
     * Resets the range to the whole text and then, if the field is focused, narrows it to the
     * user's selection. TextView reports -1 when there is no selection, and the start can exceed
     * the end after a backward drag, so min/max orders the pair and max(0, ...) clamps -1. For
     * example, start 7 and end 3 give 3..7.
     */
    public void updateSelectionState() {
        selectionStart = 0;
        selectionEnd = this.editText.getText().length();
        // Hides the caret so it does not show in the styled text while options are applied.
        this.editText.setCursorVisible(false);
        if (this.editText.isFocused()) {
            int start = this.editText.getSelectionStart();
            int end = this.editText.getSelectionEnd();
            selectionStart = Math.max(0, Math.min(start, end));
            selectionEnd = Math.max(0, Math.max(start, end));
        }
        // Called for its side effects, including hiding the soft keyboard. The boolean it returns
        // is not used here.
        hasSelection();
    }

    /**
     * Returns true only for a non-empty partial range. If the stored range already spans the whole
     * text from 0, it returns false at once and leaves the keyboard alone. For example, "Hello"
     * with 0..5 returns false before any further work. Otherwise it reads the focused selection
     * again, normalised as in updateSelectionState, and then hides the keyboard.
     */
    private boolean hasSelection() {
        // editText.length() is the same value as getText().length(), so this detects the
        // whole-text default written by updateSelectionState.
        if (selectionStart == 0 && selectionEnd == this.editText.length()) {
            return false;
        }
        selectionStart = 0;
        selectionEnd = this.editText.getText().length();
        // Without focus, the range stays at the whole text. The tag checks below then never run,
        // because the range is empty only when the text is empty.
        if (this.editText.isFocused()) {

            int start = this.editText.getSelectionStart();
            int end = this.editText.getSelectionEnd();
            selectionStart = Math.max(0, Math.min(start, end));
            selectionEnd = Math.max(0, Math.max(start, end));
            // Only a non-empty selection reaches the tag comparisons. A cursor with nothing
            // selected, for example 4..4, skips them.
            if (selectionStart != selectionEnd) {
                // getTag() is dereferenced, so a non-empty selection needs the view to carry a
                // tag. The checks compare by String equality.
                // tagged styled text views are not supported on this screen
                if (this.editText.getTag().equals("text_tv")) {
                    throw new NullPointerException();
                }
                if (this.editText.getTag().equals("text_tv1")) {
                    throw new NullPointerException();
                }
                if (this.editText.getTag().equals("text_tv2")) {
                    throw new NullPointerException();
                }
                if (this.editText.getTag().equals("text_tv3")) {
                    throw new NullPointerException();
                }
                if (this.editText.getTag().equals("text_tv4")) {
                    throw new NullPointerException();
                }
            }
        }
        // Hides the soft keyboard for whichever view currently holds focus. "input_method" is the
        // value of Context.INPUT_METHOD_SERVICE. With no focused view there is no window token to
        // pass, so the step is skipped.
        View currentFocus = getCurrentFocus();
        if (currentFocus != null) {
            ((InputMethodManager) getSystemService("input_method")).hideSoftInputFromWindow(currentFocus.getWindowToken(), 0);
        }
        // True exactly when the normalised range covers at least one character.
        return selectionStart != selectionEnd;
    }

    /**
     * Copies the text as a plain String, which drops any spans already on it, checks the
     * EditText's tag, and writes the copy back. getTag() is dereferenced without a guard, so the
     * EditText must carry a tag before this is called.
     */
    public void applyTextColor(int i) {
        SpannableString spannableString = new SpannableString(this.editText.getText().toString());
        // tagged styled text views are not supported on this screen
        if (this.editText.getTag().equals("text_tv")) {
            throw new NullPointerException();
        }
        if (this.editText.getTag().equals("text_tv1")) {
            throw new NullPointerException();
        }
        if (this.editText.getTag().equals("text_tv2")) {
            throw new NullPointerException();
        }
        if (this.editText.getTag().equals("text_tv3")) {
            throw new NullPointerException();
        }
        if (this.editText.getTag().equals("text_tv4")) {
            throw new NullPointerException();
        }
        // subSequence(0, length) covers the whole builder, so the text that is set matches the
        // plain copy character for character.
        this.editText.setText(new SpannableStringBuilder().append(spannableString).subSequence(0, spannableString.length()));
        this.editText.setText(new SpannableStringBuilder().append(spannableString).subSequence(0, spannableString.length()));
    }

    /**
     * The argument is the name of a drawable resource, which is resolved at runtime by
     * getIdentifier. The literal string "null" means no shader. As in applyTextColor, the text is
     * rebuilt from a plain String copy after the tag checks, and the EditText must carry a tag.
     */
    public void applyShaderResource(String str) {
        SpannableString spannableString = new SpannableString(this.editText.getText().toString());
        // tagged styled text views are not supported on this screen
        if (this.editText.getTag().equals("text_tv")) {
            throw new NullPointerException();
        }
        if (this.editText.getTag().equals("text_tv1")) {
            throw new NullPointerException();
        }
        if (this.editText.getTag().equals("text_tv2")) {
            throw new NullPointerException();
        }
        if (this.editText.getTag().equals("text_tv3")) {
            throw new NullPointerException();
        }
        if (this.editText.getTag().equals("text_tv4")) {
            throw new NullPointerException();
        }
        // getIdentifier returns 0 when no drawable has the given name, so each name passed in must
        // match a resource exactly. MIRROR tiling repeats the bitmap in alternating flipped copies
        // beyond its edges.
        BitmapShader bitmapShader = !str.equals("null") ? new BitmapShader(BitmapFactory.decodeResource(getResources(), getResources().getIdentifier(str, "drawable", getPackageName())), Shader.TileMode.MIRROR, Shader.TileMode.MIRROR) : null;
        // The text is written back as an unstyled copy, in the same way as in applyTextColor.
        editText.setText(new SpannableStringBuilder().append(spannableString).subSequence(0, spannableString.length()));
    }

    /**
     * setContentView must come before every findViewById, or the lookups return null and the
     * setOnClickListener calls that follow throw. The order below is binding, then listeners, then
     * ad loading.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_text_effect);

        //////////////////////////////////text setting//////////////////////////////

        editText = findViewById(R.id.texteffect_tabtxt_demo);

        // The three gravity buttons (g1, g2, g3) and the style buttons all share this activity as
        // their listener, so their ids must match the case labels in onClick.
        Button alignLeftButton = (Button) findViewById(R.id.g1);
        alignLeftButton.setOnClickListener(this);
        Button alignCentreButton = (Button) findViewById(R.id.g2);
        alignCentreButton.setOnClickListener(this);
        Button alignRightButton = (Button) findViewById(R.id.g3);
        alignRightButton.setOnClickListener(this);
        Button boldButton = (Button) findViewById(R.id.bold);
        boldButton.setOnClickListener(this);
        // This id is resolved through com.karumi.dexter.R rather than the app's R. The onClick
        // case uses the same constant, and the two must stay in step for the click to be handled.
        Button italicButton = findViewById(com.karumi.dexter.R.id.italic);
        italicButton.setOnClickListener(this);
        // The underline id is bound to the variable strikeButton1, and the strike id to
        // strikeButton2. onClick handles them separately as R.id.underline and R.id.strike.
        Button strikeButton1 = (Button) findViewById(R.id.underline);
        strikeButton1.setOnClickListener(this);
        Button strikeButton2 = (Button) findViewById(R.id.strike);
        strikeButton2.setOnClickListener(this);

        // The opacity listener is built with this activity, so it can reach editText and the other
        // public fields when the bar moves, including when code calls setProgress.
        opacitySeekBar = (SeekBar) findViewById(R.id.opacity_seek);
        ImageView ivBack = findViewById(R.id.ivBack);
        // The back icon goes through onBackPressed, so it follows the same ad-driven exit as the
        // system back key.
        ivBack.setOnClickListener(view -> onBackPressed());
        opacitySeekBar.setOnSeekBarChangeListener(new OpacitySeekBarListener(this));

        // The four option rows (size, colour, shader, shadow) only toggle panels in onClick. They
        // do not change the text themselves.
        LinearLayout sizeOptionLayout = (LinearLayout) findViewById(R.id.la_size);
        sizeOptionLayout.setOnClickListener(this);

        LinearLayout colorLayoutOption = (LinearLayout) findViewById(R.id.la_color);
        colorLayoutOption.setOnClickListener(this);

        LinearLayout shaderLayoutOption = (LinearLayout) findViewById(R.id.la_shader);
        shaderLayoutOption.setOnClickListener(this);

        LinearLayout shadowLayoutOption = (LinearLayout) findViewById(R.id.la_shadow);
        shadowLayoutOption.setOnClickListener(this);

        // These panel references are read by the toggle cases in onClick, so they must be bound
        // before any click can arrive.
        topOptionLayout = (RelativeLayout) findViewById(R.id.top_option);
        shadowLayout = (RelativeLayout) findViewById(R.id.shadow_rel);
        colorLayout = (RelativeLayout) findViewById(R.id.color_rel);
        opacityLayout = (RelativeLayout) findViewById(R.id.opacity_rel);
        shaderLayout = (LinearLayout) findViewById(R.id.shader_rel);
        textFrame = findViewById(R.id.FLText);

        //////////////////////////////set font in spinner///////////////////////
        fontList = new ArrayList<Typeface>();
        // The fonts are loaded in a fixed order into fontList, and this order becomes the order of
        // spinner entries. Asset paths are case-sensitive, so the mixed .TTF and .ttf extensions
        // must match the files exactly.
        FontUtils.addAssetFont(this, "font/f1.TTF", fontList);
        FontUtils.addAssetFont(this, "font/f2.TTF", fontList);
        FontUtils.addAssetFont(this, "font/f3.ttf", fontList);
        FontUtils.addAssetFont(this, "font/f4.ttf", fontList);
        FontUtils.addAssetFont(this, "font/f5.ttf", fontList);
        FontUtils.addAssetFont(this, "font/f6.TTF", fontList);
        FontUtils.addAssetFont(this, "font/f7.TTF", fontList);
        FontUtils.addAssetFont(this, "font/f8.TTF", fontList);
        FontUtils.addAssetFont(this, "font/f9.TTF", fontList);
        FontUtils.addAssetFont(this, "font/f10.TTF", fontList);
        FontUtils.addAssetFont(this, "font/f11.ttf", fontList);
        FontUtils.addAssetFont(this, "font/f12.TTF", fontList);
        FontUtils.addAssetFont(this, "font/f13.ttf", fontList);
        FontUtils.addAssetFont(this, "font/f14.TTF", fontList);
        FontUtils.addAssetFont(this, "font/f15.TTF", fontList);
        FontUtils.addAssetFont(this, "font/f16.ttf", fontList);
        FontUtils.addAssetFont(this, "font/f17.TTF", fontList);
        // The last font is created directly rather than through FontUtils.
        // Typeface.createFromAsset throws a RuntimeException if the asset cannot be loaded, which
        // would abort onCreate.
        fontList.add(Typeface.createFromAsset(getApplicationContext().getAssets(), "font/f18.TTF"));

        fontSpinner = findViewById(R.id.spinnerFont);
        // The adapter is built after every font has been added, so it sees the complete list.
        fontAdapter = new FontAdapter(this, fontList, "Font");


        // The gradient button shares onClick, where each press picks a random gradient kind.
        Button fontColor = (Button) findViewById(R.id.gradiend_color);
        fontColor.setOnClickListener(this);

        fontSpinner.setAdapter(fontAdapter);
        // The selection listener is built with this activity, which lets it apply the chosen
        // typeface to the public editText field.
        fontSpinner.setOnItemSelectedListener(new FontSelectedListener(this));


        /////////////////////////////////text shader////////////////////////////

        ((Button) findViewById(R.id.sh)).setOnClickListener(this);
        ((Button) findViewById(R.id.sh1)).setOnClickListener(this);
        ((Button) findViewById(R.id.sh2)).setOnClickListener(this);
        ((Button) findViewById(R.id.sh3)).setOnClickListener(this);
        ((Button) findViewById(R.id.sh4)).setOnClickListener(this);
        ((Button) findViewById(R.id.sh5)).setOnClickListener(this);
        ((Button) findViewById(R.id.sh6)).setOnClickListener(this);
        ((Button) findViewById(R.id.sh7)).setOnClickListener(this);
        ((Button) findViewById(R.id.sh8)).setOnClickListener(this);
        ((Button) findViewById(R.id.sh9)).setOnClickListener(this);
        ((Button) findViewById(R.id.sh10)).setOnClickListener(this);
        ((Button) findViewById(R.id.sh11)).setOnClickListener(this);
        ((Button) findViewById(R.id.sh12)).setOnClickListener(this);
        ((Button) findViewById(R.id.sh13)).setOnClickListener(this);
        ((Button) findViewById(R.id.sh14)).setOnClickListener(this);
        ((Button) findViewById(R.id.sh15)).setOnClickListener(this);
        ((Button) findViewById(R.id.sh16)).setOnClickListener(this);
        ((Button) findViewById(R.id.sh17)).setOnClickListener(this);
        ((Button) findViewById(R.id.sh18)).setOnClickListener(this);
        ((Button) findViewById(R.id.sh19)).setOnClickListener(this);
        ((Button) findViewById(R.id.sh20)).setOnClickListener(this);
        ((Button) findViewById(R.id.sh21)).setOnClickListener(this);
        ((Button) findViewById(R.id.sh22)).setOnClickListener(this);
        ((Button) findViewById(R.id.sh23)).setOnClickListener(this);
        ((Button) findViewById(R.id.sh24)).setOnClickListener(this);
        ((Button) findViewById(R.id.sh25)).setOnClickListener(this);
        ((Button) findViewById(R.id.sh26)).setOnClickListener(this);
        ((Button) findViewById(R.id.sh27)).setOnClickListener(this);
        ((Button) findViewById(R.id.sh28)).setOnClickListener(this);
        ((Button) findViewById(R.id.sh29)).setOnClickListener(this);
        ((Button) findViewById(R.id.sh30)).setOnClickListener(this);
        ((Button) findViewById(R.id.sh31)).setOnClickListener(this);
        ((Button) findViewById(R.id.sh32)).setOnClickListener(this);
        ((Button) findViewById(R.id.sh33)).setOnClickListener(this);
        ((Button) findViewById(R.id.sh34)).setOnClickListener(this);
        ((Button) findViewById(R.id.sh35)).setOnClickListener(this);
        ((Button) findViewById(R.id.sh36)).setOnClickListener(this);

        ///////////////////////////////shadow///////////////////////////////////////

        ((Button) findViewById(R.id.sd_color)).setOnClickListener(this);

        // The save icon is also handled in onClick. It refuses empty text before handing off to
        // the ad displayer.
        ImageView save = (ImageView) findViewById(R.id.ivSave);
        save.setOnClickListener(this);

        shadowSeekBar = (SeekBar) findViewById(R.id.shadow_seekBar);
        // The progress is set before the listener is attached, so this starting value of 1 does
        // not trigger a ShadowSeekBarListener callback.
        shadowSeekBar.setProgress(1);
        shadowSeekBar.setOnSeekBarChangeListener(new ShadowSeekBarListener(this));

        sizeSeekBar = (SeekBar) findViewById(R.id.size_seek);
        // The maximum is set before the progress, so 30 falls within the 0..70 range. Attaching
        // the listener last again avoids a callback for the initial value.
        sizeSeekBar.setMax(70);
        sizeSeekBar.setProgress(30);
        sizeSeekBar.setOnSeekBarChangeListener(new SizeSeekBarListener(this));

        // Native ad loading is started after every view is bound, as the last step of setup.
        AdsManager.adDisplayer.loadNativeItem(this);
    }

    /**
     * Dispatches on view id. Every case ends with break, apart from the colour picker's else
     * branch, which throws instead. An id with no matching case is ignored.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // Toggles a single paint bit. UNDERLINE_TEXT_FLAG is 8, so flags 0 become 8 and flags
            // 8 become 0 again, and any other bits, such as strike-through at 16, are left as they
            // were.
            case R.id.underline:
                if ((editText.getPaintFlags() & Paint.UNDERLINE_TEXT_FLAG) == Paint.UNDERLINE_TEXT_FLAG) {
                    editText.setPaintFlags(editText.getPaintFlags() & (~Paint.UNDERLINE_TEXT_FLAG));
                } else {
                    editText.setPaintFlags(editText.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
                }
                break;

            // The result depends on the style currently reported: ITALIC (2) resets to NORMAL,
            // BOLD_ITALIC (3) resets and then adds BOLD, and any other style gets ITALIC ORed in.
            // For example, BOLD (1) becomes 2 | 1 = 3.
            case com.karumi.dexter.R.id.italic:
                if (editText.getTypeface().getStyle() == Typeface.ITALIC) {
                    editText.setTypeface(Typeface.create(editText.getTypeface(), Typeface.NORMAL), Typeface.NORMAL);
                } else if (editText.getTypeface().getStyle() == Typeface.BOLD_ITALIC) {
                    editText.setTypeface(Typeface.create(editText.getTypeface(), Typeface.NORMAL), Typeface.NORMAL);
                    editText.setTypeface(editText.getTypeface(), Typeface.BOLD | (editText.getTypeface().getStyle()));
                } else {
                    editText.setTypeface(editText.getTypeface(), Typeface.ITALIC | (editText.getTypeface().getStyle()));
                }
                break;

            // Mirrors the italic case: BOLD (1) resets to NORMAL, BOLD_ITALIC (3) resets and keeps
            // ITALIC, and anything else gets BOLD ORed in. For example, ITALIC (2) becomes 2 | 1 =
            // 3.
            case R.id.bold:
                if (editText.getTypeface().getStyle() == Typeface.BOLD) {

                    editText.setTypeface(Typeface.create(editText.getTypeface(), Typeface.NORMAL), Typeface.NORMAL);
                } else if (editText.getTypeface().getStyle() == Typeface.BOLD_ITALIC) {

                    editText.setTypeface(Typeface.create(editText.getTypeface(), Typeface.NORMAL), Typeface.NORMAL);
                    editText.setTypeface(editText.getTypeface(), Typeface.ITALIC | (editText.getTypeface().getStyle()));
                } else {

                    editText.setTypeface(editText.getTypeface(), Typeface.BOLD | (editText.getTypeface().getStyle()));
                }
                // Bold changes the width of the glyphs, so the view is both redrawn and
                // re-measured.
                editText.invalidate();
                editText.requestLayout();
                break;

            // Works in the same way as underline, using STRIKE_THRU_TEXT_FLAG (16), so the two
            // decorations toggle independently.
            case R.id.strike:
                if ((editText.getPaintFlags() & Paint.STRIKE_THRU_TEXT_FLAG) == Paint.STRIKE_THRU_TEXT_FLAG) {
                    editText.setPaintFlags(editText.getPaintFlags() & (~Paint.STRIKE_THRU_TEXT_FLAG));
                } else {
                    editText.setPaintFlags(editText.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                }
                break;

            // Each preset colour case follows these steps: refresh the selection range, reset
            // opacity to 255, then either clear the paint shader and set the colour on the whole
            // view, or route through the helpers. The setProgress call notifies the opacity
            // listener, but only if the value actually changes, and this happens before the new
            // colour is applied.
            case R.id.c1:
                updateSelectionState();
                // 255 is the top of the alpha range, which matches the fully opaque presets that
                // follow.
                this.opacitySeekBar.setProgress(255);
                if (colorMode.equals("textclr")) {
                    editText.getPaint().setShader(null);
                    // postInvalidate queues a redraw, so the shader removal and the new colour
                    // appear in the same frame.
                    editText.postInvalidate();

                    editText.requestLayout();
                    editText.setTextColor(Color.RED);
                } else {
                    applyShaderResource("null");
                    applyTextColor(Color.RED);
                }
                break;

            // The steps are the same as for c1; only the colour constant differs.
            case R.id.c2:
                updateSelectionState();
                opacitySeekBar.setProgress(255);
                if (colorMode.equals("textclr")) {
                    editText.getPaint().setShader(null);
                    editText.postInvalidate();

                    editText.requestLayout();
                    editText.setTextColor(Color.GREEN);
                } else {
                    applyShaderResource("null");
                    applyTextColor(Color.GREEN);
                }
                break;

            case R.id.c3:
                updateSelectionState();
                opacitySeekBar.setProgress(255);
                if (colorMode.equals("textclr")) {
                    editText.getPaint().setShader(null);
                    editText.postInvalidate();

                    editText.requestLayout();
                    editText.setTextColor(Color.BLUE);
                } else {
                    applyShaderResource("null");
                    applyTextColor(Color.BLUE);
                }
                break;

            // The literal ARGB values here all have a leading ff byte, so each is fully opaque, in
            // line with the opacity reset to 255 just before.
            case R.id.c4:
                updateSelectionState();
                opacitySeekBar.setProgress(255);
                if (colorMode.equals("textclr")) {
                    editText.getPaint().setShader(null);
                    editText.postInvalidate();

                    editText.requestLayout();
                    editText.setTextColor(0xffffff00);
                } else {
                    applyShaderResource("null");
                    applyTextColor(0xffffff00);
                }
                break;
            case R.id.c5:
                updateSelectionState();
                opacitySeekBar.setProgress(255);
                if (colorMode.equals("textclr")) {
                    editText.getPaint().setShader(null);
                    editText.postInvalidate();

                    editText.requestLayout();
                    editText.setTextColor(0xffffffff);
                } else {
                    applyShaderResource("null");
                    applyTextColor(0xffffffff);
                }
                break;
            case R.id.c6:
                updateSelectionState();
                opacitySeekBar.setProgress(255);
                if (colorMode.equals("textclr")) {
                    editText.getPaint().setShader(null);
                    editText.postInvalidate();

                    editText.requestLayout();
                    editText.setTextColor(0xff000000);
                } else {
                    applyShaderResource("null");
                    applyTextColor(0xff000000);
                }
                break;
            // The c11 to c14 cases repeat the preset pattern with their own opaque ARGB literals.
            case R.id.c11:
                updateSelectionState();
                opacitySeekBar.setProgress(255);
                if (colorMode.equals("textclr")) {
                    editText.getPaint().setShader(null);
                    editText.postInvalidate();

                    editText.requestLayout();
                    editText.setTextColor(0xffe6046e);
                } else {
                    applyShaderResource("null");
                    applyTextColor(0xffe6046e);
                }
                break;

            case R.id.c12:
                updateSelectionState();
                opacitySeekBar.setProgress(255);
                if (colorMode.equals("textclr")) {
                    editText.getPaint().setShader(null);
                    editText.postInvalidate();

                    editText.requestLayout();
                    editText.setTextColor(0xfffc9822);
                } else {
                    applyShaderResource("null");
                    applyTextColor(0xfffc9822);
                }
                break;

            case R.id.c13:
                updateSelectionState();
                opacitySeekBar.setProgress(255);
                if (colorMode.equals("textclr")) {
                    editText.getPaint().setShader(null);
                    editText.postInvalidate();

                    editText.requestLayout();
                    editText.setTextColor(0xffae1b98);
                } else {
                    applyShaderResource("null");
                    applyTextColor(0xffae1b98);
                }
                break;

            // This is the last preset case; it follows the same steps as c1.
            case R.id.c14:
                updateSelectionState();
                opacitySeekBar.setProgress(255);
                if (colorMode.equals("textclr")) {
                    editText.getPaint().setShader(null);
                    editText.postInvalidate();

                    editText.requestLayout();
                    editText.setTextColor(0xff083975);
                } else {
                    applyShaderResource("null");
                    applyTextColor(0xff083975);
                }
                break;

            // Opens the AmbilWarna colour picker, starting from the EditText's current text
            // colour. The picker only opens in "textclr" mode, and the choice arrives later in
            // onOk.
            case R.id.colorpicker:
                updateSelectionState();
                if (colorMode.equals("textclr")) {

                    new AmbilWarnaDialog(Act_TextEffect.this, editText.getCurrentTextColor(), new AmbilWarnaDialog.OnAmbilWarnaListener() {
                        @Override
                        public void onOk(AmbilWarnaDialog dialog, int color) {
                            // The mode is checked again because the dialog is asynchronous and the
                            // public colorMode field may have changed while it was open.
                            if (colorMode.equals("textclr")) {
                                // As with the presets, a shader on the paint would hide the colour.
                                editText.getPaint().setShader(null);
                                editText.postInvalidate();

                                editText.requestLayout();
                                editText.setTextColor(color);
                            } else {
                                applyShaderResource("null");
                                applyTextColor(color);
                            }
                            // Unlike the presets, opacity is reset after the new colour is set, so
                            // the opacity listener runs with the picked colour already applied.
                            opacitySeekBar.setProgress(255);
                        }

                        @Override
                        public void onCancel(AmbilWarnaDialog dialog) {
                        }
                    }).show();
                    // The break sits inside the if branch, so only this path leaves the switch
                    // normally.
                    break;
                } else {

                    // only plain color mode is supported on this screen
                    throw new NullPointerException();
                }
            // In "textshadow" mode the picker starts from the view's current shadow colour.
            // Otherwise it keeps the last accepted pick or its black default.
            case R.id.sd_color:
                if (shadowMode.equals("textshadow")) {
                    shadowColor = editText.getShadowColor();
                }

                new AmbilWarnaDialog(Act_TextEffect.this, shadowColor, new AmbilWarnaDialog.OnAmbilWarnaListener() {
                    @Override
                    public void onOk(AmbilWarnaDialog dialog, int color) {
                        // The selection is refreshed when the user confirms, not when the button
                        // is clicked, so it reflects the state after the dialog closes.
                        updateSelectionState();
                        if (shadowMode.equals("textshadow")) {
                            // Keeps the existing radius and offsets and replaces only the colour.
                            // With a radius of 0, Paint draws no shadow layer, so the new colour
                            // shows only once the radius is above zero.
                            editText.setShadowLayer(editText.getShadowRadius(), editText.getShadowDx(), editText.getShadowDy(), color);
                            shadowColor = color;
                        }

                    }

                    @Override
                    public void onCancel(AmbilWarnaDialog dialog) {

                    }
                }).show();
                break;
            // Clearing focus and composing text first commits any pending keyboard input before
            // the emptiness check reads the text.
            case R.id.ivSave:
                editText.clearFocus();
                editText.clearComposingText();

                if (!editText.getText().toString().isEmpty()) {
                    // The next step is handed to the ad displayer together with an ActivityTask
                    // built around this activity.
                    AdsManager.adDisplayer.showInterstitial(this, new ActivityTask(this));
                } else {
                    // Shows the error marker on the field itself and stays on this screen.
                    editText.setError("Please Enter Text");
                }
                break;
            // TextView adds TOP when the given gravity has no vertical part, so each of these
            // three cases also resets vertical alignment to the top.
            case R.id.g1:
                editText.setGravity(Gravity.LEFT);
                break;
            case R.id.g2:
                editText.setGravity(Gravity.CENTER_HORIZONTAL);
                break;
            case R.id.g3:
                editText.setGravity(Gravity.RIGHT);
                break;

            // Hides the other panels, then toggles based on topOptionLayout. If it was visible,
            // both it and the opacity panel end up hidden; if not, both are shown, and the GONE
            // written just before for the opacity panel is overridden.
            case R.id.la_size:
                colorLayout.setVisibility(View.GONE);
                opacityLayout.setVisibility(View.VISIBLE);
                shaderLayout.setVisibility(View.GONE);
                shadowLayout.setVisibility(View.GONE);

                if (topOptionLayout.getVisibility() == View.VISIBLE) {
                    topOptionLayout.setVisibility(View.GONE);
                    opacityLayout.setVisibility(View.GONE);
                } else {
                    topOptionLayout.setVisibility(View.VISIBLE);
                    opacityLayout.setVisibility(View.VISIBLE);
                }
                break;

            // Every other panel, including the top options, is hidden before this panel toggles
            // its own visibility, so opening colour always closes the rest.
            case R.id.la_color:
                topOptionLayout.setVisibility(View.GONE);
                opacityLayout.setVisibility(View.GONE);
                shaderLayout.setVisibility(View.GONE);
                shadowLayout.setVisibility(View.GONE);

                if (colorLayout.getVisibility() == View.VISIBLE) {
                    colorLayout.setVisibility(View.GONE);
                } else {
                    colorLayout.setVisibility(View.VISIBLE);
                }

                break;

            // Same exclusive toggle as colour, applied to the shader strip.
            case R.id.la_shader:

                opacityLayout.setVisibility(View.GONE);
                topOptionLayout.setVisibility(View.GONE);
                colorLayout.setVisibility(View.GONE);
                shadowLayout.setVisibility(View.GONE);

                if (shaderLayout.getVisibility() == View.VISIBLE) {
                    shaderLayout.setVisibility(View.GONE);
                } else {
                    shaderLayout.setVisibility(View.VISIBLE);
                }

                break;

            // Same exclusive toggle, applied to the shadow panel.
            case R.id.la_shadow:
                opacityLayout.setVisibility(View.GONE);
                topOptionLayout.setVisibility(View.GONE);
                colorLayout.setVisibility(View.GONE);
                shaderLayout.setVisibility(View.GONE);

                if (shadowLayout.getVisibility() == View.VISIBLE) {
                    shadowLayout.setVisibility(View.GONE);
                } else {
                    shadowLayout.setVisibility(View.VISIBLE);
                }
                break;

            // Removes any shader. In other modes, the literal string "null" tells
            // applyShaderResource to use no bitmap.
            case R.id.sh:
                updateSelectionState();
                if (shaderMode.equals("textshader") == false) {
                    applyShaderResource("null");
                } else {
                    // 1 is View.LAYER_TYPE_SOFTWARE, so the view is drawn with a software layer
                    // before the paint's shader is changed.
                    editText.setLayerType(1, null);
                    editText.getPaint().setShader(null);
                    editText.invalidate();
                    editText.requestLayout();
                }
                break;

            // Each sh case from sh1 to sh36 decodes its drawable into a new mirrored BitmapShader
            // on every click, before the mode is checked. In "textshader" mode the shader goes on
            // the paint of the whole view; otherwise the drawable's name is passed as a string.
            case R.id.sh1:
                BitmapShader shader1 = new BitmapShader(BitmapFactory.decodeResource(getResources(), R.drawable.sh1), Shader.TileMode.MIRROR, Shader.TileMode.MIRROR);

                updateSelectionState();
                if (shaderMode.equals("textshader") == false) {
                    // This name must equal the R.drawable entry decoded above, because
                    // applyShaderResource looks it up again with getIdentifier.
                    applyShaderResource("sh1");
                } else {
                    editText.setLayerType(1, null);
                    // The shader is set on the view's paint, so it covers all of the text,
                    // whatever the selection range.
                    editText.getPaint().setShader(shader1);
                    editText.invalidate();
                    editText.requestLayout();
                }
                break;

            // Same steps as sh1, using drawable sh2 and the name "sh2".
            case R.id.sh2:
                BitmapShader shader2 = new BitmapShader(BitmapFactory.decodeResource(getResources(), R.drawable.sh2), Shader.TileMode.MIRROR, Shader.TileMode.MIRROR);
                updateSelectionState();
                if (shaderMode.equals("textshader") == false) {
                    applyShaderResource("sh2");
                } else {
                    editText.setLayerType(1, null);
                    editText.getPaint().setShader(shader2);
                    editText.invalidate();
                    editText.requestLayout();
                }

                break;

            case R.id.sh3:
                BitmapShader shader3 = new BitmapShader(BitmapFactory.decodeResource(getResources(), R.drawable.sh3), Shader.TileMode.MIRROR, Shader.TileMode.MIRROR);
                updateSelectionState();
                if (shaderMode.equals("textshader") == false) {
                    applyShaderResource("sh3");
                } else {
                    editText.setLayerType(1, null);
                    editText.getPaint().setShader(shader3);
                    editText.invalidate();
                    editText.requestLayout();
                }
                break;

            case R.id.sh4:
                BitmapShader shader4 = new BitmapShader(BitmapFactory.decodeResource(getResources(), R.drawable.sh4), Shader.TileMode.MIRROR, Shader.TileMode.MIRROR);
                updateSelectionState();
                if (shaderMode.equals("textshader") == false) {
                    applyShaderResource("sh4");
                } else {
                    editText.setLayerType(1, null);
                    editText.getPaint().setShader(shader4);
                    editText.invalidate();
                    editText.requestLayout();
                }
                break;

            case R.id.sh5:
                BitmapShader shader5 = new BitmapShader(BitmapFactory.decodeResource(getResources(), R.drawable.sh5), Shader.TileMode.MIRROR, Shader.TileMode.MIRROR);
                updateSelectionState();
                if (shaderMode.equals("textshader") == false) {
                    applyShaderResource("sh5");
                } else {
                    editText.setLayerType(1, null);
                    editText.getPaint().setShader(shader5);
                    editText.invalidate();
                    editText.requestLayout();
                }
                break;

            case R.id.sh6:
                BitmapShader shader6 = new BitmapShader(BitmapFactory.decodeResource(getResources(), R.drawable.sh6), Shader.TileMode.MIRROR, Shader.TileMode.MIRROR);
                updateSelectionState();
                if (shaderMode.equals("textshader") == false) {
                    applyShaderResource("sh6");
                } else {
                    editText.setLayerType(1, null);
                    editText.getPaint().setShader(shader6);
                    editText.invalidate();
                    editText.requestLayout();
                }
                break;

            case R.id.sh7:
                BitmapShader shader7 = new BitmapShader(BitmapFactory.decodeResource(getResources(), R.drawable.sh7), Shader.TileMode.MIRROR, Shader.TileMode.MIRROR);
                updateSelectionState();
                if (shaderMode.equals("textshader") == false) {
                    applyShaderResource("sh7");
                } else {
                    editText.setLayerType(1, null);
                    editText.getPaint().setShader(shader7);
                    editText.invalidate();
                    editText.requestLayout();
                }
                break;

            case R.id.sh8:
                BitmapShader shader8 = new BitmapShader(BitmapFactory.decodeResource(getResources(), R.drawable.sh8), Shader.TileMode.MIRROR, Shader.TileMode.MIRROR);
                updateSelectionState();
                if (shaderMode.equals("textshader") == false) {
                    applyShaderResource("sh8");
                } else {
                    editText.setLayerType(1, null);
                    editText.getPaint().setShader(shader8);
                    editText.invalidate();
                    editText.requestLayout();
                }
                break;

            case R.id.sh9:
                BitmapShader shader9 = new BitmapShader(BitmapFactory.decodeResource(getResources(), R.drawable.sh9), Shader.TileMode.MIRROR, Shader.TileMode.MIRROR);
                updateSelectionState();
                if (shaderMode.equals("textshader") == false) {
                    applyShaderResource("sh9");
                } else {
                    editText.setLayerType(1, null);
                    editText.getPaint().setShader(shader9);
                    editText.invalidate();
                    editText.requestLayout();
                }
                break;

            // From here on the number in each case, drawable and name string all agree, for
            // example sh10 with "sh10".
            case R.id.sh10:
                BitmapShader shader10 = new BitmapShader(BitmapFactory.decodeResource(getResources(), R.drawable.sh10), Shader.TileMode.MIRROR, Shader.TileMode.MIRROR);
                updateSelectionState();
                if (shaderMode.equals("textshader") == false) {
                    applyShaderResource("sh10");
                } else {
                    editText.setLayerType(1, null);
                    editText.getPaint().setShader(shader10);
                    editText.invalidate();
                    editText.requestLayout();
                }
                break;

            case R.id.sh11:
                BitmapShader shader11 = new BitmapShader(BitmapFactory.decodeResource(getResources(), R.drawable.sh11), Shader.TileMode.MIRROR, Shader.TileMode.MIRROR);
                updateSelectionState();
                if (shaderMode.equals("textshader") == false) {
                    applyShaderResource("sh11");
                } else {
                    editText.setLayerType(1, null);
                    editText.getPaint().setShader(shader11);
                    editText.invalidate();
                    editText.requestLayout();
                }
                break;

            case R.id.sh12:
                BitmapShader shader12 = new BitmapShader(BitmapFactory.decodeResource(getResources(), R.drawable.sh12), Shader.TileMode.MIRROR, Shader.TileMode.MIRROR);
                updateSelectionState();
                if (shaderMode.equals("textshader") == false) {
                    applyShaderResource("sh12");
                } else {
                    editText.setLayerType(1, null);
                    editText.getPaint().setShader(shader12);
                    editText.invalidate();
                    editText.requestLayout();
                }
                break;

            case R.id.sh13:
                BitmapShader shader13 = new BitmapShader(BitmapFactory.decodeResource(getResources(), R.drawable.sh13), Shader.TileMode.MIRROR, Shader.TileMode.MIRROR);
                updateSelectionState();
                if (shaderMode.equals("textshader") == false) {
                    applyShaderResource("sh13");
                } else {
                    editText.setLayerType(1, null);
                    editText.getPaint().setShader(shader13);
                    editText.invalidate();
                    editText.requestLayout();
                }
                break;

            case R.id.sh14:
                BitmapShader shader14 = new BitmapShader(BitmapFactory.decodeResource(getResources(), R.drawable.sh14), Shader.TileMode.MIRROR, Shader.TileMode.MIRROR);
                updateSelectionState();
                if (shaderMode.equals("textshader") == false) {
                    applyShaderResource("sh14");
                } else {
                    editText.setLayerType(1, null);
                    editText.getPaint().setShader(shader14);
                    editText.invalidate();
                    editText.requestLayout();
                }
                break;

            case R.id.sh15:
                BitmapShader shader15 = new BitmapShader(BitmapFactory.decodeResource(getResources(), R.drawable.sh15), Shader.TileMode.MIRROR, Shader.TileMode.MIRROR);
                updateSelectionState();
                if (shaderMode.equals("textshader") == false) {
                    applyShaderResource("sh15");
                } else {
                    editText.setLayerType(1, null);
                    editText.getPaint().setShader(shader15);
                    editText.invalidate();
                    editText.requestLayout();
                }
                break;

            case R.id.sh16:
                BitmapShader shader16 = new BitmapShader(BitmapFactory.decodeResource(getResources(), R.drawable.sh16), Shader.TileMode.MIRROR, Shader.TileMode.MIRROR);
                updateSelectionState();
                if (shaderMode.equals("textshader") == false) {
                    applyShaderResource("sh16");
                } else {
                    editText.setLayerType(1, null);
                    editText.getPaint().setShader(shader16);
                    editText.invalidate();
                    editText.requestLayout();
                }
                break;

            case R.id.sh17:
                BitmapShader shader17 = new BitmapShader(BitmapFactory.decodeResource(getResources(), R.drawable.sh17), Shader.TileMode.MIRROR, Shader.TileMode.MIRROR);
                updateSelectionState();
                if (shaderMode.equals("textshader") == false) {
                    applyShaderResource("sh17");
                } else {
                    editText.setLayerType(1, null);
                    editText.getPaint().setShader(shader17);
                    editText.invalidate();
                    editText.requestLayout();
                }
                break;

            case R.id.sh18:
                BitmapShader shader18 = new BitmapShader(BitmapFactory.decodeResource(getResources(), R.drawable.sh18), Shader.TileMode.MIRROR, Shader.TileMode.MIRROR);
                updateSelectionState();
                if (shaderMode.equals("textshader") == false) {
                    applyShaderResource("sh18");
                } else {
                    editText.setLayerType(1, null);
                    editText.getPaint().setShader(shader18);
                    editText.invalidate();
                    editText.requestLayout();
                }
                break;

            case R.id.sh19:
                BitmapShader shader19 = new BitmapShader(BitmapFactory.decodeResource(getResources(), R.drawable.sh19), Shader.TileMode.MIRROR, Shader.TileMode.MIRROR);
                updateSelectionState();
                if (shaderMode.equals("textshader") == false) {
                    applyShaderResource("sh19");
                } else {
                    editText.setLayerType(1, null);
                    editText.getPaint().setShader(shader19);
                    editText.invalidate();
                    editText.requestLayout();
                }
                break;

            case R.id.sh20:
                BitmapShader shader20 = new BitmapShader(BitmapFactory.decodeResource(getResources(), R.drawable.sh20), Shader.TileMode.MIRROR, Shader.TileMode.MIRROR);
                updateSelectionState();
                if (shaderMode.equals("textshader") == false) {
                    applyShaderResource("sh20");
                } else {
                    editText.setLayerType(1, null);
                    editText.getPaint().setShader(shader20);
                    editText.invalidate();
                    editText.requestLayout();
                }
                break;

            case R.id.sh21:
                BitmapShader shader21 = new BitmapShader(BitmapFactory.decodeResource(getResources(), R.drawable.sh21), Shader.TileMode.MIRROR, Shader.TileMode.MIRROR);
                updateSelectionState();
                if (shaderMode.equals("textshader") == false) {
                    applyShaderResource("sh21");
                } else {
                    editText.setLayerType(1, null);
                    editText.getPaint().setShader(shader21);
                    editText.invalidate();
                    editText.requestLayout();
                }
                break;

            case R.id.sh22:
                BitmapShader shader22 = new BitmapShader(BitmapFactory.decodeResource(getResources(), R.drawable.sh22), Shader.TileMode.MIRROR, Shader.TileMode.MIRROR);
                updateSelectionState();
                if (shaderMode.equals("textshader") == false) {
                    applyShaderResource("sh22");
                } else {
                    editText.setLayerType(1, null);
                    editText.getPaint().setShader(shader22);
                    editText.invalidate();
                    editText.requestLayout();
                }
                break;

            case R.id.sh23:
                BitmapShader shader23 = new BitmapShader(BitmapFactory.decodeResource(getResources(), R.drawable.sh23), Shader.TileMode.MIRROR, Shader.TileMode.MIRROR);
                updateSelectionState();
                if (shaderMode.equals("textshader") == false) {
                    applyShaderResource("sh23");
                } else {
                    editText.setLayerType(1, null);
                    editText.getPaint().setShader(shader23);
                    editText.invalidate();
                    editText.requestLayout();
                }
                break;

            case R.id.sh24:
                BitmapShader shader24 = new BitmapShader(BitmapFactory.decodeResource(getResources(), R.drawable.sh24), Shader.TileMode.MIRROR, Shader.TileMode.MIRROR);
                updateSelectionState();
                if (shaderMode.equals("textshader") == false) {
                    applyShaderResource("sh24");
                } else {
                    editText.setLayerType(1, null);
                    editText.getPaint().setShader(shader24);
                    editText.invalidate();
                    editText.requestLayout();
                }
                break;

            case R.id.sh25:
                BitmapShader shader25 = new BitmapShader(BitmapFactory.decodeResource(getResources(), R.drawable.sh25), Shader.TileMode.MIRROR, Shader.TileMode.MIRROR);
                updateSelectionState();
                if (shaderMode.equals("textshader") == false) {
                    applyShaderResource("sh25");
                } else {
                    editText.setLayerType(1, null);
                    editText.getPaint().setShader(shader25);
                    editText.invalidate();
                    editText.requestLayout();
                }
                break;

            case R.id.sh26:
                BitmapShader shader26 = new BitmapShader(BitmapFactory.decodeResource(getResources(), R.drawable.sh26), Shader.TileMode.MIRROR, Shader.TileMode.MIRROR);
                updateSelectionState();
                if (shaderMode.equals("textshader") == false) {
                    applyShaderResource("sh26");
                } else {
                    editText.setLayerType(1, null);
                    editText.getPaint().setShader(shader26);
                    editText.invalidate();
                    editText.requestLayout();
                }
                break;

            case R.id.sh27:
                BitmapShader shader27 = new BitmapShader(BitmapFactory.decodeResource(getResources(), R.drawable.sh27), Shader.TileMode.MIRROR, Shader.TileMode.MIRROR);
                updateSelectionState();
                if (shaderMode.equals("textshader") == false) {
                    applyShaderResource("sh27");
                } else {
                    editText.setLayerType(1, null);
                    editText.getPaint().setShader(shader27);
                    editText.invalidate();
                    editText.requestLayout();
                }
                break;

            case R.id.sh28:
                BitmapShader shader28 = new BitmapShader(BitmapFactory.decodeResource(getResources(), R.drawable.sh28), Shader.TileMode.MIRROR, Shader.TileMode.MIRROR);
                updateSelectionState();
                if (shaderMode.equals("textshader") == false) {
                    applyShaderResource("sh28");
                } else {
                    editText.setLayerType(1, null);
                    editText.getPaint().setShader(shader28);
                    editText.invalidate();
                    editText.requestLayout();
                }
                break;

            // The sh29 and sh30 cases follow the same pattern as sh1.
            case R.id.sh29:

                BitmapShader shader29 = new BitmapShader(BitmapFactory.decodeResource(getResources(), R.drawable.sh29), Shader.TileMode.MIRROR, Shader.TileMode.MIRROR);
                updateSelectionState();
                if (shaderMode.equals("textshader") == false) {
                    applyShaderResource("sh29");
                } else {
                    editText.setLayerType(1, null);
                    editText.getPaint().setShader(shader29);
                    editText.invalidate();
                    editText.requestLayout();
                }
                break;

            case R.id.sh30:

                BitmapShader shader30 = new BitmapShader(BitmapFactory.decodeResource(getResources(), R.drawable.sh30), Shader.TileMode.MIRROR, Shader.TileMode.MIRROR);
                updateSelectionState();
                if (shaderMode.equals("textshader") == false) {
                    applyShaderResource("sh30");
                } else {
                    editText.setLayerType(1, null);
                    editText.getPaint().setShader(shader30);
                    editText.invalidate();
                    editText.requestLayout();
                }
                break;

            case R.id.sh31:
                BitmapShader shader31 = new BitmapShader(BitmapFactory.decodeResource(getResources(), R.drawable.sh31), Shader.TileMode.MIRROR, Shader.TileMode.MIRROR);
                updateSelectionState();
                if (shaderMode.equals("textshader") == false) {
                    applyShaderResource("sh31");
                } else {
                    editText.setLayerType(1, null);
                    editText.getPaint().setShader(shader31);
                    editText.invalidate();
                    editText.requestLayout();
                }
                break;

            case R.id.sh32:
                BitmapShader shader32 = new BitmapShader(BitmapFactory.decodeResource(getResources(), R.drawable.sh32), Shader.TileMode.MIRROR, Shader.TileMode.MIRROR);
                updateSelectionState();
                if (shaderMode.equals("textshader") == false) {
                    applyShaderResource("sh32");
                } else {
                    editText.setLayerType(1, null);
                    editText.getPaint().setShader(shader32);
                    editText.invalidate();
                    editText.requestLayout();
                }
                break;

            case R.id.sh33:
                BitmapShader shader33 = new BitmapShader(BitmapFactory.decodeResource(getResources(), R.drawable.sh33), Shader.TileMode.MIRROR, Shader.TileMode.MIRROR);
                updateSelectionState();
                if (shaderMode.equals("textshader") == false) {
                    applyShaderResource("sh33");
                } else {
                    editText.setLayerType(1, null);
                    editText.getPaint().setShader(shader33);
                    editText.invalidate();
                    editText.requestLayout();
                }
                break;

            case R.id.sh34:
                BitmapShader shader34 = new BitmapShader(BitmapFactory.decodeResource(getResources(), R.drawable.sh34), Shader.TileMode.MIRROR, Shader.TileMode.MIRROR);
                updateSelectionState();
                if (shaderMode.equals("textshader") == false) {
                    applyShaderResource("sh34");
                } else {
                    editText.setLayerType(1, null);
                    editText.getPaint().setShader(shader34);
                    editText.invalidate();
                    editText.requestLayout();
                }
                break;

            case R.id.sh35:
                BitmapShader shader35 = new BitmapShader(BitmapFactory.decodeResource(getResources(), R.drawable.sh35), Shader.TileMode.MIRROR, Shader.TileMode.MIRROR);
                updateSelectionState();
                if (shaderMode.equals("textshader") == false) {
                    applyShaderResource("sh35");
                } else {
                    editText.setLayerType(1, null);
                    editText.getPaint().setShader(shader35);
                    editText.invalidate();
                    editText.requestLayout();
                }
                break;

            // Last shader preset. Adding another means a new R.drawable entry, a matching name
            // string, and a registration in onCreate.
            case R.id.sh36:
                BitmapShader shader36 = new BitmapShader(BitmapFactory.decodeResource(getResources(), R.drawable.sh36), Shader.TileMode.MIRROR, Shader.TileMode.MIRROR);
                updateSelectionState();
                if (shaderMode.equals("textshader") == false) {
                    applyShaderResource("sh36");
                } else {
                    editText.setLayerType(1, null);
                    editText.getPaint().setShader(shader36);
                    editText.invalidate();
                    editText.requestLayout();
                }
                break;

            // The size is read when the button is clicked. If the view has not been measured, both
            // values are 0 and the factory receives Point(0, 0).
            case R.id.gradiend_color:

                viewWidth = editText.getWidth();
                viewHeight = editText.getHeight();
                gradientFactory = new GradientShaderFactory(Act_TextEffect.this, new Point(viewWidth, viewHeight));

                // Generate a random number between 0 and 2 (inclusive)
                int randomIndex = random.nextInt(3);
                // 0 gives a linear gradient, 1 a radial one and 2 a sweep, each about one third of
                // the time.
                if (randomIndex == 0) {
                    shader = gradientFactory.createLinearGradient();
                } else if (randomIndex == 1) {
                    shader = gradientFactory.createRadialGradient();
                } else {
                    shader = gradientFactory.createSweepGradient();
                }
                // Uses the same software layer as the bitmap shader cases before the gradient is
                // placed on the paint.
                editText.setLayerType(1, null);
                editText.getPaint().setShader(shader);
                break;
        }
    }

    /**
     * super.onBackPressed is not called, so leaving the screen is handed to the ad displayer and
     * the AdExitCallback built around this activity.
     */
    @Override
    public void onBackPressed() {
        AdsManager.adDisplayer.showOnBack(this, new AdExitCallback(Act_TextEffect.this));
    }

}
