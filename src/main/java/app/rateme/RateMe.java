/*
 * Decides when to prompt for a rating and routes the user through the rating, feedback and share
 * pages. init must run first: it stores the config and the listener, rebuilds the ordered share
 * targets and updates the open counters in the default preferences. showIfNeeded reads those
 * counters and shows the rating page. RateMeDialog and the share pages then call show, showTarget
 * and showNextTarget to move on. Each page is added under its type's name, and showIfNeeded checks
 * those names so pages never stack.
 */
package app.rateme;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.Log;

import androidx.fragment.app.FragmentActivity;

import java.util.List;
import java.util.Locale;

import app.base.BaseDialogFragment;
import app.base.ShareTarget;
import app.interfaces.ActionListener;
import app.util.AppUtilsKt;
import callbacks.RateMeListener;

/**
 * The rate-me prompt: counts the app's opens and shows the rating page once the open count or the
 * hours since the first open reach their trigger, until the user has answered, and while none of
 * its pages is showing.
 */
public final class RateMe {
    /**
     * One shared instance, since the pages reach it through getInstance; config is null until init
     * runs, and log, show and showIfNeeded all read state set there.
     */
    public static final RateMe instance = new RateMe();
    public static final String OPEN_COUNT = "rateme_open_count";
    public static final String FIRST_OPEN = "rateme_first_open";
    public static final String EVENT_COUNT = "rateme_event_count";
    public static final String ANSWERED = "rateme_answered";

    public Builder config;
    public RateMeListener listener;

    public static RateMe getInstance() {
        return instance;
    }

    public void init(Context context, Builder config, RateMeListener listener) {
        this.config = config;
        this.listener = listener;
        RateMeConfig defaults = RateMeConfig.Companion.getDefault();
        defaults.setThemeColor(config.mainColor);
        defaults.setRatingThreshold(config.ratingThreshold);
        // Every share-page button is forwarded to the app's RateMeListener as onDismiss.
        ListenerRegistry.instance.setListener(new ActionListener() {
            @Override
            public void onAction(Activity activity, FacebookShareFragment.ShareAction action, Bundle extras) {
                RateMe.this.listener.onDismiss(activity, action, extras);
            }
        });
        List targets = ShareTargets.instance.getTargets();
        // Clearing first keeps repeated init calls from doubling the targets. The order matters:
        // the store must come first, since a good rating opens target 0 and showNextTarget walks
        // forward from there.
        targets.clear();
        targets.add(new ShareTargets.PlayStoreTarget());
        targets.add(new ShareTargets.FacebookTarget(new FacebookShareFragment(config.facebookAppId,
                config.facebookMessage, config.facebookDescription, config.facebookTitle)));

        SharedPreferences prefs = AppUtilsKt.getDefaultPreferences(context);
        // The first open is stamped only once, so the hour count below measures from the first
        // launch ever.
        if (!prefs.contains(FIRST_OPEN)) {
            AppUtilsKt.putPreference(prefs, FIRST_OPEN, System.currentTimeMillis());
        }
        // Counts this launch: the third init call stores 3, which meets the default trigger of 3.
        AppUtilsKt.putPreference(prefs, OPEN_COUNT, prefs.getInt(OPEN_COUNT, 0) + 1);
        log("open " + prefs.getInt(OPEN_COUNT, 0));
    }

    public void showIfNeeded(Activity activity) {
        for (RateMeDialog.Type type : RateMeDialog.Type.values()) {
            // Page tags are type names, as set in show, so any rate-me page already on screen
            // stops a second prompt.
            if (((FragmentActivity) activity).getSupportFragmentManager().findFragmentByTag(type.name()) != null) {
                log("a page is showing already");
                return;
            }
        }
        SharedPreferences prefs = AppUtilsKt.getDefaultPreferences(activity);
        // Any nonzero value, which markAnswered writes, ends the prompting for good.
        if (prefs.getInt(ANSWERED, 0) != 0) {
            log("answered already");
            return;
        }
        long now = System.currentTimeMillis();
        // Whole hours since the first open, rounded down; for example, 5,400,000 ms ago gives 1. A
        // missing stamp counts as now, which gives 0.
        long hours = (now - prefs.getLong(FIRST_OPEN, now)) / 3_600_000L;
        // Any single trigger is enough. The defaults are 3 opens, 48 hours or 10 events.
        if (prefs.getInt(OPEN_COUNT, 0) >= config.triggerOpenCount || hours >= config.triggerTimeInHours
                || prefs.getInt(EVENT_COUNT, 0) >= config.triggerEventCount) {
            show((FragmentActivity) activity, new RateMeDialog(), RateMeDialog.Type.RATE_ME);
        }
    }

    public void markAnswered(Context context) {
        AppUtilsKt.putPreference(AppUtilsKt.getDefaultPreferences(context), ANSWERED, 1);
    }

    /**
     * The tag given here is what showIfNeeded searches for, and the listener hears every page that
     * opens, with no extras.
     */
    public void show(FragmentActivity activity, BaseDialogFragment dialog, RateMeDialog.Type type) {
        log("show " + type);
        dialog.show(activity.getSupportFragmentManager(), type.name());
        listener.onOpen(activity, type, null);
    }

    public void showTarget(FragmentActivity activity, ShareTarget target) {
        // ROOT locale keeps the upper-casing the same on every device, so "facebook" maps to
        // FACEBOOK. A type with no matching constant makes valueOf throw.
        show(activity, target.getDialog(), RateMeDialog.Type.valueOf(target.getType().toUpperCase(Locale.ROOT)));
    }

    /**
     * Shows the page of the share target that follows the one whose page is current, if any. The
     * page is matched by its class, as one that came back after the activity was created again is
     * a new object.
     */
    public void showNextTarget(FragmentActivity activity, BaseDialogFragment current) {
        List targets = ShareTargets.instance.getTargets();
        // The loop stops one short of the end: on the last target's page nothing follows, and
        // nothing is shown.
        for (int i = 0; i + 1 < targets.size(); i++) {
            if (((ShareTarget) targets.get(i)).getDialog().getClass() == current.getClass()) {
                showTarget(activity, (ShareTarget) targets.get(i + 1));
                return;
            }
        }
    }

    public void log(String message) {
        if (config.debug) {
            Log.d("RateMe", message);
        }
    }

    public static final class Builder {
        public boolean debug;
        public int mainColor;
        /**
         * Ratings at or above this lead to the store. With 3.0, a 3 goes to the store and a 2.5
         * goes to feedback.
         */
        public float ratingThreshold = 3.0F;
        public int triggerOpenCount = 3;
        public int triggerTimeInHours = 48;
        public int triggerEventCount = 10;
        public String facebookAppId = "";
        public String facebookMessage = "";
        public String facebookTitle = "";
        public String facebookDescription = "";

        public Builder debug(boolean debug) {
            this.debug = debug;
            return this;
        }

        public Builder mainColor(int mainColor) {
            this.mainColor = mainColor;
            return this;
        }

        public Builder ratingThreshold(float ratingThreshold) {
            this.ratingThreshold = ratingThreshold;
            return this;
        }

        public Builder triggerOpenCount(int triggerOpenCount) {
            this.triggerOpenCount = triggerOpenCount;
            return this;
        }

        public Builder triggerTimeInHours(int triggerTimeInHours) {
            this.triggerTimeInHours = triggerTimeInHours;
            return this;
        }

        public Builder triggerEventCount(int triggerEventCount) {
            this.triggerEventCount = triggerEventCount;
            return this;
        }

        public Builder facebookAppId(String facebookAppId) {
            this.facebookAppId = facebookAppId;
            return this;
        }

        public Builder facebookMessage(String facebookMessage) {
            this.facebookMessage = facebookMessage;
            return this;
        }

        public Builder facebookTitle(String facebookTitle) {
            this.facebookTitle = facebookTitle;
            return this;
        }

        public Builder facebookDescription(String facebookDescription) {
            this.facebookDescription = facebookDescription;
            return this;
        }

        /**
         * Returns the same object, so changes made after init still reach the config RateMe holds.
         */
        public Builder build() {
            return this;
        }
    }
}
