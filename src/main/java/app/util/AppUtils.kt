/*
 * Shared helpers for preferences, Play Store URIs, installed-package checks, view tinting and
 * email validation. Preferences live in a private file named by PrefsConfig, and every writer here
 * uses commit, so each call blocks until the value is stored. The tinting helpers mutate drawables
 * first, so one view's colour change does not reach other views that share the same drawable
 * state.
 */
package app.util

import android.content.Context
import android.content.SharedPreferences
import android.graphics.Color
import android.graphics.PorterDuff
import android.graphics.drawable.Drawable
import android.graphics.drawable.LayerDrawable
import android.net.Uri
import android.text.TextUtils
import android.widget.EditText
import android.widget.RatingBar
import androidx.core.graphics.drawable.DrawableCompat
import app.rateme.PrefsConfig
import app.rateme.ShareUrls
import java.util.Collections

fun getDefaultPreferences(context: Context): SharedPreferences {
    return context.getSharedPreferences(PrefsConfig.prefsName(), Context.MODE_PRIVATE)
}


fun playStoreUri(packageName: String): Uri {
    return Uri.parse(ShareUrls.instance.playStoreUrl + packageName)
}

//Installed apps
fun isPackageInstalled(context: Context, targetPackage: String): Boolean {
    // Walks every installed application and returns true on the first exact package-name match.
    val installedApplications = context.packageManager.getInstalledApplications(0)
    for (i in installedApplications) {
        if (i.packageName == targetPackage) {
            return true
        }
    }
    return false
}

fun Drawable.tintDrawable(color: Int) {
    val wrappedDrawable = DrawableCompat.wrap(this).mutate()
    DrawableCompat.setTint(wrappedDrawable, color)
}

fun RatingBar.tintRatingBar(color: Int) {
    // The cast throws if the progress drawable is not layered; layer 2 is the filled progress, 1
    // the secondary partial progress (hidden here) and 0 the empty-star background.
    val ratingBarStates = this.progressDrawable as LayerDrawable
    //primary stars
    DrawableCompat.setTint(ratingBarStates.getDrawable(2), color)
    DrawableCompat.setTint(ratingBarStates.getDrawable(1), Color.TRANSPARENT)
    // Empty stars keep the hue at alpha 130 of 255; for 0xFF3366CC this gives 0x823366CC.
    DrawableCompat.setTint(ratingBarStates.getDrawable(0), withAlpha(color, 130))
}

fun EditText.tintEditText(color: Int) {
    val background =
        this.background.apply {
            // Mutating first means the colour filter does not spread to other EditTexts that share
            // this background's state.
            mutate()
            setColorFilter(color, PorterDuff.Mode.SRC_ATOP)
        }
    this.background = background
    this.setTextColor(color)
}

/**
 * Keeps the RGB channels and replaces only alpha, which should lie in 0 to 255.
 */
fun withAlpha(color: Int, alpha: Int): Int {
    return Color.argb(alpha, Color.red(color), Color.green(color), Color.blue(color))
}

/**
 * ensures there no duplicate entry on saved strings
 * @param key intance key to be persisted
 * @param data a string to be saved. only recorded once within set
 */
fun SharedPreferences.addToStringSet(key: String, data: String) {
    //ret new empty if no string set by the key exists
    val set = this.getStringSet(key, LinkedHashSet<String>())
    // work on a copy: the set returned by getStringSet must not be modified
    val updated = LinkedHashSet(set!!)
    // The LinkedHashSet keeps insertion order; a duplicate leaves the set unchanged, but it is
    // still written back.
    updated.add(data)
    this.edit().putStringSet(key, updated).commit()
}

fun SharedPreferences.getStringSetOrEmpty(key: String): Set<String> {
    // An absent key yields an immutable empty set rather than null.
    val set = this.getStringSet(key, Collections.emptySet())
    return set!!
}


fun SharedPreferences.putPreference(key: String, data: Any) {
    // Only Int, String, Float and Long are stored; any other type, such as Boolean, writes
    // nothing.
    if (data is Int) {
        this.edit().putInt(key, data).commit()
    } else if (data is String) {
        this.edit().putString(key, data).commit()
    } else if (data is Float) {
        this.edit().putFloat(key, data).commit()
    } else if (data is Long) {
        this.edit().putLong(key, data).commit()
    }
}

fun String.isValidEmail(): Boolean {
    // An empty string fails before the pattern is tried.
    return !TextUtils.isEmpty(this) && android.util.Patterns.EMAIL_ADDRESS.matcher(this)
        .matches()
}
