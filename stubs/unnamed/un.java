package unnamed;

/** Stand-in for FirebaseDatabase (obfuscated): its config, repo URL and lazily made repo. */
public class un {
    public final Object a = new Object();
    public final String b;
    public SyncRepo c;

    public un(String repoUrl) {
        b = repoUrl;
    }
}
