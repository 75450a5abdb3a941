/*
 * A final subclass whose only constructor passes two nulls to its superclass constructor.
 */
package unnamed;

public final class DefaultAdapter extends com.google.android.gms.internal.ads.iy {
    protected DefaultAdapter() {
        super(null, null);
    }
}
