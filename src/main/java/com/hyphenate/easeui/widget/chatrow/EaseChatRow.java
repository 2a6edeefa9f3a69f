package com.hyphenate.easeui.widget.chatrow;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.lifecycle.LifecycleOwner;

import com.hyphenate.chat.EMMessage;
import com.hyphenate.easeui.R;
import com.hyphenate.easeui.interfaces.MessageListItemClickListener;
import com.hyphenate.util.EMLog;

import java.util.List;

/**
 * One message row of the chat list. A subclass inflates its layout (sent or received style),
 * finds its views and fills them from the message; the row aligns itself to the sender's side,
 * hands bubble taps to the list's listener or else to its holder, and shows the send status in
 * the optional views {@code progress_bar}, {@code msg_status} and the group read count
 * ({@code lin_msg_read}, {@code tv_ack}).
 */
public abstract class EaseChatRow extends LinearLayout {

    protected static final String TAG = EaseChatRow.class.getSimpleName();

    protected LayoutInflater inflater;
    protected Context context;
    protected EMMessage message;
    protected int position;
    protected Object adapter;
    protected boolean showSenderStyle;

    protected View bubbleLayout;
    protected ProgressBar progressBar;
    protected ImageView statusView;
    protected View linMsgRead;
    protected TextView ackedView;

    protected MessageListItemClickListener itemClickListener;
    protected EaseChatRowActionCallbackInner itemActionCallback;
    protected LifecycleOwner holderLifecycleOwner;

    private Object messageObject;

    public EaseChatRow(Context context, boolean isSender) {
        super(context);
        this.context = context;
        this.showSenderStyle = isSender;
        this.inflater = LayoutInflater.from(context);
        setOrientation(VERTICAL);
        setGravity(isSender ? Gravity.END : Gravity.START);
        onInflateView();
        bubbleLayout = findViewById(R.id.bubble);
        progressBar = findViewById(R.id.progress_bar);
        statusView = findViewById(R.id.msg_status);
        linMsgRead = findViewById(R.id.lin_msg_read);
        ackedView = findViewById(R.id.tv_ack);
        onFindViewById();
    }

    public EaseChatRow(Context context, EMMessage message, int position, Object adapter) {
        this(context, message.direct() == EMMessage.Direct.SEND);
        this.message = message;
        this.position = position;
        this.adapter = adapter;
    }

    protected abstract void onInflateView();

    protected abstract void onFindViewById();

    protected abstract void onSetUpView();

    public void setHolderLifecycleOwner(LifecycleOwner owner) {
        this.holderLifecycleOwner = owner;
    }

    /**
     * Fills the row for the message; the parsed object of an earlier message is dropped.
     */
    public void setUpView(EMMessage message, int position,
                          MessageListItemClickListener itemClickListener, EaseChatRowActionCallbackInner itemActionCallback) {
        if (this.message != message) {
            messageObject = null;
        }
        this.message = message;
        this.position = position;
        this.itemClickListener = itemClickListener;
        this.itemActionCallback = itemActionCallback;

        onSetUpView();
        setClickListener();
        onMessageStatusConfigOrUpdated(message);
    }

    private void setClickListener() {
        if (bubbleLayout == null) {
            return;
        }
        bubbleLayout.setOnClickListener(v -> {
            if (itemClickListener != null && itemClickListener.onBubbleClick(message)) {
                return;
            }
            if (itemActionCallback != null) {
                itemActionCallback.onBubbleClick(message);
            }
        });
        bubbleLayout.setOnLongClickListener(v -> itemClickListener != null && itemClickListener.onBubbleLongClick(v, message));
    }

    /**
     * A later status change of the shown message.
     */
    public void handleMessageMessageStatus(EMMessage msg) {
        onMessageStatusConfigOrUpdated(msg);
    }

    protected void onMessageStatusConfigOrUpdated(EMMessage msg) {
        switch (msg.status()) {
            case CREATE:
                onMessageStatusCreated(null);
                break;
            case INPROGRESS:
                onMessageStatusInProgressInternal();
                break;
            case FAIL:
                onMessageStatusErrorInternal();
                break;
            default:
                onMessageStatusSuccessInternal();
                break;
        }
    }

    protected void onMessageStatusCreated(List<Object> payloads) {
        setStatusViews(VISIBLE, GONE);
    }

    protected void onMessageStatusSuccessInternal() {
        setStatusViews(GONE, GONE);
    }

    protected void onMessageStatusErrorInternal() {
        setStatusViews(GONE, VISIBLE);
    }

    protected void onMessageStatusInProgressInternal() {
        setStatusViews(VISIBLE, GONE);
    }

    private void setStatusViews(int progress, int status) {
        if (progressBar != null) {
            progressBar.setVisibility(progress);
        }
        if (statusView != null) {
            statusView.setVisibility(status);
        }
    }

    /**
     * How many group members have read the sent message.
     */
    public void onAckUserUpdate(int count) {
    }

    public void onHolderViewRecycled() {
    }

    public boolean isSender() {
        return message != null && message.direct() == EMMessage.Direct.SEND;
    }

    /**
     * The object a row parsed from its message, kept while the row shows that message.
     */
    public Object getMessageObject() {
        return messageObject;
    }

    public void setMessageObject(Object messageObject) {
        this.messageObject = messageObject;
    }

    protected static void logImageMessage(String tag, Context context, EMMessage message) {
        EMLog.d(tag, "image message " + message.getMsgId() + " " + message.direct() + " " + message.status());
    }
}
