/*
 * Checks the shared WorkSpecQuotaMigration, which moves the schema from version 11 to 12 by adding
 * a NOT NULL out_of_quota_policy column to workspec. The test builds an in-memory table with one
 * row and runs the migration through a FrameworkSQLiteDatabase wrapper. It then reads the row back
 * through the raw database.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.database.Cursor;
import android.database.sqlite.SQLiteConstraintException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;

import androidx.sqlite.db.framework.FrameworkSQLiteDatabase;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class WorkSpecQuotaMigrationTest {

    @Test
    public void addsQuotaColumnOnceToExistingRows() {
        WorkSpecQuotaMigration migration = WorkSpecQuotaMigration.instance;
        assertEquals(11, migration.startVersion);
        assertEquals(12, migration.endVersion);
        try {
            // A null database must fail with a NullPointerException whose message names the
            // parameter.
            migration.migrate(null);
            fail();
        } catch (NullPointerException expected) {
            assertTrue(expected.getMessage().contains("database"));
        }

        // A null path gives an in-memory database, which close() discards.
        SQLiteDatabase db = SQLiteDatabase.create(null);
        db.execSQL("CREATE TABLE workspec (id TEXT PRIMARY KEY)");
        db.execSQL("INSERT INTO workspec (id) VALUES (?)", new Object[] {"a"});
        FrameworkSQLiteDatabase database = new FrameworkSQLiteDatabase(db);
        migration.migrate(database);

        try (Cursor cursor = db.rawQuery("SELECT out_of_quota_policy FROM workspec WHERE id = ?", new String[] {"a"})) {
            assertTrue(cursor.moveToFirst());
            // The row that existed before the migration reads 0 in the new column, so the column
            // defaults to 0.
            assertEquals(0, cursor.getInt(0));
        }
        try {
            db.execSQL("INSERT INTO workspec (id, out_of_quota_policy) VALUES (?, ?)", new Object[] {"b", null});
            fail("the column is NOT NULL");
        } catch (SQLiteConstraintException expected) {
        }
        try {
            // A second run must throw, since the column already exists.
            migration.migrate(database);
            fail("the column is added only once");
        } catch (SQLiteException expected) {
        }
        db.close();
    }
}
