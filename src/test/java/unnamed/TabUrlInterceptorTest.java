/*
 * Checks that TabUrlInterceptor.canHandle accepts a response only when three things hold: its JSON
 * has a non-empty tab_url, the context is an Activity, and some installed service answers the
 * custom tabs intent. The test first shows a refusal while no such service exists. It then
 * registers one through Robolectric's package manager and breaks each remaining condition in turn.
 */
package unnamed;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.content.pm.ServiceInfo;

import com.google.android.gms.internal.ads.jl;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class TabUrlInterceptorTest {

    private static jl response(String json) throws Exception {
        jl response = new jl();
        // A null json leaves v null, and the last assertion expects canHandle to refuse that.
        response.v = json == null ? null : new JSONObject(json);
        return response;
    }

    private static boolean canHandle(Context context, String json) throws Exception {
        // Runnable::run runs any submitted task at once on the calling thread.
        return new TabUrlInterceptor(context, Runnable::run, null, null).canHandle(null, response(json));
    }

    @Test
    public void handlesTabUrlsOnlyInAnActivityWithCustomTabs() throws Exception {
        Activity activity = Robolectric.buildActivity(Activity.class).create().get();
        String tab = "{\"tab_url\":\"https://a\"}";
        assertFalse(canHandle(activity, tab));

        ResolveInfo info = new ResolveInfo();
        info.serviceInfo = new ServiceInfo();
        info.serviceInfo.packageName = "browser";
        info.serviceInfo.name = "browser.Tabs";
        shadowOf(activity.getPackageManager())
                .addResolveInfoForIntent(new Intent("android.support.customtabs.action.CustomTabsService"), info);
        assertTrue(canHandle(activity, tab));
        // Same URL and same service, but the application context is not an Activity.
        assertFalse(canHandle(RuntimeEnvironment.getApplication(), tab));
        assertFalse(canHandle(activity, "{}"));
        assertFalse(canHandle(activity, "{\"tab_url\":\"\"}"));
        assertFalse(canHandle(activity, null));
    }
}
