/*
 * Renders a custom message carrying a teacher profile as a card with avatar, name, school,
 * teaching years, student count, level badge and an album banner. onSetUpView reads the profile
 * JSON only from the ext attribute and parses it with Gson into a ChatmateUserEntity. A tap on the
 * card goes to itemClickListener first and falls through to itemActionCallback only when the first
 * does not intercept it. Long presses go only to itemClickListener. The status callbacks switch
 * the progress and status views and show the group read count on sent ding messages.
 */
package com.hyphenate.easeim.section.chat.row;

import android.content.Context;
import android.view.View;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.hyphenate.chat.EMCustomMessageBody;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.easeui.R;
import com.hyphenate.easeui.manager.EaseDingMessageHelper;
import com.hyphenate.easeui.widget.chatrow.EaseChatRow;
import com.ruffian.library.widget.RImageView;
import com.bralatec.lib_base.bean.user.ChatmateUserEntity;
import com.bralatec.lib_base.util.SingleClickListener;
import com.bralatec.lib_base.util.ToastUtil;
import com.bralatec.lib_common.utils.BaseGlideRequestHelper;
import com.bralatec.module_im.utils.UpdateView;
import com.youth.banner.Banner;

import java.util.List;

import rxhttp.wrapper.utils.GsonUtil;

/**
 * 同学资质消息
 */
public class EaseChatRowChateMateQualification extends EaseChatRow {

    /**
     * Profile views filled from the parsed user; the banner shows the user's album.
     */
    private TextView studyTvSchool;
    private TextView studyTvTeachYears;
    private TextView studyTvStudentCount;
    private TextView studyTvName;
    private ImageView studyIvLvl;
    private RImageView studyIvAvatar;

    private LinearLayout studyLinCover;
    private Banner banner;

    public EaseChatRowChateMateQualification(Context context, EMMessage message, int position, BaseAdapter adapter) {
        super(context, message, position, adapter);
    }

    public EaseChatRowChateMateQualification(Context context, boolean isSender) {
        super(context, isSender);
    }

    @Override
    protected void onInflateView() {
        // The sent or received layout is chosen by showSenderStyle.
        inflater.inflate(showSenderStyle ? R.layout.ease_row_sent_read_partner_qualification : R.layout.ease_row_received_read_partner_qualification, this);
    }

    @Override
    protected void onFindViewById() {
        studyLinCover = (LinearLayout) findViewById(R.id.studyLinCover);
        banner = (Banner) findViewById(R.id.banner);

        studyIvAvatar = (RImageView) findViewById(R.id.studyIvAvatar);
        studyTvName = (TextView) findViewById(R.id.studyTvName);
        studyIvLvl = (ImageView) findViewById(R.id.studyIvLvl);
        studyTvSchool = (TextView) findViewById(R.id.studyTvSchool);
        studyTvTeachYears = (TextView) findViewById(R.id.studyTvTeachYears);
        studyTvStudentCount = (TextView) findViewById(R.id.studyTvStudentCount);
    }

    @Override
    public void onSetUpView() {
        try {
            if (message.getType() == EMMessage.Type.CUSTOM) {
                EMCustomMessageBody body = (EMCustomMessageBody) message.getBody();
                String event = body.event();

                // Messages with any other event are left as inflated: no views are filled and no
                // listeners are set.
                if ("DT:chatMateTeacherProfileMsg".equals(event)) {
                    // Unlike the invitation row, there is no fallback to body params; without this
                    // ext entry the card stays empty.
                    String document = (String) message.ext().get("chatMateTeacherProfile");
                    if (document != null)
                    {
                        ChatmateUserEntity user = GsonUtil.fromJson(document, ChatmateUserEntity.class);
                        if (user != null) {
                            BaseGlideRequestHelper.showAvatar(studyIvAvatar, user.getAvatar(), 2);
                            studyTvName.setText(user.getName());
                            studyTvSchool.setText(user.getSchool());
                            UpdateView.tvChatMateTeachYear(studyTvTeachYears,user);
                            UpdateView.tvChatMateStudentCount(studyTvStudentCount,user);
                            UpdateView.ivChatMateLevel(studyIvLvl,user);

                            UpdateView.bannerChatMateAlbum(banner, user);

                            // The click chain lets an upper-level listener intercept the tap: if
                            // onBubbleClick returns true, the default callback is skipped.
                            studyLinCover.setOnClickListener(new SingleClickListener() {
                                @Override
                                public void onRealClick(View v) {
                                    //由上层回调处理
                                    if(itemClickListener != null) {
                                        if(itemClickListener.onBubbleClick(message)) {
                                            //拦截处理
                                            return;
                                        }
                                    }
                                    //处理默认逻辑
                                    if(itemActionCallback != null) {
                                        itemActionCallback.onBubbleClick(message);
                                    }
                                }
                            });
                            // Returns false when no listener is set, so the long press is not
                            // consumed.
                            studyLinCover.setOnLongClickListener(view -> {
                                if (itemClickListener != null) {
                                    return itemClickListener.onBubbleLongClick(view, message);
                                }
                                return false;
                            });


                        }

                    }
                }
            }
        } catch (Exception e) {
            // Any exception during binding, including a bad cast or a parse failure, is reported
            // through one generic toast.
            ToastUtil.showCenter("数据异常");
        }
    }


    @Override
    public void onAckUserUpdate(final int count) {
        // Read counts are only shown on sender rows, and only when the layout has the read
        // container.
        if(linMsgRead == null || !isSender()) {
            return;
        }
        // Posting moves the update onto the view's UI thread, so the ack listener can call this
        // from any thread.
        linMsgRead.post(new Runnable() {
            @Override
            public void run() {
                linMsgRead.setVisibility(VISIBLE);
                ackedView.setText(String.format(getContext().getString(R.string.group_ack_read_count), count));
            }
        });
    }

    @Override
    protected void onMessageStatusCreated(List<Object> payloads) {
        if(progressBar != null) {
            progressBar.setVisibility(VISIBLE);
        }
        if(statusView != null) {
            statusView.setVisibility(GONE);
        }
    }

    @Override
    protected void onMessageStatusSuccessInternal() {
        if(progressBar != null) {
            progressBar.setVisibility(GONE);
        }
        if(statusView != null) {
            statusView.setVisibility(GONE);
        }

        // Sent ding messages show the current group ack count at once; later changes arrive
        // through the listener.
        if(isSender() && EaseDingMessageHelper.get().isDingMessage(message)) {
            if(linMsgRead != null) {
                linMsgRead.setVisibility(VISIBLE);
                int count = message.groupAckCount();
                ackedView.setText(String.format(getContext().getString(R.string.group_ack_read_count), count));
            }
        }
        // Registers the listener so later ack lists reach onAckUserUpdate as a count.
        EaseDingMessageHelper.get().setUserUpdateListener(message, userUpdateListener);
    }

    @Override
    protected void onMessageStatusErrorInternal() {
        // The base handling runs first, then the progress bar is hidden and the error status is
        // shown.
        super.onMessageStatusErrorInternal();
        if(progressBar != null) {
            progressBar.setVisibility(GONE);
        }
        if(statusView != null) {
            statusView.setVisibility(VISIBLE);
        }
    }

    @Override
    protected void onMessageStatusInProgressInternal() {
        if(progressBar != null) {
            progressBar.setVisibility(VISIBLE);
        }
        if(statusView != null) {
            statusView.setVisibility(GONE);
        }
    }

    /**
     * Converts each ack user list into its size for onAckUserUpdate.
     */
    private EaseDingMessageHelper.IAckUserUpdateListener userUpdateListener = new EaseDingMessageHelper.IAckUserUpdateListener() {
        @Override
        public void onUpdate(List<String> userList) {
            onAckUserUpdate(userList.size());
        }
    };
}
