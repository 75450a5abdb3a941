package unnamed;

import android.content.Context;

import com.google.android.gms.internal.ads.p7;

/** Stand-in for Google Mobile Ads' AdLoader (obfuscated): the context, the loader and the request maker. */
public class v0 {
    public final ui1 a;
    public final Context b;
    public final p7 c;

    public v0(Context b, p7 c, ui1 a) {
        this.a = a;
        this.b = b;
        this.c = c;
    }
}
