package ads;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.google.android.gms.ads.AdView;

/**
 * Shows a banner of an ad unit in a screen's ad slot, and takes it away again.
 */
public class AdYieldLoader {
    public AdView adView;

    /**
     * adUnitName names the string resource that holds the ad unit id.
     */
    public void load(String adUnitName, FrameLayout container) {
        Context context = container.getContext();
        int adUnitId = context.getResources().getIdentifier(adUnitName, "string", context.getPackageName());
        adView = new AdView(context);
        adView.setAdUnitId(context.getString(adUnitId));
        container.removeAllViews();
        container.addView(adView);
    }

    public void destroy() {
        if (adView != null && adView.getParent() != null) {
            ((ViewGroup) adView.getParent()).removeView(adView);
        }
        adView = null;
    }
}
