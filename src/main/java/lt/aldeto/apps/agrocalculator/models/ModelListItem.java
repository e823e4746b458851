/*
 * Parcelable list entry pairing a name and subtitle with an ExpandView. Each of the three
 * constructors, the Parcel one included, sets the view's title to the name, so the view shows the
 * item's name however the item was built.
 */
package lt.aldeto.apps.agrocalculator.models;

import android.os.Parcel;
import android.os.Parcelable;

import lt.aldeto.apps.agrocalculator.ui.views.ExpandView;

public class ModelListItem implements Parcelable {
    public String name;
    public String subtitle;
    public ExpandView expandView;

    /**
     * The view must be non-null because its title is set at once; subtitle starts as an empty
     * string.
     */
    public ModelListItem(String name, ExpandView expandView) {
        this.name = name;
        this.expandView = expandView;
        this.subtitle = "";

        this.expandView.setTitle(name);
    }

    public ModelListItem(String name, String subtitle, ExpandView expandView) {
        this.name = name;
        this.subtitle = subtitle;
        this.expandView = expandView;

        this.expandView.setTitle(name);
    }

    public String getSubtitle() {
        return subtitle;
    }

    public ExpandView getExpandView() {
        return expandView;
    }

    public String getName() {
        return name;
    }

    public ModelListItem(Parcel in) {
        name = in.readString();
        subtitle = in.readString();
        expandView = in.readParcelable(ExpandView.class.getClassLoader());

        this.expandView.setTitle(name);
    }

    /**
     * Used by the platform to rebuild items from a Parcel and to allocate arrays of them.
     */
    public static final Creator<ModelListItem> CREATOR = new Creator<ModelListItem>() {
        @Override
        public ModelListItem createFromParcel(Parcel in) {
            return new ModelListItem(in);
        }

        @Override
        public ModelListItem[] newArray(int size) {
            return new ModelListItem[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order must match the Parcel constructor's read order: name, subtitle, view.
        dest.writeString(name);
        dest.writeString(subtitle);
        dest.writeParcelable(expandView, 0);
    }
}
