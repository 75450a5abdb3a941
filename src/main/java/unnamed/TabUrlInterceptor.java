/*
 * Handles ad responses that carry a "tab_url" entry. canHandle requires three things: the context
 * is an Activity, the static check e8.a passes for it, and the response's v yields a non-empty
 * "tab_url" string. load reads the same key again and parses it into a Uri. It then passes
 * yp.b(null), a new ya task built from this, the Uri, the request and the response, and the
 * executor to yp.m.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;

import java.util.concurrent.Executor;

public final class TabUrlInterceptor implements AdLoader<com.google.android.gms.internal.ads.oh> {
    public final Context context;
    public final com.google.android.gms.internal.ads.il tabSource;
    public final AdConnector connector;
    public final Executor executor;

    public TabUrlInterceptor(Context context, Executor executor, AdConnector connector,
                             com.google.android.gms.internal.ads.il tabSource) {
        this.context = context;
        this.connector = connector;
        this.executor = executor;
        this.tabSource = tabSource;
    }

    @Override
    public final boolean canHandle(AdTransaction request, com.google.android.gms.internal.ads.jl response) {
        Context context = this.context;
        if (context instanceof Activity && com.google.android.gms.internal.ads.e8.a(context)) {
            String tabUrl = null;
            try {
                // Any exception while reading, such as from a null v, leaves tabUrl null.
                // TextUtils.isEmpty treats null as empty, so canHandle returns false.
                tabUrl = response.v.getString("tab_url");
            } catch (Exception unused) {
            }
            return !TextUtils.isEmpty(tabUrl);
        }
        // A context that is not an Activity is rejected without reading the response at all.
        return false;
    }

    @Override
    public final AdFuture<com.google.android.gms.internal.ads.oh> load(AdTransaction request,
                                                                       com.google.android.gms.internal.ads.jl response) {
        String tabUrl = null;
        try {
            tabUrl = response.v.getString("tab_url");
        } catch (Exception unused) {
        }
        // load does not depend on canHandle having been called. A missing URL gives a null Uri
        // here rather than an exception, and an empty string still parses.
        Uri uri = tabUrl != null ? Uri.parse(tabUrl) : null;
        return com.google.android.gms.internal.ads.yp.m(com.google.android.gms.internal.ads.yp.b(null),
                new com.google.android.gms.internal.ads.ya<>(this, uri, request, response), this.executor);
    }
}
