/*
 * Checks text fields by parsing each with NumberFormatter.parse; the first NumberFormatException
 * ends the check with false, and an empty argument list gives true.
 */
package utils;

import android.widget.EditText;

public final class InputValidator {
    /**
     * True when every field holds a number.
     */
    public static boolean isValid(EditText... fields) {
        for (EditText field : fields) {
            try {
                NumberFormatter.parse(field.getText().toString());
            } catch (NumberFormatException e) {
                return false;
            }
        }
        return true;
    }
}
