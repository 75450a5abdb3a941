package unnamed;

import android.net.Uri;

import java.util.List;

// Stand-in for an obfuscated library internal type (a media item's playback properties).
public class PlaybackInfo {
    public PlaybackInfo(Uri uri, List<?> streamKeys, List<?> subtitles) {
    }
}
