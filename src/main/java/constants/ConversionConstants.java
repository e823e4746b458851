/*
 * Picks the starting units of the calculators from one set of units built for the given context:
 * tonnes, euros, grams, kilograms, hectares, square meters and centimeters.
 */
package constants;

import android.content.Context;

import lt.aldeto.apps.agrocalculator.utils.units.ConversionsUtil;
import units.MeasureUnit;

/**
 * The units the calculators start from until the user picks others.
 */
public class ConversionConstants {
    public final MeasureUnit weightUnit;
    public final MeasureUnit priceUnitDefault;
    public final MeasureUnit grainWeightUnit;
    public final MeasureUnit rateWeightUnit;
    public final MeasureUnit areaUnit;
    public final MeasureUnit countAreaUnit;
    public final MeasureUnit defaultLengthUnit;

    public ConversionConstants(Context context) {
        // Every field comes from this one ConversionsUtil instance, so all the defaults share its
        // context. The fields are final and can't be repointed later.
        ConversionsUtil units = new ConversionsUtil(context);
        weightUnit = units.tonne;
        priceUnitDefault = units.euro;
        grainWeightUnit = units.gram;
        rateWeightUnit = units.kilogram;
        areaUnit = units.hectare;
        countAreaUnit = units.squareMeter;
        defaultLengthUnit = units.centimeter;
    }
}
