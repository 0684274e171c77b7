/*
 * Receives Firebase Cloud Messaging callbacks and manages topic subscriptions. An incoming
 * message's data entries are copied as extras onto an intent for MainActivity. If the message also
 * carries a notification payload, its body is shown as a system notification that opens that
 * intent. The static helpers leave older version topics, join the current one, and log the
 * instance ID token. New tokens are handed to sendRegistrationToServer.
 */
package com.zentetor.keyboard.utils;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;
import android.util.Log;

import androidx.core.app.NotificationCompat;

import com.zentetor.keyboard.R;
import com.zentetor.keyboard.ui.activity.MainActivity;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.iid.FirebaseInstanceId;
import com.google.firebase.iid.InstanceIdResult;
import com.google.firebase.messaging.FirebaseMessaging;
import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;

import java.util.Map;

public class AGFirebaseMessagingService extends FirebaseMessagingService {

    private static final String TAG = "AGFirebaseMsgService";
    /**
     * Prefix joined with a number to name per-version topics. SubscribeUpdateTopic builds
     * version_37 to version_39 from it.
     */
    public static final String TOPIC_VERSION = "version_";
    public static final String TOPIC_VERSION_CURRENT = "version_40";

    /**
     * Called when message is received.
     *
     * @param remoteMessage Object representing the message received from FCM.
     */
    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {
        Log.d(TAG, "From: " + remoteMessage.getFrom());

        Intent intent = new Intent(this, MainActivity.class);
        // With CLEAR_TOP, if MainActivity is already in the task, the activities above it are
        // cleared rather than a new copy being stacked on top.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);

        // Check if message contains a data payload.
        if (remoteMessage.getData().size() > 0) {
            Log.d(TAG, "Message data payload: " + remoteMessage.getData());

            // Every data key and value becomes a string extra, so MainActivity reads the payload
            // under the same keys.
            for(Map.Entry<String, String> data :remoteMessage.getData().entrySet()){
                intent.putExtra(data.getKey(), data.getValue());
            }

        }

        // Check if message contains a notification payload.
        if (remoteMessage.getNotification() == null) {
            // Data-only messages end here, so the intent built above is discarded and nothing is
            // shown.
            return;
        }

        Log.d(TAG, "Message Notification Body: " + remoteMessage.getNotification().getBody());

        sendNotification(remoteMessage.getNotification().getBody(), intent);
    }

    // Shows a notification with the given body that opens the given intent when tapped.
    private void sendNotification(String messageBody, Intent intent) {
        // FLAG_ONE_SHOT lets this intent be sent only once; FLAG_UPDATE_CURRENT gives an unsent one
        // this message's extras.
        PendingIntent pendingIntent = PendingIntent.getActivity(this, 0 /* Request code */, intent,
                PendingIntent.FLAG_ONE_SHOT | PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);

        // The same channel ID goes to the builder and to the channel created below, so the
        // notification is posted to the channel this method makes sure exists.
        String channelId = getString(R.string.default_notification_channel_id);
        String channelName = getString(R.string.default_notification_channel_name);
        Uri defaultSoundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
        NotificationCompat.Builder notificationBuilder =
                new NotificationCompat.Builder(this, channelId)
                        .setSmallIcon(R.mipmap.ic_launcher)
                        .setContentTitle(getString(R.string.english_ime_name))
                        .setContentText(messageBody)
                        .setAutoCancel(true)
                        .setSound(defaultSoundUri)
                        .setContentIntent(pendingIntent);

        NotificationManager notificationManager =
                (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);

        // Since android Oreo notification channel is needed.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // Running this again for an existing channel ID leaves the user's settings for that
            // channel as they are, so repeating it on every message does not reset them.
            NotificationChannel channel = new NotificationChannel(channelId,
                    channelName,
                    NotificationManager.IMPORTANCE_DEFAULT);
            notificationManager.createNotificationChannel(channel);
        }

        // A fixed ID of 0 means each new notification replaces the one still shown instead of
        // adding another.
        notificationManager.notify(0 /* ID of notification */, notificationBuilder.build());
    }


    @Override
    public void onNewToken(String token) {
        Log.d(TAG, "Refreshed token received");

        sendRegistrationToServer(token);
    }

    private void sendRegistrationToServer(String token) {
    }

    public static void SubscribeUpdateTopic(){
        // The loop runs i over 37, 38 and 39, leaving version_37, version_38 and version_39, and
        // then version_40 is joined.
        for(int i= 37; i< 40; i++){
            UnsubscribeFromTopic(TOPIC_VERSION + i);
        }
        SubscribeTopic(TOPIC_VERSION_CURRENT);
    }

    public static void SubscribeTopic(String topic){
        Log.d(TAG, "Subscribing to topic " +topic);
        // The returned task is not observed, so this call only starts the subscription and does
        // not wait for it.
        FirebaseMessaging.getInstance().subscribeToTopic(topic);
    }

    public static void UnsubscribeFromTopic(String topic){
        Log.d(TAG, "Unsubscribing to topic " +topic);
        FirebaseMessaging.getInstance().unsubscribeFromTopic(topic);
    }

    public static void GetToken(){
        // The result is asynchronous: the listener logs the token on success or logs a warning
        // with the exception otherwise, and nothing is returned to the caller.
        FirebaseInstanceId.getInstance().getInstanceId().addOnCompleteListener(new OnCompleteListener<InstanceIdResult>() {
            @Override
            public void onComplete(Task<InstanceIdResult> task) {
                if (!task.isSuccessful()) {
                    Log.w(TAG, "getInstanceId failed", task.getException());
                    return;
                }

                // Get the Instance ID token
                String token = task.getResult().getToken();
                String msg = "TOKEEEEN: " + token;
                Log.d(TAG, msg);
            }
        });
    }
}
