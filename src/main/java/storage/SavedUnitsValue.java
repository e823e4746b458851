package storage;

import android.content.Context;

import lt.aldeto.apps.agrocalculator.utils.units.ConversionsUtil;
import units.MeasureUnit;

/**
 * A pair of units (a unit and the unit it is counted per), kept by their ids as "id,id".
 */
public class SavedUnitsValue {
    public final SavedStringValue ids;
    public final MeasureUnit[] defaultValue;

    public SavedUnitsValue(String prefsFile, String key, MeasureUnit[] defaultValue) {
        this.ids = new SavedStringValue(prefsFile, key, null);
        this.defaultValue = defaultValue;
    }

    public MeasureUnit[] load(Context context) {
        String saved = ids.load(context);
        if (saved == null) return defaultValue;
        MeasureUnit[] table = new ConversionsUtil(context).unitArray;
        String[] parts = saved.split(",");
        return new MeasureUnit[]{table[Integer.parseInt(parts[0])], table[Integer.parseInt(parts[1])]};
    }

    public void save(Context context, MeasureUnit[] units) {
        ids.save(context, units[0].id + "," + units[1].id);
    }
}
