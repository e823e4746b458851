/*
 * Supplies the rate-me texts by reading the app's string resources through the Context given to
 * each call, and serves as the default StringInterface in RateMeConfig. Each method follows the
 * same steps: it requires a non-null context, looks up one resource id and returns the string. The
 * text comes from the context's current configuration, so the same call can return different text
 * after a language change. A context whose resources lack the id makes the lookup throw
 * Resources.NotFoundException.
 */
package app.rateme;

import android.content.Context;

import app.interfaces.StringInterface;

import kotlin.jvm.internal.Intrinsics;

public final class ResourceStrings implements StringInterface {
   /**
    * Single shared instance; it keeps no state, so one object serves all callers and threads.
    */
   public static final ResourceStrings instance = new ResourceStrings();

   @Override
   public String getKeepInTouchText(Context context) {
      // A null context throws NullPointerException here, before any lookup, and every method does
      // the same.
      Intrinsics.checkNotNull(context);
      String string = context.getResources().getString(R.string.rateme_let_s_keep_in_touch);
      // Kotlin's guard against a null return from the platform call; the message names the source
      // expression and is used only if that guard fails.
      Intrinsics.checkNotNullExpressionValue(string, "context!!.resources.getS\u2026teme_let_s_keep_in_touch)");
      return string;
   }

   @Override
   public String getCloseShareUsText(Context context) {
      Intrinsics.checkNotNull(context);
      String string = context.getResources().getString(R.string.rateme_closeshare_us);
      Intrinsics.checkNotNullExpressionValue(string, "context!!.resources.getS\u2026ing.rateme_closeshare_us)");
      return string;
   }

   @Override
   public String getCloseText(Context context) {
      Intrinsics.checkNotNull(context);
      String string = context.getResources().getString(R.string.rateme_close);
      Intrinsics.checkNotNullExpressionValue(string, "context!!.resources.getS\u2026ng(R.string.rateme_close)");
      return string;
   }

   @Override
   public String getTweetText(Context context) {
      Intrinsics.checkNotNull(context);
      String string = context.getResources().getString(R.string.rateme_tweet);
      Intrinsics.checkNotNullExpressionValue(string, "context!!.resources.getS\u2026ng(R.string.rateme_tweet)");
      return string;
   }

   @Override
   public String getRateMotivationText(Context context) {
      Intrinsics.checkNotNull(context);
      String string = context.getResources().getString(R.string.rateme_rate_motivation);
      Intrinsics.checkNotNullExpressionValue(string, "context!!.resources.getS\u2026g.rateme_rate_motivation)");
      return string;
   }

   @Override
   public String getSkipText(Context context) {
      Intrinsics.checkNotNull(context);
      String string = context.getResources().getString(R.string.rateme_skip);
      Intrinsics.checkNotNullExpressionValue(string, "context!!.resources.getS\u2026ing(R.string.rateme_skip)");
      return string;
   }

   @Override
   public String getInviteFriendsText(Context context) {
      Intrinsics.checkNotNull(context);
      String string = context.getResources().getString(R.string.rateme_closeinvite_friends);
      Intrinsics.checkNotNullExpressionValue(string, "context!!.resources.getS\u2026teme_closeinvite_friends)");
      return string;
   }

   @Override
   public String getThankYouText(Context context) {
      Intrinsics.checkNotNull(context);
      String string = context.getResources().getString(R.string.rateme_thank_you);
      Intrinsics.checkNotNullExpressionValue(string, "context!!.resources.getS\u2026.string.rateme_thank_you)");
      return string;
   }

   @Override
   public String getFollowUsText(Context context) {
      Intrinsics.checkNotNull(context);
      String string = context.getResources().getString(R.string.rateme_follow_us);
      Intrinsics.checkNotNullExpressionValue(string, "context!!.resources.getS\u2026.string.rateme_follow_us)");
      return string;
   }

   @Override
   public String getNoThanksText(Context context) {
      Intrinsics.checkNotNull(context);
      String string = context.getResources().getString(R.string.rateme_no_thanks);
      Intrinsics.checkNotNullExpressionValue(string, "context!!.resources.getS\u2026.string.rateme_no_thanks)");
      return string;
   }

   @Override
   public String getSendText(Context context) {
      Intrinsics.checkNotNull(context);
      String string = context.getResources().getString(R.string.rateme_send);
      Intrinsics.checkNotNullExpressionValue(string, "context!!.resources.getS\u2026ing(R.string.rateme_send)");
      return string;
   }

   @Override
   public String getProblemQuestionText(Context context) {
      Intrinsics.checkNotNull(context);
      String string = context.getResources().getString(R.string.rateme_could_you_tell_us_what_problem_you_faced);
      Intrinsics.checkNotNullExpressionValue(string, "context!!.resources.getS\u2026s_what_problem_you_faced)");
      return string;
   }

   @Override
   public String getEmailHelperText(Context context) {
      Intrinsics.checkNotNull(context);
      // Context.getString reads the same resources as getResources().getString, so this lookup
      // behaves like the other methods.
      String string = context.getString(R.string.rateme_email_input_helper_text);
      Intrinsics.checkNotNullExpressionValue(string, "context!!.getString(R.st\u2026_email_input_helper_text)");
      return string;
   }

   @Override
   public String getHowRateAppText(Context context) {
      Intrinsics.checkNotNull(context);
      String string = context.getResources().getString(R.string.rateme_how_do_you_rate_our_app);
      Intrinsics.checkNotNullExpressionValue(string, "context!!.resources.getS\u2026_how_do_you_rate_our_app)");
      return string;
   }

   @Override
   public String getExplanationTooShortText(Context context) {
      Intrinsics.checkNotNull(context);
      // The same direct Context.getString lookup as getEmailHelperText.
      String string = context.getString(R.string.explanation_too_short);
      Intrinsics.checkNotNullExpressionValue(string, "context!!.getString(R.st\u2026ng.explanation_too_short)");
      return string;
   }

   @Override
   public String getSorryText(Context context) {
      Intrinsics.checkNotNull(context);
      String string = context.getResources().getString(R.string.rateme_sorry);
      Intrinsics.checkNotNullExpressionValue(string, "context!!.resources.getS\u2026ng(R.string.rateme_sorry)");
      return string;
   }

   @Override
   public String getRateUsText(Context context) {
      Intrinsics.checkNotNull(context);
      String string = context.getResources().getString(R.string.rateme_rate_us);
      Intrinsics.checkNotNullExpressionValue(string, "context!!.resources.getS\u2026(R.string.rateme_rate_us)");
      return string;
   }
}
