package unnamed;

/** Stand-in for Firebase Database's repo manager (obfuscated): makes the repo of a database. */
public class xd0 {
    public static SyncRepo a(String repoUrl, Object config, un database) {
        return new SyncRepo();
    }
}
