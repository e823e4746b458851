/*
 * First page of the rating dialog. It inflates its layout, sets the title, and colors the header
 * and tints the rating bar with the configured theme color, leaving any reaction to a rating to
 * whoever calls setListener.
 */
package lt.bratero.ratemeplease.views;

import android.content.Context;
import android.view.View;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.util.AppUtilsKt;

import java.util.HashMap;

import lt.bratero.ratemeplease.abs.AbsContentView;

import app.rateme.R;
import app.rateme.RateMeConfig;

public final class RateMeView extends AbsContentView {
    public HashMap viewCache;

    public RateMeView(Context context) {
        super(context);

        View.inflate(context, R.layout.rateme_dialog_rate_me_2, this);

        TextView title = (TextView) findViewCached(R.id.title);
        title.setText(getStrings().getHowRateAppText(context));

        RelativeLayout headerLayout = (RelativeLayout) findViewCached(R.id.headerLayout);
        headerLayout.setBackgroundColor(RateMeConfig.Companion.getDefault().getThemeColor());
        RatingBar ratingBar = (RatingBar) findViewCached(R.id.ratingBar);
        // A step of 1.0 makes the bar report only whole-star ratings.
        ratingBar.setStepSize(1.0F);

        AppUtilsKt.tintRatingBar(ratingBar, RateMeConfig.Companion.getDefault().getThemeColor());
    }

    /**
     * Per-instance view cache created on first use; an id that is not found is stored as null and
     * looked up again on each call.
     */
    public View findViewCached(int resId) {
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

    /**
     * Replaces any earlier rating listener set on the bar.
     */
    public final void setListener(RatingBar.OnRatingBarChangeListener listener) {
        RatingBar ratingBar = (RatingBar) findViewCached(R.id.ratingBar);
        ratingBar.setOnRatingBarChangeListener(listener);
    }
}
