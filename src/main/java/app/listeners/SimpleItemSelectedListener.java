/*
 * Adapts the adapter-view selection listener so that subclasses supply only itemSelected, which
 * gets every onItemSelected call with its arguments unchanged; losing the selection does nothing.
 */
package app.listeners;

import android.view.View;
import android.widget.AdapterView;

public abstract class SimpleItemSelectedListener implements AdapterView.OnItemSelectedListener {
    /**
     * position is the index within the adapter, and id is the adapter's row id.
     */
    public abstract void itemSelected(AdapterView<?> adapterView, View view, int position, long id);

    @Override // android.widget.AdapterView.OnItemSelectedListener
    public void onItemSelected(AdapterView<?> adapterView, View view, int position, long id) {
        itemSelected(adapterView, view, position, id);
    }

    @Override // android.widget.AdapterView.OnItemSelectedListener
    public void onNothingSelected(AdapterView<?> adapterView) {
    }
}
