/*
 * Renders a shared-room invitation row: a cover taken from the room's playing film, the room name,
 * and a fixed invite line that differs for study rooms and other rooms. The room comes from the
 * row's message object when one is set. Otherwise ChatRowFilmRoomAdapterDelegate parses it from
 * the message and the result is stored back.
 */
package com.hyphenate.easeim.section.chat.row;

import android.content.Context;
import android.widget.TextView;

import com.hyphenate.easeim.R;
import com.hyphenate.easeim.section.chat.delegates.ChatRowFilmRoomAdapterDelegate;
import com.hyphenate.easeui.widget.chatrow.EaseChatRow;
import com.ruffian.library.widget.RImageView;
import com.bralatec.lib_base.bean.room.RoomEntity;
import com.bralatec.lib_base.util.ToastUtil;
import com.bralatec.lib_base.util.UrlUtils;
import com.bralatec.lib_common.utils.GlideLoadImageUtil;

public class ChatRowFilmRoom extends EaseChatRow {

  TextView mTextViewFilmName;
  RImageView mImageViewFilmCover;
  TextView tvDesc;

  public ChatRowFilmRoom(Context context, boolean isSender) {
    super(context, isSender);
  }

  @Override
  protected void onInflateView() {
    inflater.inflate(showSenderStyle ? R.layout.ease_row_sent_watch_film
        : R.layout.ease_row_received_watch_film, this);
  }

  @Override
  protected void onFindViewById() {
    mTextViewFilmName = (TextView) findViewById(R.id.tv_film_name);
    mImageViewFilmCover = (RImageView) findViewById(R.id.image);
    tvDesc = (TextView) findViewById(R.id.tvDesc);
  }

  @Override
  public void onHolderViewRecycled() {
    super.onHolderViewRecycled();
  }

  @Override
  protected void onSetUpView() {
    try {
      RoomEntity roomEntity = (RoomEntity) getMessageObject();

      // Storing the parsed entity with setMessageObject lets a later setup of this row take it
      // from getMessageObject instead of parsing again.
      if (roomEntity == null) {
        roomEntity = ChatRowFilmRoomAdapterDelegate.parseMessageObject(message);
        setMessageObject(roomEntity);
      }

      // Cover loading is skipped when the film or its video is missing, so the image view keeps
      // whatever it already showed.
      if (roomEntity.getPlayingFilm() != null && roomEntity.getPlayingFilm().getVideo() != null) {
        GlideLoadImageUtil.loadImage(getContext(),
            UrlUtils.fixAvatarUrl(roomEntity.getPlayingFilm().getVideo().getCover()),
            mImageViewFilmCover);
      }

      mTextViewFilmName.setText(roomEntity.getName() != null ? roomEntity.getName() : "");
      if (roomEntity.isStudyRoom())
        tvDesc.setText("快来和我一起学习吧");
      else
        tvDesc.setText("快来和我一起看剧吧");
    } catch (Exception e) {
      // Any exception during binding ends here with a centered toast, including one caused by a
      // null parse result.
      ToastUtil.showCenter("数据异常");
    }
  }

}
