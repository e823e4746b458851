package base;

import android.os.Bundle;
import android.view.WindowManager;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

/**
 * An AppCompat activity that makes its delegate and then lets its subclass configure itself.
 */
public abstract class BaseActivity extends AppCompatActivity {
    public Object delegate;

    public abstract Toolbar getToolbar();

    public abstract void onConfigure();

    public abstract Object createDelegate();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        delegate = createDelegate();
        onConfigure();
    }

    /**
     * Lets the content run under the status bar while translucent is true.
     */
    public void setTranslucentBars(boolean translucent) {
        if (translucent) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        } else {
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }
    }
}
