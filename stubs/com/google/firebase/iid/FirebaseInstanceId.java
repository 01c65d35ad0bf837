/*
 * Stand-in for Firebase Instance ID: gives this install's token, made once at random, since
 * Firebase's servers that issue real tokens can't be had.
 */
package com.google.firebase.iid;

import java.util.UUID;

public class FirebaseInstanceId {
    private static final FirebaseInstanceId INSTANCE = new FirebaseInstanceId();

    private final String token = UUID.randomUUID().toString();

    /**
     * Unlike Firebase, whose token can be null before one is fetched, this always gives a random
     * token made once.
     */
    public static FirebaseInstanceId getInstance() {
        return INSTANCE;
    }

    public String getToken() {
        return token;
    }
}
