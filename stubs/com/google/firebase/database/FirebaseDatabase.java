package com.google.firebase.database;

import unnamed.SyncRepo;

/** Stand-in for FirebaseDatabase: its config, repo URL and lazily made repo. */
public class FirebaseDatabase {
    public final Object config = new Object();
    public final String repoInfo;
    public SyncRepo repo;

    public FirebaseDatabase(String repoInfo) {
        this.repoInfo = repoInfo;
    }
}
