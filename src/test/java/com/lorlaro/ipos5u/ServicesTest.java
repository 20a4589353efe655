/*
 * Checks the app's service start-up under Robolectric. Opening main queues the starter service,
 * and the starter's start leads on to firebasemessaging, which subscribes the Ultimate topic.
 * Process globals run once per process. The tests also cover a messaging service created before
 * the starter, the broadcast receivers that forward their intent to their service, and the destroy
 * path. Log lines under the B4A tag show which service events ran.
 */
package com.lorlaro.ipos5u;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import java.util.Collections;
import java.util.List;
import java.util.stream.Collectors;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowLog;

import anywheresoftware.b4a.objects.FirebaseNotificationsService;

@RunWith(RobolectricTestRunner.class)
public class ServicesTest {
    @Before
    public void setUp() throws Exception {
        TestHost.newProcess();
    }

    /**
     * Answers the B4A log lines that contain the given text, used to count how many times a
     * service event ran.
     */
    private static List<String> logs(String part) {
        return ShadowLog.getLogsForTag("B4A").stream().map(l -> l.msg).filter(m -> m.contains(part)).collect(Collectors.toList());
    }

    @Test
    public void openingMainStartsStarterWhichSubscribesTheTopic() throws Exception {
        Robolectric.buildActivity(main.class).setup();
        Intent started = shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedService();
        assertEquals(starter.class.getName(), started.getComponent().getClassName());
        // Before any service has run, no topic is subscribed, so a send is refused.
        assertFalse(FirebaseNotificationsService.send("Ultimate", "m0", Collections.emptyMap()));

        TestHost.startNextService();
        assertEquals(1, logs("** Service (starter) Start **").size());
        // Keeps the config made by the starter's globals, to check below that the next service and
        // a direct call both reuse it.
        Object config = maccutils._acc_config;
        TestHost.startNextService();
        assertEquals(1, logs("*** Service (firebasemessaging) Create ***").size());
        assertSame("process globals run once", config, maccutils._acc_config);
        // A direct call after the services have run must also leave the globals untouched.
        main.initializeProcessGlobals();
        assertSame(config, maccutils._acc_config);

        // Only the Ultimate topic is subscribed, so a message to any other topic is refused.
        assertTrue(FirebaseNotificationsService.send("Ultimate", "m1", Collections.emptyMap()));
        assertFalse(FirebaseNotificationsService.send("Other", "m2", Collections.emptyMap()));
    }

    @Test
    public void aServiceCreatedBeforeStarterWaitsForIt() throws Exception {
        // Started alone, firebasemessaging logs neither create nor start, because it waits for the
        // starter.
        Robolectric.buildService(firebasemessaging.class).create().startCommand(0, 0);
        assertEquals(Collections.emptyList(), logs("Service (firebasemessaging) Create"));
        assertEquals(Collections.emptyList(), logs("Service (firebasemessaging) Start"));

        // Creating the starter releases the waiting service, which then logs create before start.
        Robolectric.buildService(starter.class).create();
        List<String> lines = logs("Service (firebasemessaging)");
        assertEquals(List.of("** Service (firebasemessaging) Create **", "** Service (firebasemessaging) Start **"), lines);
        // Idling the looper runs the queued work that subscribes the topic, and the message
        // asserts this happens after service_create.
        TestHost.idle();
        assertTrue("service_create ran before SubscribeToTopics", FirebaseNotificationsService.send("Ultimate", "m1", Collections.emptyMap()));
    }

    @Test
    public void receiversStartTheirServiceWithTheOriginalIntent() throws Exception {
        // The starter's receiver starts its service and passes the received intent along under
        // b4a_internal_intent.
        new starter.starter_BR().onReceive(RuntimeEnvironment.getApplication(), new Intent("any"));
        Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        assertEquals(starter.class.getName(), started.getComponent().getClassName());
        assertEquals("any", started.<Intent>getParcelableExtra("b4a_internal_intent").getAction());

        TestHost.startApp();
        // The send queues a start of the messaging service; that intent is handed to its receiver
        // here, which queues the start again.
        FirebaseNotificationsService.send("Ultimate", "m1", java.util.Map.of("title", "Sale", "body", "2 items"));
        Intent message = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        new firebasemessaging.firebasemessaging_BR().onReceive(RuntimeEnvironment.getApplication(), message);
        TestHost.startNextService();
        assertEquals("Sale", NotificationTest.posted().extras.getString("android.title"));
    }

    @Test
    public void destroyingFirebaseMessagingRaisesServiceDestroy() throws Exception {
        TestHost.startApp();
        ServiceController<firebasemessaging> controller = Robolectric.buildService(firebasemessaging.class).create();
        assertSame(controller.get(), firebasemessaging.mostCurrent);
        controller.destroy();
        // Destroying logs one =Destroy= line and clears mostCurrent.
        assertEquals(1, logs("=Destroy=").size());
        assertNull(firebasemessaging.mostCurrent);
    }
}
