package unnamed;

import com.google.firebase.database.FirebaseDatabase;

/** Stand-in for Firebase Database's repo manager: makes the repo of a database. */
public class RepoManager {
    public static SyncRepo createRepo(String repoInfo, Object config, FirebaseDatabase database) {
        return new SyncRepo();
    }
}
