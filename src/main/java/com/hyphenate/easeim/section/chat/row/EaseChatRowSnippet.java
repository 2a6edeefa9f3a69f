/*
 * Renders a custom chat message that carries a short video snippet card, and also manages the
 * row's send status and group read-count display. onSetUpView fills the name, description, cover,
 * comment and like counts, and duration from the "snippet" extension JSON when the custom body
 * event is "DT:snippetMsg". The status overrides toggle the progress bar and the status view.
 * After a successful send, the row registers userUpdateListener with EaseDingMessageHelper, so
 * later acknowledgement lists update the read count through onAckUserUpdate.
 */
package com.hyphenate.easeim.section.chat.row;

import android.content.Context;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.hyphenate.chat.EMCustomMessageBody;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.easeui.R;
import com.hyphenate.easeui.manager.EaseDingMessageHelper;
import com.hyphenate.easeui.widget.chatrow.EaseChatRow;
import com.ruffian.library.widget.RImageView;
import com.bralatec.lib_base.bean.media.SimpleDramaEntity;
import com.bralatec.lib_base.util.DateUtil;
import com.bralatec.lib_base.util.ToastUtil;
import com.bralatec.lib_common.utils.BaseGlideRequestHelper;
import com.bralatec.lib_common.utils.NumberUtil;
import com.bralatec.lib_common.utils.TextViewUtils;

import java.util.List;

import rxhttp.wrapper.utils.GsonUtil;

public class EaseChatRowSnippet extends EaseChatRow {
    TextView imTvName;
    TextView imTvIntroduce;
    RImageView imIvCover;
    TextView imTvComment;
    TextView imTvLike;
    TextView imTvTime;

    public EaseChatRowSnippet(Context context, EMMessage message, int position, BaseAdapter adapter) {
        super(context, message, position, adapter);
    }

    public EaseChatRowSnippet(Context context, boolean isSender) {
        super(context, isSender);
    }
    @Override
    protected void onInflateView() {
        inflater.inflate(showSenderStyle ? R.layout.ease_row_sent_snippet : R.layout.ease_row_received_snippet, this);
    }

    @Override
    protected void onFindViewById() {
        imTvName = findViewById(R.id.imTvName);
        imTvIntroduce = findViewById(R.id.imTvIntroduce);
        imIvCover = findViewById(R.id.imIvCover);
        imTvComment = findViewById(R.id.imTvComment);
        imTvLike = findViewById(R.id.imTvLike);
        imTvTime = findViewById(R.id.imTvTime);

        TextViewUtils.setMidBold(imTvName);
    }

    @Override
    public void onSetUpView() {
        try {
            // There is no message type check here; a body that is not an EMCustomMessageBody makes
            // the cast throw, and the catch shows the toast.
            if ("DT:snippetMsg".equals(((EMCustomMessageBody)message.getBody()).event())) {
                String json =  (String) message.ext().get("snippet");
                if (json!=null){
                    SimpleDramaEntity snippet = GsonUtil.fromJson(json,SimpleDramaEntity.class);
                    if (snippet!=null){
                        imTvName.setText(snippet.getName());
                        imTvIntroduce.setText(snippet.getDescription());
                        // A missing video gives showPic a null cover path and leaves the duration
                        // text empty below. A missing snippet statistic is not guarded, so it
                        // throws into the catch.
                        BaseGlideRequestHelper.showPic(imIvCover,snippet.getVideo()==null?null:snippet.getVideo().getCover(),7);
                        imTvComment.setText(NumberUtil.getFormatNum(snippet.getSnippetStatistic().getCommentCount()));
                        imTvLike.setText(NumberUtil.getFormatNum(snippet.getSnippetStatistic().getLikeCount()));
                        imTvTime.setText(snippet.getVideo()==null?"":DateUtil.getVideoTime(snippet.getVideo().getDuration()));
                    }

                }
            }
        } catch (Exception e) {
            ToastUtil.showCenter("数据异常");
        }
    }

    /**
     * Turns each acknowledgement update into a count: a list of 3 user IDs is shown as a read
     * count of 3.
     */
    private EaseDingMessageHelper.IAckUserUpdateListener userUpdateListener = new EaseDingMessageHelper.IAckUserUpdateListener() {
        @Override
        public void onUpdate(List<String> userList) {
            onAckUserUpdate(userList.size());
        }
    };

    @Override
    public void onAckUserUpdate(int ackCount) {
        // The read count is shown only on the sender's own rows and only when the read-status
        // container exists.
        if (linMsgRead != null && isSender()) {
            // post queues the change on the view's UI thread, so the visibility and text updates
            // run there whichever thread delivered the count.
            linMsgRead.post(new Runnable() {
                @Override
                public void run() {
                    linMsgRead.setVisibility(VISIBLE);
                    ackedView.setText(String.format(getContext().getString(R.string.group_ack_read_count), ackCount));
                }
            });
        }
    }

    @Override
    protected void onMessageStatusCreated(List<Object> payloads) {
        if (progressBar != null) progressBar.setVisibility(VISIBLE);
        if (statusView != null) statusView.setVisibility(GONE);
    }

    @Override
    protected void onMessageStatusSuccessInternal() {
        if (progressBar != null) progressBar.setVisibility(GONE);
        if (statusView != null) statusView.setVisibility(GONE);

        // The first count comes from message.groupAckCount() and is shown only on sender rows that
        // EaseDingMessageHelper treats as ding messages.
        if (isSender() && EaseDingMessageHelper.get().isDingMessage(message)) {
            if (linMsgRead != null) {
                linMsgRead.setVisibility(VISIBLE);
                int count = message.groupAckCount();
                ackedView.setText(String.format(getContext().getString(R.string.group_ack_read_count), count));
            }
        }
        // The listener is registered after every successful send, not only for ding messages;
        // onAckUserUpdate then applies its own sender and view checks.
        EaseDingMessageHelper.get().setUserUpdateListener(message, userUpdateListener);
    }

    @Override
    protected void onMessageStatusErrorInternal() {
        // Only the error path calls the superclass before adjusting the progress bar and status
        // view.
        super.onMessageStatusErrorInternal();
        if (progressBar != null) progressBar.setVisibility(GONE);
        if (statusView != null) statusView.setVisibility(VISIBLE);
    }

    @Override
    protected void onMessageStatusInProgressInternal() {
        if (progressBar != null) progressBar.setVisibility(VISIBLE);
        if (statusView != null) statusView.setVisibility(GONE);
    }
}
