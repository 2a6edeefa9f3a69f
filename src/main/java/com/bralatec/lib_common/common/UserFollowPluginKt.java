package com.bralatec.lib_common.common;

import androidx.lifecycle.LifecycleOwner;

import com.bralatec.lib_base.base.Injection;
import com.bralatec.lib_base.bean.common.Tuple2;
import com.bralatec.lib_base.bean.user.RelationUserEntity;
import com.bralatec.lib_base.net.error.BusinessErrorException;
import com.bralatec.lib_base.net.error.ExceptionHandel;
import com.rxjava.rxlife.RxLife;

/**
 * Follows or unfollows a user for a page, telling the callback the stages of the request; each
 * stage gets {follow, userId}.
 */
public class UserFollowPluginKt {

    public void followUser(LifecycleOwner owner, boolean follow, String userId, FollowCallback callback) {
        Tuple2<Boolean, String> request = new Tuple2<>(follow, userId);
        long id = Long.parseLong(userId);
        callback.onRequesting(request);
        (follow ? Injection.INSTANCE.getDataRepository().followUser(id) : Injection.INSTANCE.getDataRepository().cancelFollowUser(id))
                .doFinally(() -> callback.onRequestDispose(request))
                .to(RxLife.toMain(owner))
                .subscribe(result -> callback.onRequestSuccess(request, result),
                        e -> callback.onRequestFailure(request, ExceptionHandel.handleException(e)));
    }

    public interface FollowCallback {
        void onRequestSuccess(Tuple2<Boolean, String> request, RelationUserEntity result);

        void onRequestFailure(Tuple2<Boolean, String> request, BusinessErrorException e);

        void onRequesting(Tuple2<Boolean, String> request);

        void onRequestDispose(Tuple2<Boolean, String> request);
    }
}
