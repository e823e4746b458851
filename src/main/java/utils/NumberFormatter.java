package utils;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Locale;

public final class NumberFormatter {
    /**
     * Reads a number typed with a decimal point or a decimal comma.
     */
    public static double parse(String text) {
        return Double.parseDouble(text.trim().replace(',', '.'));
    }

    /**
     * At most three decimals, without trailing zeros: 1.0876 gives "1.088", 260.0 gives "260".
     */
    public static String format(double value) {
        return new DecimalFormat("0.###", DecimalFormatSymbols.getInstance(Locale.US)).format(value);
    }
}
