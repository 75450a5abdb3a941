package unnamed;

import com.google.android.gms.internal.ads.jl;

// Stand-in for an obfuscated library internal type (an ad response loader).
public interface AdLoader<T> {
    boolean canHandle(AdTransaction request, jl response);

    AdFuture<T> load(AdTransaction request, jl response);
}
