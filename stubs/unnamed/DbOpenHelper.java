package unnamed;

import android.content.Context;

// Stand-in for an obfuscated library internal type (a database open helper, its factory and its configuration).
public interface DbOpenHelper {
    interface HelperFactory {
        DbOpenHelper create(Config config);
    }

    class Config {
        public Context context;
        public String name;
        public Object callback;
        public boolean noBackupDirectory;
        public boolean allowDataLoss;

        public Config(Context context, String name, Object callback, boolean noBackupDirectory, boolean allowDataLoss) {
            this.context = context;
            this.name = name;
            this.callback = callback;
            this.noBackupDirectory = noBackupDirectory;
            this.allowDataLoss = allowDataLoss;
        }
    }
}
