/*
 * Builds and shows a bottom-styled dialog where the user types a reason for a group join request.
 * The input's length is watched, with a limit of 20 and a live counter view. Cancel tells the
 * callback and closes the dialog. OK hands the typed text to the callback only when it is
 * non-empty; otherwise it shows a toast and leaves the dialog open.
 */
package com.bralatec.lib_common.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.bralatec.lib_base.listenner.EditViewMaxLengthWatcher;
import com.bralatec.lib_base.util.ToastUtil;
import com.bralatec.lib_common.R;

public class ChatGroupApplyDialog {
    /**
     * Set through `setChatGroupApplyCallback` and read only when a button is tapped, so it can be
     * set after `showDialog`.
     */
    private ChatGroupApplyCallback btnClick;

    /**
     * Shows the dialog at once and returns it, so the caller can dismiss it or add listeners
     * later.
     */
    public Dialog showDialog(Context mContext) {
        //创建Dialog
        final Dialog dialog = new Dialog(mContext, R.style.BottomDialog);
        //将自定义布局加载到窗体
        View root = View.inflate(mContext, R.layout.dialog_edit_applygroupmsg_layout, null);
        dialog.setContentView(root);
        // Wrap-content size, so the window takes its size from the inflated layout.
        dialog.getWindow().setLayout(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);

        dialog.show();
        EditText editText = dialog.findViewById(R.id.applymessage_editText);
        editText.setHint("请说明申请原因");
        TextView textCount=dialog.findViewById(R.id.text_count);
        editText.addTextChangedListener(new EditViewMaxLengthWatcher(20,editText,textCount));

        dialog.findViewById(R.id.btnCancle).setOnClickListener(v -> {
            if (btnClick != null) {
                btnClick.onCancelClick();
            }
            dialog.dismiss();
        });

        // With no callback set, tapping OK neither checks the text nor dismisses the dialog.
        dialog.findViewById(R.id.btnOk).setOnClickListener(v -> {
            if (btnClick != null) {
                String str = editText.getText().toString();
                // Only a zero-length string is rejected. Text made only of spaces passes, because
                // it is not trimmed.
                if (str.isEmpty()) {
                   ToastUtil.showCenter("需填写入群申请哦");
                } else {
                    // The dialog is dismissed only after the callback has received the message.
                    btnClick.onApplyClick(str);
                    dialog.dismiss();
                }
            }
        });

        return dialog;
    }

    //设置按钮点击实例
    public void setChatGroupApplyCallback(ChatGroupApplyCallback call) {
        this.btnClick = call;
    }

    //声明接口
    public interface ChatGroupApplyCallback {
        void onApplyClick(String message);

        void onCancelClick();
    }


}
