package com.bralatec.lib_common.dialog;

/**
 * A ConfirmDialog listener for those that only answer the confirm button: onDialogConfirm gets
 * the dialog when it is known (the dialog does not hand itself on, so null) and its answer is
 * not used, as the dialog closes after either button; cancel does nothing.
 */
public class ConfirmDialogConfirmListenerAdapter implements ConfirmDialog.OnYesOrNoClickListener {

    @Override
    public void confirm() {
        onDialogConfirm(null);
    }

    @Override
    public void cancel() {
    }

    public boolean onDialogConfirm(ConfirmDialog dialogFragment) {
        return false;
    }
}
