// Stand-in for Firebase Cloud Messaging's message class; not Google's code.
package com.google.firebase.messaging;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

/** A received message: sender, data payload and an optional notification part. */
public class RemoteMessage {

    private final String from;
    private final Map<String, String> data;
    private final Notification notification;

    public RemoteMessage(String from, Map<String, String> data, Notification notification) {
        this.from = from;
        this.data = data == null ? Collections.<String, String>emptyMap()
                : Collections.unmodifiableMap(new LinkedHashMap<String, String>(data));
        this.notification = notification;
    }

    public String getFrom() {
        return from;
    }

    /** Never null; empty when the message had no data. */
    public Map<String, String> getData() {
        return data;
    }

    /** Null when the message had no notification part. */
    public Notification getNotification() {
        return notification;
    }

    /** Title and body of a notification message. */
    public static class Notification {
        private final String title;
        private final String body;

        public Notification(String title, String body) {
            this.title = title;
            this.body = body;
        }

        public String getTitle() {
            return title;
        }

        public String getBody() {
            return body;
        }
    }
}
