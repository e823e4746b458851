/*
 * Stand-in for the service of Firebase Cloud Messaging (its real SDK needs Google Play services, a
 * configured Firebase project and Google's servers). Nothing delivers to it here: push messages
 * reach the app as the RECEIVE broadcast. Like the real base class, it does nothing with a message
 * or a new token unless a subclass does.
 */
package com.google.firebase.messaging;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public abstract class FirebaseMessagingService extends Service {
    public void onMessageReceived(RemoteMessage remoteMessage) {
    }

    public void onNewToken(String token) {
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
