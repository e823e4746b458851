package units;

import android.content.Context;
import android.widget.ArrayAdapter;
import android.widget.Spinner;

import java.util.ArrayList;
import java.util.List;

import app.listeners.SimpleItemSelectedListener;
import lt.aldeto.apps.agrocalculator.utils.units.ConversionsUtil;

/**
 * A spinner entry: a unit, and for rates the unit it is counted per (null otherwise).
 */
public class UnitItem {
    public final MeasureUnit unit;
    public final MeasureUnit perUnit;

    public UnitItem(MeasureUnit unit, MeasureUnit perUnit) {
        this.unit = unit;
        this.perUnit = perUnit;
    }

    @Override
    public String toString() {
        return perUnit == null ? unit.name : unit.name + "/" + perUnit.name;
    }

    /**
     * The entries of a unit list: 2 weight, 5 currency, 6 length, 4 plants per area, 1 weight per
     * area, 7 weight or plants per area.
     */
    public static List<UnitItem> unitList(ConversionsUtil converter, int list) {
        List<UnitItem> items = new ArrayList<>();
        switch (list) {
            case 2: addUnits(items, converter, 2, 0); break;
            case 5: addUnits(items, converter, 5, 0); break;
            case 6: addUnits(items, converter, 3, 0); break;
            case 4: addUnits(items, converter, 4, 1); break;
            case 1: addUnits(items, converter, 2, 1); break;
            case 7: addUnits(items, converter, 2, 1); addUnits(items, converter, 4, 1); break;
            default: throw new IllegalArgumentException("No unit list " + list);
        }
        return items;
    }

    private static void addUnits(List<UnitItem> items, ConversionsUtil converter, int type, int perType) {
        for (MeasureUnit unit : converter.unitArray) {
            if (unit.type != type) continue;
            if (perType == 0) {
                items.add(new UnitItem(unit, null));
            } else {
                for (MeasureUnit perUnit : converter.unitArray) {
                    if (perUnit.type == perType) items.add(new UnitItem(unit, perUnit));
                }
            }
        }
    }

    /**
     * Fills spinner with the units of list and selects unit; listener hears that first selection.
     */
    public static void setupSpinner(Spinner spinner, Context context, ConversionsUtil converter, int list,
                                    MeasureUnit unit, SimpleItemSelectedListener listener) {
        setupRateSpinner(spinner, context, converter, list, unit, null, listener);
    }

    /**
     * Fills spinner with the rates of list and selects unit per perUnit; listener is attached
     * first, so the spinner reports that selection as it does with a listener set in advance.
     */
    public static void setupRateSpinner(Spinner spinner, Context context, ConversionsUtil converter, int list,
                                        MeasureUnit unit, MeasureUnit perUnit, SimpleItemSelectedListener listener) {
        List<UnitItem> items = unitList(converter, list);
        ArrayAdapter<UnitItem> adapter = new ArrayAdapter<>(context, android.R.layout.simple_spinner_item, items);
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinner.setAdapter(adapter);
        spinner.setOnItemSelectedListener(listener);
        for (int i = 0; i < items.size(); i++) {
            UnitItem item = items.get(i);
            if (item.unit.id == unit.id && (perUnit == null || item.perUnit.id == perUnit.id)) {
                spinner.setSelection(i, false);
                break;
            }
        }
    }
}
