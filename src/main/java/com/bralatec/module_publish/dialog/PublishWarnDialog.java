/*
 * Builds the dialog by copying the argument bundle that a plain ConfirmDialog.newInstance
 * produced, then sets the listener on it directly and turns off cancelling, so neither back nor an
 * outside tap dismisses it.
 */
package com.bralatec.module_publish.dialog;

import com.bralatec.lib_common.dialog.ConfirmDialog;

/**
 * A notice with one confirm button, shown over the publish page.
 */
public class PublishWarnDialog extends ConfirmDialog {

    public static PublishWarnDialog newInstance(CharSequence title, CharSequence content, CharSequence confirmStr, OnYesOrNoClickListener clickListener) {
        PublishWarnDialog dialog = new PublishWarnDialog();
        dialog.setArguments(ConfirmDialog.newInstance(title, content, confirmStr, clickListener).getArguments());
        dialog.setOnYesOrNoClickListener(clickListener);
        dialog.setCancelable(false);
        return dialog;
    }
}
