package unnamed;

import androidx.sqlite.db.SupportSQLiteOpenHelper;
import androidx.sqlite.db.framework.FrameworkSQLiteOpenHelper;

/**
 * Builds a new FrameworkSQLiteOpenHelper on every call and passes each config field through unchanged.
 */
public final class DefaultFactory implements SupportSQLiteOpenHelper.Factory {

    @Override
    public SupportSQLiteOpenHelper create(SupportSQLiteOpenHelper.Configuration config) {
        return new FrameworkSQLiteOpenHelper(
                config.context,
                config.name,
                config.callback,
                config.useNoBackupDirectory,
                config.allowDataLossOnRecovery);
    }
}
