package com.google.firebase;

/** Stand-in for Firebase's FirebaseOptions: c is the database URL, g_2 the project id. */
public class FirebaseOptions {
    public String c = "https://stub-default-rtdb.firebaseio.com";
    public String g_2 = "stub";
}
