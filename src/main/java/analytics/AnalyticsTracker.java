package analytics;

import android.content.Context;
import android.os.Bundle;

import com.google.firebase.analytics.FirebaseAnalytics;

import expand.ExpandActivity;

/**
 * Logs which screen the user opened.
 */
public class AnalyticsTracker {
    public static final AnalyticsTracker instance = new AnalyticsTracker();

    /**
     * Logs a screen_view event naming the screen on top of activity.
     */
    public void trackScreen(Context activity) {
        Bundle params = new Bundle();
        params.putString("screen_name", ((ExpandActivity) activity).getTopView().getClass().getSimpleName());
        FirebaseAnalytics.getInstance(activity).logEvent("screen_view", params);
    }
}
