/*
 * Callback for a relation lookup on the send path: on success it caches the relation under
 * conversation with the current time, then lets StrangerLimitHelper.checkRelationAndNext decide
 * and run next. On success, error or dispose it removes itself from the helper's disposable sets
 * and nulls the helper's send plugin only if it is still the plugin this callback was built with;
 * on error next is never run.
 */
package com.hyphenate.easeui.helper;

import com.bralatec.lib_base.bean.common.RunnableEx;
import com.bralatec.lib_base.bean.common.Tuple2;
import com.bralatec.lib_base.bean.user.SimpleUserRelationEntity;
import com.bralatec.lib_base.net.DisposableNetCallback;
import com.bralatec.lib_base.net.error.BusinessErrorException;

class UserRelationCallback extends DisposableNetCallback<SimpleUserRelationEntity> {

    final StrangerLimitHelper helper;
    final String conversation;
    final String conversationId;
    final RunnableEx next;

    UserRelationCallback(final StrangerLimitHelper helper, Object anyObj, final String conversation, final String conversationId, RunnableEx next) {
        super(anyObj);
        this.helper = helper;
        this.conversation = conversation;
        this.conversationId = conversationId;
        this.next = next;
    }

    @Override
    public void onSuccess(SimpleUserRelationEntity userRelationEntity) {
        helper.removeDisposable(this);
        if (getAnyObj() == helper.mCommonRequestPluginKtForSendMessage) {
            helper.mCommonRequestPluginKtForSendMessage = null;
        }
        // The cache key is conversation, while checkRelationAndNext receives the separate
        // conversationId argument.
        helper.mUserRelationCache.put(conversation, new Tuple2<>(System.currentTimeMillis(), userRelationEntity));

        helper.checkRelationAndNext(conversationId, userRelationEntity, next);
    }

    @Override
    public void onErr(BusinessErrorException exception) {
        super.onErr(exception);

        helper.removeDisposable(this);
        if (getAnyObj() == helper.mCommonRequestPluginKtForSendMessage) {
            helper.mCommonRequestPluginKtForSendMessage = null;
        }
    }

    @Override
    public void onDispose() {
        super.onDispose();
        helper.removeDisposable(this);
        if (getAnyObj() == helper.mCommonRequestPluginKtForSendMessage) {
            helper.mCommonRequestPluginKtForSendMessage = null;
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
    }
};
