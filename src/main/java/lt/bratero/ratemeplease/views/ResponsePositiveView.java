/*
 * Thank-you page shown after a high rating. It sets its texts, colors the header and the rate
 * button with the theme color, and wires two buttons to a PositiveResponseListener. Rate starts
 * the intent built by ShareIntentFactory and then calls onRate, while the other button calls
 * onDismiss. The listener is not kept in a field; only the two click handlers capture it.
 */
package lt.bratero.ratemeplease.views;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.util.HashMap;

import lt.bratero.ratemeplease.abs.AbsContentView;

import app.rateme.R;
import app.rateme.RateMeConfig;
import app.rateme.ShareIntentFactory;

public final class ResponsePositiveView extends AbsContentView {
    public  HashMap viewCache;

    public ResponsePositiveView(Context context, PositiveResponseListener listener) {
        super(context);


        View.inflate(context, R.layout.rateme_dialog_response_positive, this);

        TextView pageTitle = (TextView) findViewCached(R.id.pageTitle);
        pageTitle.setText(getStrings().getThankYouText(context));
        TextView subtitle = (TextView) findViewCached(R.id.subtitle);
        subtitle.setText(getStrings().getRateMotivationText(context));
        Button remindMeButton = (Button) findViewCached(R.id.skipButton);
        remindMeButton.setText(getStrings().getNoThanksText(context));
        // The followButton id holds the rate button; it is fetched again below as rateUsButton,
        // and the cache returns this same instance.
        Button followButton = (Button) findViewCached(R.id.followButton);
        followButton.setText(getStrings().getRateUsText(context));
        RelativeLayout headerLayout = (RelativeLayout) findViewCached(R.id.headerLayout);
        headerLayout.setBackgroundColor(RateMeConfig.Companion.getDefault().getThemeColor());
        Button rateUsButton = (Button) findViewCached(R.id.followButton);
        rateUsButton.setTextColor(RateMeConfig.Companion.getDefault().getThemeColor());
        rateUsButton.setOnClickListener(new OnClickListener() {
            @Override
            public final void onClick( View it) {
                ShareIntentFactory intentFactory = ShareIntentFactory.instance;
                Intent intent = intentFactory.createShareIntent(context);
                // Any exception from starting the activity, such as no app handling the intent, is
                // swallowed so that onRate is still called.
                try {
                    context.startActivity(intent);
                } catch (Exception ignored) {
                }
                listener.onRate();
            }
        });
        remindMeButton.setOnClickListener(new OnClickListener() {
            @Override
            public final void onClick( View it) {
                listener.onDismiss();
            }
        });
    }

    /**
     * Per-instance view cache created on first use; ids not found are stored as null and looked up
     * again next time.
     */
    public View findViewCached( int resId) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }

        View v = (View) this.viewCache.get(resId);
        if (v == null) {
            v = this.findViewById(resId);
            this.viewCache.put(resId, v);
        }
        return v;
    }

    public interface PositiveResponseListener {
         void onRate();

         void onDismiss();
    }
}
