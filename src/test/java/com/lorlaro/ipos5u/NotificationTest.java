/*
 * Checks under Robolectric that a push message to the Ultimate topic posts a notification built
 * from its title, body and kodenotif, and that a later message replaces it. Each test starts from
 * a fresh process through TestHost, opens main with its services, then runs the queued service
 * start that delivers the message.
 */
package com.lorlaro.ipos5u;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;

import java.util.Map;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNotificationManager;

import anywheresoftware.b4a.objects.FirebaseNotificationsService;

@RunWith(RobolectricTestRunner.class)
public class NotificationTest {
    @Before
    public void setUp() throws Exception {
        // Static state survives from one Robolectric test to the next, so each test first puts the
        // process back to its start.
        TestHost.newProcess();
    }

    private static ShadowNotificationManager notifications() {
        return shadowOf((NotificationManager) RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE));
    }

    /**
     * Reads the notification posted under id 1, the id that every message in these tests is
     * expected to use.
     */
    static Notification posted() {
        return notifications().getNotification(1);
    }

    @Test
    public void aMessageToTheTopicShowsANotificationThatOpensMain() throws Exception {
        // Opens main and runs the starter and messaging services, so the topic is subscribed
        // before any message is sent.
        TestHost.startApp();
        FirebaseNotificationsService.send("Ultimate", "m1", Map.of("title", "Promo", "body", "Diskon 10%", "kodenotif", "N-7"));
        // Sending only queues a service start; running that start is what posts the notification.
        TestHost.startNextService();

        Notification n = posted();
        assertEquals("Promo", n.extras.getString(Notification.EXTRA_TITLE));
        assertEquals("Diskon 10%", n.extras.getString(Notification.EXTRA_TEXT));
        Context app = RuntimeEnvironment.getApplication();
        // The small icon must be the app's icon drawable, and that drawable must exist, so a zero
        // id fails here first.
        assertNotEquals(0, app.getResources().getIdentifier("icon", "drawable", app.getPackageName()));
        assertEquals(app.getResources().getIdentifier("icon", "drawable", app.getPackageName()), n.getSmallIcon().getResId());
        assertEquals(Notification.FLAG_AUTO_CANCEL, n.flags & Notification.FLAG_AUTO_CANCEL);
        // Tapping opens main and carries the message's kodenotif as the Notification_Tag extra.
        Intent tap = shadowOf(n.contentIntent).getSavedIntent();
        assertEquals(main.class.getName(), tap.getComponent().getClassName());
        assertEquals("N-7", tap.getStringExtra("Notification_Tag"));

        FirebaseNotificationsService.send("Ultimate", "m2", Map.of("title", "Stok", "body", "Habis", "kodenotif", "N-8"));
        TestHost.startNextService();
        // The second message reuses id 1, so one notification remains and it shows the new title.
        assertEquals(1, notifications().size());
        assertEquals("Stok", posted().extras.getString(Notification.EXTRA_TITLE));

        // Starting the service with no intent, or with an unrelated action, must post nothing: the
        // count and the title stay as before.
        Robolectric.buildService(firebasemessaging.class, null).create().startCommand(0, 0);
        Robolectric.buildService(firebasemessaging.class, new Intent("other")).create().startCommand(0, 0);
        assertEquals(1, notifications().size());
        assertEquals("Stok", posted().extras.getString(Notification.EXTRA_TITLE));
    }
}
