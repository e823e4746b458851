/*
 * Checks that a push message reaches the user. A RECEIVE broadcast carrying notification extras
 * should post a notification. Tapping that notification's saved intent should open
 * NotificationDetailsActivity, which shows the title in the action bar, the body as text and an
 * action button that starts a view intent for the message's content_url. The helper received
 * builds the broadcast from key and value pairs. The helper open skips the broadcast and
 * notification: it wraps the same extras in a RemoteMessage and starts the details screen
 * directly.
 */
package lt.aldeto.apps.agrocalculator;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.google.firebase.messaging.RemoteMessage;

import java.time.Duration;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import app.resources.IdResources;
import lt.aldeto.apps.agrocalculator.notifications.NotificationDetailsActivity;

/** A push message from the RECEIVE broadcast to the details screen and its button. */
@RunWith(RobolectricTestRunner.class)
public class PushMessageTest {
    private static final Context app = RuntimeEnvironment.getApplication();

    /**
     * Arguments come in alternating key and value pairs, so ("a", "1", "b", "2") puts a=1 and b=2.
     * An odd count throws ArrayIndexOutOfBoundsException at extras[i + 1].
     */
    private static Intent received(String... extras) {
        Intent intent = new Intent("com.google.android.c2dm.intent.RECEIVE");
        for (int i = 0; i < extras.length; i += 2) intent.putExtra(extras[i], extras[i + 1]);
        return intent;
    }

    /** Opens the details screen for the message that extras make up, as the notification's tap would. */
    private static NotificationDetailsActivity open(String... extras) {
        // Passes the message under the extra remote_message, which the second test relies on the
        // details screen reading.
        Intent open = new Intent(app, NotificationDetailsActivity.class)
                .putExtra("remote_message", new RemoteMessage(received(extras).getExtras()));
        return Robolectric.buildActivity(NotificationDetailsActivity.class, open).setup().get();
    }

    @Test
    public void aBroadcastPostsANotificationThatOpensTheMessageAndItsLink() {
        app.sendOrderedBroadcast(received("gcm.notification.title", "Frost tonight", "gcm.notification.body",
                "Cover the seedlings", "content_url", "https://example.org/frost", "button_term_key", "open_link"), null);
        // Runs the main looper so the receiver has posted its notification before the manager is
        // queried.
        Screens.idle();

        NotificationManager manager = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        assertEquals(1, shadowOf(manager).getAllNotifications().size());
        Notification notification = shadowOf(manager).getAllNotifications().get(0);
        assertEquals("Frost tonight", notification.extras.getString(Notification.EXTRA_TITLE));
        // The PendingIntent's saved intent is what a tap would launch, so building the activity
        // from it stands in for the user's tap.
        Intent tap = shadowOf(notification.contentIntent).getSavedIntent();
        NotificationDetailsActivity details = Robolectric.buildActivity(NotificationDetailsActivity.class, tap).setup().get();

        assertEquals("Frost tonight", details.getSupportActionBar().getTitle().toString());
        assertEquals("Cover the seedlings", ((TextView) details.findViewById(IdResources.text_notification_content)).getText().toString());
        Button button = details.findViewById(IdResources.button_notification_action);
        // The label comes from the button_term_key value sent above.
        assertEquals("Open link", button.getText().toString());
        button.performClick();
        Intent link = shadowOf(details).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, link.getAction());
        assertEquals("https://example.org/frost", link.getDataString());

        // The up arrow in the action bar must close the details screen.
        shadowOf(details).clickMenuItem(android.R.id.home);
        assertTrue(details.isFinishing());

        // a later message gets a notification of its own, and the first still opens its own message
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        // The clock was moved on five seconds first, so this message arrives at a later time than
        // the first one.
        app.sendOrderedBroadcast(received("gcm.notification.title", "Hail warning", "content_url", "https://example.org/hail"), null);
        Screens.idle();
        List<Notification> posted = shadowOf(manager).getAllNotifications();
        // Two notifications show that the second one was added rather than replacing the first.
        assertEquals(2, posted.size());
        // Each notification's intent must open a screen titled like that notification, which fails
        // if both taps lead to the same message.
        for (Notification each : posted) {
            String title = each.extras.getString(Notification.EXTRA_TITLE);
            NotificationDetailsActivity opened = Robolectric.buildActivity(NotificationDetailsActivity.class,
                    shadowOf(each.contentIntent).getSavedIntent()).setup().get();
            assertEquals(title, opened.getSupportActionBar().getTitle().toString());
        }
    }

    @Test
    public void aMessageWithoutTitleOrLinkOrNotificationPart() {
        NotificationDetailsActivity untitled = open("gcm.notification.body", "Cover the seedlings");
        // With a body but no title, the title falls back to "Notification", and without
        // content_url the button is hidden.
        assertEquals("Notification", untitled.getSupportActionBar().getTitle().toString());
        assertEquals(View.GONE, untitled.findViewById(IdResources.button_notification_action).getVisibility());

        // A message with neither title nor body is refused with a toast, and its screen closes at
        // once.
        NotificationDetailsActivity empty = open("content_url", "https://example.org/frost");
        assertEquals("This notification has nothing to show", ShadowToast.getTextOfLatestToast());
        assertTrue(empty.isFinishing());
    }
}
