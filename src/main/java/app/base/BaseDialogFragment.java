/*
 * A dialog fragment that hosts one content view inside a FrameLayout root it creates itself.
 * setDialogView may be called before or after onCreateView: the view is stored and, once the root
 * exists, put into it. onStart widens the window to the full width when expanded is set.
 */
package app.base;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.fragment.app.DialogFragment;

/**
 * A dialog that shows the view handed to setDialogView, across the whole width when expanded.
 */
public abstract class BaseDialogFragment extends DialogFragment {
    public FrameLayout root;
    public View dialogView;
    public boolean expanded;

    public void setDialogView(View view) {
        dialogView = view;
        // Before onCreateView runs there is no root, so the view is only stored and is added there
        // instead.
        if (root != null) {
            root.removeAllViews();
            root.addView(view);
        }
    }

    public void setExpanded(boolean expanded) {
        this.expanded = expanded;
    }

    /**
     * Subclasses that cache their views drop them here.
     */
    public void clearViewCache() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        root = new FrameLayout(requireContext());
        if (dialogView != null) {
            // A view can have only one parent. After the fragment is created again, the stored
            // view may still sit in the old root and must be removed from it first.
            if (dialogView.getParent() != null) ((ViewGroup) dialogView.getParent()).removeView(dialogView);
            root.addView(dialogView);
        }
        return root;
    }

    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        // This runs after super.onStart, when the dialog's window exists. expanded must be set by
        // then to take effect.
        if (expanded && dialog != null && dialog.getWindow() != null) {
            dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
    }
}
