/*
 * Stand-in for the B4A runtime's keywords (the runtime is not served by any registry): the ones
 * that the modules call, on Android's own toasts, dialogs and main looper.
 */
package anywheresoftware.b4a.keywords;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.widget.Toast;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.ServiceHelper;

public class Common {
    public static final boolean True = true;
    public static final boolean False = false;
    public static final Object Null = null;
    public static float Density = 1;
    private static ProgressDialog progressDialog;

    public static boolean Not(boolean value) {
        return !value;
    }

    public static void LogImpl(String id, String message, int color) {
        Log.i("B4A", message);
    }

    public static void ToastMessageShow(CharSequence message, boolean longDuration) {
        Toast.makeText(BA.applicationContext, message, longDuration ? Toast.LENGTH_LONG : Toast.LENGTH_SHORT).show();
    }

    public static void ProgressDialogShow(BA mine, CharSequence text) {
        ProgressDialogShow2(mine, text, true);
    }

    /** Shows on the activity behind mine; without one there is nothing to show it on. */
    public static void ProgressDialogShow2(BA mine, CharSequence text, boolean cancelable) {
        ProgressDialogHide();
        if (mine != null)
            progressDialog = ProgressDialog.show(mine.context, "", text, true, cancelable);
    }

    public static void ProgressDialogHide() {
        if (progressDialog != null)
            progressDialog.dismiss();
        progressDialog = null;
    }

    /** An AlertDialog on the activity behind mine; without one the message is logged. */
    public static void Msgbox(CharSequence message, CharSequence title, BA mine) {
        if (mine == null)
            LogImpl("", title + ": " + message, 0);
        else
            new AlertDialog.Builder(mine.context).setTitle(title).setMessage(message).setPositiveButton("OK", null).show();
    }

    public static String SmartStringFormatter(String format, Object value) {
        return BA.ObjectToString(value);
    }

    public static void CallSubDelayed(BA mine, Object component, String sub) {
        callSubDelayed(component, sub, new Object[0]);
    }

    public static void CallSubDelayed2(BA mine, Object component, String sub, Object argument) {
        callSubDelayed(component, sub, new Object[] {argument});
    }

    /**
     * Calls the sub from the main looper: on a class instance (its callSub, else its BA) or on a
     * service module's Class, which is started first where it isn't running.
     */
    private static void callSubDelayed(final Object component, final String sub, final Object[] args) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                Runnable call = new Runnable() {
                    @Override
                    public void run() {
                        try {
                            callSub(component, sub, args);
                        } catch (Exception e) {
                            throw new RuntimeException(e);
                        }
                    }
                };
                if (component instanceof Class)
                    ServiceHelper.StarterHelper.callWhenRunning((Class<?>) component, call);
                else
                    call.run();
            }
        });
    }

    private static void callSub(Object component, String sub, Object[] args) throws Exception {
        if (component instanceof Class) {
            ServiceHelper.processBA((Class<?>) component).raiseEvent2(null, true, sub, false, args);
            return;
        }
        if (component instanceof BA.SubDelegator && ((BA.SubDelegator) component).callSub(sub, null, args) != BA.SubDelegator.SubNotFound)
            return;
        if (component instanceof B4AClass.ImplB4AClass)
            ((B4AClass.ImplB4AClass) component).ba.raiseEvent2(null, true, sub, false, args);
    }
}
