package com.lorlaro.ipos5u;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Service;
import android.content.Intent;
import android.os.Looper;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.Collection;
import java.util.function.BooleanSupplier;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.FirebaseNotificationsService;
import anywheresoftware.b4a.objects.ServiceHelper;

/** Plays Android's part in the tests: a new process, started services, the main looper. */
final class TestHost {
    /** Robolectric keeps static fields from test to test: this puts a process's state back to its start. */
    static void newProcess() throws Exception {
        for (Class<?> c : new Class<?>[] {main.class, starter.class, firebasemessaging.class,
                ServiceHelper.StarterHelper.class, FirebaseNotificationsService.class, Common.class}) {
            for (Field f : c.getDeclaredFields()) {
                if (!Modifier.isStatic(f.getModifiers()) || f.getType() == float.class)
                    continue;
                f.setAccessible(true);
                if (!Modifier.isFinal(f.getModifiers()))
                    f.set(null, f.getType() == boolean.class ? false : null);
                else if (f.get(null) instanceof Collection)
                    ((Collection<?>) f.get(null)).clear();
                else if (f.get(null) instanceof java.util.Map)
                    ((java.util.Map<?, ?>) f.get(null)).clear();
            }
        }
    }

    /** Opens main and starts the services that the app starts; answers the activity. */
    static main startApp() throws Exception {
        main activity = Robolectric.buildActivity(main.class).setup().get();
        startNextService();
        startNextService();
        return activity;
    }

    /** Creates and starts the next service that the app asked Android to start. */
    @SuppressWarnings("unchecked")
    static ServiceController<? extends Service> startNextService() throws Exception {
        idle();
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        Class<? extends Service> service = (Class<? extends Service>) Class.forName(intent.getComponent().getClassName());
        return Robolectric.buildService(service, intent).create().startCommand(0, 0);
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Runs the main looper while background work goes on, until done or ten seconds have passed. */
    static void waitFor(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 1000 && !done.getAsBoolean(); i++) {
            idle();
            Thread.sleep(10);
        }
        assertTrue(done.getAsBoolean());
    }

    /** The BA of an activity, as a screen that makes requests has. */
    static BA activityBA(main activity) {
        return new BA(activity, null, null, "com.lorlaro.ipos5u", "com.lorlaro.ipos5u.main");
    }

    /** A caller module: records each sub called on it, with its argument. */
    static class Caller implements BA.SubDelegator {
        final ArrayList<String> subs = new ArrayList<>();
        Object argument;

        @Override
        public Object callSub(String sub, Object sender, Object[] args) {
            subs.add(sub);
            argument = args[0];
            return null;
        }
    }
}
