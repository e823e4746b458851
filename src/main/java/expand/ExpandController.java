package expand;

import android.view.View;

import lt.aldeto.apps.agrocalculator.ui.views.ExpandView;

/**
 * What an ExpandView is attached to: it opens the next screen and hears how the open one is doing.
 */
public interface ExpandController {
    /** A calculator is open. */
    int STATE_OPEN = 0;
    /** A calculator's exit animation has ended. */
    int STATE_CLOSED = 3;

    /**
     * Attaches view on top of the open screen; sharedView is the tile it was opened from, if any.
     */
    void openView(ExpandView view, View sharedView);

    /**
     * The screen on top has set up its views.
     */
    void onViewAttached();

    void setState(int state);
}
