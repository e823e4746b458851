package app.rateme;

import app.interfaces.ActionListener;

/**
 * Where the share pages find the listener of their buttons.
 */
public final class ListenerRegistry {
    public static final ListenerRegistry instance = new ListenerRegistry();
    public ActionListener listener;

    public ActionListener getListener() {
        return listener;
    }

    public void setListener(ActionListener listener) {
        this.listener = listener;
    }
}
