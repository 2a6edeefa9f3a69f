package com.bralatec.module_study.adapter;

import com.bralatec.lib_base.bean.user.ChatmateUserEntity;

import java.util.List;

/**
 * The recommended chat-mates, one row each, as the cards of RecommendedChatMatesAdapter show them.
 */
public class OneForOneAdapter extends RecommendedChatMatesAdapter {

    public OneForOneAdapter(int layoutResId, List<ChatmateUserEntity> data) {
        super(layoutResId, data);
    }
}
