/*
 * Stand-in for Firebase Cloud Messaging and the B4A wrapper around it (neither its server nor the
 * wrapper can be had here). It keeps the topics that the app subscribed to; send() plays the
 * server and Firebase's client: a message to a subscribed topic starts the subscribing service
 * with an intent that carries the message id and data.
 */
package anywheresoftware.b4a.objects;

import android.content.Intent;

import java.util.HashMap;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.collections.Map;

public class FirebaseNotificationsService {
    static final String MESSAGING_EVENT = "com.google.firebase.MESSAGING_EVENT";
    static final String MESSAGE_ID = "google.message_id";
    /** Topic to the class of the service that subscribed to it. */
    private static final HashMap<String, String> topics = new HashMap<String, String>();

    /** Sends a message to a topic; answers whether a subscriber was there to get it. */
    public static boolean send(String topic, String messageId, java.util.Map<String, String> data) {
        String service = topics.get(topic);
        if (service == null)
            return false;
        Intent intent = new Intent(MESSAGING_EVENT).setClassName(BA.applicationContext, service).putExtra(MESSAGE_ID, messageId);
        for (java.util.Map.Entry<String, String> e : data.entrySet())
            intent.putExtra(e.getKey(), e.getValue());
        BA.applicationContext.startService(intent);
        return true;
    }

    public static class FirebaseMessageWrapper {
        private BA ba;
        private String eventName;

        public void Initialize(BA ba, String eventName) {
            this.ba = ba;
            this.eventName = eventName.toLowerCase();
        }

        public void SubscribeToTopic(String topic) {
            topics.put(topic, ba.className);
        }

        /** Raises <event>_MessageArrived for a message intent and answers true; false for any other intent. */
        public boolean HandleIntent(Intent intent) {
            if (intent == null || !MESSAGING_EVENT.equals(intent.getAction()))
                return false;
            RemoteMessageWrapper message = new RemoteMessageWrapper();
            message.messageId = intent.getStringExtra(MESSAGE_ID);
            message.data.setObject(new Map.MyMap());
            for (String key : intent.getExtras().keySet()) {
                if (!key.equals(MESSAGE_ID))
                    message.data.getObject().put(key, intent.getStringExtra(key));
            }
            ba.raiseEvent(null, eventName + "_messagearrived", message);
            return true;
        }
    }

    public static class RemoteMessageWrapper {
        private String messageId;
        private final Map data = new Map();

        public Map GetData() {
            return data;
        }

        public String getMessageId() {
            return messageId;
        }
    }
}
