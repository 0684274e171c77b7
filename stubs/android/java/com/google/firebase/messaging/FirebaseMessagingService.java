// Stand-in for Firebase Cloud Messaging's service base class; not Google's code.
package com.google.firebase.messaging;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

/** Base service; subclasses override the callbacks. Nothing arrives from a server here. */
public class FirebaseMessagingService extends Service {

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    /** Called with a received message; tests call it directly. */
    public void onMessageReceived(RemoteMessage message) {}

    /** Called when this install gets a new token. */
    public void onNewToken(String token) {}
}
