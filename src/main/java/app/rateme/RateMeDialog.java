package app.rateme;

import android.os.Bundle;
import android.view.View;
import android.widget.RatingBar;

import androidx.fragment.app.FragmentActivity;

import app.base.BaseDialogFragment;
import app.base.ShareTarget;
import feedback.FeedbackDialog;
import lt.bratero.ratemeplease.views.RateMeView;

/**
 * The rating page: a rating at or above the threshold leads to the first share target's page (the
 * store), one below it to the feedback page.
 */
public class RateMeDialog extends BaseDialogFragment {
    public enum Type {
        RATE_ME,
        FEEDBACK,
        PLAY_STORE,
        FACEBOOK
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Across the whole width, the page is measured at the width it is shown at, so a title that
        // wraps gets the height of all its lines.
        setExpanded(true);
        RateMeView rateMeView = new RateMeView(requireContext());
        rateMeView.setListener(new RatingBar.OnRatingBarChangeListener() {
            @Override
            public void onRatingChanged(RatingBar ratingBar, float rating, boolean fromUser) {
                FragmentActivity activity = requireActivity();
                dismiss();
                RateMe rateMe = RateMe.getInstance();
                rateMe.markAnswered(activity);
                if (rating >= RateMeConfig.Companion.getDefault().getRatingThreshold()) {
                    rateMe.showTarget(activity, (ShareTarget) ShareTargets.instance.getTargets().get(0));
                } else {
                    rateMe.show(activity, FeedbackDialog.newInstance(rating), Type.FEEDBACK);
                }
            }
        });
        setDialogView(rateMeView);
    }
}
