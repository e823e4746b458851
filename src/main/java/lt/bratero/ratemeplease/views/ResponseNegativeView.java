/*
 * Feedback page shown after a low rating. setupViews inflates the layout, labels its fields and
 * buttons, applies colors, and wires the send and skip buttons to a FeedbackListener. Send checks
 * the text and e-mail before calling onFeedback, while skip calls onDismiss directly. Both
 * constructors assign the final listener before setupViews, and the click handlers read it through
 * getListener at click time.
 */
package lt.bratero.ratemeplease.views;

import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.core.content.ContextCompat;

import app.util.AppUtilsKt;

import java.util.HashMap;

import kotlin.NotImplementedError;

import lt.bratero.ratemeplease.abs.AbsContentView;

import app.rateme.R;
import app.rateme.RateMeConfig;

public final class ResponseNegativeView extends AbsContentView {
    public HashMap viewCache;
    /**
     * Receives the feedback or the dismissal, and is fixed at construction.
     */
    public final FeedbackListener listener;

    public ResponseNegativeView(Context context, FeedbackListener listener) {
        super(context);

        this.listener = listener;

        setupViews();
    }

    /**
     * Without a caller's listener, dismissing does nothing, but sending valid feedback throws
     * NotImplementedError from the default listener's onFeedback.
     */
    public ResponseNegativeView(Context context) {
        super(context);

        listener = (new FeedbackListener() {
            @Override
            public void onFeedback(String feedback, String email) {
                throw new NotImplementedError("An operation is not implemented: Not yet implemented");
            }

            @Override
            public void onDismiss() {

            }
        });

        setupViews();
    }

    /**
     * Per-instance cache of findViewById results created on first use; ids not found are stored as
     * null and searched again on the next call.
     */
    public View findViewCached( int resId) {
        if (viewCache == null) {
            viewCache = new HashMap();
        }
        View v = (View) this.viewCache.get(resId);
        if (v == null) {
            v = this.findViewById(resId);
            viewCache.put(resId, v);
        }
        return v;
    }

    public final void setupViews() {
        View.inflate(getContext(), R.layout.rateme_dialog_response_negative, this);

        TextView pageTitle = (TextView) findViewCached(R.id.pageTitle);
        pageTitle.setText(getStrings().getSorryText(getContext()));
        AppCompatEditText editText = (AppCompatEditText) findViewCached(R.id.editText);
        editText.setHint(getStrings().getProblemQuestionText(getContext()));
        Button remindMeButton = (Button) findViewCached(R.id.skipButton);
        remindMeButton.setText(getStrings().getSkipText(getContext()));
        // The followButton id holds the send button; it is fetched again below as followButton,
        // and the cache returns this same instance.
        Button newsletterButton = (Button) findViewCached(R.id.followButton);
        newsletterButton.setText(getStrings().getSendText(getContext()));
        AppCompatEditText emailInputText = (AppCompatEditText) findViewCached(R.id.emailInputText);
        emailInputText.setHint(getStrings().getEmailHelperText(getContext()));
        RelativeLayout headerLayout = (RelativeLayout) findViewCached(R.id.headerLayout);
        headerLayout.setBackgroundColor(RateMeConfig.Companion.getDefault().getThemeColor());
        // Both input fields are tinted with the primary dialog text color, not with the theme
        // color used for the header and the send button.
        AppUtilsKt.tintEditText(editText, ContextCompat.getColor(getContext(), R.color.rateme_dialog_text_primary));
        AppUtilsKt.tintEditText(emailInputText, ContextCompat.getColor(getContext(), R.color.rateme_dialog_text_primary));
        Button followButton = (Button) findViewCached(R.id.followButton);
        followButton.setTextColor(RateMeConfig.Companion.getDefault().getThemeColor());
        followButton.setOnClickListener(new OnClickListener() {
            @Override
            public final void onClick(View it) {
                AppCompatEditText feedbackEditText = (AppCompatEditText) findViewCached(R.id.editText);
                String feedback = String.valueOf(feedbackEditText.getText());
                // Feedback shorter than 10 characters is rejected; an invalid e-mail is sent as empty.
                if (feedback.length() < 10) {
                    // For example, "too short" has 9 characters, so the field shows this error and
                    // the listener is not called.
                    feedbackEditText.setError(getStrings().getExplanationTooShortText(getContext()));
                } else {
                    AppCompatEditText emailEditText = (AppCompatEditText) findViewCached(R.id.emailInputText);
                    String email = String.valueOf(emailEditText.getText());
                    if (!AppUtilsKt.isValidEmail(email)) {
                        // Sending an empty string lets onFeedback still receive the text when the
                        // address is missing or fails validation.
                        email = "";
                    }

                    getListener().onFeedback(feedback, email);
                }

            }
        });
        remindMeButton.setOnClickListener(new OnClickListener() {
            @Override
            public final void onClick( View it) {
                getListener().onDismiss();
            }
        });
    }

    public final FeedbackListener getListener() {
        return listener;
    }

    /**
     * onFeedback receives text of at least 10 characters and an e-mail that either passed
     * isValidEmail or is empty.
     */
    public interface FeedbackListener {
        void onFeedback( String feedback,  String email);

        void onDismiss();
    }
}
