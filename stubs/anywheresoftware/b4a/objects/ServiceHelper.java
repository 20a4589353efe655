/*
 * Stand-in for the B4A runtime's service helper (the runtime is not served by any registry): the
 * start order in which every service waits for starter to be created.
 */
package anywheresoftware.b4a.objects;

import android.app.Service;
import android.content.Context;
import android.content.Intent;

import java.util.ArrayList;

import anywheresoftware.b4a.BA;

public class ServiceHelper {
    public ServiceHelper(Service service) {
    }

    /** Nothing to prepare: StarterHelper keeps its state for the whole process. */
    public static void init() {
    }

    /** A service module's process-wide BA, null before its first creation. */
    public static BA processBA(Class<?> service) {
        try {
            return (BA) service.getField("processBA").get(null);
        } catch (ReflectiveOperationException e) {
            throw new RuntimeException(e);
        }
    }

    public static class StarterHelper {
        private static boolean starterCreated;
        private static final ArrayList<Runnable> waitForLayouts = new ArrayList<Runnable>();
        private static final ArrayList<Object[]> waitForStart = new ArrayList<Object[]>();

        public static void startServiceFromReceiver(Context context, Intent intent, boolean isStarter, Class<?> baClass) {
            context.startService(intent);
        }

        /** False until starter's onCreate has finished: the service's create event waits. */
        public static boolean startFromServiceCreate(BA processBA, boolean dontWait) {
            return starterCreated;
        }

        /** Handles the start now, or answers false so that the service queues it behind starter. */
        public static boolean onStartCommand(BA processBA, Runnable handleStart) {
            if (!starterCreated || !waitForLayouts.isEmpty())
                return false;
            handleStart.run();
            runWaitForStart();
            return true;
        }

        public static void addWaitForLayout(Runnable r) {
            waitForLayouts.add(r);
        }

        /** Called when starter has been created: runs the creates and starts that waited for it. */
        public static void runWaitForLayouts() {
            starterCreated = true;
            for (Runnable r : new ArrayList<Runnable>(waitForLayouts))
                r.run();
            runWaitForStart();
        }

        public static void removeWaitForLayout() {
            if (!waitForLayouts.isEmpty())
                waitForLayouts.remove(0);
        }

        /** The start intent, or the intent that a receiver wrapped into it. */
        public static IntentWrapper handleStartIntent(Intent intent, ServiceHelper helper, BA processBA) {
            IntentWrapper iw = new IntentWrapper();
            if (intent != null && intent.hasExtra("b4a_internal_intent"))
                intent = intent.getParcelableExtra("b4a_internal_intent");
            iw.setObject(intent);
            return iw;
        }

        /** Runs the call once the service has been created and started, starting it where needed. */
        public static void callWhenRunning(Class<?> service, Runnable call) {
            if (isRunning(service)) {
                call.run();
                return;
            }
            waitForStart.add(new Object[] {service, call});
            BA.applicationContext.startService(new Intent(BA.applicationContext, service));
        }

        private static boolean isRunning(Class<?> service) {
            BA ba = processBA(service);
            return ba != null && ba.service != null;
        }

        private static void runWaitForStart() {
            for (Object[] waiting : new ArrayList<Object[]>(waitForStart)) {
                if (isRunning((Class<?>) waiting[0])) {
                    waitForStart.remove(waiting);
                    ((Runnable) waiting[1]).run();
                }
            }
        }
    }
}
