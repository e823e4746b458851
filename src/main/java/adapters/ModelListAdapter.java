/*
 * Supplies the tiles of a grid from a list of ModelListItem: each tile shows the item's name,
 * shows its subtitle only when it isn't empty, and carries the item itself as its tag.
 */
package adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.List;

import app.resources.IdResources;
import app.resources.LayoutResources;
import lt.aldeto.apps.agrocalculator.models.ModelListItem;

/**
 * A grid tile per item, showing its name and subtitle; the tile's tag is the item.
 */
public class ModelListAdapter extends BaseAdapter {
    public final Context context;
    /**
     * The caller's list object itself is kept, not a copy, so the count and the items always
     * reflect that list as it is now.
     */
    public final List<ModelListItem> items;

    public ModelListAdapter(Context context, List<ModelListItem> items) {
        this.context = context;
        this.items = items;
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public ModelListItem getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The id is just the position, so it stays with the slot rather than with the item when
        // the list is reordered.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A recycled tile is reused instead of inflating a new one, so every field below must be
        // set again for the new item.
        View tile = convertView != null ? convertView
                : LayoutInflater.from(context).inflate(LayoutResources.dash_calc_item, parent, false);
        ModelListItem item = getItem(position);
        ((TextView) tile.findViewById(IdResources.text1)).setText(item.getName());
        TextView subtitle = tile.findViewById(IdResources.text2);
        subtitle.setText(item.getSubtitle());
        // Visibility is set on every bind because a reused tile may still be hidden from an
        // earlier item with an empty subtitle.
        subtitle.setVisibility(item.getSubtitle().isEmpty() ? View.GONE : View.VISIBLE);
        // Click handlers can read the item back from the tile without a position lookup.
        tile.setTag(item);
        return tile;
    }
}
