package messaging;

/**
 * The screen that shows a push message.
 */
public interface NotificationView {
}
