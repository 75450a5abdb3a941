package com.google.android.gms.internal.ads;

import java.io.IOException;
import java.nio.ByteBuffer;

import unnamed.BoxContainer;
import unnamed.BoxReader;

// Stand-in for an obfuscated Google Mobile Ads internal type (a media box).
public interface aa {
    String a();

    void e(BoxContainer parent);

    void n(vf source, ByteBuffer header, long contentSize, BoxReader reader) throws IOException;
}
