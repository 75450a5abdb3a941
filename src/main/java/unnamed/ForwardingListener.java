/*
 * Forwards each ad failure to a local dispatcher first. Then, if a remote listener was given, it
 * makes two calls on that listener: y with the failure and C with the failure's code. The local
 * dispatch always happens, even when the remote listener is null.
 */
package unnamed;

import android.os.RemoteException;

public final class ForwardingListener implements AdEventListener {
    public final AdEventDispatcher delegate;
    public final com.google.android.gms.internal.ads.qa remoteListener;

    public ForwardingListener(final AdEventDispatcher delegate, final com.google.android.gms.internal.ads.qa videoControllerWithRemoteListener) {
        this.delegate = delegate;
        this.remoteListener = videoControllerWithRemoteListener;
    }

    @Override
    public final void onAdEvent(final AdFailure failure) {
        this.delegate.dispatch(failure);
        final com.google.android.gms.internal.ads.qa remoteListener = this.remoteListener;
        // Each remote call has its own try block. A RemoteException from y is logged as a warning,
        // and C is still attempted afterwards.
        if (remoteListener != null) {
            try {
                remoteListener.y(failure);
            } catch (RemoteException remoteException) {
                AdLog.warn("#007 Could not call remote method.", remoteException);
            }
        }
        if (this.remoteListener != null) {
            try {
                this.remoteListener.C(failure.code);
            } catch (RemoteException remoteException2) {
                AdLog.warn("#007 Could not call remote method.", remoteException2);
            }
        }
    }
}
