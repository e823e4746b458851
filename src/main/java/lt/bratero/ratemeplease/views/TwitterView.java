/*
 * Twitter page of the rating dialog, built the same way as the Facebook page. It inflates its
 * layout, tints the tweet and follow buttons with the Twitter brand color, and fills the subtitle,
 * button labels and close text from the shared string provider. No click listeners are attached in
 * this class.
 */
package lt.bratero.ratemeplease.views;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import app.util.AppUtilsKt;

import java.util.HashMap;

import lt.bratero.ratemeplease.abs.AbsContentView;

import app.rateme.R;

public final class TwitterView extends AbsContentView {
    public HashMap viewCache;

    public TwitterView(Context context) {
        super(context);

        View.inflate(context, R.layout.rateme_twitter_view_2, this);

        int brandColor = ContextCompat.getColor(context, R.color.rateme_twitter_brand);

        // The share button on this page uses the id tweetButton, where the Facebook page uses
        // shareButton.
        LinearLayout shareButton = (LinearLayout) findViewCached(R.id.tweetButton);
        Drawable background = shareButton.getBackground();
        AppUtilsKt.tintDrawable(background, brandColor);
        LinearLayout followButton = (LinearLayout) findViewCached(R.id.followButton);
        Drawable followBgDrawable = followButton.getBackground();
        AppUtilsKt.tintDrawable(followBgDrawable, brandColor);
        TextView subtitle = (TextView) findViewCached(R.id.subtitle);
        subtitle.setText(getStrings().getKeepInTouchText(context));
        TextView followTx = (TextView) findViewCached(R.id.followTx);
        followTx.setText(getStrings().getFollowUsText(context));
        TextView shareTx = (TextView) findViewCached(R.id.tweetTx);
        shareTx.setText(getStrings().getTweetText(context));
        Button remindMeButton = (Button) findViewCached(R.id.skipButton);
        remindMeButton.setText(getStrings().getCloseText(context));
    }

    /**
     * Per-instance cache of view lookups created on first use; a missing id is stored as null and
     * searched again on the next call.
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
}
