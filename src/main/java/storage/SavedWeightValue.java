/*
 * Keeps one MeasureUnit in preferences as its id in decimal text, through a SavedStringValue whose
 * own default is null, so load can tell "never saved" apart and return defaultValue; otherwise the
 * id indexes a newly built ConversionsUtil unit table.
 */
package storage;

import android.content.Context;

import lt.aldeto.apps.agrocalculator.utils.units.ConversionsUtil;
import units.MeasureUnit;

/**
 * One unit, kept by its id.
 */
public class SavedWeightValue {
    public final SavedStringValue id;
    public final MeasureUnit defaultValue;

    public SavedWeightValue(String prefsFile, String key, MeasureUnit defaultValue) {
        this.id = new SavedStringValue(prefsFile, key, null);
        this.defaultValue = defaultValue;
    }

    public MeasureUnit load(Context context) {
        String saved = id.load(context);
        return saved == null ? defaultValue : new ConversionsUtil(context).unitArray[Integer.parseInt(saved)];
    }

    public void save(Context context, MeasureUnit unit) {
        id.save(context, String.valueOf(unit.id));
    }
}
