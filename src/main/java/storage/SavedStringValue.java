/*
 * Reads and writes one string in a private SharedPreferences file opened by name on each call;
 * load returns defaultValue while the key is absent, and save hands the write to apply, which does
 * not wait for it to reach disk.
 */
package storage;

import android.content.Context;

/**
 * A text kept under key in the preferences file prefsFile.
 */
public class SavedStringValue {
    public final String prefsFile;
    public final String key;
    public final String defaultValue;

    public SavedStringValue(String prefsFile, String key, String defaultValue) {
        this.prefsFile = prefsFile;
        this.key = key;
        this.defaultValue = defaultValue;
    }

    public String load(Context context) {
        return context.getSharedPreferences(prefsFile, Context.MODE_PRIVATE).getString(key, defaultValue);
    }

    public void save(Context context, String value) {
        context.getSharedPreferences(prefsFile, Context.MODE_PRIVATE).edit().putString(key, value).apply();
    }
}
