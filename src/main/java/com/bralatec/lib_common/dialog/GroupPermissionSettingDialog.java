/*
 * Shows a bottom sheet for choosing between an open and a private group setting, with a check
 * image marking the current choice. showPrivateOrOpenDialog sets the initial mark from isOpen.
 * Each of the three tappable areas then notifies the shared btnClick listener when one is set and
 * dismisses the dialog. The listener is looked up at click time, so it can be attached after the
 * dialog is returned.
 */
package com.bralatec.lib_common.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;

import com.bralatec.lib_common.R;

public class GroupPermissionSettingDialog {
    public GroupPermissionSettingDialog() {


    }

    public Dialog showPrivateOrOpenDialog(Context context, boolean isOpen) {
        Dialog dialog = new Dialog(context, R.style.BottomDialog);
        View contentView = View.inflate(context, R.layout.dialog_permission_setting_layout, null);
        dialog.setContentView(contentView);
        Window dialogWindow = dialog.getWindow();
        dialogWindow.setGravity(Gravity.BOTTOM);
        dialogWindow.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        dialog.show();

        ImageView check_open = dialog.findViewById(R.id.imageView_select_open);
        ImageView check_private = dialog.findViewById(R.id.imageView_select_private);
        // Exactly one of the two check images is visible at a time; isOpen true shows the open
        // mark and hides the private one.
        if( isOpen ) {
            check_open.setVisibility(View.VISIBLE);
            check_private.setVisibility(View.GONE);
        } else {
            check_open.setVisibility(View.GONE);
            check_private.setVisibility(View.VISIBLE);
        }

        dialog.findViewById(R.id.imageView_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (null != btnClick) {
                    btnClick.onClose();
                }
                dialog.dismiss();
            }
        });

        dialog.findViewById(R.id.layout_open).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (null != btnClick) {
                    btnClick.onSetOpen();
                }
                // The mark moves to the tapped option after the listener runs and just before
                // dismissal. The choice reaches callers only through onSetOpen or onSetPrivate,
                // not through a return value.
                check_open.setVisibility(View.VISIBLE);
                check_private.setVisibility(View.GONE);
                dialog.dismiss();
            }
        });

        dialog.findViewById(R.id.layout_private).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (null != btnClick) {
                    btnClick.onSetPrivate();
                }
                check_open.setVisibility(View.GONE);
                check_private.setVisibility(View.VISIBLE);
                dialog.dismiss();
            }
        });
        return dialog;
    }

    /**
     * Public, and also settable through setBtnClick; when it is null the dialog still works but
     * reports nothing.
     */
    public onBtnClickInterface btnClick;

    public onBtnClickInterface getBtnClick() {
        return btnClick;
    }

    public void setBtnClick(onBtnClickInterface btnClick) {
        this.btnClick = btnClick;
    }

    public interface onBtnClickInterface {
        void onClose();
        void onSetOpen();
        void onSetPrivate();
    }
}
