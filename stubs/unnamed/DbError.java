package unnamed;

/** Stand-in for Firebase Database's DatabaseError. */
public class DbError {
    public final int code;
    public final String message;

    public DbError(int code, String message) {
        this.code = code;
        this.message = message;
    }
}
