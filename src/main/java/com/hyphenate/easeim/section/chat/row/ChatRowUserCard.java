/*
 * Binds a shared user-profile card in a chat row and chooses the sent or received layout from
 * showSenderStyle. Setup goes ahead only for custom messages whose event is "DT:profileMsg". It
 * parses the JSON string in the userProfile extension into a ShareUserEntity, then copies the
 * name, avatar, gender badge, city and language level into whichever views the layout provides.
 * Any exception along this path is caught and shown as a centered toast so the list does not
 * crash.
 */
package com.hyphenate.easeim.section.chat.row;

import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import com.hyphenate.chat.EMCustomMessageBody;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.easeim.R;
import com.hyphenate.easeim.section.chat.model.ShareUserEntity;
import com.hyphenate.easeui.widget.chatrow.EaseChatRow;
import com.bralatec.lib_base.util.ToastUtil;
import com.bralatec.lib_base.util.UrlUtils;
import com.bralatec.lib_common.utils.GlideLoadImageUtil;

import rxhttp.wrapper.utils.GsonUtil;

public class ChatRowUserCard extends EaseChatRow {

    private TextView nickNameView;
    private ImageView headImageView;

    private ImageView userCardSex;
    private TextView userCardLocation;
    private TextView userCardEnglishLevel;

    private TextView userIdView;


    public ChatRowUserCard(Context context, boolean isSender) {
        super(context, isSender);
    }

    @Override
    protected void onInflateView() {
        // Both layouts are searched for the same ids below; an id missing from the chosen layout
        // gives a null view, and the setup skips it.
        inflater.inflate(showSenderStyle ? R.layout.ease_row_sent_user_card : R.layout.ease_row_received_user_card, this);
    }

    @Override
    protected void onFindViewById() {
        nickNameView = (TextView) findViewById(R.id.user_nick_name);
        headImageView = (ImageView) findViewById(R.id.head_Image_view);

        userCardSex = (ImageView) findViewById(R.id.user_card_sex);
        userCardLocation = (TextView) findViewById(R.id.user_card_loction);
        userCardEnglishLevel = (TextView) findViewById(R.id.user_card_english_level);
    }

    @Override
    protected void onSetUpView() {

        try {

            // Because && short-circuits, the cast to EMCustomMessageBody runs only after the type
            // check passes.
            if (this.message.getType() == EMMessage.Type.CUSTOM && "DT:profileMsg".equals(((EMCustomMessageBody) this.message.getBody()).event())) {
                // A missing key gives null and skips the card, while a non-String value throws
                // ClassCastException and reaches the catch below.
                String userProfile = (String) this.message.ext().get("userProfile");
                if (userProfile != null) {

                    ShareUserEntity shareUserEntity = GsonUtil.fromJson(userProfile, ShareUserEntity.class);

                    if (shareUserEntity != null) {

                        if (nickNameView != null) {
                            nickNameView.setText(shareUserEntity.getName());
                        }
                        if (headImageView != null) {
                            GlideLoadImageUtil.loadImage(getContext(), UrlUtils.fixPhotoUrl(shareUserEntity.getAvatar()), headImageView);
                        }

                        if (userCardSex != null) {
                            // Only the exact strings "MAN" and "WOMAN" select a badge; any other
                            // value, including null, takes the last branch.
                            if ("MAN".equals(shareUserEntity.getSex())) {

                                userCardSex.setBackgroundResource(R.drawable.common_gender_male_with_bg);

                            } else if ("WOMAN".equals(shareUserEntity.getSex())) {

                                userCardSex.setBackgroundResource(R.drawable.common_gender_female_with_bg);

                            } else {

                                // Resource 0 clears the background, so a reused row does not keep
                                // the previous card's gender badge.
                                userCardSex.setBackgroundResource(0);
                            }
                        }

                        // City and level are written only when the nested objects and values are
                        // present; otherwise the view keeps its current text.
                        if (userCardLocation != null && shareUserEntity.getLocation() != null && shareUserEntity.getLocation().getCity() != null) {
                            userCardLocation.setText(shareUserEntity.getLocation().getCity());
                        }
                        if (userCardEnglishLevel != null && shareUserEntity.getLanguageLevel() != null && shareUserEntity.getLanguageLevel().getName() != null) {
                            userCardEnglishLevel.setText(shareUserEntity.getLanguageLevel().getName());
                        }

                    }
                }
            }
        } catch (Exception e) {
            // Any failure in parsing or binding ends here, leaving the views partly filled and
            // showing a centered toast.
            ToastUtil.showCenter("数据异常");
        }
    }
}
