/*
 * Follows and unfollows users for the IM screens. Each action parses the user's string id to a
 * long and calls the model, bound through RxLife.toMain. On success it broadcasts the follow state
 * through UserFollowEventHelper. The ImUserEntity variants also save the user to ImUserCacheHelper
 * and show a toast. The variants differ in where the result goes: an ArrowItemView title, a
 * caller's NetCallback, or mFollowLivedata.
 */
package com.bralatec.module_im.vm;

import androidx.lifecycle.MutableLiveData;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.hyphenate.easeim.common.widget.ArrowItemView;
import com.hyphenate.easeui.helper.ImUserCacheHelper;
import com.rxjava.rxlife.RxLife;
import com.bralatec.lib_base.base.BaseViewModel;
import com.bralatec.lib_base.bean.common.Tuple2;
import com.bralatec.lib_base.bean.message.UserFollowMessageEntity;
import com.bralatec.lib_base.bean.user.ImUserEntity;
import com.bralatec.lib_base.bean.user.RelationUserEntity;
import com.bralatec.lib_base.event.UserFollowEventHelper;
import com.bralatec.lib_base.logger.LogUtils;
import com.bralatec.lib_base.net.NetCallback;
import com.bralatec.lib_base.net.error.BusinessErrorException;
import com.bralatec.lib_base.util.ToastUtil;

/**
 * 跟关注相关
 */
@Deprecated
public class UserFollowViewModel extends BaseViewModel {

    public MutableLiveData<RelationUserEntity> mFollowLivedata = new MutableLiveData<>();

    @Deprecated
    public void follow(ImUserEntity user, ArrowItemView arrowItemView) {
        // This callback is reached only when the response reports the user as followed, so the
        // title change and status notification happen only then.
        follow(user, new NetCallback<RelationUserEntity>() {
            @Override
            public void onSuccess(RelationUserEntity response) {
                if (arrowItemView != null) arrowItemView.getTvTitle().setText("取消关注");
                UserFollowEventHelper.notifyUserFollowStatusChange(response.getOtherUser());
            }
        });
    }

    @Deprecated
    public void follow(ImUserEntity user, NetCallback<RelationUserEntity> callBack) {
        if (user != null && user.getId() != null) {
            // A null user or id makes the method do nothing, so callBack is never called; a
            // non-numeric id throws NumberFormatException here, before any request is sent.
            final long userid = Long.parseLong(user.getId());
            getModel().followUser(userid).to(RxLife.toMain(this)).subscribe(new NetCallback<RelationUserEntity>() {
                @Override
                public void onSuccess(RelationUserEntity data) {
                    // The response decides the outcome: when it reports the user as not followed,
                    // there is no toast and no cache update, and callBack is not called.
                    boolean isFollow = data.getOtherUser().isFollow();
                    if (isFollow) {
                        user.setFollow(true);
                        ToastUtil.showCenter("关注成功");
                        ImUserCacheHelper.saveImUser(user);
                        callBack.onSuccess(data);
                    }

                    // These events are posted with the isFollow value the response returned. They
                    // also run when the callback was skipped.
                    UserFollowEventHelper.postUserFollowEvent(String.valueOf(userid), user.getRongYunId(), isFollow);
                    UserFollowEventHelper.postUserRelationLoadedOrUpdatedEvent(String.valueOf(userid), user.getRongYunId(), isFollow, null, false);
                }

                @Override
                public void onErr(BusinessErrorException error) {
                    // Errors go to the caller's callback unchanged.
                    callBack.onErr(error);
                }
            });
        }
    }

    @Deprecated
    public void cancelFollow(ImUserEntity user, ArrowItemView arrowItemView) {
        if (user != null && user.getId() != null) {
            final long userid = Long.parseLong(user.getId());
            getModel().cancelFollowUser(userid, true).to(RxLife.toMain(this)).subscribe(new NetCallback<Tuple2<String, Integer>>() {
                @Override
                public void onSuccess(Tuple2<String, Integer> data) {
                    arrowItemView.getTvTitle().setText("关注");
                    user.setFollow(false);
                    ImUserCacheHelper.saveImUser(user);
                    ToastUtil.showCenter("取消关注");
                    UserFollowEventHelper.postUserFollowEvent(String.valueOf(userid), user.getRongYunId(), false);
                    // The relation event takes its state from the tuple's second value: 0 gives
                    // false, and any other number, such as 1, gives true. The follow event just
                    // above always carries false.
                    boolean isFollow = data.second != 0;
                    UserFollowEventHelper.postUserRelationLoadedOrUpdatedEvent(String.valueOf(userid), user.getRongYunId(), isFollow, null, false);
                }
            });
        }
    }

    // 关注
    @Deprecated
    public void follow(BaseQuickAdapter findMoreAdapter, UserFollowMessageEntity item) {
        ImUserEntity userSimpleResponse = item.getUserSimpleResponse();
        if (userSimpleResponse != null && userSimpleResponse.getId() != null) {
            final long userid = Long.parseLong(userSimpleResponse.getId());
            getModel().followUser(userid).to(RxLife.toMain(this)).subscribe(new NetCallback<RelationUserEntity>() {
                @Override
                public void onSuccess(RelationUserEntity data) {
                    LogUtils.e("MyTargetFansActivity_UserFollow", "data.getOtherUser().isFollow()=" + data.getOtherUser().isFollow());
                    // 关注用户后,如果状态为follow 发送关注事件
                    if (data.getOtherUser().isFollow()) {
                        LogUtils.e("MyTargetFansActivity_UserFollow", "请求之后，用户变成了follow的");
                        // Uses the ids carried in the response rather than the parsed userid, and
                        // posts the event only when the response reports the user as followed.
                        UserFollowEventHelper.postUserFollowEvent(data.getBaseUserId(), data.getBaseImId(), true);
                    }
                    // Published whether or not the follow took effect, so observers must check the
                    // relation themselves.
                    mFollowLivedata.setValue(data);
                }

                @Override
                public void onErr(BusinessErrorException error) {
                    // Failures show the raw error code and message in a toast.
                    ToastUtil.showCenter("Code:" + error.getCode() + ",message:" + error.getMsg());
                }
            });
        }
    }
}
