package messaging;

/**
 * Holds the screen that shows a push message.
 */
public class NotificationDelegate {
    public final NotificationView view;

    public NotificationDelegate(NotificationView view) {
        this.view = view;
    }
}
