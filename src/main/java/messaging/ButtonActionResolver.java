package messaging;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import app.resources.StringResources;

/**
 * The action button of a push message: its text, named by a string resource key, and what it opens.
 */
public final class ButtonActionResolver {
    public static final ButtonActionResolver INSTANCE = new ButtonActionResolver();

    /**
     * The string resource that key names, or open_link's text when there is none.
     */
    public String getButtonText(Context context, String key) {
        int id = key == null ? 0 : context.getResources().getIdentifier(key, "string", context.getPackageName());
        return context.getString(id != 0 ? id : StringResources.open_link);
    }

    public Intent createIntent(String url) {
        return new Intent(Intent.ACTION_VIEW, Uri.parse(url));
    }
}
