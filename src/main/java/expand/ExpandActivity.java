package expand;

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
 * back closes the top one, and the title follows the screen on top.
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
