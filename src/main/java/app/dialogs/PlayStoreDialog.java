package app.dialogs;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import app.base.BaseDialogFragment;
import app.rateme.RateMe;
import lt.bratero.ratemeplease.views.ResponsePositiveView;

/**
 * The page after a good rating: its rate button opens the store page, and then the next share
 * target's page follows; skip closes it.
 */
public class PlayStoreDialog extends BaseDialogFragment {
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setDialogView(new ResponsePositiveView(requireContext(), new ResponsePositiveView.PositiveResponseListener() {
            @Override
            public void onRate() {
                FragmentActivity activity = requireActivity();
                dismiss();
                RateMe.getInstance().showNextTarget(activity, PlayStoreDialog.this);
            }

            @Override
            public void onDismiss() {
                dismiss();
            }
        }));
    }
}
