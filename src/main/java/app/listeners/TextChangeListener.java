/*
 * Turns Android's TextWatcher into a single abstract callback that runs after each edit; the other
 * two hooks do nothing.
 */
package app.listeners;

import android.text.Editable;
import android.text.TextWatcher;

public abstract class TextChangeListener implements TextWatcher {
    public abstract void textChanged(Editable editable);

    @Override // android.text.TextWatcher
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override // android.text.TextWatcher
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override // android.text.TextWatcher
    public void afterTextChanged(Editable editable) {
        // Only here is the edit complete. Changing the Editable inside textChanged triggers the
        // watcher again.
        textChanged(editable);
    }
}
