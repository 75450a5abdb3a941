package unnamed;

import android.content.Context;

// Stand-in for an obfuscated library internal type (a data source factory).
public class DataSourceMaker {
    public DataSourceMaker(Context context, String userAgent, int flags) {
    }
}
