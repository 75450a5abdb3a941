/*
 * A Room migration from schema version 11 to 12 that adds the out_of_quota_policy integer column
 * to the workspec table. SQLite needs a default for a NOT NULL column added this way, so existing
 * rows get 0. instance is a ready-made shared object.
 */
package unnamed;

import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

import kotlin.jvm.internal.Intrinsics;

public final class WorkSpecQuotaMigration extends Migration {

    public static final WorkSpecQuotaMigration instance = new WorkSpecQuotaMigration();

    public WorkSpecQuotaMigration() {
        super(11, 12);
    }

    @Override
    public void migrate(SupportSQLiteDatabase database) {
        // Fails fast if Room passes a null database.
        Intrinsics.checkNotNullParameter(database, "database");
        database.execSQL("ALTER TABLE workspec ADD COLUMN `out_of_quota_policy` INTEGER NOT NULL DEFAULT 0");
    }
}
