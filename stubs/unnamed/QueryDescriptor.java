package unnamed;

import java.util.Objects;

/** Stand-in for Firebase Database's QuerySpec: a path and its query params (null for the default query). */
public class QueryDescriptor {
    public final DbPath path;
    public final Object params;

    public QueryDescriptor(DbPath path, Object params) {
        this.path = path;
        this.params = params;
    }

    /** The default query at path. */
    public static QueryDescriptor defaultAt(DbPath path) {
        return new QueryDescriptor(path, null);
    }

    /** Whether this is the default query. */
    public boolean isDefault() {
        // Only null params count here; Firebase also counts params that load all data by priority.
        return params == null;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof QueryDescriptor && ((QueryDescriptor) o).path.equals(path)
                && Objects.equals(((QueryDescriptor) o).params, params);
    }

    @Override
    public int hashCode() {
        return Objects.hash(path, params);
    }
}
