/*
 * Builds NativeAdContent from an x9 and checks what it copies: only Binder entries from the part
 * lists, the icon, and a star rating in which -1.0 reads as null. RemoteAd answers fixed values,
 * or throws RemoteException from every checked accessor when failing is set. The second test shows
 * each failing part is left empty on its own and a log is written.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.os.Binder;
import android.os.RemoteException;

import com.google.android.gms.internal.ads.p8;
import com.google.android.gms.internal.ads.x9;

import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class NativeAdContentTest {

    // A remote ad that answers with the fields below, or fails every call when failing is set.
    static class RemoteAd implements x9 {
        boolean failing;
        double rating;
        /**
         * One Binder and one String, so a list that keeps only Binders ends up with size 1.
         */
        List<?> parts = Arrays.asList(new Binder(), "not a binder");
        p8 icon = new p8() { };

        private void check() throws RemoteException {
            if (failing) {
                throw new RemoteException("gone");
            }
        }

        /**
         * These accessors return null and never throw, so only the checked ones below can fail.
         */
        public String b() { return null; }
        public Object A() { return null; }
        public String g() { return null; }
        public String i() { return null; }
        public String n() { return null; }
        public String j() { return null; }
        public String h() { return null; }
        public List d() throws RemoteException { check(); return parts; }
        public List v() throws RemoteException { check(); return parts; }
        public p8 f() throws RemoteException { check(); return icon; }
        public Object l() throws RemoteException { check(); return null; }
        public double k() throws RemoteException { check(); return rating; }
    }

    @Test
    public void copiesOnlyBinderPartsAndHidesTheUnsetRating() {
        RemoteAd remote = new RemoteAd();
        remote.rating = 4.5;
        NativeAdContent ad = new NativeAdContent(remote);
        // d and v return the same list, and each copy keeps just the Binder.
        assertEquals(1, ad.images.size());
        assertEquals(1, ad.videoControllers.size());
        assertNotNull(ad.icon);
        assertEquals(4.5, ad.getStarRating(), 0);

        // The rating is changed after construction and getStarRating follows it, turning -1.0 into
        // null.
        remote.rating = -1.0;
        assertNull(ad.getStarRating());
    }

    @Test
    public void remoteFailuresLeaveEachPartEmptyAndAreLogged() {
        RemoteAd remote = new RemoteAd();
        remote.failing = true;
        NativeAdContent ad = new NativeAdContent(remote);
        assertTrue(ad.images.isEmpty());
        assertTrue(ad.videoControllers.isEmpty());
        assertNull(ad.icon);
        assertNull(ad.getStarRating());
        assertFalse(ShadowLog.getLogsForTag(AdLog.TAG).isEmpty());
    }
}
