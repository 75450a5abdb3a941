/*
 * Checks provider wiring. ModuleProvider reads v1's field m with a null check and a cast.
 * ProviderFactory's last int chooses whether the same five providers build an EventRuntime or a
 * QueuedScheduler. MultiBindingFactory's id chooses between a set binding and a keyed experiment
 * binding. DefaultFactory opens a SQLite helper from a Configuration. Part implements every slot
 * interface, so a single class can fill any position in either kind.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.database.Cursor;

import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import com.google.android.gms.internal.ads.gh;
import com.google.android.gms.internal.ads.jl;
import com.google.android.gms.internal.ads.v1;

import java.util.Set;
import java.util.concurrent.Executor;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ProviderFactoriesTest {

    // One part that fits every slot of both kinds.
    static class Part implements TimeSource, EventScheduler, EventUploader, WorkStarter, Executor, BackendLookup,
            WorkDispatcher, EventStorage, SyncGuard {
        @Override
        public void execute(Runnable command) {
        }
    }

    /**
     * Returns the same fixed object on every call.
     */
    private static InstanceProvider of(Object value) {
        return () -> value;
    }

    @Test
    public void moduleProviderChecksForNull() {
        v1 source = new v1();
        jl value = new jl();
        source.m = value;
        ModuleProvider provider = new ModuleProvider(source);
        // get and provide return the same stored object.
        assertSame(value, provider.get());
        assertSame(value, provider.provide());

        // A null m makes get throw NullPointerException with the @Provides message.
        source.m = null;
        try {
            provider.get();
            fail();
        } catch (NullPointerException expected) {
            assertEquals("Cannot return null from a non-@Nullable @Provides method", expected.getMessage());
        }
        // A String where a jl is expected fails the cast inside provide.
        source.m = "x";
        try {
            provider.provide();
            fail();
        } catch (ClassCastException expected) {
        }
    }

    @Test
    public void providerFactoryBuildsEachKindFromItsProviders() {
        Part[] p = {new Part(), new Part(), new Part(), new Part(), new Part()};
        // Id 0 builds an EventRuntime, with the five providers filling its fields in argument
        // order.
        ProviderFactory runtimes = new ProviderFactory(of(p[0]), of(p[1]), of(p[2]), of(p[3]), of(p[4]), 0);
        EventRuntime runtime = (EventRuntime) runtimes.get();
        assertSame(p[0], runtime.eventClock);
        assertSame(p[1], runtime.uptimeClock);
        assertSame(p[2], runtime.scheduler);
        assertSame(p[3], runtime.uploader);
        assertSame(p[4], runtime.workStarter);
        // Each get builds a new object; nothing is cached.
        assertNotSame(runtime, runtimes.get());

        // Id 1 builds a QueuedScheduler from the same five positions.
        QueuedScheduler scheduler = (QueuedScheduler) new ProviderFactory(of(p[0]), of(p[1]), of(p[2]), of(p[3]), of(p[4]), 1).get();
        assertSame(p[0], scheduler.executor);
        assertSame(p[1], scheduler.backends);
        assertSame(p[2], scheduler.dispatcher);
        assertSame(p[3], scheduler.storage);
        assertSame(p[4], scheduler.guard);
        try {
            // The cast to each slot's type happens inside get, so a String in the first position
            // throws ClassCastException there.
            new ProviderFactory(of("x"), of(p[1]), of(p[2]), of(p[3]), of(p[4]), 1).get();
            fail();
        } catch (ClassCastException expected) {
        }
    }

    @Test
    public void multiBindingFactoryIdChoosesTheBinding() {
        ProvidedValue value = new ProvidedValue();
        // Id 0 gives a one-element set holding a KeyedValue keyed by Functions.IDENTITY.
        Set<?> set = (Set<?>) new MultiBindingFactory(null, () -> value, 0).get();
        assertEquals(1, set.size());
        KeyedValue<?, ?> entry = (KeyedValue<?, ?>) set.iterator().next();
        assertSame(value, entry.value);
        assertSame(Functions.IDENTITY, entry.key);

        ModuleBindingProvider module = new ModuleBindingProvider();
        module.module = new ModuleBindingProvider.Module();
        module.module.component = new gh();
        // Id 1 reads module.component from a ModuleBindingProvider and wraps an ExperimentFactory.
        KeyedValue<?, ?> experiment = (KeyedValue<?, ?>) new MultiBindingFactory(null, module, 1).get();
        assertTrue(experiment.value instanceof ExperimentFactory);
        try {
            // The id 1 branch casts its provider to ModuleBindingProvider, so a plain lambda
            // throws ClassCastException.
            new MultiBindingFactory(null, () -> value, 1).get();
            fail();
        } catch (ClassCastException expected) {
        }
    }

    @Test
    public void defaultFactoryOpensTheConfiguredDatabase() {
        // Version 1 callback; onCreate makes the quota table the first time the database is
        // opened.
        SupportSQLiteOpenHelper.Callback callback = new SupportSQLiteOpenHelper.Callback(1) {
            @Override
            public void onCreate(SupportSQLiteDatabase db) {
                db.execSQL("CREATE TABLE quota (id INTEGER)");
            }

            @Override
            public void onUpgrade(SupportSQLiteDatabase db, int oldVersion, int newVersion) {
            }
        };
        SupportSQLiteOpenHelper helper = new DefaultFactory().create(SupportSQLiteOpenHelper.Configuration
                .builder(RuntimeEnvironment.getApplication()).name("work.db").callback(callback).build());
        assertEquals("work.db", helper.getDatabaseName());
        // Finding the table shows that getWritableDatabase opened the named database and ran
        // onCreate.
        try (Cursor cursor = helper.getWritableDatabase().query("SELECT name FROM sqlite_master WHERE name = ?", new Object[]{"quota"})) {
            assertTrue(cursor.moveToFirst());
        }
        // Closing releases the open database before the test ends.
        helper.close();
    }
}
