package unnamed;

import android.webkit.WebView;

// Stand-in for an obfuscated library internal type (a tracker's view state and its web view).
public class ViewStateHolder {
    public long threshold;
    public int state;
    public WebView view;

    public WebView getView() {
        return view;
    }
}
