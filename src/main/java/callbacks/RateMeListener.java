/*
 * The callbacks through which the app hears rate-me activity: share-page actions, the feedback
 * send and each page opening.
 */
package callbacks;

import android.content.Context;
import android.os.Bundle;

import app.rateme.FacebookShareFragment;
import app.rateme.RateMeDialog;
import feedback.FeedbackDialog;

/**
 * Hears what the user does with the rate-me pages.
 */
public interface RateMeListener {
    void onDismiss(Context context, FacebookShareFragment.ShareAction action, Bundle extras);

    void onButtonClick(Context context, FeedbackDialog.Action action, Bundle extras);

    /**
     * dialogType names the page just shown; RateMe passes null extras here.
     */
    void onOpen(Context ctx, RateMeDialog.Type dialogType, Bundle extras);
}
