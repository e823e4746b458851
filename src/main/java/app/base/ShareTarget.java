package app.base;

/**
 * A place the user can be sent to after rating (a store or a social page), with its page.
 */
public abstract class ShareTarget {
    public final BaseDialogFragment dialog;

    public ShareTarget(BaseDialogFragment dialog) {
        this.dialog = dialog;
    }

    public abstract String getType();

    public abstract String getPackageName();

    public BaseDialogFragment getDialog() {
        return dialog;
    }
}
