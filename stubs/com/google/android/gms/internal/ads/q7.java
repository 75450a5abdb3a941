package com.google.android.gms.internal.ads;

import unnamed.ni1;
import unnamed.ps1;

/** Stand-in for the obfuscated native ad loader builder state: the listeners a load reports to. */
public class q7 {
    public ps1 loadedListener;
    public ni1 eventListener;
}
