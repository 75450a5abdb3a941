package unnamed;

import android.content.Context;
import android.os.Looper;

/**
 * factoryDataSource, looper and audioManager are left non-final, so they can be replaced after
 * construction. The other fields are fixed here.
 */
public final class PlayerConfig {
    public final Context context;
    public final RenderersProvider dataSource;
    public com.google.android.gms.internal.ads.y factoryDataSource;
    public final MediaSourceMaker baseRendererFactory;
    public LoadPolicy looper;
    public final BandwidthEstimator trackSelector;
    public final Looper playbackLooper;
    public final SeekConfig lifecycle;
    public final LiveSpeedControl analyticsListener;
    public final TimeClock loadControl;
    public final AudioAttrs bandwidthConfig;
    public boolean audioManager;
    public final com.google.android.gms.internal.ads.ry mediaSession;

    public PlayerConfig(Context context, RenderersProvider dataSource) {
        this.context = context;
        this.dataSource = dataSource;
        this.factoryDataSource = new com.google.android.gms.internal.ads.x(context);
        this.baseRendererFactory = new DefaultMediaSourceMaker(new DataSourceMaker(context, null, 1), new ExtractorsProvider());
        this.looper = new DefaultLoadPolicy();
        this.trackSelector = DefaultBandwidthEstimator.getInstance(context);
        // mediaSession below is built from this.loadControl, so the clock must be assigned first.
        this.loadControl = TimeClock.SYSTEM;
        this.mediaSession = new com.google.android.gms.internal.ads.ry(this.loadControl);
        this.playbackLooper = PlayerUtil.currentOrMainLooper();
        this.bandwidthConfig = AudioAttrs.DEFAULT;
        this.lifecycle = SeekConfig.DEFAULT;
        // Both bounds are given in microseconds, converted from 20 ms and 500 ms.
        this.analyticsListener = new LiveSpeedControl(TimeUnits.msToUs(20L), TimeUnits.msToUs(500L));
    }
}
