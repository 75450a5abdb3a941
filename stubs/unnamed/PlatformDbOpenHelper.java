package unnamed;

import android.content.Context;

// Stand-in for an obfuscated library internal type (the open helper on the platform SQLite): keeps its settings.
public class PlatformDbOpenHelper implements DbOpenHelper {
    public final Context context;
    public final String name;
    public final Object callback;
    public final boolean noBackupDirectory;
    public final boolean allowDataLoss;

    public PlatformDbOpenHelper(Context context, String name, Object callback, boolean noBackupDirectory, boolean allowDataLoss) {
        this.context = context;
        this.name = name;
        this.callback = callback;
        this.noBackupDirectory = noBackupDirectory;
        this.allowDataLoss = allowDataLoss;
    }
}
