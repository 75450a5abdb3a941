package com.google.firebase;

/** Stand-in for Firebase's FirebaseOptions: the database URL and the project id. */
public class FirebaseOptions {
    /**
     * Fixed default here; Firebase's own options take these values from their builder or from
     * resources.
     */
    public String databaseUrl = "https://stub-default-rtdb.firebaseio.com";
    public String projectId = "stub";
}
