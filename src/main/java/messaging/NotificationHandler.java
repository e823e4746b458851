/*
 * Turns an incoming push message into a system notification on the generic channel. Tapping it
 * opens NotificationDetailsActivity with the whole message attached. The title falls back to a
 * default text when the message has no notification part or its title is empty.
 */
package messaging;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.text.TextUtils;

import androidx.core.app.NotificationCompat;

import com.google.firebase.messaging.RemoteMessage;

import app.resources.DrawableResources;
import app.resources.StringResources;
import lt.aldeto.apps.agrocalculator.notifications.NotificationDetailsActivity;

/**
 * Posts a push message as a notification whose tap opens it in NotificationDetailsActivity.
 */
public class NotificationHandler {
    public static final String CHANNEL_ID = "generic";
    public final Context context;

    public NotificationHandler(Context context) {
        this.context = context;
    }

    public void handleMessage(RemoteMessage remoteMessage) {
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        // Channels exist only from API 26 on. Creating one with an existing id again on each
        // message leaves a single channel with that id.
        if (Build.VERSION.SDK_INT >= 26) {
            manager.createNotificationChannel(new NotificationChannel(CHANNEL_ID,
                    context.getString(StringResources.notifications_channel_generic), NotificationManager.IMPORTANCE_DEFAULT));
        }
        RemoteMessage.Notification notification = remoteMessage.getNotification();
        // Data-only messages have no notification part, so both title and body may be null here.
        String title = notification == null ? null : notification.getTitle();
        // The whole RemoteMessage travels as an extra, so the details screen gets every field and
        // not just the title and body.
        Intent open = new Intent(context, NotificationDetailsActivity.class).putExtra("remote_message", remoteMessage);
        // The notification's id is the request code, so each notification keeps a PendingIntent of
        // its own: intents that differ only in their extras would share one.
        int id = (int) System.currentTimeMillis();
        // FLAG_UPDATE_CURRENT puts this message's extras into the PendingIntent, and
        // FLAG_IMMUTABLE is required when targeting Android 12 or later.
        PendingIntent tap = PendingIntent.getActivity(context, id, open,
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        // Auto-cancel removes the notification once its tap has opened the details screen.
        manager.notify(id, new NotificationCompat.Builder(context, CHANNEL_ID)
                .setSmallIcon(DrawableResources.notification_information)
                .setContentTitle(TextUtils.isEmpty(title) ? context.getString(StringResources.notification_info_default_title) : title)
                .setContentText(notification == null ? null : notification.getBody())
                .setContentIntent(tap)
                .setAutoCancel(true)
                .build());
    }
}
