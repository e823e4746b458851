package app.interfaces;

import android.app.Activity;
import android.os.Bundle;

import app.rateme.FacebookShareFragment;

/**
 * Hears the buttons of a share page.
 */
public interface ActionListener {
    void onAction(Activity activity, FacebookShareFragment.ShareAction action, Bundle extras);
}
