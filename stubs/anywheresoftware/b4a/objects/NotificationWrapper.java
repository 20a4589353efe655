/*
 * Stand-in for the B4A runtime's Notification wrapper (the runtime is not served by any registry):
 * builds and posts a real Android notification on a channel of its own.
 */
package anywheresoftware.b4a.objects;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;

public class NotificationWrapper extends AbsObjectWrapper<Notification.Builder> {
    private static final String CHANNEL_ID = "default";

    public void Initialize() {
        setObject(new Notification.Builder(BA.applicationContext, CHANNEL_ID));
    }

    /** The icon is the drawable resource of that name. */
    public void setIcon(String name) {
        Context context = BA.applicationContext;
        getObject().setSmallIcon(context.getResources().getIdentifier(name, "drawable", context.getPackageName()));
    }

    /** Title and body; a tap opens the activity with the tag as the extra "Notification_Tag". */
    public void SetInfo2New(BA ba, CharSequence title, CharSequence body, CharSequence tag, Class<?> activity) {
        Intent intent = new Intent(ba.context, activity).putExtra("Notification_Tag", BA.ObjectToString(tag));
        getObject().setContentTitle(title).setContentText(body).setContentIntent(
                PendingIntent.getActivity(ba.context, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE));
    }

    public void setAutoCancel(boolean autoCancel) {
        getObject().setAutoCancel(autoCancel);
    }

    /** Posts the notification; a later one with the same id replaces it. */
    public void Notify(int id) {
        NotificationManager manager = (NotificationManager) BA.applicationContext.getSystemService(Context.NOTIFICATION_SERVICE);
        manager.createNotificationChannel(new NotificationChannel(CHANNEL_ID, "Notifications", NotificationManager.IMPORTANCE_DEFAULT));
        manager.notify(id, getObject().build());
    }
}
