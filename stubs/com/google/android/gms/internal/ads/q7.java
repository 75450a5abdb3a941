package com.google.android.gms.internal.ads;

import unnamed.AdListenerAdapter;
import unnamed.LoadedListenerAdapter;

/** Stand-in for the obfuscated native ad loader builder state: the listeners a load reports to. */
public class q7 {
    public LoadedListenerAdapter loadedListener;
    public AdListenerAdapter eventListener;
}
