/*
 * Both constructors start the builder from the same qt.z() value, whatever argument is given.
 */
package unnamed;

public final class QtBuilder extends com.google.android.gms.internal.ads.xv<com.google.android.gms.internal.ads.qt, QtBuilder> {
    public QtBuilder() {
        super(com.google.android.gms.internal.ads.qt.z());
    }

    public QtBuilder(RequestWrapper request) {
        super(com.google.android.gms.internal.ads.qt.z());
    }
}
