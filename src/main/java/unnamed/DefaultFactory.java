package unnamed;

/**
 * Builds a new PlatformDbOpenHelper on every call and passes each config field through unchanged.
 */
public final class DefaultFactory implements DbOpenHelper.HelperFactory {

    @Override
    public DbOpenHelper create(DbOpenHelper.Config config) {
        return new PlatformDbOpenHelper(
                config.context,
                config.name,
                config.callback,
                config.noBackupDirectory,
                config.allowDataLoss);
    }
}
