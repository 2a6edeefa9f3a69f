/*
 * Serves the message screens. It marks messages of one type as read and loads the unread summary,
 * each through the inherited requestOrLoadData. Each call passes a Kotlin Function4 callback that
 * posts the fourth argument to a MutableLiveData and returns true. getAppSettings returns the
 * model's Observable without subscribing to it.
 */
package com.bralatec.module_im.vm;

import androidx.lifecycle.MutableLiveData;

import com.bralatec.lib_base.bean.app.AppSettingsEntity;
import com.bralatec.lib_base.bean.message.ImMessageSummaryEntity;
import com.bralatec.lib_base.helper.UserProfileUtils;
import com.bralatec.lib_base.vm.BaseUserViewModel;

import io.reactivex.rxjava3.core.Observable;

import java.util.Map;

import kotlin.jvm.functions.Function4;

/**
 * 消息相关的ViewModel
 */
public class MessagesViewModel extends BaseUserViewModel {

    //消息类型
    public static final String MESSAGE_TYPE_LIKE = "LIKE";
    public static final String MESSAGE_TYPE_VIEW = "VIEW";
    public static final String MESSAGE_TYPE_AT = "AT";
    public static final String MESSAGE_TYPE_COMMENT = "COMMENT";
    public static final String MESSAGE_TYPE_FOLLOW = "FOLLOW";

    /**
     * 消息页面小红点提醒
     */
    public MutableLiveData<ImMessageSummaryEntity> unreadLikeMessageCountNotifier = new MutableLiveData<>();
    public MutableLiveData<String> markReadNotifier = new MutableLiveData<>();

    /**
     * 用户状态
     */
    public MutableLiveData<Map<String, Boolean>> userOnlineStatusNotifier = new MutableLiveData<>();

    /**
     * 通知消息已读
     */
    public void markChatMessageRead(String type) {
        // Sends the type together with the current user id. The tag passed to requestOrLoadData
        // ends with the type, so each type gets its own tag. Only the fourth callback argument is
        // used.
        requestOrLoadData(getModel().markMessageRead(type,UserProfileUtils.getUserIdLong()), false, "markChatMessageRead" + type, 0, null, false, false, new Function4<Object, Integer, Object, String, Boolean>() {
            @Override
            public Boolean invoke(Object kClass, Integer haveMore, Object blank, String userMessageIndexResponse) {
                markReadNotifier.postValue(userMessageIndexResponse);
                return true;
            }
        }, true, null);
    }

    /**
     * 消息总概览
     */
    public void loadChatMessageSummary() {
        requestOrLoadData(getModel().getChatMessageSummary(), false, "loadChatMessageSummary", 0, null, false, false, new Function4<Object, Integer, Object, ImMessageSummaryEntity, Boolean>() {
            @Override
            public Boolean invoke(Object kClass, Integer haveMore, Object str, ImMessageSummaryEntity userMessageIndexResponse) {
                // The summary is posted as received, and unreadLikeMessageCountNotifier carries
                // the whole entity, not only like counts.
                unreadLikeMessageCountNotifier.postValue(userMessageIndexResponse);
                return true;
            }
        }, true, null);
    }

    /**
     * 获取应用设置
     */
    public Observable<AppSettingsEntity> getAppSettings(){
        // Nothing is subscribed here, so the caller owns the subscription, its threading and its
        // error handling.
        return getModel().getAppSettings();
    }

}
