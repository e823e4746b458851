package expand;

import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;

import java.util.ArrayList;

import app.resources.IdResources;
import lt.aldeto.apps.agrocalculator.ui.views.ExpandView;

/**
 * Keeps a stack of screens in the container of its layout: each opens on top of the one before,
 * back closes the top one, and the title follows the screen on top. The stack and its titles are
 * kept in the saved instance state and shown again when the activity is created again.
 */
public abstract class ExpandActivity extends AppCompatActivity implements ExpandController {
    public final ArrayList<ExpandView> views = new ArrayList<>();
    public int state = STATE_CLOSED;

    @Override
    public void openView(ExpandView expandView, View sharedView) {
        views.add(expandView);
        expandView.attach(this, (ViewGroup) findViewById(IdResources.container), this, sharedView);
        expandView.getView().setOnTouchListener(expandView.TouchBlocker);
    }

    @Override
    public void onViewAttached() {
        showTop();
    }

    @Override
    public void setState(int state) {
        this.state = state;
        showTop();
    }

    /**
     * Titles the activity after the screen on top. The up arrow shows while there is a screen to
     * go back to, or a calculator has not finished closing.
     */
    public void showTop() {
        setTitle(getTopView().getTitle());
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(state == STATE_OPEN || views.size() > 1);
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        ArrayList<String> titles = new ArrayList<>();
        for (ExpandView view : views) titles.add(view.getTitle());
        outState.putParcelableArrayList("views", new ArrayList<>(views));
        outState.putStringArrayList("titles", titles);
    }

    /**
     * Runs after onCreate has opened the first screen: the saved screens take its place.
     */
    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        ArrayList<ExpandView> saved = savedInstanceState.getParcelableArrayList("views");
        ArrayList<String> titles = savedInstanceState.getStringArrayList("titles");
        while (!views.isEmpty()) views.remove(0).detach(this);
        for (int i = 0; i < saved.size(); i++) {
            saved.get(i).setTitle(titles.get(i));
            openView(saved.get(i), null);
        }
    }

    public ExpandView getTopView() {
        return views.get(views.size() - 1);
    }

    @Override
    public void onBackPressed() {
        if (views.size() > 1) {
            views.remove(views.size() - 1).detach(this);
            showTop();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
