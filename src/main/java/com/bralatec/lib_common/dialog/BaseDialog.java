/*
 * Subclasses shape the dialog by overriding dialogCancelable and dialogWidth. Content must be
 * given through setView before the dialog is created, since onCreate reads these values only then.
 */
package com.bralatec.lib_common.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

/**
 * A dialog showing the view given with setView, as wide as dialogWidth() says, closed by back or a
 * touch outside unless dialogCancelable() says no.
 */
public class BaseDialog extends Dialog {

    protected Context mContext;
    private View mView;

    public BaseDialog(Context context) {
        super(context);
        mContext = context;
        // Window features must be requested before content is set, so this is done in the
        // constructor.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
    }

    public void setView(View view) {
        mView = view;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // With no view set, no content is set here.
        if (mView != null) {
            setContentView(mView);
        }
        setCancelable(dialogCancelable());
        setCanceledOnTouchOutside(dialogCancelable());
        Window window = getWindow();
        if (window != null) {
            // A transparent window background lets the content view's own shape show instead of
            // the default dialog frame.
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            // The width comes from dialogWidth, e.g. MATCH_PARENT for a full-width dialog; the
            // height always wraps the content.
            window.setLayout(dialogWidth(), ViewGroup.LayoutParams.WRAP_CONTENT);
        }
    }

    protected boolean dialogCancelable() {
        return true;
    }

    protected int dialogWidth() {
        return ViewGroup.LayoutParams.WRAP_CONTENT;
    }
}
