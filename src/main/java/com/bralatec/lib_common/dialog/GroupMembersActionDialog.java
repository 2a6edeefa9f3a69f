/*
 * Builds a full-width dialog at the bottom of the screen that shows one group member's avatar and
 * name, with three actions: cancel, toggle mute and remove. showGroupMembersActionDialog inflates,
 * shows and wires the dialog, then returns it. Each button first forwards to the shared btnClick
 * listener, if one is set, and then dismisses. The listener field is read when a click happens, so
 * setBtnClick may be called before or after the dialog is shown.
 */
package com.bralatec.lib_common.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import com.ruffian.library.widget.RImageView;
import com.bralatec.lib_base.bean.im.GroupUserInterface;
import com.bralatec.lib_common.R;
import com.bralatec.lib_common.utils.BaseGlideRequestHelper;

public class GroupMembersActionDialog {
    public GroupMembersActionDialog( ) {

    }

    /**
     * chatGroupUserDTO must be non-null. Its avatar, name and muteStatus are read once here, so
     * later changes to it do not refresh the open dialog.
     */
    public Dialog showGroupMembersActionDialog(Context context, GroupUserInterface chatGroupUserDTO) {
        Dialog dialog = new Dialog(context, R.style.BottomDialog);
        View contentView = View.inflate(context, R.layout.dialog_groupmembers_action_layout, null);
        dialog.setContentView(contentView);
        Window dialogWindow = dialog.getWindow();
        dialogWindow.setGravity(Gravity.BOTTOM);
        dialogWindow.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        dialog.show();

        RImageView photo = dialog.findViewById(R.id.group_member_photo);
        TextView member_name = dialog.findViewById(R.id.group_member_name);
        TextView group_jinyan = dialog.findViewById(R.id.group_jinyan);

        BaseGlideRequestHelper.showAvatar(photo, chatGroupUserDTO.avatar());
        member_name.setText(chatGroupUserDTO.name());
        // Only an exact "GAG" mute status picks the first label; null or any other value,
        // including different casing, falls to the else branch.
        if( "GAG".equals(chatGroupUserDTO.muteStatus())) {
            group_jinyan.setText("解除禁言");
        } else {
            group_jinyan.setText("禁言");
        }
        dialog.findViewById(R.id.btnCancle).setOnClickListener(v -> {
            if (null != btnClick) {
                btnClick.onClose();
            }
            dialog.dismiss();
        });

        dialog.findViewById(R.id.group_jinyan).setOnClickListener(v -> {
            if (null != btnClick) {
                btnClick.onGag();
            }
            dialog.dismiss();
        });

        dialog.findViewById(R.id.group_remove_member).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (null != btnClick) {
                    btnClick.onMoveMember();
                }
                dialog.dismiss();
            }
        });
        return dialog;
    }

    /**
     * Shared by all three buttons; when it is null, clicks only dismiss the dialog.
     */
    public onBtnClickInterface btnClick;

    public void setBtnClick(onBtnClickInterface btnClick) {
        this.btnClick = btnClick;
    }

    public interface onBtnClickInterface {
        void onClose();
        void onGag();
        void onMoveMember();
    }
}
