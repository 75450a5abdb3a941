/*
 * Checks two listeners that log under AdLog.TAG. ForwardingListener passes an AdFailure first to
 * its delegate and then to a qa object; LogMessageListener logs a map's string entry. The
 * anonymous qa records the call order in a shared list.
 */
package unnamed;

import static org.junit.Assert.assertEquals;

import android.os.RemoteException;

import com.google.android.gms.internal.ads.qa;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class AdListenersTest {

    @Test
    public void forwardingListenerTellsDelegateThenRemoteEvenWhenRemoteFails() {
        List<String> calls = new ArrayList<>();
        // A one-element array lets the test flip the anonymous class into failing mode, since
        // captured locals must be effectively final.
        boolean[] failing = {false};
        qa remote = new qa() {
            @Override
            public void y(AdFailure failure) throws RemoteException {
                calls.add("y");
                if (failing[0]) {
                    throw new RemoteException();
                }
            }

            @Override
            public void C(int code) {
                calls.add("C" + code);
            }
        };
        AdFailure failure = new AdFailure();
        // Code 3 is passed on and shows up as C3.
        failure.code = 3;

        new ForwardingListener(f -> calls.add("dispatch"), remote).onAdEvent(failure);
        assertEquals(List.of("dispatch", "y", "C3"), calls);

        calls.clear();
        failing[0] = true;
        // Even when y throws, C still receives the code and nothing escapes onAdEvent; the failure
        // is logged instead.
        new ForwardingListener(f -> calls.add("dispatch"), remote).onAdEvent(failure);
        assertEquals(List.of("dispatch", "y", "C3"), calls);
        assertEquals("#007 Could not call remote method.", ShadowLog.getLogsForTag(AdLog.TAG).get(0).msg);

        calls.clear();
        // With a null qa only the delegate is called.
        new ForwardingListener(f -> calls.add("dispatch"), null).onAdEvent(failure);
        assertEquals(List.of("dispatch"), calls);
    }

    @Test
    public void logMessageListenerLogsTheStringEntry() {
        LogMessageListener listener = new LogMessageListener();
        listener.onMessage(null, Collections.singletonMap("string", "hi"));
        // A missing string key is logged as the text null.
        listener.onMessage(null, Collections.emptyMap());
        List<ShadowLog.LogItem> logs = ShadowLog.getLogsForTag(AdLog.TAG);
        assertEquals("Received log message: hi", logs.get(0).msg);
        assertEquals("Received log message: null", logs.get(1).msg);
    }
}
