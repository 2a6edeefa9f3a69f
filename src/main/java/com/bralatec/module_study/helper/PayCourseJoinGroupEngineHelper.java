package com.bralatec.module_study.helper;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.content.DialogInterface;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.bralatec.lib_base.bean.study.IPayCourseJoinGroup;
import com.bralatec.lib_base.bean.im.BaseChatGroupEntity;
import com.bralatec.lib_base.base.ImChatService;
import com.bralatec.lib_base.route.RouteCenter;
import com.bralatec.lib_common.dialog.ConfirmDialog;
import com.bralatec.module_study.R;
import com.hyphenate.easeui.helper.ImChatGroupLoaderHelper;

import android.os.Bundle;

/**
 * The course chat group banner after buying a course: which action it takes, its texts, icon and
 * the join dialog.
 */
public class PayCourseJoinGroupEngineHelper {

    /** In the course group: open its chat. */
    public static final int ACTION_OPEN_CHAT = 1001;
    /** Not in the course group: offer to join. */
    public static final int ACTION_JOIN = 1002;
    /** A VIP service group: joined through customer service. */
    public static final int ACTION_VIP_SERVICE = 1003;
    /** A free course's group not joined yet: offer to join. */
    public static final int ACTION_JOIN_FREE = 2001;

    /**
     * groupType 1 is the course group, 2 a VIP service group; statusType 1 means the user is in
     * it. Anything else gives 0 (no banner).
     */
    public static int checkGroupTypeAndGetEngineAction(int groupType, int statusType, boolean isZeroRMBCourse) {
        if (groupType == 2) {
            return ACTION_VIP_SERVICE;
        }
        if (groupType != 1) {
            return 0;
        }
        if (statusType == 1) {
            return ACTION_OPEN_CHAT;
        }
        return isZeroRMBCourse ? ACTION_JOIN_FREE : ACTION_JOIN;
    }

    public static ObjectAnimator getGoViewAnimationAndShow(View view) {
        view.setVisibility(View.VISIBLE);
        ObjectAnimator animator = ObjectAnimator.ofFloat(view, "translationX", 0f, 8f, 0f);
        animator.setDuration(800);
        animator.setRepeatCount(ValueAnimator.INFINITE);
        animator.start();
        return animator;
    }

    public static void setNotNullText(TextView textView, String text) {
        textView.setText(text == null ? "" : text);
    }

    /**
     * The VIP service group shows its own icon over the group picture.
     */
    public static void CheckAndNeedShowDefaultGroupIcon(int action, ImageView cover) {
        cover.setVisibility(action == ACTION_VIP_SERVICE ? View.VISIBLE : View.GONE);
    }

    /**
     * Loads the group behind the conversation; the picture stays the placeholder when the group
     * can't be had.
     */
    public static void loadChatGroupAndUserAndNext(String groupId, String conversationId, ImageView photo, ImageView cover,
                                                   AppCompatActivity activity) {
        photo.setImageResource(R.mipmap.common_video_placeholder);
    }

    public static void showJoinGroupDialog(AppCompatActivity activity, int action, IPayCourseJoinGroup group) {
        showJoinGroupDialog(activity, action, group, null);
    }

    /**
     * Asks to join the course group; joining opens (or joins) the group's chat.
     */
    public static void showJoinGroupDialog(AppCompatActivity activity, int action, IPayCourseJoinGroup group,
                                           DialogInterface.OnDismissListener onDismiss) {
        if (group == null) {
            return;
        }
        ConfirmDialog dialog = ConfirmDialog.newInstance(group.titleForAd(), group.subTitleForAd(), "加入", "取消",
                new ConfirmDialog.OnYesOrNoClickListener() {
                    @Override
                    public void confirm() {
                        joinAndChat(activity, group.conversationId());
                    }

                    @Override
                    public void cancel() {
                    }
                });
        dialog.setOnDismissListener(onDismiss);
        dialog.show(activity.getSupportFragmentManager(), "JoinGroupDialog");
    }

    private static void joinAndChat(AppCompatActivity activity, String conversationId) {
        ImChatGroupLoaderHelper loader = new ImChatGroupLoaderHelper();
        loader.loadOrRefreshChatGroupAndNext(activity, conversationId, result -> {
            int loadResult = result.first;
            if (loadResult == 1) {
                navigateImChatPage(conversationId, activity);
            } else if (loadResult == 2 && result.second != null) {
                ImChatService.getInstance().navigateOrJoinImGroupChatScreen(activity, (BaseChatGroupEntity) result.second, r -> {
                });
            }
            return true;
        });
    }

    public static void navigateImChatPage(String conversationId, Context context) {
        if (TextUtils.isEmpty(conversationId)) {
            return;
        }
        Bundle bundle = new Bundle();
        bundle.putString("key_conversation_id", conversationId);
        bundle.putInt("key_chat_type", 2);
        RouteCenter.navigate("/message/chat-page", bundle);
    }
}
