/*
 * Supplies the value in field m of the wrapped source, cast to jl, through both the untyped
 * ValueFactory get and the typed provide. Each call reads the field again, so later changes to it
 * show through. A value of the wrong type throws ClassCastException. A null value throws
 * NullPointerException with the given message.
 */
package unnamed;

import java.util.Objects;

public final class ModuleProvider implements ValueFactory {
    public final com.google.android.gms.internal.ads.v1 source;

    public ModuleProvider(com.google.android.gms.internal.ads.v1 source) {
        this.source = source;
    }

    @Override
    public final Object get() {
        com.google.android.gms.internal.ads.jl result = (com.google.android.gms.internal.ads.jl) source.m;
        Objects.requireNonNull(result,
                "Cannot return null from a non-@Nullable @Provides method");
        return result;
    }

    public final com.google.android.gms.internal.ads.jl provide() {
        com.google.android.gms.internal.ads.jl result = (com.google.android.gms.internal.ads.jl) source.m;
        Objects.requireNonNull(result,
                "Cannot return null from a non-@Nullable @Provides method");
        return result;
    }
}
