/*
 * Represents a box whose type string is held in the type field and returned by a(). n() stores the
 * data source and the box reader in inherited fields. It also records dataSource.e() before and
 * after calling dataSource.n with e() plus contentSize.
 */
package unnamed;

import java.io.IOException;
import java.nio.ByteBuffer;

public final class MovieBox extends com.google.android.gms.internal.ads.jx
        implements com.google.android.gms.internal.ads.aa {
    @Override
    public final void e(BoxContainer parent) {
    }

    /**
     * a() always reports "moov", and e() ignores the parent box.
     */
    public final String type = "moov";

    @Override
    public final String a() {
        return type;
    }

    @Override
    public final void n(com.google.android.gms.internal.ads.vf dataSource, ByteBuffer header, long contentSize,
                        BoxReader boxReader) throws IOException {
        dataSource.e();
        header.remaining();
        header.remaining();
        this.l = dataSource;
        this.n = dataSource.e();
        // Skip over the box content.
        dataSource.n(dataSource.e() + contentSize);
        this.o = dataSource.e();
        // The content is not read here. The source and reader are only kept for later use.
        this.k = boxReader;
    }
}
