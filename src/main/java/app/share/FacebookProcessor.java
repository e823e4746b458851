package app.share;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.util.Log;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

import app.rateme.ShareUrls;

/**
 * Sends a message and shares a page through intents, narrowed to the Messenger or the Facebook app
 * when it is installed.
 */
public class FacebookProcessor {
    public final Activity activity;

    public FacebookProcessor(Activity activity) {
        this.activity = activity;
    }

    public void sendMessage(String message) {
        Intent intent = new Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT, message);
        start(intent, ShareUrls.instance.getMessengerPackage());
    }

    /**
     * Opens the share page for the Facebook page pageId, quoting description.
     */
    public void share(String pageId, String title, String imageUrl, String description) {
        String url = ShareUrls.instance.getFacebookUrl() + "sharer/sharer.php?u="
                + encode(ShareUrls.instance.getFacebookUrl() + pageId) + "&quote=" + encode(description);
        start(new Intent(Intent.ACTION_VIEW, Uri.parse(url)), ShareUrls.instance.getFacebookPackage());
    }

    /**
     * The intents are not started for a result; one that comes back anyway is only logged.
     */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        Log.d("FacebookProcessor", "result " + resultCode + " for request " + requestCode);
    }

    public void start(Intent intent, String appPackage) {
        for (ResolveInfo info : activity.getPackageManager().queryIntentActivities(intent, 0)) {
            if (info.activityInfo.packageName.equals(appPackage)) {
                intent.setPackage(appPackage);
            }
        }
        activity.startActivity(intent);
    }

    public String encode(String text) {
        try {
            return URLEncoder.encode(text, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            throw new IllegalStateException(e);
        }
    }
}
