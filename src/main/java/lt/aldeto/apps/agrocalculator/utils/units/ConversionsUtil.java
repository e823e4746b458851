/*
 * Builds a fixed catalogue of measurement units and keeps it in a map keyed by id and in an array
 * whose positions equal the ids. Each unit has an id, a symbol, a ratio to the base unit of its
 * kind and a type code: 1 area, 2 weight, 3 length, 4 plant count, 5 currency. A conversion
 * multiplies by the source ratio to reach the base unit and then divides by the target ratio. The
 * index-based methods read the array, so they depend on the constructor having rebuilt it.
 */
package lt.aldeto.apps.agrocalculator.utils.units;

import android.content.Context;

import app.resources.R;

import java.util.HashMap;

import units.MeasureUnit;

public class ConversionsUtil {
    /**
     * Unchecked exception thrown by convertUnit when the two units have different type codes, such
     * as square meters and kilograms.
     */
    public static class IllegalUnitConvertion extends RuntimeException {
        public IllegalUnitConvertion(String message) {
            super(message);
        }
    }

    public MeasureUnit squareCentimeter;
    public MeasureUnit squareMeter;
    public MeasureUnit are;
    public MeasureUnit hectare;
    public MeasureUnit squareInch;
    public MeasureUnit squareFoot;
    public MeasureUnit acre;

    public MeasureUnit gram;
    public MeasureUnit kilogram;
    public MeasureUnit tonne;
    public MeasureUnit pound;

    public MeasureUnit centimeter;
    public MeasureUnit inch;
    public MeasureUnit foot;
    public MeasureUnit kilometer;
    public MeasureUnit league;
    public MeasureUnit nauticalLeague;
    public MeasureUnit meter;
    public MeasureUnit mile;
    public MeasureUnit yard;
    public MeasureUnit plants;

    public MeasureUnit dollar;
    public MeasureUnit euro;
    public MeasureUnit poundSterling;
    public MeasureUnit canadianDollar;

    public MeasureUnit grain;

    /**
     * Field initializers run before the constructor body, so every unit field is still null here
     * and this array holds only nulls until the constructor replaces it.
     */
    public MeasureUnit[] unitArray = {
            squareCentimeter, squareMeter, are, hectare, squareInch, squareFoot, acre,
            gram, kilogram, tonne, pound,
            centimeter, inch, foot, kilometer, league, nauticalLeague, meter, mile, yard, plants,
            dollar, euro, poundSterling, canadianDollar, grain
    };

    public final HashMap unitsByKey = new HashMap();

    public int precision = 20;


    /**
     * A null context is accepted, because only the plant-count label needs Android resources and
     * it falls back to a literal label.
     */
    public ConversionsUtil(Context context) {
        //Area
        squareCentimeter = new MeasureUnit(0, "cm²", 1.0e-4, 1);
        // Area ratios are in square meters, so the square meter has ratio 1.0 and a hectare counts
        // as 10000 of them.
        squareMeter = new MeasureUnit(1, "m²", 1.0, 1);
        are = new MeasureUnit(2, "a", 100.0, 1);
        hectare = new MeasureUnit(3, "Ha", 10000.0, 1);
        squareInch = new MeasureUnit(4, "in²", 6.4516e-4, 1);
        squareFoot = new MeasureUnit(5, "ft²", 0.09290304, 1);
        acre = new MeasureUnit(6, "ac", 4046.8564224, 1);

        //Weight
        gram = new MeasureUnit(7, "g", 0.001, 2);
        kilogram = new MeasureUnit(8, "Kg", 1.0, 2);
        tonne = new MeasureUnit(9, "t", 1000, 2);
        pound = new MeasureUnit(10, "lb", 0.454, 2);

        //Length
        centimeter = new MeasureUnit(11, "cm", 0.01, 3);
        inch = new MeasureUnit(12, "in", 0.0254, 3);
        foot = new MeasureUnit(13, "ft", 0.3048, 3);
        kilometer = new MeasureUnit(14, "km", 1000, 3);
        league = new MeasureUnit(15, "league", 4828.0417, 3);
        nauticalLeague = new MeasureUnit(16, "league(nautical)", 5556, 3);
        meter = new MeasureUnit(17, "m", 1.0, 3);
        mile = new MeasureUnit(18, "mile", 1609.344, 3);
        yard = new MeasureUnit(19, "yd", 0.9144, 3);

        //Plant count
        if (context!=null){
            plants = new MeasureUnit(20, context.getString(R.string.plants), 1.0, 4);
        } else {
            plants = new MeasureUnit(20, "plants", 1.0, 4);
        }


        //Currency
        dollar = new MeasureUnit(21, "$", 0.840336134, 5);
        // Currency ratios are in euros, the unit with ratio 1.0, and the rates are fixed here: 10
        // dollars converts to about 8.40 euros.
        euro = new MeasureUnit(22, "€", 1.0, 5);
        poundSterling = new MeasureUnit(23, "£", 1.27596639, 5);
        canadianDollar = new MeasureUnit(24, "CAD", 0.713770588, 5);

        //Weight
        grain = new MeasureUnit(25, "gr", 0.00006479891, 2);

        unitsByKey.put(squareCentimeter.id, squareCentimeter);
        unitsByKey.put(squareMeter.id, squareMeter);
        unitsByKey.put(are.id, are);
        unitsByKey.put(hectare.id, hectare);
        unitsByKey.put(squareInch.id, squareInch);
        unitsByKey.put(squareFoot.id, squareFoot);
        unitsByKey.put(acre.id, acre);

        unitsByKey.put(gram.id, gram);
        unitsByKey.put(kilogram.id, kilogram);
        unitsByKey.put(tonne.id, tonne);
        unitsByKey.put(pound.id, pound);

        unitsByKey.put(centimeter.id, centimeter);
        unitsByKey.put(inch.id, inch);
        unitsByKey.put(foot.id, foot);
        unitsByKey.put(kilometer.id, kilometer);
        unitsByKey.put(league.id, league);
        unitsByKey.put(nauticalLeague.id, nauticalLeague);
        unitsByKey.put(meter.id, meter);
        unitsByKey.put(mile.id, mile);
        unitsByKey.put(yard.id, yard);
        unitsByKey.put(plants.id, plants);

        unitsByKey.put(dollar.id, dollar);
        unitsByKey.put(euro.id, euro);
        unitsByKey.put(poundSterling.id, poundSterling);
        unitsByKey.put(canadianDollar.id, canadianDollar);

        unitsByKey.put(grain.id, grain);

        // Rebuilt after every field is assigned, in the same order as ids 0 to 25, which lets
        // convert and convertChain use an id directly as an array index.
        unitArray = new MeasureUnit[]{
                squareCentimeter, squareMeter, are, hectare, squareInch, squareFoot, acre,
                gram, kilogram, tonne, pound,
                centimeter, inch, foot, kilometer, league, nauticalLeague, meter, mile, yard, plants,
                dollar, euro, poundSterling, canadianDollar, grain
        };



    }


    /**
     * Works through the base unit: 2 hectares to acres is 2 × 10000 = 20000 m², then 20000 /
     * 4046.8564224 ≈ 4.94 acres.
     */
    public double convertUnit(double value, MeasureUnit first, MeasureUnit second) {
        double valueInBase;

        // Only units with equal type codes are converted, and any mismatch throws instead of
        // returning a number.
        if (first.type == second.type) {
            valueInBase = value * first.ratio;
        } else {
            throw new ConversionsUtil.IllegalUnitConvertion("Unit " + first.name + " and unit " + second.name + " " +
                    "is not the same type"
            );
        }
        return valueInBase/second.ratio;

    }

    /**
     * Both ints are positions in unitArray, which equal unit ids; an index outside 0 to 25 throws
     * ArrayIndexOutOfBoundsException.
     */
    public double convert(double value, int first, int second){
        return convertUnit(
                value,
                unitArray[first],
                unitArray[second]
        );
    }

    // Converts a value given as first-per-third into second-per-fourth.
    public double convertChainUnit(double value, MeasureUnit first, MeasureUnit second, MeasureUnit third, MeasureUnit fourth) {

        // No type check is made here. For example, 100 kg per hectare to pounds per acre is 100 ×
        // 1 / 0.454 × 4046.8564224 / 10000 ≈ 89.1.
        return value*first.ratio/second.ratio*fourth.ratio/third.ratio;

    }

    public double convertChain(double value, int first, int second, int third, int fourth){
        return convertChainUnit(
                value,
                unitArray[first],
                unitArray[second],
                unitArray[third],
                unitArray[fourth]
        );
    }

    /**
     * Returns the catalogue instance with the same id as the given unit, or null when no unit with
     * that id is registered.
     */
    public MeasureUnit findUnit(MeasureUnit unit) {
        MeasureUnit found = (MeasureUnit) this.unitsByKey.get(unit.id);
        return found;
    }


}
