/*
 * Application subclass whose onCreate runs once per process, before any activities, services or
 * receivers are created. It publishes itself as a static context, starts the mobile ads SDK
 * without waiting for it, creates and initializes RemoteConfig, then configures the RateMe
 * singleton. The rating threshold and the open, hours and event triggers are read from
 * RemoteConfig with defaults of 3.0, 3, 48 and 10, and the share texts come from string resources.
 * A listener passed alongside the config receives dismiss, button and open callbacks.
 */
package lt.aldeto.apps.agrocalculator;

import android.app.Application;
import android.content.Context;
import android.os.Bundle;

import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

import app.resources.ColorResources;
import app.resources.StringResources;

import app.rateme.FacebookShareFragment;
import app.rateme.RateMe;
import app.rateme.RateMeDialog;

import callbacks.RateMeListener;

import config.RemoteConfig;

import androidx.core.content.ContextCompat;

import feedback.FeedbackDialog;

import java.util.concurrent.atomic.AtomicBoolean;

public class App extends Application {
    /**
     * Set at the start of onCreate and kept for the whole process; null until then.
     */
    public static Context appContext;
    public RemoteConfig remoteConfig;
    public static void setAppContext(Context context) { appContext = context; }

    /**
     * Becomes true from the ads initialization callback; AtomicBoolean makes the write visible to
     * reads on any thread.
     */
    public static final AtomicBoolean adsInitialized = new AtomicBoolean(false);
    @Override
    public void onCreate() {
        super.onCreate();
        setAppContext(this);
        // Initialization continues in the background, so onCreate does not wait; the callback
        // fires once it completes.
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
                adsInitialized.set(true);
            }
        });
        remoteConfig = new RemoteConfig();
        // init runs before the builder below reads any keys, and each getter's second argument is
        // its default. The casts narrow the values: getDouble's 3.0 becomes 3.0f, and a getLong
        // value beyond int range keeps only its low 32 bits, so 4294967299 would become 3.
        remoteConfig.init();
        // Initialize Rate me pls
        RateMe.getInstance()
                .init(this, new RateMe.Builder()
                        // Debug initialization
                        .debug(true)
                        // Set main color
                        .mainColor(ContextCompat.getColor(this, ColorResources.colorAccent))
                        // Manually overwrite value of threshold
                        .ratingThreshold((float) remoteConfig.getDouble("RateMePlsRatingThreshold", 3.0))
                        // Manually overwrite open count trigger
                        .triggerOpenCount((int) remoteConfig.getLong("RateMePlsTriggerOpenCount", 3L))
                        // Manually overwrite time after first open trigger
                        .triggerTimeInHours((int) remoteConfig.getLong("RateMePlsTriggerTimeInHours", 48L))
                        // Manually overwrite event count trigger
                        .triggerEventCount((int) remoteConfig.getLong("RateMePlsTriggerEventCount", 10L))
                        // Facebook share app ID
                        .facebookAppId("YOUR_FACEBOOK_APP_ID")

                        // Facebook message text
                        .facebookMessage(getString(StringResources.facebookmessagetext) + " " + "https://play.google.com/store/apps/details?id=com.example.app")
                        // Facebook dialog title
                        .facebookTitle(getString(StringResources.app_name))
                        // Facebook dialog description text
                        .facebookDescription(getString(StringResources.facebooksharedescription) + "\n " + "https://play.google.com/store/apps/details?id=com.example.app")
                        .build(), new RateMeListener() {
                    @Override
                    public void onDismiss(Context context, FacebookShareFragment.ShareAction action, Bundle extras) {
                        // Do on dismiss something
                    }

                    // Only the FEEDBACK_BUTTON action is inspected; any other action returns
                    // without reading the extras.
                    @Override
                    public void onButtonClick(Context context, FeedbackDialog.Action action, Bundle extras) {
                        // Do on feedback button click
                        if (action == FeedbackDialog.Action.FEEDBACK_BUTTON) {
                            // Reads the feedback text and rating from the extras; getFloat gives
                            // 0.0f if rating is absent.
                            final String feedbackMessage = extras.getString("feedback");
                            final float rating = extras.getFloat("rating");
                        }
                    }

                    @Override
                    public void onOpen(Context ctx, RateMeDialog.Type dialogType, Bundle extras) {
                        // Do on open something
                    }
                });
    }
}
