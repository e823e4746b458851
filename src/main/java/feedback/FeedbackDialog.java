/*
 * The page shown after a rating below the threshold. It carries that rating in its fragment
 * arguments. On send, it passes the feedback text, the email and the rating to RateMe's listener,
 * then closes. Skipping only closes it.
 */
package feedback;

import android.os.Bundle;
import android.view.View;

import app.base.BaseDialogFragment;
import app.rateme.RateMe;
import lt.bratero.ratemeplease.views.ResponseNegativeView;

/**
 * The page after a poor rating: it sends the user's feedback, with the rating, to RateMeListener.
 */
public class FeedbackDialog extends BaseDialogFragment {
    public enum Action {
        FEEDBACK_BUTTON
    }

    /**
     * Keeping the rating in the arguments rather than in a field lets it survive the fragment
     * being created again by the system.
     */
    public static FeedbackDialog newInstance(float rating) {
        FeedbackDialog dialog = new FeedbackDialog();
        Bundle args = new Bundle();
        args.putFloat("rating", rating);
        dialog.setArguments(args);
        return dialog;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setDialogView(new ResponseNegativeView(requireContext(), new ResponseNegativeView.FeedbackListener() {
            @Override
            public void onFeedback(String feedback, String email) {
                Bundle extras = new Bundle();
                extras.putString("feedback", feedback);
                // Read at send time from the arguments that newInstance stored.
                extras.putFloat("rating", requireArguments().getFloat("rating"));
                extras.putString("email", email);
                // This is the listener that RateMe.init stored, so init must have run in this
                // process. The extras keys are feedback, rating and email.
                RateMe.getInstance().listener.onButtonClick(requireContext(), Action.FEEDBACK_BUTTON, extras);
                dismiss();
            }

            @Override
            public void onDismiss() {
                dismiss();
            }
        }));
    }
}
