/*
 * Renders a custom chat message that carries a film card: cover image, title, running time and
 * score. The data is parsed from the "film" extension JSON, but only when the custom body event is
 * "DT:filmMsg". Other messages leave the views untouched, and any exception during parsing or
 * binding is caught and reported with a centered toast.
 */
package com.hyphenate.easeim.section.chat.row;

import android.content.Context;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.hyphenate.chat.EMCustomMessageBody;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.easeui.R;
import com.hyphenate.easeui.widget.chatrow.EaseChatRow;
import com.ruffian.library.widget.RImageView;
import com.bralatec.lib_base.bean.media.BaseFilmEntity;
import com.bralatec.lib_base.util.DateUtil;
import com.bralatec.lib_base.util.ToastUtil;
import com.bralatec.lib_common.utils.BaseGlideRequestHelper;
import com.bralatec.lib_common.utils.TextViewUtils;

import rxhttp.wrapper.utils.GsonUtil;

public class EaseChatRowFilm extends EaseChatRow {
    RImageView ivCover;
    TextView imTvName;
    TextView imTvTime;
    TextView imTvRate;

    public EaseChatRowFilm(Context context, boolean isSender) {
        super(context, isSender);
    }
    public EaseChatRowFilm(Context context, EMMessage message, int position, BaseAdapter adapter){
        super(context, message, position, adapter);
    }
    @Override
    protected void onInflateView() {
        // Layout choice follows showSenderStyle; both layouts need the four IDs looked up below.
        inflater.inflate(showSenderStyle ? R.layout.ease_row_sent_film : R.layout.ease_row_received_film, this);
    }

    @Override
    protected void onFindViewById() {
        ivCover = findViewById(R.id.ivCover);
        imTvName = findViewById(R.id.imTvName);
        imTvTime = findViewById(R.id.imTvTime);
        imTvRate = findViewById(R.id.imTvRate);

        TextViewUtils.setMidBold(imTvName);
        TextViewUtils.setMidBold(imTvRate);
    }

    @Override
    public void onSetUpView() {
        try {
            if(message.getType() == EMMessage.Type.CUSTOM) {
                if ("DT:filmMsg".equals(((EMCustomMessageBody) message.getBody()).event())){
                    String json =  (String) message.ext().get("film");
                    if (json!=null){
                        BaseFilmEntity entity = GsonUtil.fromJson(json,BaseFilmEntity.class);
                        if (entity!=null){
                            // getVideo() is dereferenced without a check, so a film with no video
                            // data throws here. The row then falls through to the catch, leaving
                            // the title, time and score as they were.
                            BaseGlideRequestHelper.showAvatar(ivCover,entity.getVideo().getCover(),8);
                            imTvName.setText(entity.getName());
                            // The duration is formatted by DateUtil.getVideoTime and shown after a
                            // fixed label.
                            imTvTime.setText("电影时长: "+ DateUtil.getVideoTime(entity.getVideo().getDuration()));
                            imTvRate.setText(String.valueOf(entity.score()));

                        }
                    }
                }
            }
        } catch (Exception e) {
            ToastUtil.showCenter("数据异常");
        }
    }
}
