/*
 * Bundles a media player's setup. The context and renderers provider come from the caller, and the
 * constructor creates defaults for everything else: data source factory, media source maker, load
 * policy, bandwidth estimator, clock, media session, looper, audio attributes, seek settings and
 * live speed control.
 */
package unnamed;

import android.content.Context;
import android.os.Looper;

/**
 * factoryDataSource, loadPolicy and audioManager are left non-final, so they can be replaced after
 * construction. The other fields are fixed here.
 */
public final class PlayerConfig {
    public final Context context;
    public final RenderersProvider renderersProvider;
    public com.google.android.gms.internal.ads.y factoryDataSource;
    public final MediaSourceMaker mediaSourceMaker;
    public LoadPolicy loadPolicy;
    public final BandwidthEstimator bandwidthEstimator;
    public final Looper playbackLooper;
    public final SeekConfig seekConfig;
    public final LiveSpeedControl liveSpeedControl;
    public final TimeClock clock;
    public final AudioAttrs audioAttributes;
    /**
     * Never assigned here, so it starts as false until a caller sets it.
     */
    public boolean audioManager;
    public final com.google.android.gms.internal.ads.ry mediaSession;

    public PlayerConfig(Context context, RenderersProvider renderersProvider) {
        this.context = context;
        this.renderersProvider = renderersProvider;
        this.factoryDataSource = new com.google.android.gms.internal.ads.x(context);
        // The source maker combines a DataSourceMaker, built from the context with null and 1, and
        // a new ExtractorsProvider.
        this.mediaSourceMaker = new DefaultMediaSourceMaker(new DataSourceMaker(context, null, 1), new ExtractorsProvider());
        this.loadPolicy = new DefaultLoadPolicy();
        // Obtained from a static lookup keyed by the context rather than constructed here.
        this.bandwidthEstimator = DefaultBandwidthEstimator.getInstance(context);
        // mediaSession below is built from this.clock, so the clock must be assigned first.
        this.clock = TimeClock.SYSTEM;
        this.mediaSession = new com.google.android.gms.internal.ads.ry(this.clock);
        this.playbackLooper = PlayerUtil.currentOrMainLooper();
        this.audioAttributes = AudioAttrs.DEFAULT;
        this.seekConfig = SeekConfig.DEFAULT;
        // Both bounds are given in milliseconds and converted by msToUs first. For example, 20 ms
        // and 500 ms become the microsecond values the control receives.
        this.liveSpeedControl = new LiveSpeedControl(TimeUnits.msToUs(20L), TimeUnits.msToUs(500L));
    }
}
