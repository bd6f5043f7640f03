/*
 * Builds a notification that shows the app name and the given message; tapping it opens
 * ResiMonitorActivity and removes the notification.
 */
package unnamed;

import android.app.Notification;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.support.v4.app.NotificationCompat;

import com.ralviza.jne.R;
import com.ralviza.jne.view.ResiMonitorActivity;

/**
 * Builds the notification that opens the monitor list.
 */
public class NotificationHelper {
    public static Notification build(Context context, String message, int requestCode) {
        Intent intent = new Intent(context, ResiMonitorActivity.class);
        // An activity started through a notification runs outside any existing activity, so it
        // needs NEW_TASK.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // The request code keeps pending intents apart; reusing a code makes FLAG_UPDATE_CURRENT
        // overwrite the earlier intent's extras instead of creating a new one.
        PendingIntent pendingIntent = PendingIntent.getActivity(context, requestCode, intent, PendingIntent.FLAG_UPDATE_CURRENT);
        return new NotificationCompat.Builder(context)
                .setSmallIcon(R.drawable.ic_launcher)
                .setContentTitle(context.getString(R.string.app_name))
                .setContentText(message)
                .setContentIntent(pendingIntent)
                .setAutoCancel(true)
                .build();
    }
}
