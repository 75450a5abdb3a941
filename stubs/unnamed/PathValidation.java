package unnamed;

import com.google.firebase.database.DatabaseException;

/** Stand-in for Firebase Database's validation: keys may not hold . # $ [ ]. */
public class PathValidation {
    public static void validatePathString(String path) {
        if (path.matches(".*[.#$\\[\\]].*")) {
            throw new DatabaseException("Invalid Firebase Database path: " + path
                    + ". Firebase Database paths must not contain '.', '#', '$', '[', or ']'");
        }
    }

    /** The same check for a path from the root. */
    public static void validateRootPathString(String path) {
        // Firebase first strips a leading .info here; in this stub such paths throw.
        validatePathString(path);
    }
}
