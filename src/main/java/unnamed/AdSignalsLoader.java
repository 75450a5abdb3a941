/*
 * Loads ad signals asynchronously, using the executor, scheduler, ad unit id, signal collector,
 * context, request config and clock-typed value, all fixed at construction. getSignals builds a
 * SignalsTask around this loader so the task can read these fields. It passes the task and the
 * executor to the static helper yp.i, which returns the AdFuture.
 */
package unnamed;

import android.content.Context;

import java.util.concurrent.ScheduledExecutorService;

public final class AdSignalsLoader implements SignalsProvider<SignalsResult> {

    public final AdExecutor executor;

    public final ScheduledExecutorService scheduler;

    public final String adUnitId;

    public final SignalCollector signalsHelper;

    public final Context context;

    public final RequestConfig requestHelper;

    public final com.google.android.gms.internal.ads.ek clock;

    public AdSignalsLoader(AdExecutor executor
            , ScheduledExecutorService scheduler
            , String adUnitId
            , SignalCollector signalsHelper
            , Context context
            , RequestConfig requestHelper
            , com.google.android.gms.internal.ads.ek clock) {
        this.executor = executor;
        this.scheduler = scheduler;
        this.adUnitId = adUnitId;
        this.signalsHelper = signalsHelper;
        this.context = context;
        this.requestHelper = requestHelper;
        this.clock = clock;
    }


    @Override
    public final AdFuture<SignalsResult> getSignals() {
        // A new SignalsTask is created on every call, so each call starts separate work rather
        // than sharing one future.
        return com.google.android.gms.internal.ads.yp.i(new SignalsTask(this), this.executor);
    }


}
