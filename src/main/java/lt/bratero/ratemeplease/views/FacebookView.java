/*
 * Inflates the Facebook page of the rating dialog, tints its share and follow buttons with the
 * Facebook brand color and fills its texts from the shared string provider. Views come from
 * findViewCached, which only finds these ids after the inflate call has added the layout to this
 * view.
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

public final class FacebookView extends AbsContentView {
    public HashMap viewCache;

    public FacebookView(Context context) {
        super(context);

        View.inflate(context, R.layout.rateme_facebook_view_2, this);

        int brandColor = ContextCompat.getColor(context, R.color.rateme_facebook_brand);
        LinearLayout shareButton = (LinearLayout) findViewCached(R.id.shareButton);
        Drawable background = shareButton.getBackground();
        AppUtilsKt.tintDrawable(background, brandColor);
        LinearLayout followButton = (LinearLayout) findViewCached(R.id.followButton);
        Drawable followBgDrawable = followButton.getBackground();
        AppUtilsKt.tintDrawable(followBgDrawable, brandColor);

        TextView subtitle = (TextView) findViewCached(R.id.subtitle);
        subtitle.setText(getStrings().getKeepInTouchText(context));
        TextView shareTx = (TextView) findViewCached(R.id.shareTx);
        shareTx.setText(getStrings().getCloseShareUsText(context));

        TextView sendTx = (TextView) findViewCached(R.id.sendTx);
        sendTx.setText(getStrings().getInviteFriendsText(context));

        Button remindMeButton = (Button) findViewCached(R.id.skipButton);
        remindMeButton.setText(getStrings().getCloseText(context));
    }

    /**
     * Creates the cache on first use, then returns the stored view. A lookup that found nothing is
     * stored as null, and because get also returns null for it, that id is searched again on the
     * next call.
     */
    public View findViewCached(int id) {
        if (viewCache == null) {
            viewCache = new HashMap();
        }
        View v = (View) viewCache.get(id);
        if (v == null) {
            v = findViewById(id);
            viewCache.put(id, v);
        }
        return v;
    }
}
