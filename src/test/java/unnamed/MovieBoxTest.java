/*
 * Checks that MovieBox reports moov, keeps the source and reader, records the start 10 and end 110
 * of a 100-byte box, and leaves the source at 110.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import com.google.android.gms.internal.ads.vf;

import java.nio.ByteBuffer;

import org.junit.Test;

public class MovieBoxTest {

    /**
     * Keeps a position that e() returns and n(long) sets, so the test can see where the box left
     * the source.
     */
    static class Source implements vf {
        long position;

        @Override
        public long e() {
            return position;
        }

        @Override
        public void n(long position) {
            this.position = position;
        }
    }

    @Test
    public void skipsItsContentAndKeepsWhereItLies() throws Exception {
        Source source = new Source();
        source.position = 10;
        BoxReader reader = new BoxReader() { };
        MovieBox box = new MovieBox();
        // Size 100 from position 10, with an 8-byte buffer.
        box.n(source, ByteBuffer.allocate(8), 100, reader);

        assertEquals("moov", box.a());
        assertEquals(10, box.n);
        assertEquals(110, box.o);
        // 10 + 100 = 110: the source ends up just past the box's content.
        assertEquals(110, source.position);
        assertSame(source, box.l);
        assertSame(reader, box.k);
    }
}
