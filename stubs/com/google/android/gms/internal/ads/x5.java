package com.google.android.gms.internal.ads;

import android.os.RemoteException;

import unnamed.AdListenerAdapter;
import unnamed.LoadedListenerAdapter;
import unnamed.NativeAdOptionsParcel;

/** Stand-in for the obfuscated native ad loader builder: collects the listeners, then builds the loader. */
public class x5 {
    public final q7 listeners = new q7();

    public void a1(LoadedListenerAdapter loadedListener) throws RemoteException {
        listeners.loadedListener = loadedListener;
    }

    public void j1(AdListenerAdapter eventListener) throws RemoteException {
        listeners.eventListener = eventListener;
    }

    public void J1(NativeAdOptionsParcel options) throws RemoteException {
    }

    public p7 b() throws RemoteException {
        return new p7(listeners);
    }
}
