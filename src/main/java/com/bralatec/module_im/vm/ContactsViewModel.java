/*
 * Holds the contact requests shared by friend and contact screens: the three relation lists, pages
 * of recommended users, app users among the phone's contacts, share links, and following a user.
 * Each request posts its result or its failure message to its own LiveData, and mayKnowPage is the
 * only state kept between calls. followUserCommon is static, so any list screen can pass this view
 * model and its own lifecycle owner. It updates that screen's row in place before announcing the
 * follow to other pages.
 */
package com.bralatec.module_im.vm;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.bralatec.lib_base.base.BaseViewModel;
import com.bralatec.lib_base.bean.friend.UserAllFriendsWrapperEntity;
import com.bralatec.lib_base.bean.share.ShareMetaEntity;
import com.bralatec.lib_base.bean.user.CommonFriendUserEntity;
import com.bralatec.lib_base.bean.user.ImUserEntity;
import com.bralatec.lib_base.bean.user.RelationUserEntity;
import com.bralatec.lib_base.event.UserFollowEventHelper;
import com.bralatec.lib_base.net.NetCallback;
import com.bralatec.lib_base.net.error.BusinessErrorException;
import com.bralatec.lib_base.net.error.ErrorHandler;
import com.bralatec.lib_base.util.ToastUtil;
import com.rxjava.rxlife.RxLife;

import java.util.List;

/**
 * The user's friends, the people they may know, and the phone contacts who use the app.
 */
public class ContactsViewModel extends BaseViewModel {

    /**
     * Carries friends, followed users and fans together; a failure posts only the message text.
     */
    public MutableLiveData<UserAllFriendsWrapperEntity> mAllFriendsLiveData = new MutableLiveData<>();
    public MutableLiveData<String> mAllFriendsLiveDataOnFail = new MutableLiveData<>();

    public MutableLiveData<List<CommonFriendUserEntity>> mayKnowUsers = new MutableLiveData<>();
    public MutableLiveData<String> mayKnowUsersOnFail = new MutableLiveData<>();

    /**
     * Receives the server's relation row after each successful follow through followUserCommon,
     * for screens that react beyond the row itself.
     */
    public MutableLiveData<RelationUserEntity> followUserSuccessNotifier = new MutableLiveData<>();

    /**
     * Users of the app found among the phone's contacts, as relation rows.
     */
    public MutableLiveData<List<RelationUserEntity>> mHomeFollowAndFanResponse = new MutableLiveData<>();
    public MutableLiveData<String> mHomeFollowAndFanOnFail = new MutableLiveData<>();

    public MutableLiveData<ShareMetaEntity> shareSuccessNotifier = new MutableLiveData<>();

    /**
     * Page of recommended users asked for next; a refresh starts again from the first.
     */
    private int mayKnowPage;

    public void getAllFriends() {
        getModel().getAllMyRelations().to(RxLife.toMain(this)).subscribe(new NetCallback<UserAllFriendsWrapperEntity>() {
            @Override
            public void onSuccess(UserAllFriendsWrapperEntity data) {
                mAllFriendsLiveData.setValue(data);
            }

            @Override
            public void onErr(BusinessErrorException e) {
                mAllFriendsLiveDataOnFail.setValue(e.getMsg());
            }
        });
    }

    public void loadRecommendedUsers(int pageSize, boolean isRefresh) {
        if (isRefresh) {
            // Reset before the request, so a refresh always asks for the first page.
            mayKnowPage = 0;
        }
        getModel().getRecommendedUsers(mayKnowPage, pageSize).to(RxLife.toMain(this)).subscribe(new NetCallback<List<CommonFriendUserEntity>>() {
            @Override
            public void onSuccess(List<CommonFriendUserEntity> data) {
                // The page advances only on success, so a failed load asks for the same page next
                // time. Example: a refresh asks for page 0, success moves the counter to 1, and
                // the next load-more asks for page 1.
                mayKnowPage++;
                mayKnowUsers.setValue(data);
            }

            @Override
            public void onErr(BusinessErrorException e) {
                mayKnowUsersOnFail.setValue(e.getMsg());
            }
        });
    }

    public void getFriendsByPhoneNumberList(List<String> phoneNumbers) {
        // The numbers are sent as given, and the result is the app users matched to them.
        getModel().getUsersByMobiles(phoneNumbers).to(RxLife.toMain(this)).subscribe(new NetCallback<List<RelationUserEntity>>() {
            @Override
            public void onSuccess(List<RelationUserEntity> data) {
                mHomeFollowAndFanResponse.setValue(data);
            }

            @Override
            public void onErr(BusinessErrorException e) {
                mHomeFollowAndFanOnFail.setValue(e.getMsg());
            }
        });
    }

    /**
     * The link to share for the subject (type USER, GROUP, ...).
     */
    public void getShareUrl(String type, String id) {
        getModel().getShareMeta(type, id).to(RxLife.toMain(this)).subscribe(new NetCallback<ShareMetaEntity>() {
            @Override
            public void onSuccess(ShareMetaEntity data) {
                shareSuccessNotifier.setValue(data);
            }

            @Override
            public void onErr(BusinessErrorException e) {
                // There is no failure LiveData here; the error is shown directly and
                // shareSuccessNotifier is left unchanged.
                ErrorHandler.showErrorMessage(e);
            }
        });
    }

    /**
     * Follows the user shown at pos of a list: the row (a recommended user or a relation row) is
     * marked followed and redrawn, and the follow is told to other pages.
     */
    public static void followUserCommon(ContactsViewModel viewModel, LifecycleOwner owner, long userId,
                                        RecyclerView.Adapter<?> adapter, Object item, int pos) {
        // Bound to owner rather than to the view model, so the request ends with the calling
        // screen.
        viewModel.getModel().followUser(userId).to(RxLife.toMain(owner)).subscribe(new NetCallback<RelationUserEntity>() {
            @Override
            public void onSuccess(RelationUserEntity data) {
                ImUserEntity otherUser = data.getOtherUser();
                // The clicked row is changed in place according to its type. An item of any other
                // type is left alone, even though the follow itself succeeded.
                if (item instanceof RelationUserEntity && ((RelationUserEntity) item).getOtherUser() != null) {
                    ((RelationUserEntity) item).getOtherUser().setFollow(true);
                } else if (item instanceof CommonFriendUserEntity) {
                    ((CommonFriendUserEntity) item).setFollow(true);
                }
                // A negative pos or a null adapter skips the redraw, so callers can follow a user
                // who has no visible row.
                if (pos >= 0 && adapter != null) {
                    adapter.notifyItemChanged(pos);
                }
                ToastUtil.showCenter("关注成功");
                // The event carries the id as text and the other user's RongYun id, which is null
                // when the server returned no other user.
                UserFollowEventHelper.postUserFollowEvent(String.valueOf(userId), otherUser == null ? null : otherUser.getRongYunId(), true);
                if (otherUser != null) {
                    UserFollowEventHelper.notifyUserFollowStatusChange(otherUser);
                }
                // Posted last, after the row and the other pages have been updated.
                viewModel.followUserSuccessNotifier.setValue(data);
            }

            @Override
            public void onErr(BusinessErrorException e) {
                ErrorHandler.showErrorMessage(e);
            }
        });
    }
}
