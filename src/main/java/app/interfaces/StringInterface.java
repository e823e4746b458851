/*
 * Lists every text the rate-me pages need: prompts, buttons, thanks and error messages. Each one
 * is read through a Context, so an implementation can return localized resource strings.
 */
package app.interfaces;

import android.content.Context;

/**
 * The texts of the rate-me pages.
 */
public interface StringInterface {
    String getKeepInTouchText(Context context);
    String getCloseShareUsText(Context context);
    String getCloseText(Context context);
    String getTweetText(Context context);
    String getRateMotivationText(Context context);
    String getSkipText(Context context);
    String getInviteFriendsText(Context context);
    String getThankYouText(Context context);
    String getFollowUsText(Context context);
    String getNoThanksText(Context context);
    String getSendText(Context context);
    String getProblemQuestionText(Context context);
    String getEmailHelperText(Context context);
    String getHowRateAppText(Context context);
    String getExplanationTooShortText(Context context);
    String getSorryText(Context context);
    /**
     * Each getter returns ready-to-show text; callers do no formatting of their own.
     */
    String getRateUsText(Context context);
}
