/*
 * Drives the group-chat screens: each public method starts one request from getModel(), binds it
 * through RxLife.toMain to this view model's lifecycle and main thread, and handles the outcome in
 * a NetCallback. Most results reach the UI through the public UnPeekLiveData fields, usually a
 * data notifier paired with an error notifier. The deprecated join and apply methods instead
 * change a row of an adapter the caller passes in and show errors directly. A loading dialog is
 * shown only around face-to-face creation and handleChatGroupApply, and it is dismissed on both
 * success and failure. The notifier fields are the only state kept between calls.
 */
package com.bralatec.module_im.vm;

import android.content.Context;
import android.text.TextUtils;

import com.blankj.utilcode.util.Utils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.rxjava.rxlife.RxLife;
import com.bralatec.im.ui.ImChatActivity;
import com.bralatec.lib_base.base.BaseViewModel;
import com.bralatec.lib_base.base.Result;
import com.bralatec.lib_base.bean.im.ChatGroupEntity;
import com.bralatec.lib_base.bean.im.ImGroupUserEntity;
import com.bralatec.lib_base.bean.im.SearchChatGroupEntity;
import com.bralatec.lib_base.bean.message.GroupChatNoticeEntity;
import com.bralatec.lib_base.event.UnPeekLiveData;
import com.bralatec.lib_base.helper.UserProfileUtils;
import com.bralatec.lib_base.net.NetCallback;
import com.bralatec.lib_base.net.error.BusinessErrorException;
import com.bralatec.lib_base.net.error.ErrorHandler;
import com.bralatec.lib_base.util.ToastUtil;
import com.bralatec.lib_common.stat.mgr.StatManager;
import com.bralatec.lib_common.vm.data.GroupConvertHelper;
import com.bralatec.module_im.adapter.GroupFindMoreAdapter;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * English Corner 或者说群聊相关的ViewModel
 */
public class EnglishCornerViewModel extends BaseViewModel {

    /**
     * 群申请通知
     */
    public UnPeekLiveData<List<GroupChatNoticeEntity>> chatGroupNotificationNotifier = new UnPeekLiveData<>();
    /**
     * Receives the failure of getChatGroupNotification; the list notifier above is left unchanged
     * when this fires.
     */
    public UnPeekLiveData<BusinessErrorException> chatGroupNotificationErrorNotifier = new UnPeekLiveData<>();

    /**
     * 我的群组申请
     */
    public UnPeekLiveData<List<ChatGroupEntity>> myGroupAppliesNotifier = new UnPeekLiveData<>();

    /**
     * 我创建的和加入的群组
     */
    public UnPeekLiveData<List<ChatGroupEntity>> myCreateChatGroupNotifier = new UnPeekLiveData<>();
    public UnPeekLiveData<BusinessErrorException> myCreateChatGroupErrorNotifier = new UnPeekLiveData<>();
    /**
     * Filled by both getMyJoinedChatGroups and getMyJoinGroupIncludeCreate, so an observer cannot
     * tell which request set it; both set null on failure instead of using an error notifier, so
     * null means the load failed.
     */
    public UnPeekLiveData<List<ChatGroupEntity>> myJoinGroupNotifier = new UnPeekLiveData<>();

    /**
     * 创建群组
     */
    public UnPeekLiveData<ChatGroupEntity> postCreateGroupNotifier = new UnPeekLiveData<>();
    /**
     * Filled by postCreateChatGroup after the error has already been shown through ErrorHandler.
     */
    public UnPeekLiveData<BusinessErrorException> postCreateGroupErrorNotifier = new UnPeekLiveData<>();

    /**
     * 推荐群组
     */
    public UnPeekLiveData<List<SearchChatGroupEntity>> chatGroupRecommendationNotifier = new UnPeekLiveData<>();
    /**
     * Receives the failure of loadRecommendedChatGroups, including a failure of its first-page
     * retry.
     */
    public UnPeekLiveData<BusinessErrorException> chatGroupRecommendationErrorNotifier = new UnPeekLiveData<>();

    /**
     * 加入公开群组
     */
    public UnPeekLiveData<BusinessErrorException> joinOpenGroupErrorNotifier = new UnPeekLiveData<>();

    /**
     * 面对面创建群
     */
    public UnPeekLiveData<Result<ChatGroupEntity>> faceCreateChatGroupNotifier = new UnPeekLiveData<>();

    /**
     * 处理申请群组申请
     */
    public UnPeekLiveData<String> handleGroupApplyNotifier = new UnPeekLiveData<>();
    /**
     * Fires only from handleChatGroupApply; the deprecated handleGroupApply reports errors through
     * ErrorHandler alone.
     */
    public UnPeekLiveData<BusinessErrorException> handleGroupApplyErrorNotifier = new UnPeekLiveData<>();


    /**
     * 群申请消息
     */
    public void getChatGroupNotification(int page, int size) {
        // Page and size go to the model unchanged, and the list is posted exactly as received,
        // even when it is empty or null.
        getModel().getChatGroupApplyNotify(page, size).to(RxLife.toMain(this)).subscribe(new NetCallback<List<GroupChatNoticeEntity>>() {
            @Override
            public void onSuccess(List<GroupChatNoticeEntity> data) {
                chatGroupNotificationNotifier.postValue(data);
            }

            @Override
            public void onErr(BusinessErrorException error) {
                chatGroupNotificationErrorNotifier.postValue(error);
            }
        });
    }


    /**
     * 加入更多群推荐
     */
    public void loadRecommendedChatGroups(boolean isFirsPage,int size) {
        // isFirsPage goes to the model in place of a page number, so the model decides which page
        // is fetched; the empty-page retry below depends on this flag.
        getModel().getMoreChatGroups(isFirsPage, size).to(RxLife.toMain(this)).subscribe(new NetCallback<List<SearchChatGroupEntity>>() {
            @Override
            public void onSuccess(List<SearchChatGroupEntity> data) {
                if (data != null) {
                    if (data.size() > 0) {
                        List<SearchChatGroupEntity> datalists = new ArrayList<>();
                        // The filter reads as a non-empty HuanXin id, or else a non-null RongYun
                        // id not starting with "2c", because && binds tighter than ||; null
                        // entries are skipped. Example: ids "" and "2c9" drop the entry, while ""
                        // and "8a1" keep it.
                        for (int i = 0; i < data.size(); i++) {
                            // 保留有环信群id，或融云群id不以2c开头的群
                            if ((data.get(i) != null) &&
                                    (!TextUtils.isEmpty(data.get(i).getHuanXinGroupId())
                                            || data.get(i).getRongYunGroupId() != null && (!data.get(i).getRongYunGroupId().startsWith("2c")))) {
                                datalists.add(data.get(i));
                            }
                        }
                        // A page whose entries are all filtered out publishes an empty list here
                        // and does not start the first-page retry.
                        chatGroupRecommendationNotifier.setValue(datalists);
                    } else if (data.size() == 0 && (!isFirsPage)) {
                        //当前页数为空，并且不是第一页，直接去请求第一页的数据
                        loadRecommendedChatGroups(true,size);
                    } else {
                        // An empty page that is not the first starts one more request with
                        // isFirsPage true; if that first page is empty as well, it ends up in this
                        // branch and is published, so the chain stops after one retry.
                        chatGroupRecommendationNotifier.setValue(data);
                    }
                } else {
                    // A null response is published as an immutable empty list, so observers never
                    // receive null from a successful load.
                    chatGroupRecommendationNotifier.setValue(Collections.emptyList());
                }
            }

            @Override
            public void onErr(BusinessErrorException error) {
                chatGroupRecommendationErrorNotifier.postValue(error);
            }
        });
    }

    /**
     * 加入公开群
     */
    @Deprecated
    public void joinOpenGroup(GroupFindMoreAdapter findMoreAdapter,Context context,SearchChatGroupEntity item) {
        // Only an "OK" reply is acted on; any other string is ignored without a message.
        getModel().joinOpenChatGroup(item.getId()).to(RxLife.toMain(this)).subscribe(new NetCallback<String>() {
            @Override
            public void onSuccess(String data) {
                if ("OK".equals(data)) {
                    // The chat entity is built from item before its join flag, member count and
                    // member list are changed below.
                    ChatGroupEntity entity = GroupConvertHelper.convertChatGroup(item);
                    item.setJoin(true);
                    item.setMemberNum(item.getMemberNum() + 1);

                    ImGroupUserEntity groupUserEntity = new ImGroupUserEntity();
                    groupUserEntity.setId(String.valueOf(UserProfileUtils.getUserIdLong()));
                    groupUserEntity.setAvatar(UserProfileUtils.getAvatarShortly());
                    // Appends the current user's id and avatar to the item's members so the row
                    // shows them; the whole adapter is then redrawn and the group chat opens with
                    // the converted entity.
                    item.getMembers().add(groupUserEntity);
                    findMoreAdapter.notifyDataSetChanged();
                    ImChatActivity.actionStartGroupChat(context, entity);
                }
            }

            @Override
            public void onErr(BusinessErrorException error) {
                joinOpenGroupErrorNotifier.postValue(error);
            }
        });
    }

    /**
     * 加入私有群
     */
    @Deprecated
    public void joinPrivateGroup(boolean isCurrentPage,String ApplyMessage, BaseQuickAdapter findMoreAdapter, SearchChatGroupEntity item) {
        // ApplyMessage is sent together with the group id. On "OK" the row is removed only when
        // isCurrentPage is true, while the toast shows whenever item and adapter are non-null.
        getModel().joinPrivateChatGroup(ApplyMessage, item.getId()).to(RxLife.toMain(this)).subscribe(new NetCallback<String>() {
            @Override
            public void onSuccess(String data) {
                if ("OK".equals(data)) {
                    if (item != null && findMoreAdapter != null) {
                        if (isCurrentPage){
                            findMoreAdapter.removeAt(findMoreAdapter.getItemPosition(item));
                        }
                        ToastUtil.showCenter("已提交群申请信息，请等待群主验证!");
                    }
                }
            }

            @Override
            public void onErr(BusinessErrorException error) {
                // Errors are shown directly and are not published to any notifier.
                ErrorHandler.showErrorMessage(error);
            }
        });
    }


    /**
     * 我的群组申请
     */
    public void getMyGroupApplies(int page, int size) {
        getModel().getMyGroupApplies(page, size).to(RxLife.toMain(this)).subscribe(new NetCallback<List<ChatGroupEntity>>() {
            @Override
            public void onSuccess(List<ChatGroupEntity> data) {
                myGroupAppliesNotifier.setValue(data);
            }

            // Failures leave myGroupAppliesNotifier untouched.
            @Override
            public void onErr(BusinessErrorException error) {
            }
        });
    }

    /**
     * 我的创建的群组
     */
    public void getMyCreatedChatGroups(int page, int size) {
        getModel().getMyCreatedChatGroups( page, size).to(RxLife.toMain(this)).subscribe(new NetCallback<List<ChatGroupEntity>>() {
            @Override
            public void onSuccess(List<ChatGroupEntity> data) {
                myCreateChatGroupNotifier.postValue(data);
            }

            @Override
            public void onErr(BusinessErrorException error) {
                myCreateChatGroupErrorNotifier.postValue(error);
            }
        });
    }

    /**
     * 所有加入的群组
     */
    public void getMyJoinedChatGroups(int page, int size) {
        getModel().getMyJoinedGroups(page, size).to(RxLife.toMain(this)).subscribe(new NetCallback<List<ChatGroupEntity>>() {
            @Override
            public void onSuccess(List<ChatGroupEntity> data) {
                myJoinGroupNotifier.setValue(data);
            }

            @Override
            public void onErr(BusinessErrorException error) {
                myJoinGroupNotifier.setValue(null);
            }
        });
    }


    /**
     * 获取我的全部加入 包含活动群组 以及 衍生群组
     */
    public void getMyJoinGroupIncludeCreate(int page, int size) {
        // Uses a different model call from getMyJoinedChatGroups but sets the same notifier, so
        // observers hold whichever response arrived last.
        getModel().getAllMyChatGroups(page, size).to(RxLife.toMain(this)).subscribe(new NetCallback<List<ChatGroupEntity>>() {
            @Override
            public void onSuccess(List<ChatGroupEntity> data) {
                myJoinGroupNotifier.setValue(data);
            }

            @Override
            public void onErr(BusinessErrorException error) {
                myJoinGroupNotifier.setValue(null);
            }
        });
    }

    /**
     * 面对面创建群组
     */
    public void faceToFaceCreateChatGroup(String password, Double latitude, Double longitude) {
        // Both callbacks call dismissLoading, so the dialog closes whether creation succeeds or
        // fails.
        showLoading(null);
        // The model receives latitude, longitude, password in that order, unlike this method's
        // parameter order. The subscription is bound to createUniqueScope() rather than to this.
        getModel().faceToFaceCreateChatGroup(latitude, longitude, password).to(RxLife.toMain(createUniqueScope())).subscribe(new NetCallback<ChatGroupEntity>() {
            @Override
            public void onSuccess(ChatGroupEntity data) {
                dismissLoading();
                // Success and failure share one notifier and are told apart by the Result subtype.
                faceCreateChatGroupNotifier.setValue(new Result.Success<>(data, false));
            }

            @Override
            public void onErr(BusinessErrorException error) {
                dismissLoading();
                faceCreateChatGroupNotifier.setValue(new Result.Error(error));
            }
        });
    }


    /**
     * @param name   群名
     * @param cover  群封面
     * @param desc   群简介
     * @param type   群类型
     * @param userId 群员id
     */
    public void postCreateChatGroup(String name, String cover, String desc, int type, List<String> userId) {
        getModel().createChatGroup(name, cover, desc, type, userId).to(RxLife.toMain(this)).subscribe(new NetCallback<ChatGroupEntity>() {
            @Override
            public void onSuccess(ChatGroupEntity data) {
                //创建群组提交
                StatManager.getInstance(Utils.getApp()).trackEvent("FF-4-1");
                // The stat event is tracked before observers hear of the new group.
                postCreateGroupNotifier.setValue(data);
            }

            @Override
            public void onErr(BusinessErrorException error) {
                ErrorHandler.showErrorMessage(error);
                postCreateGroupErrorNotifier.postValue(error);
            }
        });
    }

    /**
     * 处理群申请
     */
    @Deprecated
    public void handleGroupApply(BaseQuickAdapter findMoreAdapter, GroupChatNoticeEntity item, String status) {
        // status is sent to the server and, on "OK", written onto the same item, whose row is then
        // replaced at its current adapter position.
        getModel().handleChatGroupApply(item.getId(), status).to(RxLife.toMain(this)).subscribe(new NetCallback<String>() {
            @Override
            public void onSuccess(String data) {
                if (data != null && data.equals("OK")) {
                    item.setStatus(status);
                    findMoreAdapter.setData(findMoreAdapter.getItemPosition(item), item);
                }
            }

            @Override
            public void onErr(BusinessErrorException error) {
                ErrorHandler.showErrorMessage(error);
            }
        });
    }

    public void handleChatGroupApply(String id, String status) {
        showLoading(null);
        getModel().handleChatGroupApply(id, status).to(RxLife.toMain(this)).subscribe(new NetCallback<String>() {
            @Override
            public void onSuccess(String data) {
                dismissLoading();
                // Success posts the request id rather than the server reply, and any returned
                // string counts as success.
                handleGroupApplyNotifier.postValue(id);
            }

            @Override
            public void onErr(BusinessErrorException error) {
                dismissLoading();
                ErrorHandler.showErrorMessage(error);
                handleGroupApplyErrorNotifier.postValue(error);
            }
        });
    }
}
