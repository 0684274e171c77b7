// Stand-in for Firebase Instance ID; not Google's code.
package com.google.firebase.iid;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.UUID;

/** Gives this install an id and token, made once per process from random UUIDs. */
public class FirebaseInstanceId {

    private static FirebaseInstanceId instance;

    private final InstanceIdResult result;

    private FirebaseInstanceId() {
        String id = UUID.randomUUID().toString();
        result = new InstanceIdResult(id, "token-" + UUID.randomUUID());
    }

    /** One instance per process. */
    public static synchronized FirebaseInstanceId getInstance() {
        if (instance == null) {
            instance = new FirebaseInstanceId();
        }
        return instance;
    }

    /** An already-complete task holding this install's id and token. */
    public Task<InstanceIdResult> getInstanceId() {
        return Tasks.forResult(result);
    }
}
