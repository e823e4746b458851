/*
 * Base layout for the rating dialog pages; it reads the string provider from the default
 * RateMeConfig once at construction, and subclasses take all their texts through getStrings().
 */
package lt.bratero.ratemeplease.abs;

import android.content.Context;
import android.widget.LinearLayout;

import app.rateme.RateMeConfig;

import app.interfaces.StringInterface;

public abstract class AbsContentView extends LinearLayout {
    public final StringInterface strings;

    public AbsContentView(Context context) {
        super(context);

        strings = RateMeConfig.Companion.getDefault().getStrings();
    }

    public final StringInterface getStrings() {
        return strings;
    }
}
