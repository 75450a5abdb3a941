/*
 * Describes one window of a media timeline: its tag, media item, start times, seek and dynamic
 * flags, live settings, default position and the range of period indexes it covers. A new window
 * has UNSET_TAG and a shared placeholder media item. set() rewrites every field in one call.
 * equals and hashCode cover the same fields, and neither looks at the deprecated isLive field.
 */
package unnamed;

import android.net.Uri;

import java.util.Collections;
import java.util.List;

public final class TimelineWindow {
    /**
     * A fresh Object used as the default tag. A default-constructed window carries this exact
     * reference until set() replaces it.
     */
    public static final Object UNSET_TAG = new Object();
    public static final MediaEntry PLACEHOLDER_MEDIA_ITEM;
    
    public Object tag;
    public MediaEntry mediaItem;
    public long presentationStartTimeMs;
    public long windowStartTimeMs;
    public long positionInFirstPeriodUs;
    public boolean isSeekable;
    public boolean isDynamic;
    @Deprecated
    public boolean isLive;
    public LiveSettings liveConfiguration;
    public boolean isPlaceholder;
    public long defaultPositionUs;
    public int firstPeriodIndex;
    public int lastPeriodIndex;

    static {
        Collections.emptyList();
        Collections.emptyMap();
        List emptyList = Collections.emptyList();
        List otherEmptyList = Collections.emptyList();
        Uri uri = Uri.EMPTY;
        PlaybackInfo playbackInfo = uri != null ? new PlaybackInfo(uri, emptyList, otherEmptyList) : null;
        PLACEHOLDER_MEDIA_ITEM = new MediaEntry("com.google.android.exoplayer2.Timeline", new ClipSettings(), playbackInfo,
                new LiveSettings(), MediaDetails.EMPTY);
    }

    public boolean isLive() {
        // The isLive field must equal liveConfiguration != null. set() keeps the two in step, so
        // assign both together when writing the fields directly.
        com.google.android.gms.internal.ads.sq.j(this.isLive == (this.liveConfiguration != null));
        return this.liveConfiguration != null;
    }

    /**
     * The remaining fields keep Java defaults: zero times and indexes, false flags and a null
     * liveConfiguration. This already satisfies the check in isLive().
     */
    public TimelineWindow() {
        this.tag = UNSET_TAG;
        this.mediaItem = PLACEHOLDER_MEDIA_ITEM;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        } else if (o != null && TimelineWindow.class.equals(o.getClass())) {
            TimelineWindow timelineWindow = (TimelineWindow)o;
            return PlayerUtil.areEqual(this.tag, timelineWindow.tag) && PlayerUtil.areEqual(this.mediaItem, timelineWindow.mediaItem) && PlayerUtil.areEqual(null, null) && PlayerUtil.areEqual(this.liveConfiguration, timelineWindow.liveConfiguration) && this.presentationStartTimeMs == timelineWindow.presentationStartTimeMs && this.windowStartTimeMs == timelineWindow.windowStartTimeMs && this.positionInFirstPeriodUs == timelineWindow.positionInFirstPeriodUs && this.isSeekable == timelineWindow.isSeekable && this.isDynamic == timelineWindow.isDynamic && this.isPlaceholder == timelineWindow.isPlaceholder && this.defaultPositionUs == timelineWindow.defaultPositionUs && this.firstPeriodIndex == timelineWindow.firstPeriodIndex && this.lastPeriodIndex == timelineWindow.lastPeriodIndex;
        } else {
            return false;
        }
    }

    @Override
    public int hashCode() {
        // A chain of multiply-by-31 steps. 217 is 7 × 31, and 961 is 31 × 31, i.e. two steps at
        // once. Each long is folded to an int by XOR of its high and low 32 bits; for example,
        // 0x100000002 becomes 1 ^ 2 = 3. Overflow wraps silently. tag and mediaItem must be
        // non-null here.
        int tagHash = (this.tag.hashCode() + 217) * 31;
        int mediaItemHash = (this.mediaItem.hashCode() + tagHash) * 961;
        LiveSettings liveConfiguration = this.liveConfiguration;
        int liveConfigurationHash = liveConfiguration == null ? 0 : liveConfiguration.hashCode();
        return ((((((((((mediaItemHash + liveConfigurationHash) * 31
                + (int) (this.presentationStartTimeMs ^ this.presentationStartTimeMs >>> 32)) * 31
                + (int) (this.windowStartTimeMs >>> 32 ^ this.windowStartTimeMs)) * 31
                + (int) (this.positionInFirstPeriodUs >>> 32 ^ this.positionInFirstPeriodUs)) * 31
                + (this.isSeekable ? 1 : 0)) * 31
                + (this.isDynamic ? 1 : 0)) * 31
                + (this.isPlaceholder ? 1 : 0)) * 961
                + (int) (this.defaultPositionUs >>> 32 ^ this.defaultPositionUs)) * 31
                + this.firstPeriodIndex) * 31
                + this.lastPeriodIndex) * 31;
    }

    /**
     * Resets every field and returns this, so calls can be chained.
     */
    public TimelineWindow set(Object uid, MediaEntry mediaItem, boolean isSeekable, boolean isDynamic, LiveSettings liveConfiguration, long defaultPositionUs) {
        this.tag = uid;
        // A null item falls back to the placeholder, so mediaItem is never null after set().
        // hashCode relies on that.
        this.mediaItem = mediaItem != null ? mediaItem : PLACEHOLDER_MEDIA_ITEM;
        // All three times are set to Long.MIN_VALUE + 1 instead of keeping earlier values, so
        // callers assign real times after set() if they have them.
        this.presentationStartTimeMs = -9223372036854775807L;
        this.windowStartTimeMs = -9223372036854775807L;
        this.positionInFirstPeriodUs = -9223372036854775807L;
        this.isSeekable = isSeekable;
        this.isDynamic = isDynamic;
        // isLive is derived from the same argument as liveConfiguration, so the check in isLive()
        // holds after set().
        this.isLive = liveConfiguration != null;
        this.liveConfiguration = liveConfiguration;
        this.defaultPositionUs = defaultPositionUs;
        // The period indexes and isPlaceholder are reset too, so a reused window carries nothing
        // over from before.
        this.firstPeriodIndex = 0;
        this.lastPeriodIndex = 0;
        this.isPlaceholder = false;
        return this;
    }
}
