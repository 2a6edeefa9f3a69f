/*
 * Renders a shared moment as a chat row: a cover image with an optional play icon, a bold summary,
 * and formatted like and comment counts. onSetUpView takes the moment from the row's message
 * object. When none is set, it parses the moment with ChatMomentAdapterDelegate and stores it
 * back. It then chooses visibility and the cover source by media type.
 */
package com.hyphenate.easeim.section.chat.row;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.hyphenate.easeim.R;
import com.hyphenate.easeim.section.chat.delegates.ChatMomentAdapterDelegate;
import com.hyphenate.easeui.widget.chatrow.EaseChatRow;
import com.bralatec.lib_base.bean.dynamic.SimpleMomentEntity;
import com.bralatec.lib_base.bean.media.RichMediaEntity;
import com.bralatec.lib_base.util.ToastUtil;
import com.bralatec.lib_common.utils.BaseGlideRequestHelper;
import com.bralatec.lib_common.utils.NumberUtil;
import com.bralatec.lib_common.utils.TextViewUtils;

import java.util.List;

public class ChatRowMoment extends EaseChatRow {

  private ImageView coverImageView;
  private ImageView centerVideoPlayView;
  private TextView shareContentText;
  private TextView shareLikeCountText;
  private TextView shareCommentCountText;

  public ChatRowMoment(Context context, boolean isSender) {
    super(context, isSender);
  }

  @Override
  protected void onInflateView() {
    inflater.inflate(showSenderStyle ? R.layout.ease_row_sent_moment
        : R.layout.ease_row_received_moment, this);
  }

  @Override
  protected void onFindViewById() {
    coverImageView = findViewById(R.id.share_pic_img);
    centerVideoPlayView = findViewById(R.id.share_video_btn);
    shareContentText = findViewById(R.id.share_content_text);
    // Bold styling is applied once, when the views are found, rather than on each setup.
    TextViewUtils.setMidBold(shareContentText);

    shareLikeCountText = findViewById(R.id.share_like_count_text);
    shareCommentCountText = findViewById(R.id.share_comment_count_text);
  }

  @Override
  protected void onSetUpView() {
    try {
      SimpleMomentEntity momentEntity = (SimpleMomentEntity) getMessageObject();

      // Parsing runs only when nothing is stored yet, and the result is stored even when it is
      // null.
      if (momentEntity == null) {
        momentEntity = ChatMomentAdapterDelegate.parseMessageObject(message);
        setMessageObject(momentEntity);
      }

      if (momentEntity != null) {
        // Only "VIDEO", "IMAGE" and "TEXT" change visibility; a null or other media type leaves
        // both image views as they were.
        if (momentEntity.getMediaType() != null) {
          if ("VIDEO".equals(momentEntity.getMediaType())) {
            centerVideoPlayView.setVisibility(View.VISIBLE);
            coverImageView.setVisibility(View.VISIBLE);
            BaseGlideRequestHelper.showPic(coverImageView, momentEntity.getCover(), 8);
          } else if ("IMAGE".equals(momentEntity.getMediaType())) {
            centerVideoPlayView.setVisibility(View.GONE);
            coverImageView.setVisibility(View.VISIBLE);

            List<RichMediaEntity> imageMedias = momentEntity.getImageMedias();
            String coverImage = momentEntity.getCover();

            // The cover falls back to the first image's cover, then to its uri. For example, with
            // cover "" and a first media whose cover is null and uri is "a.jpg", coverImage
            // becomes "a.jpg". With a null or empty list, the empty cover is passed on unchanged.
            if (TextUtils.isEmpty(coverImage) && imageMedias != null && imageMedias.size() > 0) {
              RichMediaEntity first = imageMedias.get(0);
              coverImage = first.getCover();
              if (TextUtils.isEmpty(coverImage)) {
                coverImage = first.getUri();
              }
            }

            BaseGlideRequestHelper.showPic(coverImageView, coverImage, 8);
          } else if ("TEXT".equals(momentEntity.getMediaType())) {
            centerVideoPlayView.setVisibility(View.GONE);
            coverImageView.setVisibility(View.GONE);
          }
        }

        shareContentText.setText(momentEntity.getSummary());

        // Without statistics, both counts are blanked so that counts from an earlier bound moment
        // do not remain.
        if (momentEntity.getMomentStatistic() != null) {
          shareLikeCountText.setText(NumberUtil.getFormatNum(momentEntity.getMomentStatistic().getLikeCount()));
          shareCommentCountText.setText(NumberUtil.getFormatNum(momentEntity.getMomentStatistic().getCommentCount()));
        } else {
          shareLikeCountText.setText("");
          shareCommentCountText.setText("");
        }
      }

    } catch (Exception e) {
      // Any exception during binding shows a centered toast; views set before the failure keep
      // their new values.
      ToastUtil.showCenter("数据异常");
    }
  }
}
