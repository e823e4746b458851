/*
 * Sends the user to Twitter through the stored context: one path views the Twitter address joined
 * with an app id, the other opens a prefilled tweet that links to that same address, pinned to an
 * installed package containing "com.twitter" when one can handle it.
 */
package app.share

import android.content.Context
import android.content.Intent
import android.net.Uri
import app.rateme.ShareUrls
import java.net.URLEncoder
import java.util.Locale

class TwitterSharer(var context: Context) {
    val tag = "TwitterProcessor"
    val requestCode = 234

    fun openApp(appId: String) {
        Intent(Intent.ACTION_VIEW, Uri.parse(ShareUrls.instance.twitterUrl + appId)).also { intent ->
            context.startActivity(intent)
        }
    }

    fun shareTweet(tweetMessage: String, appId: String) {
        // Message and link are URL-encoded separately so that spaces, & or = in them can't break
        // the query string; "Rate 5/5" becomes "Rate+5%2F5".
        val tweetUrl = String.format(
            ShareUrls.instance.twitterUrl + "intent/tweet?text=%s&url=%s",
            URLEncoder.encode(tweetMessage, "UTF-8"),
            URLEncoder.encode(ShareUrls.instance.twitterUrl + appId, "UTF-8")
        )

        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(tweetUrl))

        // Narrow down to official Twitter app, if available:
        for (info in context.packageManager.queryIntentActivities(intent, 0)) {
            // The loop never breaks, so the last matching package wins; with no match the intent
            // stays open to any handler, such as a browser.
            if (info.activityInfo.packageName.lowercase(Locale.getDefault()).contains("com.twitter")) {
                intent.setPackage(info.activityInfo.packageName)
            }
        }

        context.startActivity(intent)
    }

}
