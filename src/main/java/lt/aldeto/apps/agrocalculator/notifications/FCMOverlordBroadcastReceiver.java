/*
 * Intercepts message-receive broadcasts, wraps their extras in a RemoteMessage and passes it to a
 * fresh NotificationHandler. It then aborts every broadcast it gets, matching or not, which stops
 * lower-priority receivers of an ordered broadcast.
 */
package lt.aldeto.apps.agrocalculator.notifications;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.google.firebase.messaging.RemoteMessage;

import messaging.NotificationHandler;

public final class FCMOverlordBroadcastReceiver extends BroadcastReceiver {
    public final String receiveAction = "com.google.android.c2dm.intent.RECEIVE";

    @Override // android.content.BroadcastReceiver
    public void onReceive(Context context, Intent intent) {
        if (this.receiveAction.equals(intent.getAction())) {
            NotificationHandler notificationHandler = new NotificationHandler(context);
            Bundle extras = intent.getExtras();
            notificationHandler.handleMessage(new RemoteMessage(extras));
        }
        abortBroadcast();
    }
}
