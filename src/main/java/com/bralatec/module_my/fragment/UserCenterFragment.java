/*
 * Shows a user's profile page, either the logged-in user's (mIsMe) or another user's chosen by
 * mUserIdString, with header, counts, interest tags, social labels, a voice intro and a two-tab
 * pager of child feeds. Profile data reaches the page through mPageData. For the own user it comes
 * from UserManager's cache and observer; for anyone else it comes from UserCenterViewModel's
 * profile-detail LiveData. Each new profile replaces mPageData and calls populateUi, which redraws
 * every section from that one object. onCreate must run extractArgs before initView so mIsMe picks
 * the data source, and mIsInSeparateActivity switches between the embedded owner layout and a
 * standalone layout with a back button. mFreezeAll, once set for a deregistered account, blocks
 * clicks, refresh and voice playback.
 */
package com.bralatec.module_my.fragment;

import android.app.Activity;
import android.graphics.drawable.AnimationDrawable;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.TooltipCompat;
import androidx.core.view.ViewKt;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;
import androidx.viewpager.widget.ViewPager;
import androidx.viewpager2.adapter.FragmentStateAdapter;
import androidx.viewpager2.widget.ViewPager2;

import com.blankj.utilcode.util.ConvertUtils;
import com.google.android.flexbox.FlexDirection;
import com.google.android.flexbox.FlexWrap;
import com.google.android.flexbox.FlexboxLayoutManager;
import com.google.android.flexbox.JustifyContent;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.scwang.smart.refresh.layout.api.RefreshHeader;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.scwang.smart.refresh.layout.simple.SimpleMultiListener;
import com.bralatec.lib_base.base.ImChatService;
import com.bralatec.lib_base.base.SharedData;
import com.bralatec.lib_base.base.UserManager;
import com.bralatec.lib_base.bean.common.RunnableEx;
import com.bralatec.lib_base.bean.common.Tuple2;
import com.bralatec.lib_base.bean.common.Tuple5;
import com.bralatec.lib_base.bean.label.SimpleLabelEntity;
import com.bralatec.lib_base.bean.parttime.PartTimeSettingsEntity;
import com.bralatec.lib_base.bean.parttime.PartTimeSummaryEntity;
import com.bralatec.lib_base.bean.points.UserPointsTaskContainerEntity;
import com.bralatec.lib_base.bean.user.RelationUserEntity;
import com.bralatec.lib_base.bean.user.UserProfileEntity;
import com.bralatec.lib_base.bean.user.UserProfileWrapperEntity;
import com.bralatec.lib_base.constant.PageArgsConstants;
import com.bralatec.lib_base.event.CommonEventHelper;
import com.bralatec.lib_base.event.StatisticEventHelper;
import com.bralatec.lib_base.event.UserFollowEventHelper;
import com.bralatec.lib_base.event.business.CommonEvent;
import com.bralatec.lib_base.event.business.CommonStatisticEvent;
import com.bralatec.lib_base.event.business.UserFollowEvent;
import com.bralatec.lib_base.event.entity.CourseCartEventObj;
import com.bralatec.lib_base.net.RxJavas;
import com.bralatec.lib_base.net.error.BusinessErrorException;
import com.bralatec.lib_base.net.error.BusinessExceptionCodes;
import com.bralatec.lib_base.net.error.ErrorHandler;
import com.bralatec.lib_base.route.RouteCenter;
import com.bralatec.lib_base.util.AntiShakeHelper;
import com.bralatec.lib_base.util.AppCommonUtils;
import com.bralatec.lib_base.util.CommonDisplayUtils;
import com.bralatec.lib_base.util.OnSingleClickListener;
import com.bralatec.lib_base.util.StatusBarUtil;
import com.bralatec.lib_base.util.ToastUtil;
import com.bralatec.lib_base.util.UrlUtils;
import com.bralatec.lib_base.vm.ArgsWrapper;
import com.bralatec.lib_base.vm.BaseUserViewModel;
import com.bralatec.lib_common.common.CourseCartHelper;
import com.bralatec.lib_common.common.DefaultLoadingUserProfileLoaderListener;
import com.bralatec.lib_common.common.FragmentSharedDataProvider;
import com.bralatec.lib_common.common.Fragments;
import com.bralatec.lib_common.common.UserFollowPluginKt;
import com.bralatec.lib_common.dialog.FollowedDialog;
import com.bralatec.lib_common.pendant.AvatarPendantHelper;
import com.bralatec.lib_common.router.RouterMain;
import com.bralatec.lib_common.router.RouterStudy;
import com.bralatec.lib_common.share.dialog.UserCenterShareDialog;
import com.bralatec.lib_common.stat.mgr.StatManager;
import com.bralatec.lib_common.utils.FlexboxLayoutManagerUtil;
import com.bralatec.lib_common.utils.SpaceItemDecoration;
import com.bralatec.lib_common.utils.UserDataHelper;
import com.bralatec.module_login.R;
import com.bralatec.module_login.databinding.MyOthersPcV3Binding;
import com.bralatec.module_login.ui.activity.UserLabelsUpdateActivity;
import com.bralatec.module_my.activity.AppSettingsActivity;
import com.bralatec.module_my.activity.points.PointsExchangerHomeActivity;
import com.bralatec.module_my.activity.points.PointsTaskHomeSimpleActivity;
import com.bralatec.module_my.activity.points.vm.BasePointsTaskViewModel;
import com.bralatec.module_my.adapter.PersonalCenterLabelAdapter;
import com.bralatec.module_my.adapter.UserLabelAdapter;
import com.bralatec.module_my.event.UserModuleEventConstantsInternal;
import com.bralatec.module_my.helper.UserLoaderHelper;
import com.bralatec.module_my.util.StringUtil;
import com.bralatec.module_my.vm.PartTimeViewModelSimple;
import com.bralatec.module_my.vm.UserCenterViewModel;
import com.xujiaji.happybubble.Util;

import org.jetbrains.annotations.NotNull;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * @description 个人详情
 */
public class UserCenterFragment extends BaseUserDataFragment<MyOthersPcV3Binding, UserCenterViewModel>
        implements FragmentSharedDataProvider<UserCenterFragment.UserCenterChildrenSharedData>, Fragments.RefreshableParent {

    public static String TAG = "UserCenterFragment";
    /**
     * Id of the shown user. extractArgs treats null as the logged-in user, and getUserId turns an
     * empty string into null before it goes to the view model.
     */
    String mUserIdString;
    /**
     * True when the page runs standalone: back button shown, and settings, wallet, points, cart,
     * count links and tag editing hidden. False when it is embedded as the owner's own tab, where
     * those entries are shown and per-resume work such as points and cart observing runs.
     */
    boolean mIsInSeparateActivity;

    /**
     * Set once in extractArgs; selects UserManager (true) or the view model (false) as the profile
     * source in loading, observing, voice and avatar paths.
     */
    private boolean mIsMe;
    /**
     * Dropped in onDestroyView together with the voice player so neither holds views past the view
     * lifecycle.
     */
    private ChildrenFragmentAdapter mChildrenFragmentAdapter;
    /**
     * Built lazily by ensureVoicePlayer for one voice URL and rebuilt when the URL changes. It is
     * stopped in onPause and released in onDestroyView.
     */
    private VoicePlayerHelper mVoicePlayer;

    /**
     * Profile currently drawn on screen. Callbacks compare incoming entities with it by reference
     * and skip populateUi when the same object arrives again.
     */
    private UserProfileEntity mPageData;
    /**
     * Set to true only when the account is reported deregistered; nothing here sets it back.
     * checkUserClickEvent, checkUserTouchEvent and playOrRecordVoice all consult it.
     */
    private boolean mFreezeAll;

    /**
     * Created on first request in getFragmentSharedData and then reused.
     */
    private UserCenterChildrenSharedData mChildrenSharedData;

    /**
     * Builds the shared data from mUserIdString on first call and caches it. A child asking later
     * gets the same instance even if mUserIdString has changed since.
     */
    @Override
    public UserCenterChildrenSharedData getFragmentSharedData() {
        if (mChildrenSharedData == null) {
            mChildrenSharedData = new UserCenterChildrenSharedData(mUserIdString);
        }
        return mChildrenSharedData;
    }

    /**
     * Value object handed to child fragments so they can read the shown user's id without their
     * own arguments.
     */
    static class UserCenterChildrenSharedData implements SharedData, UserCenterSharedData {
        public String userIdString;

        public UserCenterChildrenSharedData(String userIdString) {
            this.userIdString = userIdString;
        }

        @Override
        public String getUserIdString() {
            return userIdString;
        }
    }

    @Override
    public void onTriggerRefreshFromChild(Fragments.RefreshableChild child, int reason) {

    }

    @Override
    public void onChildRefreshFinished(Fragments.RefreshableChild child, boolean success, Object tag) {
    }

    /**
     * extractArgs must run before registerEvent and before initView, because the statistic
     * observer, observeUserProfileUpdate and loadData all branch on mIsMe.
     */
    @Override
    public void onCreate(@Nullable @org.jetbrains.annotations.Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        extractArgs();
        registerEvent();
    }

    private int pointsDiff2;

    /**
     * Relabels the first two tabs with fixed text from the populated profile. getTabAt returns
     * null when a tab is missing, so this depends on populateFragments having created both tabs
     * during setup.
     */
    private void updateMomentsTitle(UserProfileEntity response) {
        StringBuilder str2 = new StringBuilder("Likes");
        StringBuilder str1 = new StringBuilder("Moments");
        TabLayout.Tab tab = binding.tabLayout.getTabAt(0);
        tab.setText(str1.toString());

        TabLayout.Tab tab2 = binding.tabLayout.getTabAt(1);
        tab2.setText(str2.toString());
    }

    /**
     * Marks the voice player inactive, releases it and clears the reference; after the view is
     * recreated ensureVoicePlayer builds a new one on the next play.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (mVoicePlayer != null) {
            mVoicePlayer.setUiActive(false);
            mVoicePlayer.clear();
            mVoicePlayer = null;
        }
        mChildrenFragmentAdapter = null;
    }

    /**
     * Stops any playing voice, and removes the cart observer only in the embedded mode, the only
     * mode where onResume registers it. trackEventEnd here closes the "GG-1" span opened by
     * trackEventStart in onResume.
     */
    @Override
    public void onPause() {
        super.onPause();
        if (mVoicePlayer != null) {
            mVoicePlayer.stop();
        }
        if (!mIsInSeparateActivity) {
            CommonEventHelper.removeCourseCartChangedObserver(getViewLifecycleOwner());
        }
        StatManager.getInstance(requireContext().getApplicationContext()).trackEventEnd("GG-1");
    }

    @Override
    public int layoutId() {
        return R.layout.my_others_pc_v3;
    }

    /**
     * setup wires views and tabs first. The profile observer is registered before any load so the
     * first result is delivered. When getPageData already has data (a cached own profile), the
     * page draws at once with no request.
     */
    @Override
    public void initView(Bundle savedInstanceState) {
        setup();
        observeUserProfileUpdate();
        mPageData = getPageData();
        if (mPageData == null) {
            // refreshData false: for the own user a cached profile up to maxAge 10000 is accepted;
            // for another user the view model is asked without a forced refresh.
            loadData(false);
        } else {
            populateUi();
        }
        // OnSingleClickListener with 1000 ignores repeated taps within that interval before
        // closing the activity from the empty-state view.
        binding.imgBackEmpty.setOnClickListener(new OnSingleClickListener(view -> finishActivity(), 1000));

        // Posted so it runs after layout, when the card has a height. A radius of half the height
        // rounds the ends fully; for example, a height of 40 px gives radius 20.
        binding.cvVideo.post(new Runnable() {
            @Override
            public void run() {
                if (binding.cvVideo.getHeight() > 0) {
                    binding.cvVideo.setRadius(binding.cvVideo.getHeight() / 2);
                }
            }
        });
    }

    @Override
    public void initViewObservable() {
        // Follow changes alter the own user's follower and follow counts, so only the own page
        // reloads; with refreshData true the cache is bypassed.
        UserFollowEventHelper.observeUserFollowEvent(getViewLifecycleOwner(), new Observer<UserFollowEvent>() {
            @Override
            public void onChanged(UserFollowEvent userFollowEvent) {
                if (mIsMe) {
                    loadData(true);
                }
            }
        });
    }

    @Override
    public void onResume() {
        // Tabs are re-processed on every resume so tooltips stay disabled on tab views rebuilt
        // since the last pass.
        super.onResume();

        fixTabs(binding.tabLayout);

        mPageData = getPageData();
        // Covers the embedded own page resuming before any profile was cached; this load shows the
        // loading UI, unlike the one in initView.
        if (mPageData == null && !mIsInSeparateActivity) {
            loadData(false, true);
        }

        // Points tasks and the cart badge belong only to the embedded owner view, so the
        // standalone page skips both.
        if (!mIsInSeparateActivity) {
            loadUserPointsAndTasks();

            // The badge is shown only for an "added" event or when the initial cart status asks to
            // show it at the top. In those cases a count above 0 shows it with the number and 0
            // hides it. Other events may hide the badge or update its text, but never make it
            // visible. Example: a non-added event with count 3 while the badge is hidden sets the
            // text to "3", and the badge stays hidden.
            CommonEventHelper.observeCourseCartChanged(getViewLifecycleOwner(), new Observer<CommonEvent<CourseCartEventObj>>() {
                @Override
                public void onChanged(CommonEvent<CourseCartEventObj> courseCartEventObjCommonEvent) {
                    if (courseCartEventObjCommonEvent.eventObject.isAddedEvent() || (courseCartEventObjCommonEvent.eventObject.initialCourseCartStatus != null && courseCartEventObjCommonEvent.eventObject.initialCourseCartStatus.topRequireToShow)) {
                        if (courseCartEventObjCommonEvent.eventObject.cartCourseCount > 0) {
                            binding.info.tvCourseCartHint.setVisibility(View.VISIBLE);
                            binding.info.tvCourseCartHint.setText(String.valueOf(courseCartEventObjCommonEvent.eventObject.cartCourseCount));
                        } else {
                            binding.info.tvCourseCartHint.setVisibility(View.GONE);
                        }
                    } else {
                        if (courseCartEventObjCommonEvent.eventObject.cartCourseCount <= 0) {
                            binding.info.tvCourseCartHint.setVisibility(View.GONE);
                        } else {
                            binding.info.tvCourseCartHint.setText(String.valueOf(courseCartEventObjCommonEvent.eventObject.cartCourseCount));
                        }
                    }
                }
            }, true, false, false);
        }

        StatManager.getInstance(requireContext().getApplicationContext()).trackEventStart("GG-1");
        StatusBarUtil.setStatusBarTextColor(getActivity().getWindow(), false);
    }

    /**
     * A null id means the page shows the logged-in user; otherwise UserManager decides whether the
     * given id is the current user.
     */
    void extractArgs() {
        if (mUserIdString != null) {
            mIsMe = UserManager.getInstance().isMe(mUserIdString);
        } else {
            mIsMe = true;
        }
    }

    /**
     * Registers the single long-lived profile source for this view. The own user is followed
     * through UserManager's profile observer; other users through the view model's detail LiveData
     * keyed by getUserId. Both are bound to the view lifecycle and ignore results once the UI is
     * inactive.
     */
    private void observeUserProfileUpdate() {
        if (mIsMe) {
            UserManager.getInstance().addUserObserver(new UserManager.DefaultUserProfileObserver() {
                @Override
                public void onUserProfileUpdated(UserManager.UserProfile profile, boolean fromCache) {
                    if (!isUiActive(true)) {
                        return;
                    }

                    // Profile updates without raw data are ignored, and so is a repeated delivery
                    // of the entity already shown, which avoids redrawing every section.
                    if (profile.rawData == null) {
                        return;
                    }

                    UserProfileEntity response = profile.rawData.getUserEntity();

                    if (response == mPageData) {
                        return;
                    }

                    mPageData = response;
                    populateUi();
                }
            }, getViewLifecycleOwner());
        } else {
            viewModel.observeLoadUserProfileDetail(getUserId(), getViewLifecycleOwner(), new Observer<Tuple5<Object, Boolean, ArgsWrapper<String>, UserProfileEntity, BusinessErrorException>>() {
                @Override
                public void onChanged(Tuple5<Object, Boolean, ArgsWrapper<String>, UserProfileEntity, BusinessErrorException> result) {
                    if (!isUiActive(true)) {
                        return;
                    }
                    // The pull-to-refresh spinner is stopped before branching so it ends on both
                    // success and failure.
                    binding.smartRefreshLayout.finishRefresh();
                    if (result.second) {
                        mPageData = result.forth;
                        populateUi();
                        // Every successful load of another user posts event 100 carrying the fresh
                        // profile.
                        UserModuleEventConstantsInternal.postEvent(100, mPageData);
                    } else {
                        BusinessErrorException error = result.fifth;
                        // A deregistered account freezes the page for good: the empty view
                        // replaces the content, refresh and load-more are disabled, and mFreezeAll
                        // blocks later clicks.
                        if (BusinessExceptionCodes.isUserUnregisterException(error)) {
                            //用户账户已被注销
                            mFreezeAll = true;
                            binding.emptyView.setVisibility(View.VISIBLE);
                            binding.clUserCenter.setVisibility(View.GONE);
                            binding.smartRefreshLayout.setEnableLoadMore(false);
                            binding.smartRefreshLayout.setEnableRefresh(false);

                            ToastUtil.showCenter("用户账户已注销");
                        } else {
                            ErrorHandler.showErrorMessage(error);
                        }
                    }
                }
            });
        }
    }

    /**
     * Does nothing until a profile is loaded. Actions chosen in the share dialog come back through
     * handleActionCallback.
     */
    private void share() {
        if (mPageData == null) {
            return;
        }
        UserCenterShareDialog dialog = UserCenterShareDialog.newInstance(mPageData, new UserCenterShareDialog.OnActionCallback() {
            @Override
            public void onActionCallback(int action) {
                handleActionCallback(action);
            }
        });
        dialog.show(getChildFragmentManager(), "ShareDialogFragment");
    }

    /**
     * Maps dialog action codes to relation changes on the shown user: 10 follows and 11 unfollows;
     * 12 adds to the blacklist and 13 removes from it. Any other code is ignored.
     */
    private void handleActionCallback(int action) {
        switch (action) {
            case 10: {
                followUser(true, mUserIdString);
                break;
            }
            case 11: {
                followUser(false, mUserIdString);
                break;
            }
            case 12: {
                moveUserToOrFromBlackList(true, mUserIdString);
                break;
            }
            case 13: {
                moveUserToOrFromBlackList(false, mUserIdString);
                break;
            }
            default:
                break;
        }
    }

    /**
     * Redraws the whole header from mPageData and returns early when it is null. Each section is
     * rebuilt from the same entity, so calling it again after an update is how the page refreshes.
     */
    private void populateUi() {
        if (mPageData == null) {
            return;
        }

        binding.title.setText(mPageData.getUserName());
        binding.tvName.setText(mPageData.getUserName());
        // The id line is built from the ta_match_info_idNo format resource, with the user id
        // string as its argument.
        String idString = String.format(getString(R.string.ta_match_info_idNo), mPageData.getUserIdString());
        binding.tvId.setText(idString);

        // The same avatar URL feeds both the large head and the small toolbar header, which fades
        // in on scroll (see the AppBarLayout listener in setup).
        String avatar = UrlUtils.fixAvatarUrl(mPageData.getAvatar());
        AvatarPendantHelper.displayAvatarV2(binding.iconHead, avatar, getViewLifecycleOwner());
        AvatarPendantHelper.displayAvatarV2(binding.iconHeader, avatar, getViewLifecycleOwner());
        // Any value other than "WOMAN", including null or an unknown string, shows the male icon.
        if ("MAN".equals(mPageData.getSex())) {
            binding.iconUserGender.setImageResource(R.mipmap.my_icon_man_bg_blue);
        } else if ("WOMAN".equals(mPageData.getSex())) {
            binding.iconUserGender.setImageResource(R.mipmap.my_icon_female_bg_red);
        } else {
            binding.iconUserGender.setImageResource(R.mipmap.my_icon_man_bg_blue);
        }
        binding.tvFollowerNum.setText(StringUtil.getCommentNum(mPageData.getUserStatistic().getFanCount()));
        binding.tvFollowNum.setText(StringUtil.getCommentNum(mPageData.getUserStatistic().getFollowCount()));
        binding.tvFriendsNum.setText(StringUtil.getCommentNum(mPageData.getUserStatistic().getFriendCount()));
        binding.tvLikeNum.setText(StringUtil.getCommentNum(mPageData.getUserStatistic().getLikeCount()));

        // clearComposingText drops any pending input composition before the signature text is
        // replaced.
        binding.spannableFoldTextView.clearComposingText();
        binding.spannableFoldTextView.setText(retrieveUserSignature());
        binding.spannableFoldTextView.setVisibility(View.VISIBLE);

        populateUserInterestTags(mPageData);
        populateUserSocialLabels(mPageData);
        updateUserVoice();

        updateMomentsTitle(mPageData);
    }

    /**
     * Called from populateUi after mPageData is set, so checkUserVoiceRecorded returns a non-null
     * Boolean here. Without a voice, the embedded own page shows the record layout and the
     * standalone page hides the voice entry. With a voice, the play layout is shown with its
     * duration, for example "12s".
     */
    private void updateUserVoice() {
        if (!checkUserVoiceRecorded()) {
            if (!mIsInSeparateActivity) {
                binding.cvVideo.setVisibility(View.VISIBLE);
                binding.llVideo.setVisibility(View.VISIBLE);
                binding.layoutVoiceForPlay.setVisibility(View.INVISIBLE);
                binding.layoutVoiceForRecord.setVisibility(View.VISIBLE);
            } else {
                binding.cvVideo.setVisibility(View.INVISIBLE);
                binding.llVideo.setVisibility(View.INVISIBLE);
            }
        } else {
            binding.cvVideo.setVisibility(View.VISIBLE);
            binding.llVideo.setVisibility(View.VISIBLE);
            binding.layoutVoiceForPlay.setVisibility(View.VISIBLE);
            binding.layoutVoiceForRecord.setVisibility(View.INVISIBLE);

            binding.duration.setText(String.format("%ds", getUserVoiceDuration()));
        }
    }

    /**
     * Bound to the fragment's own lifecycle rather than the view's because it is called from
     * onCreate, before a view exists. Only trigger 257 on the own page reloads fresh data.
     */
    private void registerEvent() {
        StatisticEventHelper.observeStatisticEvent(this, new Observer<CommonStatisticEvent>() {
            @Override
            public void onChanged(CommonStatisticEvent commonStatisticEvent) {
                if (!isUiActive(true)) {
                    return;
                }

                if (mIsMe) {
                    if (commonStatisticEvent.triggerEvent == 257) {
                        loadData(true);
                    }
                }
            }
        });
    }

    private String retrieveUserSignature() {
        return UserDataHelper.retrieveUserSignature(getContext(), mPageData);
    }

    /**
     * Merges seven label lists in a fixed order, skipping null ones. In the embedded mode, one
     * action entry is appended last: "添加标签" when there are fewer than 15 real tags, "编辑标签"
     * otherwise. Example: 14 tags become 15 items with the add entry at the end; 15 tags become 16
     * items with the edit entry.
     */
    private void populateUserInterestTags(UserProfileEntity homeUserResponse) {
        List<SimpleLabelEntity> tags = new ArrayList<>();
        if (homeUserResponse.getDispositions() != null) {
            tags.addAll(homeUserResponse.getDispositions());
        }
        if (homeUserResponse.getFavoriteFilmGenres() != null) {
            tags.addAll(homeUserResponse.getFavoriteFilmGenres());
        }
        if (homeUserResponse.getMomentLabels() != null) {
            tags.addAll(homeUserResponse.getMomentLabels());
        }
        if (homeUserResponse.getSnippetLabels() != null) {
            tags.addAll(homeUserResponse.getSnippetLabels());
        }
        if (homeUserResponse.getFavoriteFoodGenres() != null) {
            tags.addAll(homeUserResponse.getFavoriteFoodGenres());
        }
        if (homeUserResponse.getFavoriteGameGenres() != null) {
            tags.addAll(homeUserResponse.getFavoriteGameGenres());
        }
        if (homeUserResponse.getFavoriteMusicGenres() != null) {
            tags.addAll(homeUserResponse.getFavoriteMusicGenres());
        }

        if (!mIsInSeparateActivity) {
            if (tags.size() < 15) {
                tags.add(new SimpleLabelEntity("添加标签", "添加标签"));
            } else {
                tags.add(new SimpleLabelEntity("编辑标签", "编辑标签"));
            }
        }

        // Layout manager and adapter are created only on the first call; later calls just swap the
        // list, so scroll state and the click listener survive repopulation.
        if (binding.recyclerViewInfo.getLayoutManager() == null) {
            FlexboxLayoutManager layoutManager = new FlexboxLayoutManager(getActivity());
            //方向 主轴为水平方向，起点在左端
            layoutManager.setFlexDirection(FlexDirection.ROW);
            //是否允许换行
            layoutManager.setFlexWrap(FlexWrap.WRAP);
            //第一根轴线的对齐方向
            layoutManager.setJustifyContent(JustifyContent.FLEX_START);

            binding.recyclerViewInfo.setLayoutManager(layoutManager);
        }

        UserLabelAdapter adapter;
        if (binding.recyclerViewInfo.getAdapter() == null) {
            adapter = new UserLabelAdapter(getActivity(), R.layout.my_adapter_categories, tags);
            binding.recyclerViewInfo.setAdapter(adapter);

            adapter.setOnItemClickListener((adapter1, view, position) -> {
                if (!checkUserClickEvent()) {
                    return;
                }
                if (!mIsInSeparateActivity) {
                    // The last position is the appended action entry, so only it opens tag
                    // editing; taps on real tags do nothing. In the standalone mode nothing is
                    // appended and no tap navigates.
                    if (position == adapter1.getData().size() - 1) {
                        startActivitySimple(UserLabelsUpdateActivity.class, false);
                    }
                }
            });

        } else {
            adapter = (UserLabelAdapter) binding.recyclerViewInfo.getAdapter();
        }
        adapter.setList(tags);

        // In the embedded mode the list always holds at least the action entry, so the list is
        // hidden only on the standalone page when the user has no tags.
        if (tags.size() == 0) {
            binding.recyclerViewInfo.setVisibility(View.GONE);
        } else {
            binding.recyclerViewInfo.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Builds the row of social labels in order: job, city, language level, school, major. Trade
     * and profession are joined with a dash only when both exist, for example "IT" and "Engineer"
     * give "IT-Engineer"; otherwise whichever is present is used alone. Null or empty values are
     * added freely and removed in one pass at the end.
     */
    private void populateUserSocialLabels(UserProfileEntity homeUserResponse) {
        List<String> socialLabelNames = new ArrayList<>();
        if (homeUserResponse.getUserSocialInfo() != null) {
            String trade = homeUserResponse.getUserSocialInfo().getTrade();
            String profession = homeUserResponse.getUserSocialInfo().getProfession();

            if (TextUtils.isEmpty(trade) || TextUtils.isEmpty(profession)) {
                if (!TextUtils.isEmpty(trade)) {
                    socialLabelNames.add(trade);
                }
                if (!TextUtils.isEmpty(profession)) {
                    socialLabelNames.add(profession);
                }
            } else {
                socialLabelNames.add(trade + "-" + profession);
            }
        }

        if (homeUserResponse.getLocation() != null) {
            socialLabelNames.add(homeUserResponse.getLocation().getCity());
        }
        if (homeUserResponse.getLanguageLevel() != null) {
            socialLabelNames.add(homeUserResponse.getLanguageLevel().getName());
        }

        if (homeUserResponse.getUserSocialInfo() != null) {
            socialLabelNames.add(homeUserResponse.getUserSocialInfo().getSchool());
            socialLabelNames.add(homeUserResponse.getUserSocialInfo().getMajor());
        }

        // removeIf needs API 24 (N), so older devices use the iterator loop; both drop null and
        // empty strings, since TextUtils.isEmpty treats null as empty.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            socialLabelNames.removeIf(TextUtils::isEmpty);
        } else {
            Iterator iterator = socialLabelNames.iterator();
            while (iterator.hasNext()) {
                Object next = iterator.next();
                if (TextUtils.isEmpty((String) next)) {
                    iterator.remove();
                }
            }
        }

        // The spacing decoration is added in the same branch as the layout manager so repeated
        // populates don't stack extra spacing.
        if (binding.rvLabel.getLayoutManager() == null) {
            binding.rvLabel.setLayoutManager(FlexboxLayoutManagerUtil.getFlexboxLayoutManager(getContext()));
            binding.rvLabel.addItemDecoration(new SpaceItemDecoration(3.0f, true));
        }

        if (binding.rvLabel.getAdapter() == null) {
            binding.rvLabel.setAdapter(new PersonalCenterLabelAdapter(R.layout.my_adapter_personal_center_label, socialLabelNames));
        } else {
            ((PersonalCenterLabelAdapter) binding.rvLabel.getAdapter()).setList(socialLabelNames);
        }
    }

    /**
     * For the own user, refreshData picks maxAge 0 (always fetch) or 10000 (accept a recent
     * cache), and nothing is requested when no user is logged in. The listener is one-shot and
     * redraws only when a different entity arrives. For another user the request goes to the view
     * model, and the result arrives through the observer set up in observeUserProfileUpdate.
     */
    private void loadData(boolean refreshData, boolean showLoading) {
        if (mIsMe) {
            if (UserManager.getInstance().isUserLogged()) {
                long maxAge = refreshData ? 0 : 10000;
                UserManager.getInstance().fetchUser(showLoading, new DefaultLoadingUserProfileLoaderListener(getChildFragmentManager()) {
                    @Override
                    public void onUserProfileLoadedOrUpdated(UserProfileWrapperEntity dataIfSuccess, boolean fromNetworkOrCache, Long currentCacheUpdatedAt) {
                        if (!isUiActive(true)) {
                            return;
                        }

                        binding.smartRefreshLayout.finishRefresh();

                        if (dataIfSuccess.getUserEntity() == mPageData) {
                            return;
                        }

                        mPageData = dataIfSuccess.getUserEntity();
                        populateUi();
                    }

                    @Override
                    public void onUserProfileLoadedOrUpdatedError(BusinessErrorException error, UserProfileWrapperEntity cacheIfFailed, Long currentCacheUpdatedAt) {
                        if (!isUiActive(true)) {
                            return;
                        }

                        binding.smartRefreshLayout.finishRefresh();
                        ErrorHandler.showErrorMessage(error);
                    }

                    @Override
                    public boolean isOneShot(boolean isRequestSuccess) {
                        return true;
                    }

                    @Override
                    public boolean isOneShotOnDisposed() {
                        return true;
                    }
                }, maxAge);
            }
        } else {
            viewModel.loadUserProfileDetail(showLoading, false, refreshData, getUserId());
        }
    }

    /**
     * Same as loadData(refreshData, false): no loading UI.
     */
    private void loadData(boolean refreshData) {
        loadData(refreshData, false);
    }

    /**
     * Opens the right part-time screen from a fresh summary. Audit success opens the home route if
     * the result was already viewed, otherwise the result screen. If the user applied earlier,
     * status 2 opens the apply screen (when viewed) or the result screen, status 0 opens the
     * result screen, and other statuses open nothing. Having no summary or no application opens
     * the apply screen.
     */
    private void handlePartTimeClickV2() {
        showPageLoading(null);

        PartTimeViewModelSimple vm = ViewModelProviders.of(this).get(PartTimeViewModelSimple.class);
        vm.observePartTimeSummaryAndSettings(getViewLifecycleOwner(), new Observer<Tuple5<String, Boolean, ArgsWrapper<Object>, Tuple2<PartTimeSummaryEntity, PartTimeSettingsEntity>, BusinessErrorException>>() {
            @Override
            public void onChanged(Tuple5<String, Boolean, ArgsWrapper<Object>, Tuple2<PartTimeSummaryEntity, PartTimeSettingsEntity>, BusinessErrorException> result) {
                if (!isUiActive(true)) {
                    return;
                }

                if (result.second) {
                    PartTimeSummaryEntity summary = result.forth == null ? null : result.forth.first;
                    if (summary != null && summary.isAuditSuccess()) {
                        if (summary.isPartTimeViewed()) {
                            RouteCenter.navigate("/study/part-time-home", null);
                        } else {
                            RouterStudy.navigatePartTimeApplyResultScreen(summary);
                        }
                    } else if (summary != null && summary.getHasApplyPartTime()) {
                        switch (summary.getAuditStatus()) {
                            case 2:
                                if (summary.isPartTimeViewed()) {
                                    RouterStudy.navigatePartTimeApplyScreen(true);
                                } else {
                                    RouterStudy.navigatePartTimeApplyResultScreen(summary);
                                }
                                break;
                            case 0:
                                RouterStudy.navigatePartTimeApplyResultScreen(summary);
                                break;
                        }
                    } else {
                        RouterStudy.navigatePartTimeApplyScreen(false);
                    }
                } else {
                    ErrorHandler.showErrorMessage(result.fifth);
                }
            }
        });
        vm.loadPartTimeSummaryAndSettings(true);
    }

    /**
     * Fetches the current profile with maxAge 0 and routes part-timers to the part-time home and
     * everyone else to the apply route.
     */
    private void handlePartTimeClick() {
        checkUserIsPartTimeAndNext(new RunnableEx<UserProfileWrapperEntity>() {
            @Override
            public boolean run(UserProfileWrapperEntity v) {
                boolean isPartTimer;
                if (v.getUserEntity() != null) {
                    isPartTimer = v.getUserEntity().isPartTimer();
                } else {
                    isPartTimer = false;
                }

                if (isPartTimer) {
                    RouteCenter.navigate("/study/part-time-home", null);
                } else {
                    RouteCenter.navigate("/study/part-time-apply", null);
                }

                return true;
            }
        });
    }

    /**
     * Fetches the logged-in user with loading UI and maxAge 0, then hands the result to next only
     * while the UI is still active; errors are shown through ErrorHandler.
     */
    private void checkUserIsPartTimeAndNext(RunnableEx<UserProfileWrapperEntity> next) {
        UserManager.getInstance().fetchUser(true, new DefaultLoadingUserProfileLoaderListener(getChildFragmentManager()) {
            @Override
            public void onUserProfileLoadedOrUpdated(UserProfileWrapperEntity dataIfSuccess, boolean fromCache, Long currentUserDataUpdatedAt) {
                if (!isUiActive(true)) {
                    return;
                }

                if (next != null) {
                    next.run(dataIfSuccess);
                }
            }

            @Override
            public void onUserProfileLoadedOrUpdatedError(BusinessErrorException error, UserProfileWrapperEntity cacheIfFailed, Long currentUserDataUpdatedAt) {
                if (!isUiActive(true)) {
                    return;
                }

                ErrorHandler.showErrorMessage(error);
            }

            @Override
            public boolean isOneShot(boolean isRequestSuccess) {
                return true;
            }

            @Override
            public boolean isOneShotOnDisposed() {
                return true;
            }
        }, 0);
    }

    private void playOrRecordVoice() {
        playOrRecordVoice(true);
    }

    /**
     * With ensureReady true, a null from checkUserVoiceRecorded means no profile yet. The profile
     * is then loaded, and this method is called again with ensureReady false so it can't loop.
     * Once data exists, an empty voice URL sends the own page to voice recording and shows a toast
     * on the standalone page. A voice URL gets a player: the own page opens the play dialog, and
     * the standalone page toggles playback.
     */
    private void playOrRecordVoice(boolean ensureReady) {
        if (mFreezeAll) {
            return;
        }

        // ensureReady false skips the check: the caller has just confirmed the profile exists.
        boolean fetched = ensureReady ? checkUserVoiceRecorded() != null : true;
        if (!fetched) {
            if (mIsMe) {
                // Own user: load through the base class; the fresh entity replaces mPageData only
                // if it is a different object.
                ensureCurrentUserLoadedAndNext(new RxJavas.RunnableEx<UserProfileWrapperEntity>() {
                    @Override
                    public boolean run(UserProfileWrapperEntity v) {
                        if (mPageData != v.getUserEntity()) {
                            mPageData = v.getUserEntity();
                        }
                        if (checkUserVoiceRecorded() == null) {
                            ToastUtil.showCenter("用户信息获取失败");
                            return true;
                        }
                        playOrRecordVoice(false);
                        return false;
                    }
                }, new RxJavas.RunnableEx<BusinessErrorException>() {
                    @Override
                    public boolean run(BusinessErrorException v) {
                        ErrorHandler.showErrorMessage(v);
                        return false;
                    }
                });
            } else {
                // Other user: getPageData() is null in this branch, so the flag is false and
                // ensurePageDataLoadedAndNext starts a request before calling back.
                ensurePageDataLoadedAndNext(getPageData() != null, new RxJavas.RunnableEx<UserProfileEntity>() {
                    @Override
                    public boolean run(UserProfileEntity v) {
                        if (mPageData != v) {
                            mPageData = v;
                        }
                        if (!isUiActive()) {
                            return true;
                        }
                        if (checkUserVoiceRecorded() == null) {
                            ToastUtil.showCenter("用户信息获取失败");
                            return true;
                        }
                        playOrRecordVoice(false);
                        return true;
                    }
                }, null);
            }
        } else {
            if (TextUtils.isEmpty(getUserVoiceUrl())) {
                if (!mIsInSeparateActivity) {
                    RouteCenter.navigate("/user/profile/voice");
                } else {
                    ToastUtil.showCenter("用户没有语音");
                }
            } else {
                ensureVoicePlayer();
                if (!mIsInSeparateActivity) {
                    mVoicePlayer.showPlayDialogForMe();
                } else {
                    mVoicePlayer.playOrStopVoiceForOther();
                }
            }
        }
    }

    /**
     * Makes every tab ignore long-press and clears its tooltip; index slots with no tab are
     * skipped.
     */
    private void fixTabs(TabLayout tabLayout) {
        // disable long-press tooltips on the tabs
        for (int i = 0; i < tabLayout.getTabCount(); i++) {
            TabLayout.Tab tab = tabLayout.getTabAt(i);
            if (tab != null) {
                View tabView = tab.view;
                tabView.setLongClickable(false);
                TooltipCompat.setTooltipText(tabView, null);
            }
        }

    }

    /**
     * Cancels the view model's earlier requests first so repeated resumes don't stack calls, then
     * shows the task popup when today has unfinished points tasks.
     */
    private void loadUserPointsAndTasks() {
        BasePointsTaskViewModel vm = ViewModelProviders.of(this).get(BasePointsTaskViewModel.class);
        vm.cancelAllRequests();

        vm.checkTodayTaskFinished(false, getViewLifecycleOwner(), new Observer<Tuple5<Object, Boolean, Object, UserPointsTaskContainerEntity, BusinessErrorException>>() {
            @Override
            public void onChanged(Tuple5<Object, Boolean, Object, UserPointsTaskContainerEntity, BusinessErrorException> result) {
                if (!isUiActive()) {
                    return;
                }

                if (result.second) {
                    UserPointsTaskContainerEntity container = result.forth;
                    if (container.hasUnfinishedTaskToday()) {
                        showPointsTaskPopup();
                    }
                }
            }
        }, true);
    }

    /**
     * Compares screen positions: the points card counts as visible when its bottom lies above the
     * tab layout's top. Example: tab top 900, card top 600, card height 200 gives 900 - 600 - 200
     * = 100 > 0, so true. Either view with zero height means not laid out and returns false.
     */
    private boolean isPointsViewVisible() {
        if (binding.tabLayout.getHeight() == 0 || binding.info.cvPoints.getHeight() == 0) {
            return false;
        }

        binding.tabLayout.getLocationOnScreen(tmpArray);
        int y1 = tmpArray[1];

        binding.info.cvPoints.getLocationOnScreen(tmpArray);
        int y2 = tmpArray[1];

        return (y1 - y2 - binding.info.cvPoints.getHeight()) > 0;
    }

    /**
     * Treats the card as visible when its top on screen lies below 78 dp; at density 3 that is 234
     * px, so a card top at 300 returns true and one at 200 returns false. Zero heights return
     * false as in the other check.
     */
    private boolean isPointsViewVisibleV2() {
        if (binding.tabLayout.getHeight() == 0 || binding.info.cvPoints.getHeight() == 0) {
            return false;
        }

        binding.info.cvPoints.getLocationOnScreen(tmpArray);
        int y2 = tmpArray[1];

        if (y2 > ConvertUtils.dp2px(78)) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * When the card has no height or top yet, the popup waits for the tab layout's layout via
     * doOnLayout. That helper runs right away if the view is already laid out and has no pending
     * layout request. In both paths the popup shows only if the card is on screen and the UI is
     * active.
     */
    private void showPointsTaskPopup() {
        if ((binding.info.cvPoints.getHeight() <= 0 || binding.info.cvPoints.getTop() <= 0)) {
            ViewKt.doOnLayout(binding.tabLayout, new Function1<View, Unit>() {
                @Override
                public Unit invoke(View view) {
                    if (isPointsViewVisibleV2() && isUiActive()) {
                        Utils.showTaskPopup(getActivity(), binding.info.layoutPointsTask);
                    }
                    return null;
                }
            });
        } else {
            if (isPointsViewVisibleV2() && isUiActive()) {
                Utils.showTaskPopup(getActivity(), binding.info.layoutPointsTask);
            }
        }
    }

    /**
     * Called once from initView. It applies the mode-dependent visibility, sets up the toolbar
     * fade and the status bar spacer, and installs every click listener. It then builds the tab
     * pager and configures pull-to-refresh.
     */
    private void setup() {
        binding.info.layoutUserStudyAndRecords.setVisibility(mIsInSeparateActivity ? View.GONE : View.VISIBLE);
        binding.info.cvPoints.setVisibility(mIsInSeparateActivity ? View.GONE : View.VISIBLE);
        binding.info.cvMakeMoney.setVisibility(mIsInSeparateActivity ? View.GONE : View.VISIBLE);

        binding.voiceAnim.setImageResource(R.drawable.voice_anim);

        // Fades the toolbar background, title and small avatar in over the first 150 dp of
        // collapse. ratio = -verticalOffset / 150dp, clamped to 0..1. Example at density 3: an
        // offset of -225 px over 450 px gives alpha 0.5.
        binding.appBarLayout.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
                if (!isUiActive(true)) {
                    return;
                }

                if (binding == null) {
                    return;
                }

                float ratio = verticalOffset * -1.0f / Util.dpToPx(getContext(), 150.0f);
                if (ratio < 0) {
                    ratio = 0;
                }
                if (ratio > 1) {
                    ratio = 1;
                }

                binding.tbBg.setAlpha(ratio);
                binding.title.setAlpha(ratio);
                binding.iconHeader.setAlpha(ratio);
            }
        });

        // The top spacer height is the status bar height plus 16 dp, so header content starts
        // below the status bar.
        ViewGroup.LayoutParams layoutParams = binding.viewBar.getLayoutParams();
        layoutParams.height = (CommonDisplayUtils.getStatusBarHeight() + CommonDisplayUtils.dp2px(requireContext(), 16));
        binding.viewBar.setLayoutParams(layoutParams);

        // Every click handler starts with checkUserClickEvent, so taps are ignored while frozen or
        // when they come too soon after the previous tap.
        binding.imgShare.setOnClickListener(view -> {
            if (!checkUserClickEvent()) {
                return;
            }
            share();
        });
        binding.imgSetting.setOnClickListener(view -> {
            if (!checkUserClickEvent()) {
                return;
            }
            startActivitySimple(AppSettingsActivity.class);
        });

        binding.imgBack.setOnClickListener(view -> {
            if (!checkUserClickEvent()) {
                return;
            }
            requireActivity().finish();
        });

        binding.info.tvStudy.setOnClickListener(view -> {
            if (!checkUserClickEvent()) {
                return;
            }
            RouterStudy.navigateStudyHome();
        });

        binding.info.tvOrder.setOnClickListener(view -> {
            if (!checkUserClickEvent()) {
                return;
            }
            RouteCenter.navigate("/study/course/orders");
        });

        binding.info.tvFilms.setOnClickListener(view -> {
            if (!checkUserClickEvent()) {
                return;
            }
            RouteCenter.navigate("/film/viewed-films");
        });

        binding.info.tvCoupon.setOnClickListener(view -> {
            if (!checkUserClickEvent()) {
                return;
            }
            RouteCenter.navigate("/user/coupons/home");
        });

        binding.info.layoutPointsTask.setOnClickListener(view -> {
            if (!checkUserClickEvent()) {
                return;
            }
            startActivity(PointsTaskHomeSimpleActivity.getLaunchIntent(requireContext()));
        });

        // Clears and hides the badge and drops the pending cart event before marking the red hint
        // as clicked, so the badge stays hidden on return.
        binding.info.tvCourseCart.setOnClickListener(view -> {
            if (!checkUserClickEvent()) {
                return;
            }
            binding.info.tvCourseCartHint.setVisibility(View.GONE);
            binding.info.tvCourseCartHint.setText(null);
            CommonEventHelper.removeCourseCartChangedEvent();
            CourseCartHelper.markCartRedHintShownAndClicked("cart_red_top");
            RouteCenter.navigate("/study/course-cart");
        });

        binding.info.layoutPointsExchanger.setOnClickListener(view -> {
            if (!checkUserClickEvent()) {
                return;
            }
            startActivity(PointsExchangerHomeActivity.getLaunchIntent(requireContext()));
        });

        binding.info.tvShop.setOnClickListener(view -> {
            if (!checkUserClickEvent()) {
                return;
            }
            RouteCenter.navigate("/study/MyShop");
        });

        binding.info.tvCollege.setOnClickListener(view -> {
            if (!checkUserClickEvent()) {
                return;
            }
            RouteCenter.navigate("/study/College");
        });

        binding.info.tvPartTime.setOnClickListener(view -> {
            if (!checkUserClickEvent()) {
                return;
            }
            handlePartTimeClickV2();
        });

        binding.info.layoutMakeMoney.setOnClickListener(view -> {
            if (!checkUserClickEvent()) {
                return;
            }
            RouterMain.navigateMainScreenForTab(false, 3, 33);
        });

        binding.info.layoutInvitation.setOnClickListener(v -> {
            if (!checkUserClickEvent()) {
                return;
            }
            RouteCenter.navigate("/study/challenge-invitation");
        });

        // Count rows are clickable only in the embedded owner mode. The three friend rows open the
        // same route, each passing its own value (1, 2, 3) to buildBundle.
        if (!mIsInSeparateActivity) {
            binding.llLike.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (!checkUserClickEvent()) {
                        return;
                    }
                    if (mPageData != null) {
                        ToastUtil.showCenter(String.format("您已有%d个赞", mPageData.getUserStatistic().getLikeCount()));
                    }
                }
            });

            binding.llFriend.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (!checkUserClickEvent()) {
                        return;
                    }
                    Bundle bundle = new Bundle();
                    PageArgsConstants.UserFriendsPageConstants.buildBundle(bundle, 1);
                    RouteCenter.navigate("/message/all-friends", bundle);
                }
            });

            binding.llFollow.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (!checkUserClickEvent()) {
                        return;
                    }
                    Bundle bundle = new Bundle();
                    PageArgsConstants.UserFriendsPageConstants.buildBundle(bundle, 2);
                    RouteCenter.navigate("/message/all-friends", bundle);
                }
            });

            binding.llFollower.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (!checkUserClickEvent()) {
                        return;
                    }
                    Bundle bundle = new Bundle();
                    PageArgsConstants.UserFriendsPageConstants.buildBundle(bundle, 3);
                    RouteCenter.navigate("/message/all-friends", bundle);
                }
            });
        }

        binding.ivCopy.setOnClickListener(view -> {
            if (!checkUserClickEvent()) {
                return;
            }
            if (mPageData == null) {
                return;
            }
            copyData(mPageData.getUserIdString());
        });

        binding.iconHead.setOnClickListener(view -> {
            if (!checkUserClickEvent()) {
                return;
            }
            navigateViewAvatar();
        });

        binding.llVideo.setOnClickListener(view -> {
            if (!checkUserClickEvent()) {
                return;
            }
            playOrRecordVoice();
        });

        binding.viewWallet.setOnClickListener(view -> {
            if (!checkUserClickEvent()) {
                return;
            }
            RouterStudy.navigateWalletHome(17);
        });

        if (!mIsInSeparateActivity) {
            binding.imgSetting.setVisibility(View.VISIBLE);
            binding.viewWallet.setVisibility(View.VISIBLE);
            binding.imgBack.setVisibility(View.GONE);
        } else {
            binding.imgSetting.setVisibility(View.GONE);
            binding.viewWallet.setVisibility(View.GONE);
            binding.imgBack.setVisibility(View.VISIBLE);
        }

        // Tabs and pager must exist before any profile arrives, because updateMomentsTitle in
        // populateUi reads tabs 0 and 1.
        populateFragments();

        binding.smartRefreshLayout.setEnableLoadMore(false);
        // While frozen, a pull only shows the spinner and closes it after 300 ms. Otherwise the
        // profile is reloaded with loading UI and every instantiated child page is asked to
        // refresh.
        binding.smartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull @NotNull RefreshLayout refreshLayout) {
                if (!isUiActive()) {
                    return;
                }

                if (!checkUserTouchEvent()) {
                    binding.smartRefreshLayout.finishRefresh(300);
                } else {
                    loadData(true, true);
                    refreshableChild();
                }
            }
        });

        // Stretches the top background with the pull distance: scaleY = (height + offset) / height
        // and translationY = -offset / 2. Example: height 400 and offset 100 give scale 1.25 and a
        // shift of -50 px. The listener returns before a layout (height 0) or when the offset is
        // negative.
        binding.smartRefreshLayout.setOnMultiListener(new SimpleMultiListener() {
            @Override
            public void onHeaderMoving(RefreshHeader header, boolean isDragging, float percent, int offset, int headerHeight, int maxDragHeight) {
                int height = binding.rlTopBg.getHeight();
                if (height <= 0) {
                    return;
                }
                if (offset < 0) {
                    return;
                }

                float scale = (height + offset) * 1.0f / height;
                binding.rlTopBg.setScaleY(scale);

                float translateBy = -1.0f * offset / 2;
                binding.rlTopBg.setTranslationY(translateBy);
            }
        });
    }

    /**
     * Pull-to-refresh is allowed unless the page is frozen.
     */
    private boolean checkUserTouchEvent() {
        return !mFreezeAll;
    }

    /**
     * Rejects clicks while frozen, and also when AntiShakeHelper reports the tap came too fast.
     */
    private boolean checkUserClickEvent() {
        if (mFreezeAll) {
            return false;
        }
        return !AntiShakeHelper.newInstance().checkIfTooFast();
    }

    /**
     * Reaches child pages through the tags FragmentPagerAdapter gives them, so only pages already
     * created are refreshed; before the adapter's first startUpdate, findFragment returns null for
     * every position.
     */
    private void refreshableChild() {
        ChildrenFragmentAdapterV1 adapter = ((ChildrenFragmentAdapterV1) binding.viewpagerV1.getAdapter());
        if (adapter != null) {
            int count = adapter.getCount();
            for (int i = 0; i < count; i++) {
                Fragment fragment = adapter.findFragment(i);
                if (fragment instanceof Fragments.RefreshableChild) {
                    ((Fragments.RefreshableChild) fragment).onTriggerRefreshFromParent(this, 0);
                }
            }
        }
    }

    /**
     * Uses the ViewPager (V1) path and hides the ViewPager2. setupWithViewPager, called from
     * attach, rebuilds the tabs from the adapter's page titles, so the tabs added in the loop are
     * replaced by tabs with the same titles.
     */
    private void populateFragments() {
        binding.viewpagerV2.setVisibility(View.GONE);
        binding.viewpagerV1.setVisibility(View.VISIBLE);

        ChildrenFragmentAdapterV1 adapter = new ChildrenFragmentAdapterV1(getChildFragmentManager());
        int count = adapter.getCount();
        for (int i = 0; i < count; i++) {
            binding.tabLayout.addTab(binding.tabLayout.newTab().setText(adapter.getTitle(i)));
        }
        binding.viewpagerV1.setAdapter(adapter);
        adapter.attach(binding.tabLayout, binding.viewpagerV1);

        // Page-change callbacks are forwarded to notifyToolPopupStatus only in the embedded mode.
        if (!mIsInSeparateActivity) {
            binding.viewpagerV1.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                @Override
                public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

                }

                @Override
                public void onPageSelected(int position) {
                    notifyToolPopupStatus(position);
                }

                @Override
                public void onPageScrollStateChanged(int state) {

                }
            });
        }
    }

    /**
     * ViewPager2 version of the two child pages: position 0 maps to type 1 and position 1 to type
     * 2, and any other position throws. Each page comes from the route with the shown user's id
     * and the mode flag.
     */
    public class ChildrenFragmentAdapter extends FragmentStateAdapter {

        private Fragment mFragment;

        public ChildrenFragmentAdapter(@NonNull @NotNull Fragment fragment) {
            super(fragment);
            this.mFragment = fragment;
        }

        @NonNull
        @NotNull
        @Override
        public Fragment createFragment(int position) {
            int type;
            switch (position) {
                case 0:
                    type = 1;
                    break;
                case 1:
                    type = 2;
                    break;
                default:
                    throw new RuntimeException();
            }

            Bundle args = new Bundle();
            PageArgsConstants.UserCenterConstants.buildChildPageBundleInternal(args, mUserIdString, type, mIsInSeparateActivity);
            return (Fragment) RouteCenter.navigate("/dynamic/user-moments-or-likes-frag", args);
        }

        /**
         * TabLayoutMediator keeps the tabs in step with the ViewPager2 and titles them through
         * getTitle.
         */
        public void attach(TabLayout tabLayout, ViewPager2 viewPager2) {
            new TabLayoutMediator(tabLayout, viewPager2, new TabLayoutMediator.TabConfigurationStrategy() {
                @Override
                public void onConfigureTab(@NonNull @NotNull TabLayout.Tab tab, int position) {
                    tab.setText(getTitle(position));
                }
            }).attach();
        }

        /**
         * Titles for the two positions; any other position yields null.
         */
        private CharSequence getTitle(int position) {
            switch (position) {
                case 0:
                    return "Moments";
                case 1:
                    return "Likes";
                default:
                    return null;
            }
        }

        @Override
        public int getItemCount() {
            return 2;
        }
    }

    /**
     * ViewPager adapter for the two child pages. BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT lets only
     * the visible page reach RESUMED; the other page stops at STARTED.
     */
    public class ChildrenFragmentAdapterV1 extends FragmentPagerAdapter {

        private FragmentManager fm;

        public ChildrenFragmentAdapterV1(@NonNull @NotNull FragmentManager fm) {
            // The manager is kept so findFragment can look pages up by tag later.
            super(fm, FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
            this.fm = fm;
        }

        public ChildrenFragmentAdapterV1(FragmentManager fm, int behavior) {
            super(fm, behavior);
            this.fm = fm;
        }

        /**
         * Container view id captured in startUpdate; -1 means the adapter has not been attached to
         * a pager yet.
         */
        private int containerId = -1;
        
        @Override
        public void startUpdate(@NonNull ViewGroup container) {
            super.startUpdate(container);
            this.containerId = container.getId();
        }

        /**
         * Rebuilds the tag FragmentPagerAdapter assigns. The default getItemId returns the
         * position, so container id 123 and position 1 give "android:switcher:123:1"; the page is
         * null if it has not been created yet.
         */
        public Fragment findFragment(int position) {
            if (containerId == -1) {
                return null;
            }
            long id = getItemId(position);
            String name = makeFragmentName(containerId, id);
            return fm.findFragmentByTag(name);
        }

        private String makeFragmentName(int viewId, long id) {
            return "android:switcher:" + viewId + ":" + id;
        }
        
        /**
         * Same position-to-type mapping as the ViewPager2 adapter: 0 gives type 1, 1 gives type 2,
         * and other positions throw.
         */
        @NonNull
        @NotNull
        @Override
        public Fragment getItem(int position) {
            int type;
            switch (position) {
                case 0:
                    type = 1;
                    break;
                case 1:
                    type = 2;
                    break;
                default:
                    throw new RuntimeException();
            }

            Bundle args = new Bundle();
            PageArgsConstants.UserCenterConstants.buildChildPageBundleInternal(args, mUserIdString, type, mIsInSeparateActivity);
            // A page whose route is not in the build is left blank.
            Fragment page = (Fragment) RouteCenter.navigate("/dynamic/user-moments-or-likes-frag", args);
            return page != null ? page : new Fragment();
        }

        @Nullable
        @org.jetbrains.annotations.Nullable
        @Override
        public CharSequence getPageTitle(int position) {
            return getTitle(position);
        }

        public void attach(TabLayout tabLayout, ViewPager viewPager1) {
            tabLayout.setupWithViewPager(viewPager1);
        }

        private CharSequence getTitle(int position) {
            switch (position) {
                case 0:
                    return "Moments";
                case 1:
                    return "Likes";
                default:
                    return null;
            }
        }

        @Override
        public int getCount() {
            return 2;
        }
    }

    /**
     * Normalises an empty id to null so requests and observers use one key for "no id".
     */
    private String getUserId() {
        if (!TextUtils.isEmpty(mUserIdString)) {
            return mUserIdString;
        }
        return null;
    }

    /**
     * Must only be called once getPageData returns a profile with a voice URL, as
     * playOrRecordVoice does. A player built for a different URL is released and replaced. The
     * animation comes from the voiceAnim drawable set in setup, so that resource must be an
     * AnimationDrawable.
     */
    private void ensureVoicePlayer() {
        UserProfileEntity profile = getPageData();
        String fixedVoiceUrl = UrlUtils.fixUrl(profile.getVoice(), false);

        if (mVoicePlayer != null && !fixedVoiceUrl.equals(mVoicePlayer.getVoiceUrl())) {
            mVoicePlayer.clear();
            mVoicePlayer = null;
        }

        if (mVoicePlayer == null) {
            AnimationDrawable animationDrawable = (AnimationDrawable) binding.voiceAnim.getDrawable();
            mVoicePlayer = new VoicePlayerHelper(getActivity(), binding, animationDrawable, fixedVoiceUrl, profile.getVoiceDuration());
        }
    }

    /**
     * Prefers the profile on screen. For the own user it falls back to the base class's cached
     * current user data, and it returns null when neither exists.
     */
    protected UserProfileEntity getPageData() {
        if (mPageData != null) {
            return mPageData;
        }
        if (mIsMe) {
            UserProfileWrapperEntity userData = super.getCurrentUserData();
            if (userData != null) {
                return userData.getUserEntity();
            }
        }
        return null;
    }

    @Override
    protected UserProfileWrapperEntity getCurrentUserData() {
        return super.getCurrentUserData();
    }

    /**
     * Tri-state result: null when no profile is available, otherwise whether the voice field is
     * non-empty. Callers use null to trigger a load.
     */
    private Boolean checkUserVoiceRecorded() {
        UserProfileEntity userProfileEntity = getPageData();
        if (userProfileEntity == null) {
            return null;
        }
        return !TextUtils.isEmpty(userProfileEntity.getVoice());
    }

    /**
     * Returns -1 when no profile is available.
     */
    private long getUserVoiceDuration() {
        UserProfileEntity userProfileEntity = getPageData();
        if (userProfileEntity == null) {
            return -1;
        }
        return userProfileEntity.getVoiceDuration();
    }

    private String getUserVoiceUrl() {
        UserProfileEntity userProfileEntity = getPageData();
        if (userProfileEntity == null) {
            return null;
        }
        return userProfileEntity.getVoice();
    }

    /**
     * On the embedded own page the avatar route gets true and the own profile, which is loaded
     * first if needed. Every other case loads the shown user's profile if needed and passes false.
     * Each path adopts the loaded entity into mPageData and skips navigation once the UI is
     * inactive.
     */
    private void navigateViewAvatar() {
        UserProfileEntity profile = getPageData();
        if (!mIsInSeparateActivity && mIsMe) {
            if (profile != null) {
                String avatarUrl = UrlUtils.fixAvatarUrl(profile.getAvatar());

                Bundle args = new Bundle();
                PageArgsConstants.AvatarPageConstants.buildBundle(args, avatarUrl, true, profile.getUserIdString());
                RouteCenter.navigate("/user/profile/avatar", args);
            } else {
                ensureCurrentUserLoadedAndNext(getCurrentUserData() != null, new RxJavas.RunnableEx<UserProfileWrapperEntity>() {
                    @Override
                    public boolean run(UserProfileWrapperEntity v) {
                        if (v.getUserEntity() == null) {
                            return true;
                        }
                        if (mPageData != v.getUserEntity()) {
                            mPageData = v.getUserEntity();
                        }

                        if (!isUiActive()) {
                            return true;
                        }

                        String avatarUrl = UrlUtils.fixAvatarUrl(v.getUserEntity().getAvatar());
                        Bundle args = new Bundle();
                        PageArgsConstants.AvatarPageConstants.buildBundle(args, avatarUrl, true, v.getUserEntity().getUserIdString());
                        RouteCenter.navigate("/user/profile/avatar", args);
                        return true;
                    }
                }, null);
            }
        } else {
            ensurePageDataLoadedAndNext(getPageData() != null, new RxJavas.RunnableEx<UserProfileEntity>() {
                @Override
                public boolean run(UserProfileEntity v) {
                    if (v == null) {
                        return true;
                    }
                    if (mPageData != v) {
                        mPageData = v;
                    }

                    if (!isUiActive()) {
                        return true;
                    }

                    String avatarUrl = UrlUtils.fixAvatarUrl(v.getAvatar());
                    Bundle args = new Bundle();
                    PageArgsConstants.AvatarPageConstants.buildBundle(args, avatarUrl, false, v.getUserIdString());
                    RouteCenter.navigate("/user/profile/avatar", args);
                    return true;
                }
            }, null);
        }
    }

    /**
     * Wires the base class's self-loader to this fragment as its UI, using the view lifecycle and
     * the page's view model.
     */
    class MyUserDataLoader extends UserLoaderHelper.MySelfDataLoader {

        public MyUserDataLoader(@NotNull UserLoaderHelper.MySelfDataLoader.UserPageUi ui,
                                @NotNull LifecycleOwner lifecycleOwner,
                                @NotNull BaseUserViewModel viewModel) {
            super(ui, lifecycleOwner, viewModel);
        }
    }

    @Override
    protected UserLoaderHelper.MySelfDataLoader createUserDataLoader() {
        return new MyUserDataLoader(this, getViewLifecycleOwner(), viewModel);
    }

    /**
     * Returns true when a profile is already available (or the caller reports it loaded); next
     * then runs right away. Otherwise it starts a silent detail request and returns false, and
     * next or error runs later.
     */
    private boolean ensurePageDataLoadedAndNext(boolean fromCacheDataLoaded, RxJavas.RunnableEx<UserProfileEntity> next, RxJavas.RunnableEx<BusinessErrorException> error) {
        if (!fromCacheDataLoaded && getPageData() == null) {
            String userId = getUserId();
            viewModel.observeLoadUserProfileDetail(userId, getViewLifecycleOwner(), new Observer<Tuple5<Object, Boolean, ArgsWrapper<String>, UserProfileEntity, BusinessErrorException>>() {
                @Override
                public void onChanged(Tuple5<Object, Boolean, ArgsWrapper<String>, UserProfileEntity, BusinessErrorException> result) {
                    // The observer removes itself on its first delivery so each call handles
                    // exactly one result.
                    viewModel.removeLoadUserProfileDetailObserver(userId, this);

                    if (!isUiActive(true)) {
                        return;
                    }

                    if (result.second) {
                        boolean dataChanged = mPageData != result.forth;
                        if (dataChanged) {
                            mPageData = result.forth;
                            populateUi();
                            UserModuleEventConstantsInternal.postEvent(100, mPageData);
                        }
                    } else {
                        BusinessErrorException errorBe = result.fifth;
                        // Business code 3060 freezes the page, finishes a still-live activity,
                        // shows a toast and returns before next or error runs.
                        if (errorBe != null && errorBe.isBusinessCodeError() && errorBe.getCode() == 3060) {

                            mFreezeAll = true;

                            Activity activity = getActivity();
                            if (activity != null  && !activity.isFinishing() && !activity.isDestroyed()) {
                                finishActivity();

                                ToastUtil.showCenter("用户账户已注销");
                            }
                            return;
                        } else {
                            ErrorHandler.showErrorMessage(errorBe);
                        }
                    }

                    // Callbacks run after the page state is updated. On a non-3060 failure, the
                    // error is shown and the error callback is still invoked.
                    if (result.second) {
                        UserProfileEntity profile = result.forth;
                        if (next != null) {
                            next.run(profile);
                        }
                    } else {
                        if (error != null) {
                            error.run(result.fifth);
                        }
                    }
                }
            });

            viewModel.loadUserProfileDetail(false, true, false, getUserId());
            return false;
        }

        if (next != null) {
            next.run(getPageData());
        }
        return true;
    }

    private void copyData(String s) {
        AppCommonUtils.copyData(getActivity(), s);
    }

    /**
     * On success it toasts, posts follow and relation events, and reloads the profile for fresh
     * counts. A follow that turns out to be mutual also offers the chat popup; failures only show
     * the error.
     */
    private void followUser(boolean intentToFollow, String userIdString) {
        new UserFollowPluginKt().followUser(getViewLifecycleOwner(), intentToFollow, userIdString, new UserFollowPluginKt.FollowCallback() {
            @Override
            public void onRequestDispose(Tuple2<Boolean, String> followFlagAndUserId) {

            }

            @Override
            public void onRequestSuccess(Tuple2<Boolean, String> followFlagAndUserId, RelationUserEntity relationUserEntity) {
                ToastUtil.showCenter("操作成功");

                postUserFollowEvent(intentToFollow, userIdString);

                loadData(true);

                if (intentToFollow && relationUserEntity.isMutual()) {
                    showChatPopup(relationUserEntity);
                }
            }

            @Override
            public void onRequestFailure(Tuple2<Boolean, String> followFlagAndUserId, BusinessErrorException error) {
                ErrorHandler.showErrorMessage(error);
            }

            @Override
            public void onRequesting(Tuple2<Boolean, String> followFlagAndUserId) {

            }
        });
    }

    /**
     * Shows the other user's avatar and greeting. Confirming opens a single chat with that user's
     * IM id, with the greeting passed in.
     */
    private void showChatPopup(RelationUserEntity entity) {
        String baseAvatar = UrlUtils.fixAvatarUrl(entity.getBaseAvatar());
        FollowedDialog.showSinglePhotoDialog(getChildFragmentManager(), null, baseAvatar, entity.getGreeting(), "发送", new FollowedDialog.ButtonClickListener() {
            @Override
            public void ok() {
                ImChatService.getInstance().navigateImSingleChatScreen(getContext(), entity.getBaseImId(), null, entity.getGreeting());
            }

            @Override
            public void close() {
            }
        });
    }

    /**
     * On success it updates the local blacklist flag. Blacklisting a followed user posts an
     * unfollow event, and every other success posts a relation update. A blacklist event follows
     * in both cases. The profile is reloaded whether or not the request succeeded.
     */
    private void moveUserToOrFromBlackList(boolean intentToBlackList, String toUserId) {
        viewModel.moveToOrFromBlackList(true, intentToBlackList, toUserId, getViewLifecycleOwner(), new Observer<Tuple5<Object, Boolean, ArgsWrapper<String>, String, BusinessErrorException>>() {
            @Override
            public void onChanged(Tuple5<Object, Boolean, ArgsWrapper<String>, String, BusinessErrorException> result) {
                if (result.second) {
                    ToastUtil.showCenter("操作成功");

                    if (mPageData != null) {
                        mPageData.setBlacklist(intentToBlackList);
                    }

                    if (intentToBlackList && mPageData.isFollow()) {
                        postUserFollowEvent(false, toUserId);
                    } else {
                        UserFollowEventHelper.postUserRelationLoadedOrUpdatedEvent(toUserId, mPageData.getRongYunId(), null, null, null);
                    }

                    UserFollowEventHelper.postUserBlacklistEvent(toUserId, null, intentToBlackList, UserCenterFragment.this);
                }

                loadData(true);
            }
        }, true);
    }

    /**
     * Reads the RongYun id from mPageData, so it must only run once a profile is loaded.
     */
    private void postUserFollowEvent(boolean intentToFollow, String userIdString) {
        UserFollowEventHelper.postUserFollowEvent(userIdString, mPageData.getRongYunId(), intentToFollow);
        UserFollowEventHelper.postUserRelationLoadedOrUpdatedEvent(userIdString, mPageData.getRongYunId(), intentToFollow, null, null);
    }

    /**
     * Reusable buffer for getLocationOnScreen; both visibility checks overwrite it on the main
     * thread, so a value must be read before the next call.
     */
    int[] tmpArray = new int[2];

    private void calculateDiff(int newY) {
    }

    final void notifyToolPopupStatus(int newY) {
    }
}
