// Stand-in for Firebase Instance ID's result type; not Google's code.
package com.google.firebase.iid;

/** This install's id and token. */
public class InstanceIdResult {

    private final String id;
    private final String token;

    public InstanceIdResult(String id, String token) {
        this.id = id;
        this.token = token;
    }

    public String getId() {
        return id;
    }

    public String getToken() {
        return token;
    }
}
