package com.hyphenate.easeim;

import com.bralatec.lib_base.bean.payment.CouponEntity;
import com.bralatec.lib_base.bean.payment.RewardReceivedEntity;
import com.bralatec.lib_base.bean.payment.RewardReceivedWrapperEntity;
import com.bralatec.lib_base.bean.study.StudyEarnChallengeEntity;
import com.bralatec.lib_base.constant.GlobalEventKeys;
import com.bralatec.lib_base.util.JsonUtil;
import com.hyphenate.EMMessageListener;
import com.hyphenate.chat.EMCmdMessageBody;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.easeui.helper.ChatMessageParser;
import com.jeremyliao.liveeventbus.LiveEventBus;

import java.util.List;

/**
 * The app-wide IM message listener: what the IM brings for the main screen goes on the event bus
 * in the form its observers read. A coupon comes as the coupon chat message ("DT:coupon", the coupon
 * under "coupon"); a reward received and a challenge task finished come as commands ("reward",
 * "challenge_task_finish"), each carrying its object as JSON under the attribute of its action.
 */
public class ImNoticeListener implements EMMessageListener {

    @Override
    public void onMessageReceived(List<EMMessage> messages) {
        for (EMMessage message : messages) {
            if (message.getType() == EMMessage.Type.CUSTOM) {
                CouponEntity coupon = ChatMessageParser.parseMessageObject(message, "DT:coupon", "coupon", CouponEntity.class);
                if (coupon != null) {
                    LiveEventBus.get(GlobalEventKeys.EVENT_IM_COUPON, CouponEntity.class).post(coupon);
                }
            }
        }
    }

    @Override
    public void onCmdMessageReceived(List<EMMessage> messages) {
        for (EMMessage message : messages) {
            String action = ((EMCmdMessageBody) message.getBody()).action();
            String json = message.getStringAttribute(action, null);
            if (json == null) {
                continue;
            }
            if ("reward".equals(action)) {
                LiveEventBus.get(GlobalEventKeys.EVENT_IM_REWARD, RewardReceivedWrapperEntity.class)
                        .post(new RewardReceivedWrapperEntity(JsonUtil.toObj(json, RewardReceivedEntity.class)));
            } else if ("challenge_task_finish".equals(action)) {
                LiveEventBus.get(GlobalEventKeys.EVENT_IM_CHALLENGE_TASK_FINISH, StudyEarnChallengeEntity.class)
                        .post(JsonUtil.toObj(json, StudyEarnChallengeEntity.class));
            }
        }
    }
}
