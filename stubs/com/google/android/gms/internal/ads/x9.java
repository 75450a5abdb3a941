package com.google.android.gms.internal.ads;

import android.os.RemoteException;

import java.util.List;

// Stand-in for an obfuscated Google Mobile Ads internal type (a remote native ad).
public interface x9 {
    String b() throws RemoteException;

    Object A() throws RemoteException;

    String g() throws RemoteException;

    String i() throws RemoteException;

    String n() throws RemoteException;

    String j() throws RemoteException;

    String h() throws RemoteException;

    List d() throws RemoteException;

    List v() throws RemoteException;

    p8 f() throws RemoteException;

    Object l() throws RemoteException;

    double k() throws RemoteException;
}
