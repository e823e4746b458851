/*
 * Drives each calculator through MainActivity under Robolectric, using the Screens helpers to open
 * tiles, type into fields, pick spinner entries and read result text, then checks the unit tables,
 * unit lists, saved units and number parsing those screens rely on. Results are compared as exact
 * text where NumberFormatter output is fixed, and through assertShows where the display may carry
 * more digits than the expectation. Several tests leave a screen and open it again, or recreate
 * the activity, to check what each screen keeps and what it resets.
 */
package lt.aldeto.apps.agrocalculator;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.widget.EditText;
import android.widget.Spinner;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import com.google.android.material.textfield.TextInputLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.resources.IdResources;
import lt.aldeto.apps.agrocalculator.ui.MainActivity;
import lt.aldeto.apps.agrocalculator.utils.units.ConversionsUtil;
import storage.SavedUnitsValue;
import units.MeasureUnit;
import units.UnitItem;
import utils.InputValidator;
import utils.NumberFormatter;

/** Each calculator opened from the grid as the app opens it, then the rules they rest on. */
@RunWith(RobolectricTestRunner.class)
public class CalculatorsTest {
    /**
     * Parses the displayed text the way the app parses input and allows 0.006, so a two-decimal
     * expectation such as 1087.62 still matches a display rounded to three decimals.
     */
    private static void assertShows(double expected, MainActivity activity, int id) {
        assertEquals(expected, NumberFormatter.parse(Screens.text(activity, id)), 0.006);
    }

    /** The five money unit labels of the deduction screen. */
    private static List<String> moneyUnits(MainActivity activity) {
        List<String> units = new ArrayList<>();
        // The ids are read in this fixed order, so the result compares position by position
        // against a list of five equal labels.
        for (int id : new int[]{IdResources.purification_price_unit, IdResources.drying_price_unit,
                IdResources.quantity_deduction_price_unit, IdResources.diuvale_quantity_loss_and_deduction_unit,
                IdResources.gain_unit}) {
            units.add(Screens.text(activity, id));
        }
        return units;
    }

    @Test
    public void deduction() {
        // Built through a controller rather than Screens.start, so the same controller can later
        // recreate this activity from its saved state.
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity activity = controller.get();
        Screens.tap(activity, "Deduction");
        // Before any price unit is picked, all five money labels show €.
        assertEquals(Collections.nCopies(5, "€"), moneyUnits(activity));
        Screens.type(activity, IdResources.min_diuvale_delivered, "20");
        Screens.type(activity, IdResources.min_diuvale_moisture, "17");
        Screens.type(activity, IdResources.min_diuvale_waste, "3");
        Screens.type(activity, IdResources.min_diuvale_price_per_tone, "150");
        Screens.type(activity, IdResources.min_diuvale_purification_price, "2");
        Screens.type(activity, IdResources.min_diuvale_drying_price, "3");

        assertEquals("1.088", Screens.text(activity, IdResources.min_diuvale_deduction_weight));
        // Credited count is delivered minus deducted, 20 − 1.088 = 18.912, and whole results drop
        // their decimals, as the 260 below shows.
        assertEquals("18.912", Screens.text(activity, IdResources.min_diuvale_credited_count));
        assertEquals("260", Screens.text(activity, IdResources.min_diuvale_quantity_deduction_price));
        // These two sums are expected to two decimals, so they go through the tolerance check
        // instead of exact text.
        assertShows(423.14, activity, IdResources.min_diuvale_quantity_loss_and_deduction);
        assertShows(2576.86, activity, IdResources.min_diuvale_profit);

        // a unit picked for the deducted weight converts it at once; a price unit names the money
        Screens.pick(activity, IdResources.deduction_weight_units_selector, "Kg");
        // Picking Kg rescales the deducted weight at once; 1087.62 kg means the tonne value was
        // about 1.0876 before NumberFormatter rounded it to 1.088.
        assertShows(1087.62, activity, IdResources.min_diuvale_deduction_weight);
        Screens.pick(activity, IdResources.price_units_selector, "$");
        // One pick of the price unit relabels every money field together.
        assertEquals(Collections.nCopies(5, "$"), moneyUnits(activity));

        // opened again, it shows its results at once, the deducted weight in the delivered unit again
        activity.onBackPressed();
        Screens.tap(activity, "Deduction");
        // On reopening, the deducted weight is back in tonnes although Kg was picked before, while
        // the $ price unit is kept, as the last assertion of this block shows.
        assertEquals("1.088", Screens.text(activity, IdResources.min_diuvale_deduction_weight));
        assertEquals("18.912", Screens.text(activity, IdResources.min_diuvale_credited_count));
        assertEquals("260", Screens.text(activity, IdResources.min_diuvale_quantity_deduction_price));
        assertShows(423.14, activity, IdResources.min_diuvale_quantity_loss_and_deduction);
        assertShows(2576.86, activity, IdResources.min_diuvale_profit);
        assertEquals(Collections.nCopies(5, "$"), moneyUnits(activity));

        // created again from its saved state, parcelled as when the process was killed, it has its title and fields
        activity = Screens.restore(controller);
        assertEquals("Deduction", activity.getTitle().toString());
        assertEquals("20", Screens.text(activity, IdResources.min_diuvale_delivered));
        assertEquals("150", Screens.text(activity, IdResources.min_diuvale_price_per_tone));
        assertShows(2576.86, activity, IdResources.min_diuvale_profit);
    }

    @Test
    public void dryingLosses() {
        MainActivity activity = Screens.start();
        Screens.tap(activity, "Drying losses");
        Screens.type(activity, IdResources.min_grain_moisture_original_wight, "10");
        Screens.type(activity, IdResources.min_grain_moisture_original_moisture, "20");
        // The final moisture field already shows 14 before anything is typed into it.
        assertEquals("14", Screens.text(activity, IdResources.min_grain_moisture_final_moisture));
        Screens.type(activity, IdResources.min_grain_moisture_final_moisture, "14");
        // These match 10 × 80 / 86 = 9.302 and 10 − 9.302 = 0.698 after rounding to three
        // decimals.
        assertEquals("9.302", Screens.text(activity, IdResources.min_grain_moisture_final_weight));
        assertEquals("0.698", Screens.text(activity, IdResources.min_grain_moisture_weight_loss));

        Screens.pick(activity, IdResources.spinner3, "Kg");
        // In Kg the loss reads 697.67, the unrounded 0.69767 t, hence the tolerance check.
        assertShows(697.67, activity, IdResources.min_grain_moisture_weight_loss);
    }

    @Test
    public void seedingByGerminationBothWays() {
        MainActivity activity = Screens.start();
        Screens.tap(activity, "Seeding rate");
        Screens.tap(activity, "Seeding");
        Screens.type(activity, IdResources.arg_seedrate, "200");
        Screens.type(activity, IdResources.arg_tousand_grain_weight, "45");
        Screens.type(activity, IdResources.arg_seed_germination, "90");
        Screens.type(activity, IdResources.arg_field_germination, "80");
        assertEquals("320", Screens.text(activity, IdResources.ans_seed_count));
        // 144 equals 320 × 45 / 100, the seed count times the thousand-grain weight scaled by 100.
        assertEquals("144", Screens.text(activity, IdResources.ans_seed_weight));

        Screens.top(activity).findViewById(IdResources.fab).performClick();
        // Screens.idle runs between the click and the reads, so the reads see the screen after the
        // mode switch.
        Screens.idle();
        assertEquals("Seeding rate", Screens.text(activity, IdResources.ans_seed_weight_titel));
        Screens.type(activity, IdResources.arg_seedrate, "320");
        // In the reverse mode the same input field takes the count to sow, and the outputs read
        // back 200 and 444.
        assertEquals("200", Screens.text(activity, IdResources.ans_seed_weight));
        assertEquals("444", Screens.text(activity, IdResources.ans_seed_count));

        // opened again, it is still in that mode, named so, with its results
        activity.onBackPressed();
        Screens.tap(activity, "Seeding");
        // The input is named by its TextInputLayout hint rather than its own text, so the hint is
        // read from the layout.
        assertEquals("Needed germinating seeds", ((TextInputLayout) Screens.top(activity)
                .findViewById(IdResources.arg_seedrateLayout)).getHint().toString());
        assertEquals("Seeds to sow", Screens.text(activity, IdResources.ans_seed_count_title));
        assertEquals("Seeding rate", Screens.text(activity, IdResources.ans_seed_weight_titel));
        assertEquals("200", Screens.text(activity, IdResources.ans_seed_weight));
    }

    @Test
    public void precisePlantingBothWays() {
        MainActivity activity = Screens.start();
        Screens.tap(activity, "Seeding rate");
        Screens.tap(activity, "Planting");
        Screens.type(activity, IdResources.rowSpacing, "50");
        Screens.type(activity, IdResources.argSeedOrNorm, "5");
        // 10000 / (50 × 5) = 40; the reverse mode below turns 40 back into 5 by the same product.
        assertEquals("40", Screens.text(activity, IdResources.ansRateOrSpacing));

        // the answer becomes the argument of the other mode
        Screens.top(activity).findViewById(IdResources.fab).performClick();
        Screens.idle();
        // After the fab click the field already holds 40, the previous answer, and typing it
        // explicitly is followed by the result 5.
        assertEquals("40", Screens.text(activity, IdResources.argSeedOrNorm));
        Screens.type(activity, IdResources.argSeedOrNorm, "40");
        assertEquals("5", Screens.text(activity, IdResources.ansRateOrSpacing));
    }

    @Test
    public void cerealProductivityAndItsSavedUnits() {
        MainActivity activity = Screens.start();
        Screens.tap(activity, "Crop productivity");
        Screens.tap(activity, "Cereal");
        // The rate unit is picked first; the end of the test expects this pick to be remembered on
        // a fresh screen.
        Screens.pick(activity, IdResources.spinner_seeds_rateUnits, "plants/m²");
        Screens.type(activity, IdResources.min_productivity_plants_per_m2, "300");
        Screens.type(activity, IdResources.min_productivity_grains_per_plant, "30");
        Screens.type(activity, IdResources.min_productivity_1000_grain_weight, "45");
        // 4.05, 2.56 and 15.36 in the productivity tests each equal the product of the inputs
        // divided by 100000; here 300 × 30 × 45 = 405000.
        assertEquals("4.05", Screens.text(activity, IdResources.min_productivity_productivity_m2));

        // a field that is not a number leaves the result as it was
        Screens.type(activity, IdResources.min_productivity_grains_per_plant, "x");
        // A field that does not parse leaves the last good result, unlike an emptied field, which
        // the corn test shows as -.
        assertEquals("4.05", Screens.text(activity, IdResources.min_productivity_productivity_m2));

        // a new screen (the lists are built anew) takes the saved unit and grain weight back
        activity.onBackPressed();
        // Two backs go from the cereal screen through the crop list to the grid, so the next taps
        // build both levels anew.
        activity.onBackPressed();
        Screens.tap(activity, "Crop productivity");
        Screens.tap(activity, "Cereal");
        // The selected item's text comes from UnitItem.toString, unit and per unit joined by a
        // slash.
        assertEquals("plants/m²", ((Spinner) Screens.top(activity).findViewById(IdResources.spinner_seeds_rateUnits))
                .getSelectedItem().toString());
        assertEquals("45", Screens.text(activity, IdResources.min_productivity_1000_grain_weight));
    }

    @Test
    public void legumesProductivity() {
        MainActivity activity = Screens.start();
        Screens.tap(activity, "Crop productivity");
        Screens.tap(activity, "Legumes");
        Screens.type(activity, IdResources.min_productivity_plants_per_m2, "40");
        Screens.type(activity, IdResources.min_productivity_num_of_pods, "8");
        Screens.type(activity, IdResources.min_productivity_grains_per_plant, "4");
        Screens.type(activity, IdResources.min_productivity_1000_grain_weight, "200");
        // 40 × 8 × 4 × 200 = 256000, shown as 2.56.
        assertEquals("2.56", Screens.text(activity, IdResources.min_productivity_productivity_m2));
    }

    @Test
    public void cornProductivityAndAnEmptyField() {
        MainActivity activity = Screens.start();
        Screens.tap(activity, "Crop productivity");
        Screens.tap(activity, "Corn");
        Screens.type(activity, IdResources.min_productivity_plants_per_m2, "8");
        Screens.type(activity, IdResources.min_productivity_num_of_pods, "1");
        Screens.type(activity, IdResources.argEarRowsCount, "16");
        Screens.type(activity, IdResources.min_productivity_grains_per_plant, "40");
        Screens.type(activity, IdResources.min_productivity_1000_grain_weight, "300");
        // 8 × 1 × 16 × 40 × 300 = 1536000, shown as 15.36.
        assertEquals("15.36", Screens.text(activity, IdResources.min_productivity_productivity_m2));

        Screens.type(activity, IdResources.argEarRowsCount, "");
        // Emptying one input replaces the result with - instead of keeping the old number.
        assertEquals("-", Screens.text(activity, IdResources.min_productivity_productivity_m2));
    }

    @Test
    public void conversionsKeepToTheirTypesAndChainRates() {
        // Built with a null context; the conversions and lists below work without one.
        ConversionsUtil units = new ConversionsUtil(null);
        assertEquals(4.942, units.convert(2, units.hectare.id, units.acre.id), 0.001);
        assertEquals(15432.36, units.convert(1, units.kilogram.id, units.grain.id), 0.01);
        // 2 ha is about 4.942 acres and 1 kg about 15432.36 grains; gram and meter have different
        // types, so converting between them throws.
        assertThrows(ConversionsUtil.IllegalUnitConvertion.class, () -> units.convertUnit(1, units.gram, units.meter));
        // 100 Kg/Ha in lb/ac
        assertEquals(89.14, units.convertChainUnit(100, units.kilogram, units.pound, units.hectare, units.acre), 0.01);
    }

    @Test
    public void unitListsHoldTheirUnitsAndRates() {
        ConversionsUtil units = new ConversionsUtil(null);
        // Lists 2 and 5 hold the units of one type in table order with no per unit, so each
        // toString is the bare label.
        assertEquals("[g, Kg, t, lb, gr]", UnitItem.unitList(units, 2).toString());
        assertEquals("[$, €, £, CAD]", UnitItem.unitList(units, 5).toString());
        // List 4 pairs plants with each area, 7 entries; list 1 pairs the 5 weights with those 7
        // areas, 35 entries, so the plants type holds a single unit.
        assertEquals(7, UnitItem.unitList(units, 4).size());
        assertEquals(35, UnitItem.unitList(units, 1).size());
        // weight or plants per area: the weights first, then the plants
        assertEquals("Kg/Ha", UnitItem.unitList(units, 7).get(10).toString());
        // List 7 puts the 35 weight rates first, each weight paired with every area in table
        // order; index 10 = 1 × 7 + 3 is Kg with the fourth area, and index 36 = 35 + 1 is the
        // plants unit with the second area.
        assertEquals("plants/m²", UnitItem.unitList(units, 7).get(36).toString());
        // No case handles 3, so unitList reaches its default and throws IllegalArgumentException.
        assertThrows(IllegalArgumentException.class, () -> UnitItem.unitList(units, 3));
    }

    @Test
    public void savedUnitsComeBackAndOnlyNumbersAreValid() {
        Context context = RuntimeEnvironment.getApplication();
        ConversionsUtil units = new ConversionsUtil(context);
        SavedUnitsValue rate = new SavedUnitsValue("saved_values", "test_rate", new MeasureUnit[]{units.kilogram, units.hectare});
        // Before any save the key is absent, so load returns the default array itself and hectare
        // comes back as the same object.
        assertEquals(units.hectare, rate.load(context)[1]);
        rate.save(context, new MeasureUnit[]{units.plants, units.squareMeter});
        MeasureUnit[] loaded = rate.load(context);
        // Saved as "id,id" and read back through a new ConversionsUtil table, so ids are compared
        // instead of objects.
        assertEquals(units.plants.id, loaded[0].id);
        assertEquals(units.squareMeter.id, loaded[1].id);

        EditText number = new EditText(context);
        number.setText("2,5");
        EditText empty = new EditText(context);
        // "2,5" counts as a number because parse turns the decimal comma into a point.
        assertTrue(InputValidator.isValid(number));
        assertEquals(2.5, NumberFormatter.parse("2,5"), 0);
        // An EditText with no text fails to parse, so the whole check is false although the first
        // field is valid.
        assertFalse(InputValidator.isValid(number, empty));
    }
}
