/*
 * Builds an Intent that opens this app's store listing, built from the calling context's package
 * name. It points the intent at the Play Store app only when that package is installed.
 */
package app.rateme;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import app.util.AppUtilsKt;

import kotlin.jvm.internal.Intrinsics;

public final class ShareIntentFactory {
    public static final ShareIntentFactory instance = new ShareIntentFactory();

    public final Intent createShareIntent(final Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        final String packageName = context.getPackageName();
        Intrinsics.checkNotNullExpressionValue(packageName, "packageName");
        final Uri uri = AppUtilsKt.playStoreUri(packageName);
        // Without a package set, the system may resolve ACTION_VIEW on the URI to any app that can
        // handle it.
        final Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        final ShareUrls instance = ShareUrls.instance;
        // Open directly in the Play Store app when it is installed
        if (AppUtilsKt.isPackageInstalled(context, instance.getPlayStorePackage())) {
            intent.setPackage(instance.getPlayStorePackage());
        }
        return intent;
    }
}
