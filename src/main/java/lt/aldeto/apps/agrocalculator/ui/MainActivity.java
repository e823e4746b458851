/*
 * Entry activity that hands itself to App.setAppContext, sets the main layout and opens
 * ViewSelectFirst as the first view of the expand controller, with null as the shared view. It
 * then logs a FirebaseAnalytics event and asks RateMe whether to show its rating prompt.
 */
package lt.aldeto.apps.agrocalculator.ui;

import android.os.Bundle;

import com.google.firebase.analytics.FirebaseAnalytics;

import expand.ExpandActivity;

import app.rateme.RateMe;
import app.resources.LayoutResources;

import lt.aldeto.apps.agrocalculator.App;
import lt.aldeto.apps.agrocalculator.ui.views.ViewSelectFirst;

public class MainActivity extends ExpandActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        App.setAppContext(MainActivity.this);
        setContentView(LayoutResources.activity_main);
        // add view to expand controlled
        openView(new ViewSelectFirst(), null);

        //track uses of that
        FirebaseAnalytics mFirebaseAnalytics = FirebaseAnalytics.getInstance(this);
        // The event carries no parameters, so only the count of creations is recorded.
        Bundle bundle = new Bundle();
        mFirebaseAnalytics.logEvent("MainActivity_onCreate", bundle);

        // try to show Dialog request to rate app.
        RateMe.getInstance().showIfNeeded(this);
    }
}
