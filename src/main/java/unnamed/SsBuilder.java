/*
 * Both constructors pass ss.A() to the xv superclass, so the builder starts out the same whether
 * or not an m0 is given.
 */
package unnamed;

public final class SsBuilder extends com.google.android.gms.internal.ads.xv<com.google.android.gms.internal.ads.ss, SsBuilder> {
    // 构造器2：接收一个 m0
    public SsBuilder(com.google.android.gms.internal.ads.m0 extensionRegistryLite) {
        super(com.google.android.gms.internal.ads.ss.A());
    }

    // 构造器1：无参
    public SsBuilder() {
        super(com.google.android.gms.internal.ads.ss.A());
    }
}
