/*
 * Runs group chat management requests: editing group settings, loading background options,
 * joining, leaving, dismissing, muting, kicking members and transferring ownership. Each method
 * calls one request on getModel() and binds it with RxLife.toMain(this), so callbacks arrive on
 * the main thread and are tied to this view model's lifetime. On success the result goes to a
 * matching LiveData field, a toast, an adapter refresh or a caller callback. Every failure is
 * passed to ErrorHandler.showErrorMessage, and some paths also forward it. Screens observe the
 * public LiveData fields, so the methods need no particular call order.
 */
package com.bralatec.im.vm;

import android.content.Context;

import androidx.lifecycle.MutableLiveData;

import com.hyphenate.easeui.helper.ImEventBusHelperInternal;
import com.hyphenate.easeui.vm.BaseImChatGroupViewModel;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.rxjava.rxlife.RxLife;
import com.bralatec.im.adapter.MyGroupMembersAdapter;
import com.bralatec.im.ui.ImChatActivity;
import com.bralatec.lib_base.base.UserManager;
import com.bralatec.lib_base.bean.im.BaseChatGroupEntity;
import com.bralatec.lib_base.bean.im.ChatGroupBackgroundOptionResponseEntity;
import com.bralatec.lib_base.bean.im.ChatGroupEntity;
import com.bralatec.lib_base.bean.im.GroupUserInterface;
import com.bralatec.lib_base.event.UnPeekLiveData;
import com.bralatec.lib_base.net.NetCallback;
import com.bralatec.lib_base.net.error.BusinessErrorException;
import com.bralatec.lib_base.net.error.ErrorHandler;
import com.bralatec.lib_base.util.ToastUtil;

import java.util.List;

@Deprecated
public class ChatGroupViewModel extends BaseImChatGroupViewModel {
    /**
     * Receives the updated group returned by requestUpdateImChatGroup, including edits made
     * through requestUpdateImGroupOpenOrPrivate.
     */
    public MutableLiveData<ChatGroupEntity> editGroupResultLivedata = new MutableLiveData<>();
    /**
     * Holds the page of background options fetched by getGroupBackgrounds; each successful call
     * replaces the previous list instead of appending to it.
     */
    public MutableLiveData<List<ChatGroupBackgroundOptionResponseEntity>> updateGroupBackgroundLivedata = new MutableLiveData<>();
    /**
     * Set by joinOpenGroup only when the server answers "OK", and only after the chat screen has
     * been started.
     */
    public MutableLiveData<String> joinOpenGroupSuccessLivedata = new MutableLiveData<>();
    /**
     * Error counterpart of joinOpenGroupSuccessLivedata, posted with the failure from
     * joinOpenGroup.
     */
    public UnPeekLiveData<BusinessErrorException> joinOpenGroupErrorNotifier = new UnPeekLiveData<>();
    /**
     * Posted with whatever success message dismissGroup receives, not only "OK".
     */
    public MutableLiveData<String> dismissGroupLivedata = new MutableLiveData<>();
    public MutableLiveData<String> leaveGroupLivedata = new MutableLiveData<>();
    /**
     * Carries the success message of kickOutGroup and is set before the caller's own callback
     * runs.
     */
    public MutableLiveData<String> kickOutGroup = new MutableLiveData<>();
    /**
     * Posted with the group that the server returns after groupMasterChange transfers ownership.
     */
    public MutableLiveData<ChatGroupEntity> masterChange = new MutableLiveData<>();



    /**
     * 编辑房间信息
     * @param editType              	编辑类型，如 SHOW_WITH_SET
     * @param id                        房间Id
     * @param announcement              公告内容
     * @param background                聊天室背景
     * @param cover                     聊天室头像
     * @param name                      修改名称
     * @param showWith                  PUBLIC、PRIVATE
     * @param summary                   简短描述（摘要）
     * @param userId                    操作用户Id
     * @param viewHistory               是否可查看历史消息
     */
    public void requestUpdateImChatGroup(String editType,
                                         String id,
                                         String announcement,
                                         String background,
                                         String cover,
                                         String name,
                                         String showWith,
                                         String summary,
                                         long userId,
                                         boolean viewHistory){
        // The loading indicator shown here is dismissed in both callbacks below, on success and on
        // error alike.
        showLoading(null);
        getModel().editChatGroupInfo(editType,id,announcement,background,cover,name,showWith,summary, userId, viewHistory)
                .to(RxLife.toMain(this))
                .subscribe(new NetCallback<ChatGroupEntity>() {
                    @Override
                    public void onSuccess(ChatGroupEntity data) {
                        dismissLoading();
                        editGroupResultLivedata.setValue(data);
                    }

                    @Override
                    public void onErr(BusinessErrorException error) {
                        dismissLoading();
                        ErrorHandler.showErrorMessage(error);
                    }
                });
    }

    /**
     * 修改群公开，私有设定
     */
    public void requestUpdateImGroupOpenOrPrivate(String chatGroupId,boolean isOpenType){
        // Only the visibility setting is sent: every other text field is blank, viewHistory is
        // false and the acting user is the signed-in user. For example, isOpenType true sends
        // showWith "PUBLIC" with edit type "SHOW_WITH_SET".
        requestUpdateImChatGroup(
                "SHOW_WITH_SET",
                chatGroupId,
                "",
                "",
                "",
                "",
                isOpenType ? "PUBLIC" : "PRIVATE",
                "",
                UserManager.getInstance().getUserId(),
                false);
    }

    /**
     * 获取群背景
     */
    public void getGroupBackgrounds(int page,int size){
        // Unlike the group edit, no loading indicator is shown here. The page and size go straight
        // to the model, and on error only a message is shown, so the previous list stays in place.
        getModel().getGroupBackGroundImage(page, size)
                        .to(RxLife.toMain(this))
                        .subscribe(new NetCallback<List<ChatGroupBackgroundOptionResponseEntity>>() {
                            @Override
                            public void onSuccess(List<ChatGroupBackgroundOptionResponseEntity> data) {
                                updateGroupBackgroundLivedata.setValue(data);
                            }

                            @Override
                            public void onErr(BusinessErrorException error) {
                                ErrorHandler.showErrorMessage(error);
                            }
                        });
    }
    
    /**
     * 加入公开群
     */
    @Deprecated
    public void joinOpenGroup(Context context, BaseChatGroupEntity groupDTO){
        getModel().joinOpenChatGroup(groupDTO.getId())
                .to(RxLife.toMain(this))
                .subscribe(new NetCallback<String>() {
                    @Override
                    public void onSuccess(String msg) {

                        // A success reply other than "OK" is ignored, with no navigation and no
                        // LiveData update.
                        if("OK".equals(msg)){
                            // Navigation happens before observers hear of the success. It uses the
                            // caller's context and the same group object whose id was joined.
                            ImChatActivity.actionStartGroupChat(context, groupDTO);
                            
                            joinOpenGroupSuccessLivedata.setValue(msg);
                        }
                    }

                    @Override
                    public void onErr(BusinessErrorException error) {
                        ErrorHandler.showErrorMessage(error);
                        
                        // postValue is used here, so observers get the error asynchronously, after
                        // the message has already been shown.
                        joinOpenGroupErrorNotifier.postValue(error);
                    }
                });
    }

    /**
     * 加入私有群
     */
    public void joinPrivateGroup(String applyMessage, BaseChatGroupEntity item){
        // This only submits an application. Success shows a toast telling the user to wait for the
        // group owner's verification, and no LiveData is updated.
        getModel().joinPrivateChatGroup(applyMessage,item.getId())
                .to(RxLife.toMain(this))
                .subscribe(new NetCallback<String>() {
                    @Override
                    public void onSuccess(String msg) {

                        if("OK".equals(msg)){

                            ToastUtil.showCenter("已提交群申请信息，请等待群主验证!");
                        }
                    }

                    @Override
                    public void onErr(BusinessErrorException error) {
                        ErrorHandler.showErrorMessage(error);
                    }
                });
    }

    /**
     * 解散群
     * @apiParam {String} [chatGroupId] 群Id
     */
    public void dismissGroup(String chatGroupId){
        // The acting user is the signed-in user from UserManager, read at call time.
        long userId = UserManager.getInstance().getUserId();
        getModel().dismissChatGroup(chatGroupId,userId)
                .to(RxLife.toMain(this))
                .subscribe(new NetCallback<String>() {
                    @Override
                    public void onSuccess(String msg) {
                        // Uses postValue, so observers receive the message asynchronously, unlike
                        // leaveGroup, which sets its value synchronously.
                        dismissGroupLivedata.postValue(msg);
                    }

                    @Override
                    public void onErr(BusinessErrorException error) {
                        ErrorHandler.showErrorMessage(error);
                    }
                });
    }
    /**
     * 退出群
     * @param groupEntity 要退出的群
     */
    public void leaveGroup(final BaseChatGroupEntity groupEntity){
        long userId = UserManager.getInstance().getUserId();
        getModel().exitChatGroup(groupEntity.getId(),userId)
                .to(RxLife.toMain(this))
                .subscribe(new NetCallback<String>() {
                    @Override
                    public void onSuccess(String msg) {
                        leaveGroupLivedata.setValue(msg);
                        // After the local observers are told, the quit is broadcast through
                        // ImEventBusHelperInternal with the group's getRongYunGroupId, so
                        // listeners outside this view model can react. groupEntity is final so
                        // this callback can capture it.
                        ImEventBusHelperInternal.getInstance().notifyUserQuitChatGroup(groupEntity.getRongYunGroupId());
                    }

                    @Override
                    public void onErr(BusinessErrorException error) {
                        ErrorHandler.showErrorMessage(error);
                    }
                });
    }
    /**
     * 修改成员是否禁言
     * @param cancel 为 true 时解除禁言，否则禁言
     */
    @Deprecated
    public void gagGroup(MyGroupMembersAdapter adapter, List<GroupUserInterface> mDataList, GroupUserInterface chatGroupUserDTO, String chatGroupId, GroupUserInterface user, boolean cancel){
        // The request uses user's id, but the new status is written to chatGroupUserDTO. For the
        // refresh to show the change, that object must be the one the adapter displays.
        ChatGroupViewModel.this.getModel().gagChatGroupUser(chatGroupId, user.userId(), cancel)
                .to(RxLife.toMain(ChatGroupViewModel.this))
                .subscribe(new NetCallback<String>() {
                    @Override
                    public void onSuccess(String msg) {
                        // With cancel true the mute is lifted: the status becomes "NORMAL" and a
                        // toast names the user. With cancel false the status becomes "GAG" and no
                        // toast is shown.
                        if (cancel) {
                            ToastUtil.showCenter(user.name() + "已被你解除禁言");
                            chatGroupUserDTO.updateMuteStatus("NORMAL");
                        }else{
                            chatGroupUserDTO.updateMuteStatus("GAG");
                        }
                        // Redraws every row, not just the changed one.
                        adapter.notifyDataSetChanged();
                    }

                    @Override
                    public void onErr(BusinessErrorException error) {
                        ErrorHandler.showErrorMessage(error);
                    }
                });
    }
    /**
     * 踢出群
     * @param userId 被踢人Id
     */
    public void kickOutGroup(String chatGroupId, String userId,NetCallback<String> callBack){
        // callBack is called directly in both outcomes, so it must not be null. On success it runs
        // after the kickOutGroup LiveData is set; on error it runs after the message is shown.
        ChatGroupViewModel.this.getModel().kickOutChatGroupUser(chatGroupId, userId)
                .to(RxLife.toMain(ChatGroupViewModel.this))
                .subscribe(new NetCallback<String>() {
                    @Override
                    public void onSuccess(String msg) {
                        kickOutGroup.setValue(msg);
                        callBack.onSuccess(msg);
                    }

                    @Override
                    public void onErr(BusinessErrorException error) {
                        ErrorHandler.showErrorMessage(error);
                        callBack.onErr(error);
                    }
                });
    }

    /**
     * 群主变更
     * @param chatGroupId   群Id
     * @param userId     新群主Id
     */
    public void groupMasterChange(String chatGroupId, String userId){
        ChatGroupViewModel.this.getModel().transferChatGroupAdmin(chatGroupId, userId)
                .to(RxLife.toMain(ChatGroupViewModel.this))
                .subscribe(new NetCallback<ChatGroupEntity>() {
                    @Override
                    public void onSuccess(ChatGroupEntity mChatGroupDTO) {
                        masterChange.postValue(mChatGroupDTO);
                        // Besides the local LiveData, the new group is broadcast on the
                        // "chat_group_admin_transfer" key, so other screens can refresh their
                        // owner data.
                        LiveEventBus.get("chat_group_admin_transfer").post(mChatGroupDTO);
                    }

                    @Override
                    public void onErr(BusinessErrorException error) {
                        ErrorHandler.showErrorMessage(error);
                    }
                });
    }

}
