/*
 * Messaging service whose message and token callbacks only call the base class, adding no handling
 * of their own.
 */
package lt.aldeto.apps.agrocalculator.notifications;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;

public final class MessagingService extends FirebaseMessagingService {
    @Override // com.google.firebase.messaging.FirebaseMessagingService
    public void onMessageReceived(RemoteMessage remoteMessage) {
        super.onMessageReceived(remoteMessage);
    }

    @Override // com.google.firebase.messaging.FirebaseMessagingService
    public void onNewToken(String token) {
        // The new token is not stored or sent by this class.
        super.onNewToken(token);
    }
}
