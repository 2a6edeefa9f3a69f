/*
 * Renders an image message in a chat row, extending the file row with a picture layout whose
 * received or sent variant follows showSenderStyle. For sent messages the image is loaded as soon
 * as the row is set up; for received ones onSetUpView only sizes the ImageView from the message,
 * and the picture is loaded once the message reaches the success status. Status hooks write the
 * message to the log file, and the in-progress hook shows download progress for received messages
 * when thumbnails are not downloaded automatically.
 */
package com.hyphenate.easeui.widget.chatrow;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMImageMessageBody;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.easeui.R;
import com.hyphenate.easeui.interfaces.MessageListItemClickListener;
import com.hyphenate.easeui.utils.EaseImageUtils;
import com.hyphenate.util.EMLog;
import com.bralatec.lib_base.util.StacktraceUtils;

public class EaseChatRowImageV2 extends EaseChatRowFile{

    private static final String TAG = "EaseChatRowImageV2";

    /**
     * Shared by all rows; while true, received messages in progress show the progress bar and
     * percentage, otherwise both are hidden.
     */
    static boolean TEST = true;

    protected ImageView imageView;
    /**
     * Taken from the message body on each setup; the cast assumes the row is only bound to image
     * messages.
     */
    private EMImageMessageBody imgBody;

    public EaseChatRowImageV2(Context context, boolean isSender) {
        super(context, isSender);
    }

    public EaseChatRowImageV2(Context context, EMMessage message, int position, Object adapter) {
        super(context, message, position, adapter);
    }

    @Override
    protected void onInflateView() {
        inflater.inflate(!showSenderStyle ?
                R.layout.ease_row_received_picture : R.layout.ease_row_sent_picture, this);
    }

    @Override
    protected void onFindViewById() {
        // The status code checks percentageView for null before each use.
        percentageView = findViewById(R.id.percentage);
        imageView = findViewById(R.id.image);
    }

    @Override
    public void setUpView(EMMessage message, int position,
                          MessageListItemClickListener itemClickListener, EaseChatRowActionCallbackInner itemActionCallback) {
        super.setUpView(message, position, itemClickListener, itemActionCallback);
    }

    @Override
    protected void onSetUpView() {
        if(bubbleLayout != null) {
            // Clearing the bubble background draws the picture without the chat bubble frame.
            bubbleLayout.setBackground(null);
        }

        imgBody = (EMImageMessageBody) message.getBody();
        if (message.direct() == EMMessage.Direct.RECEIVE) {


            // Logs the call stack to show which path triggered setup of a received image.
            EMLog.d(TAG, "[onSetUpView] " + StacktraceUtils.printCallStack());
            // 打印消息至日志文件
            logImageMessage(TAG, getContext(), message);

            // 形状调整
            ViewGroup.LayoutParams size = EaseImageUtils.getImageShowSize(context, message);
            // Only width and height of the existing params are changed, reserving the image's
            // space before it is loaded.
            ViewGroup.LayoutParams imageParams = imageView.getLayoutParams();
            imageParams.width = size.width;
            imageParams.height = size.height;
        } else {
            // Sent images load here without waiting for a status change.
            showImageView(message);
        }
    }

    @Override
    protected void onMessageStatusConfigOrUpdated(EMMessage msg) {
        super.onMessageStatusConfigOrUpdated(msg);
        EMLog.d(TAG, "[onMessageStatusConfigOrUpdated]");
        // 打印消息至日志文件
        logImageMessage(TAG, getContext(), message);
    }

    @Override
    protected void onMessageStatusSuccessInternal() {
        super.onMessageStatusSuccessInternal();
        // Success is where received images get loaded; sent ones are loaded again here.
        showImageView(message);

        EMLog.d(TAG, "[onMessageStatusSuccessInternal]");
        // 打印消息至日志文件
        logImageMessage(TAG, getContext(), message);
    }

    @Override
    protected void onMessageStatusInProgressInternal() {
        EMLog.d(TAG, "[onMessageStatusSuccessInternal]");
        // Sent messages use the file row's progress handling; received ones are handled here only
        // when thumbnail auto-download is off in the client options, otherwise nothing changes.
        if(message.direct() == EMMessage.Direct.SEND){
            super.onMessageStatusInProgressInternal();
        }else{
            if (!EMClient.getInstance().getOptions().getAutodownloadThumbnail()) {
                if (TEST) {
                    progressBar.setVisibility(View.VISIBLE);
                    if (percentageView != null) {
                        // Shows the raw progress number with a percent sign, e.g. progress 45
                        // gives "45%".
                        percentageView.setText("" + message.progress() + "%");
                        percentageView.setVisibility(View.VISIBLE);
                    }
                } else {
                    progressBar.setVisibility(View.INVISIBLE);
                    if (percentageView != null) {
                        percentageView.setVisibility(View.INVISIBLE);
                    }
                }
            }
        }
    }

    @Override
    protected void onMessageStatusErrorInternal() {
        super.onMessageStatusErrorInternal();
    }

    /**
     * The empty body means status handling through this entry point does nothing for image rows.
     */
    @Override
    public void handleMessageMessageStatus(EMMessage msg) {
    }

    /**
     * show image view
     */
    private void showImageView(final EMMessage message) {
        // 加载图片
        EaseImageUtils.showImage(context, imageView, message);
    }
}
