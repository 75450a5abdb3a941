package com.google.android.gms.internal.ads;

import android.os.RemoteException;

import unnamed.AdFailure;

// Stand-in for an obfuscated Google Mobile Ads internal type (a remote ad listener).
public interface qa {
    void y(AdFailure failure) throws RemoteException;

    void C(int code) throws RemoteException;
}
