/*
 * Runnable that, when run, calls one method on the stored target, chosen by the type code passed
 * to the constructor.
 */
package unnamed;

import com.google.android.gms.internal.ads.cg;

public final class DestroyTask implements Runnable {
    public final int type;

    public final cg target;

    public DestroyTask(cg target, int type) {
        this.type = type;
        // Every branch stores the same target, so the type code only affects run().
        if (type == 1) {
            this.target = target;
        } else if (type != 2) {
            this.target = target;
        } else {
            this.target = target;
        }
    }

    @Override
    public final void run() {
        // Types 0 and 1 both call destroy(); any other value, including 2, calls B() instead.
        switch (type) {
            case 0:
                this.target.destroy();
                return;
            case 1:
                this.target.destroy();
                return;
            default:
                this.target.B();
                return;
        }
    }
}
