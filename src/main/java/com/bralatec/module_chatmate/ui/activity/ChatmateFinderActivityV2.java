/*
 * Drives a swipeable stack of matching user profiles. Cards come from ChatmateFindMateViewModel
 * and are kept in dataList, with the top card at the last index, and a RecyclerView laid out by
 * CardManager shows them with ItemTouchHelper swipes. Swipes and the like and dislike buttons call
 * markUnlike or markLikeV2, and each change to the list goes through onDataChange, which refills
 * from the view model when two or fewer cards remain and asks for the top card's studying courses.
 * LiveData results from the view model switch the visible layer between loading, cards, empty and
 * network-error views. The top card's voice intro plays through one MP3RadioStreamPlayer, and
 * filter choices arrive as LiveEventBus events that are merged into viewModel.selectedCondition,
 * which decides which match request is made.
 */
package com.bralatec.module_chatmate.ui.activity;

import android.Manifest;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.ConvertUtils;
import com.blankj.utilcode.util.PermissionUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.Utils;
import com.blankj.utilcode.util.UtilsTransActivity;
import com.bumptech.glide.Glide;
import com.hyphenate.easeim.R;
import com.hyphenate.easeim.databinding.ChatmateActivityFindMateV2Binding;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.piterwilson.audio.MP3RadioStreamDelegate;
import com.piterwilson.audio.MP3RadioStreamPlayer;
import com.shuyu.waveview.AudioWaveView;
import com.bralatec.lib_base.base.BaseActivity;
import com.bralatec.lib_base.bean.user.UserProfileEntity;
import com.bralatec.lib_base.event.UserFollowEventHelper;
import com.bralatec.lib_base.logger.LogUtils;
import com.bralatec.lib_base.util.AntiShakeHelper;
import com.bralatec.lib_base.util.FixedNetworkUtils;
import com.bralatec.lib_base.util.OnSingleClickListener;
import com.bralatec.lib_base.util.StatusBarUtil;
import com.bralatec.lib_base.util.UrlUtils;
import com.bralatec.lib_common.common.PermissionsExplainHelper;
import com.bralatec.lib_common.im.CommonImHelper;
import com.bralatec.lib_common.router.RouterUserCenter;
import com.bralatec.lib_common.stat.mgr.StatManager;
import com.bralatec.lib_common.utils.DisplayUtils;
import com.bralatec.lib_common.utils.ToastUtil;
import com.bralatec.module_chatmate.adapter.ChatMateFindMateMatchAdapterV2;
import com.bralatec.module_chatmate.view.cardswipelayout.CardHelperCallback;
import com.bralatec.module_chatmate.view.cardswipelayout.CardManager;
import com.bralatec.module_chatmate.vm.ChatMateSearchConditionEntity;
import com.bralatec.module_chatmate.vm.ChatmateFindMateViewModel;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * 找Mate列表页（匹配Mate）
 */
public class ChatmateFinderActivityV2 extends BaseActivity<ChatmateActivityFindMateV2Binding, ChatmateFindMateViewModel> implements ChatMateFindMateMatchAdapterV2.OnItemChildClickListener, MP3RadioStreamDelegate {

    private String TAG = "ChatmateFinderActivity";
    /**
     * Set by showFollowDialog and cleared by onFollowDialogDismiss; onKeyUp reads it so the back
     * key closes the popup instead of leaving the screen.
     */
    boolean isFollowDialogShowed = false;
    private PopupWindow followDialog;
    /**
     * Set when a match request returns null or an empty list; from then on onDataChange spends
     * retries from isNoMoreDataRetryCount instead of requesting freely.
     */
    private boolean isNoMoreData = false;
    /**
     * Pre-incremented in onDataChange and compared with 3, so starting at 1 allows two more
     * requests (counts 2 and 3) after the first empty result; the filter-done event resets it to
     * 0, which allows three.
     */
    private int isNoMoreDataRetryCount = 1;
    private ChatMateFindMateMatchAdapterV2 matchAdapter;
    /**
     * Card stack shared by the adapter and the swipe callback. The last element is the top,
     * visible card, which the buttons, playback and course loading all read. New batches are
     * inserted at index 0, under the existing cards.
     */
    private List<UserProfileEntity> dataList = new ArrayList<>();
    /**
     * A new instance is created by each play(); stopPlay stops and releases it without clearing
     * the reference, which is why startPlay also checks isPlaying.
     */
    private MP3RadioStreamPlayer player;
    /**
     * Becomes true only in onRadioPlayerPlaybackStarted and is cleared by stopPlay and
     * onDataChange; startPlay uses it to choose between toggling pause and restarting.
     */
    private boolean isPlaying = false;
    /**
     * These three views belong to the card whose play button was last tapped, set by
     * resetPlayView; every play-state method null-checks them before updating the icon, label and
     * waveform.
     */
    private ImageView chatMateIvVoice;
    private TextView tvPlayStatus;
    private AudioWaveView voiceLine;
    /**
     * Both location permissions are requested before the filter screen opens; onGranted proceeds
     * when at least one of them is granted.
     */
    private String[] locPermission = {
            Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.ACCESS_COARSE_LOCATION
    };

    @Override
    public int layoutId() {
        return R.layout.chatmate_activity_find_mate_v2;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        // Records the page's entry event; onResume and onPause separately bracket the EE-2
        // duration event.
        StatManager.getInstance(getApplicationContext()).trackEvent("EE-2-1");
        StatusBarUtil.setStatusBarTransparentAndWhiteText(this);
        StatusBarUtil.setStatusBarTextDarkMode(this);
        initFilterObserver();
        binding.widgetTopBar.setRightImageViewResource(R.mipmap.chatmate_findmate_filter_black);

        // The adapter and the swipe callback receive the same dataList instance, so insertions and
        // removals made in this activity are seen by both.
        CardManager cardHelper = new CardManager(this);
        binding.chatmateRv.setLayoutManager(cardHelper);
        matchAdapter = new ChatMateFindMateMatchAdapterV2(dataList);
        binding.chatmateRv.setItemAnimator(new DefaultItemAnimator());
        binding.chatmateRv.setAdapter(matchAdapter);
        matchAdapter.setOnItemChildClickListener(this);
        // The adapter hands back the tapped card's icon, label and waveform. They are stored
        // before startPlay so that its pause, resume or restart updates that card's views.
        matchAdapter.setOnPlayClickListener(new ChatMateFindMateMatchAdapterV2.OnPlayClickListener() {
            @Override
            public void onClick(ImageView ivPlayIcon, TextView tvPlayStatus, AudioWaveView voicLine) {
                resetPlayView(ivPlayIcon, tvPlayStatus, voicLine);
                startPlay();
            }
        });

        // The listener below decides what a swipe means for the server and for the stack.
        CardHelperCallback callBack = new CardHelperCallback(binding.chatmateRv.getAdapter(), dataList);
        callBack.setListener(new CardHelperCallback.OnItemTouchCallbackListener<UserProfileEntity>() {

            @Override
            public void onSwiped(RecyclerView.ViewHolder viewHolder, UserProfileEntity data, int direction) {
                {
                    // Offline swipes are not sent to the server; the card is put back instead.
                    boolean isNetworkConnected = FixedNetworkUtils.isConnected();
                    if (isNetworkConnected) {
                        // A left swipe is treated as a dislike. Any other direction goes through
                        // the like flow.
                        if (direction == CardHelperCallback.SWIPED_LEFT) {
                            viewModel.markUnlike(data.getUserIdLong());
                            onDataChange();
                        } else {
                            actionLike(data, false);
                        }
                        // If the stack is now empty, the empty view is shown directly, hiding both
                        // the card area and the network-error view.
                        if (dataList.size() == 0) {
                            LogUtils.e(TAG, "没有数据了！！！！！！！");
                            binding.chatmateFindMateNetError.setVisibility(View.GONE);
                            binding.chatmateImageParent.setVisibility(View.GONE);
                            binding.chatmateFindMateEmpty.setVisibility(View.VISIBLE);
                        }
                    } else {
                        // Appending restores the profile as the top card (last index), so it can
                        // be swiped again once the network is back.
                        if (data != null) {
                            dataList.add(data);
                            matchAdapter.notifyDataSetChanged();
                            onDataChange();
                        }
                        ToastUtil.getInstance().showToast("网络不给力，请检查网络链接");
                    }
                }
                // Every swipe, online or offline, stops the voice intro, since it belonged to the
                // card that moved.
                onPlayRecordStop();
            }

            @Override
            public void onSwipedClear() {

            }

        });
        ItemTouchHelper touchHelper = new ItemTouchHelper(callBack);
        touchHelper.attachToRecyclerView(binding.chatmateRv);

        // Both retry buttons use OnSingleClickListener, reset the page to the loading layer and
        // call initData. Its onDataChange call requests more only when two or fewer cards remain
        // and the retry limit allows.
        binding.commonEmptyRetry.setOnClickListener(new OnSingleClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                LogUtils.e(TAG, "没数据重试");
                binding.chatmateImageParent.setVisibility(View.GONE);
                binding.chatmateFindMateEmpty.setVisibility(View.GONE);
                binding.chatmateFindMateNetError.setVisibility(View.GONE);
                binding.layoutLoadingRoot.setVisibility(View.VISIBLE);
                initData();
            }
        }, 1000));

        // Same reset-and-reload as the empty-state retry, used from the network-error view.
        binding.commonLayoutErrorRetry.setOnClickListener(new OnSingleClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                LogUtils.e(TAG, "没有网络重试");
                binding.chatmateImageParent.setVisibility(View.GONE);
                binding.chatmateFindMateEmpty.setVisibility(View.GONE);
                binding.chatmateFindMateNetError.setVisibility(View.GONE);
                binding.layoutLoadingRoot.setVisibility(View.VISIBLE);
                initData();
            }
        }, 1000));
        // Runs once, after the first layout: the listener removes itself immediately, so the
        // scaling and translation are applied once and are not compounded on later layouts.
        binding.layoutActionBar.addOnLayoutChangeListener(new View.OnLayoutChangeListener() {
            @Override
            public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
                binding.layoutActionBar.removeOnLayoutChangeListener(this);
                int[] position = new int[2];
                binding.layoutActionBar.getLocationOnScreen(position);
                int screenHeight = ScreenUtils.getScreenHeight();
                int screenHeightForAdapterScreenIfNotch = ScreenUtils.getAppScreenHeight();
                float density = ScreenUtils.getScreenDensity();
                int dpi = ScreenUtils.getScreenDensityDpi();
                // Adjusts only when the action bar's bottom plus a 5dp margin falls below the
                // app's usable height. Example: top at 1900px, height 200px, 5dp = 15px at density
                // 3 and an app height of 2000px give an offset of 115.
                if (position[1] + binding.layoutActionBar.getHeight() + ConvertUtils.dp2px(5) > screenHeightForAdapterScreenIfNotch) {
                    int offset = position[1] + binding.layoutActionBar.getHeight() + ConvertUtils.dp2px(5) - screenHeightForAdapterScreenIfNotch;
                    //向上偏移offset px，需要将所有按钮缩放为原来的0.8
                    int mPositionYOffPx = offset - (int) (binding.chatMateIvDislike.getHeight() * 0.2);
                    // The buttons shrink to 0.8 about their bottom edge, which frees 0.2 of the
                    // dislike button's height, so the card list only has to give up the rest.
                    // Continuing the example, a 150px button frees 30px, leaving 85px.
                    binding.chatMateIvDislike.setPivotY(binding.chatMateIvDislike.getHeight());
                    binding.chatMateIvDislike.setScaleX(0.8f);
                    binding.chatMateIvDislike.setScaleY(0.8f);
                    binding.chatmateIvLike.setPivotY(binding.chatmateIvLike.getHeight());
                    binding.chatmateIvLike.setScaleX(0.8f);
                    binding.chatmateIvLike.setScaleY(0.8f);
                    // The card list scales about its top edge by the remaining pixels as a
                    // fraction of its height: 1 - 85/1500 ≈ 0.943 for a 1500px list. The action
                    // bar is then moved up by the full offset.
                    float scaleAmount = 1 - mPositionYOffPx * 1.0f / binding.chatmateRv.getHeight();
                    binding.chatmateRv.setPivotY(0);
                    binding.chatmateRv.setScaleX(scaleAmount);
                    binding.chatmateRv.setScaleY(scaleAmount);
                    binding.layoutActionBar.setTranslationY(-offset);
                }
            }
        });
    }

    @Override
    public void onClick(RecyclerView.Adapter adapter, View view, UserProfileEntity bean) {
        // Only taps on the card body act; playback stops before navigating so the voice does not
        // continue behind the user center screen.
        if (view.getId() == R.id.matchItemView) {
            onPlayRecordStop();
            RouterUserCenter.navigateUserCenterScreen(bean.getUserIdString(), bean.getUserIdLong(), false);
        }
    }

    @Override
    public void initData() {
        // Shows the loading layer and runs onDataChange, which sends the first request when two or
        // fewer cards are present; results arrive through findMateListOnSuccess or
        // findMateListOnFail.
        super.initData();
        binding.studyLoadSirView.setVisibility(View.VISIBLE);
        binding.chatmateImageParent.setVisibility(View.GONE);
        binding.chatmateFindMateEmpty.setVisibility(View.GONE);
        binding.layoutLoadingRoot.setVisibility(View.VISIBLE);
        onDataChange();
    }

    /**
     * Handles every change to dataList: refreshes the whole adapter, refills the stack when two or
     * fewer cards remain, and loads courses for the new top card.
     */
    private void onDataChange() {
        LogUtils.e(TAG, "dataList.size()=" + dataList.size() + " adapter.size=" + matchAdapter.getItemCount());
        matchAdapter.notifyDataSetChanged();
        //切换卡片，播放状态置为停止
        isPlaying = false;
        // Refill threshold. Until an empty result arrives, each call with two or fewer cards
        // requests more. After that, each call spends one retry, and once the count passes 3, null
        // is posted to findMateListOnSuccess so its observer renders the empty or network-error
        // state.
        if (dataList.size() <= 2) {
            if (isNoMoreData) {
                // Example: with the count starting at 1, the second and third calls after an empty
                // result request again (counts 2 and 3), and the fourth (count 4) gives up.
                if (++isNoMoreDataRetryCount <= 3) {
                    requestData();
                    // When nothing is left to show while that request runs, the empty view appears
                    // at once. The return skips course loading on this path.
                    if (dataList.size() == 0) {
                        binding.chatmateImageParent.setVisibility(View.GONE);
                        binding.chatmateFindMateEmpty.setVisibility(View.VISIBLE);
                        binding.layoutLoadingRoot.setVisibility(View.GONE);
                    }
                    return;
                } else {
                    // Posting null reuses the success observer's empty handling; the return again
                    // skips course loading.
                    viewModel.findMateListOnSuccess.postValue(null);
                    return;
                }
            } else {
                requestData();
            }
        }
        loadStudyingCoursesForCurrentUser();
    }

    private void requestData() {
        // With no filter set, the plain match list is requested. Once any filter event has created
        // selectedCondition, the conditional request is used for every later refill.
        if (viewModel.selectedCondition == null) {
            LogUtils.e(TAG, "viewModel.getMatchList()");
            viewModel.getMatchList();
        } else {
            LogUtils.e(TAG, "viewModel.getMatchListByCondition");
            viewModel.getMatchListByCondition(10, false);
        }
    }

    @Override
    public void initViewObservable() {
        // Failure text from like and unlike calls is shown as a toast; empty messages are ignored.
        viewModel.noInterestOrLikeFail.observe(this, s -> {
            if (!TextUtils.isEmpty(s)) {
                ToastUtil.getInstance().showToast(s);
            }
        });
        // Every result, even an empty one, ends the loading state. Non-empty batches are inserted
        // at index 0 so the current top card stays on top, and onDataChange may request again at
        // once if the stack still holds two or fewer cards.
        viewModel.findMateListOnSuccess.observe(this, chatMateFindMateBeans -> {
            binding.layoutLoadingRoot.setVisibility(View.GONE);
            binding.chatmateImageParent.setVisibility(View.VISIBLE);
            if (chatMateFindMateBeans == null || chatMateFindMateBeans.size() == 0) {
                isNoMoreData = true;
            } else {
                dataList.addAll(0, chatMateFindMateBeans);
                onDataChange();
            }
            LogUtils.e(TAG, "dataList.size=" + (dataList == null ? -1 : dataList.size()) + " chatMateFindMateBeans.size=" + (chatMateFindMateBeans == null ? -1 : chatMateFindMateBeans.size()));
            binding.studyLoadSirView.setVisibility(View.VISIBLE);
            // For an empty stack, the network check chooses the empty view when connected and the
            // network-error view otherwise.
            if (dataList == null || dataList.size() == 0) {
                LogUtils.e(TAG, "dataList.size() == 0");
                boolean isNetworkConnected = FixedNetworkUtils.isConnected();
                if (isNetworkConnected) {
                    LogUtils.e(TAG, "chatmateFindMateEmpty 显示");
                    binding.chatmateImageParent.setVisibility(View.GONE);
                    binding.chatmateFindMateEmpty.setVisibility(View.VISIBLE);
                    binding.chatmateFindMateNetError.setVisibility(View.GONE);
                    binding.layoutLoadingRoot.setVisibility(View.GONE);
                } else {
                    LogUtils.e(TAG, "chatmateFindMateNetError 显示");
                    binding.chatmateFindMateEmpty.setVisibility(View.GONE);
                    binding.chatmateFindMateNetError.setVisibility(View.VISIBLE);
                    binding.chatmateImageParent.setVisibility(View.GONE);
                    binding.layoutLoadingRoot.setVisibility(View.GONE);
                }
            } else {
                LogUtils.e(TAG, "chatmateImageParent 显示");
                binding.chatmateImageParent.setVisibility(View.VISIBLE);
                binding.chatmateFindMateEmpty.setVisibility(View.GONE);
                binding.chatmateFindMateNetError.setVisibility(View.GONE);
                binding.layoutLoadingRoot.setVisibility(View.GONE);
                matchAdapter.notifyDataSetChanged();
            }
        });

        // Failures change the layout only when no card is showing; with cards on screen, a failure
        // only shows a toast when offline and leaves the stack usable.
        viewModel.findMateListOnFail.observe(this, s -> {
            if (dataList.size() == 0) {
                LogUtils.e(TAG, "findMateListOnFail s=" + s);
                // Network failures are recognised by substrings of the error text; any other
                // message shows the empty view rather than the error view.
                if (s != null && (s.contains("Failed to connect to") || s.contains("网络不给力"))) {
                    ToastUtil.getInstance().showToast("网络不给力，请检查网络链接");
                    binding.chatmateFindMateEmpty.setVisibility(View.GONE);
                    binding.chatmateFindMateNetError.setVisibility(View.VISIBLE);
                    binding.chatmateImageParent.setVisibility(View.GONE);
                    binding.layoutLoadingRoot.setVisibility(View.GONE);
                } else {
                    binding.chatmateFindMateEmpty.setVisibility(View.VISIBLE);
                    binding.chatmateFindMateNetError.setVisibility(View.GONE);
                    binding.chatmateImageParent.setVisibility(View.GONE);
                    binding.layoutLoadingRoot.setVisibility(View.GONE);
                }
            } else {
                boolean isNetWorkConnected = FixedNetworkUtils.isConnected();
                if (!isNetWorkConnected) {
                    ToastUtil.getInstance().showToast("网络不给力，请检查网络链接");
                }
            }
        });
        // The back arrow stops the voice before finishing.
        binding.widgetTopBar.getLeftImageView().setOnClickListener(v -> {
            onPlayRecordStop();
            finish();
        });
        // The filter screen opens only after the location permission request; explain() shows a
        // rationale while the request runs.
        binding.widgetTopBar.getRightImageView().setOnClickListener(v -> {
            PermissionUtils.permission(locPermission).callback(new PermissionUtils.FullCallback() {
                @Override
                public void onGranted(List<String> permissionsGranted) {
                    PermissionsExplainHelper.hideExplain();

                    if (permissionsGranted.size() >= 1) {
                        LogUtils.e(TAG, "有权限，直接跳转");
                        // The current selectedCondition is posted on the filterSelected event
                        // before the filter activity starts; the chosen filters come back through
                        // the events observed in initFilterObserver.
                        LiveEventBus.get(ActivityUtils.getTopActivity().getString(R.string.chatmate_filterSelected)).post(viewModel.selectedCondition);
                        startActivitySimple(ChatmateFindMateFilterActivity.class);
                        onPlayRecordStop();
                    } else {
                        // The toast is posted through runOnUiThread so it is shown on the UI
                        // thread whichever thread runs the callback.
                        runOnUiThread(new Runnable() {
                            public void run() {
                                Toast.makeText(Utils.getApp(), "请开启手机定位权限", Toast.LENGTH_SHORT).show();
                            }
                        });
                        LogUtils.e(TAG, "已经赋予的定位权限不够！！");
                    }

                }

                @Override
                public void onDenied(List<String> deniedForever, List<String> denied) {
                    PermissionsExplainHelper.hideExplain();
                    runOnUiThread(new Runnable() {
                        public void run() {
                            Toast.makeText(Utils.getApp(), "请开启手机定位权限", Toast.LENGTH_SHORT).show();
                        }
                    });
                    LogUtils.e(TAG, "onDenied 已经赋予的定位权限不够！！");
                }

            }).explain(new PermissionUtils.OnExplainListener() {
                @Override
                public void explain(UtilsTransActivity activity, List<String> deniedList, PermissionUtils.OnExplainListener.ShouldRequest shouldRequest) {
                    // start(true) lets the request go ahead, and the location rationale is shown
                    // alongside it; onGranted and onDenied both hide it again.
                    shouldRequest.start(true);
                    PermissionsExplainHelper.showExplainDelayed(getResources().getString(com.bralatec.lib_common.R.string.common_permission_explain_location));
                }
            }).request();
        });
        // Dislike acts on the top card: it is removed locally at once and reported with
        // markUnlike. Taps on an empty stack and rapid repeat taps are ignored, and offline the
        // card stays and only a toast is shown.
        binding.chatMateIvDislike.setOnClickListener(v -> {
            if (dataList.size() == 0) {
                return;
            } else {
                boolean isFast = AntiShakeHelper.newInstance().checkIfTooFast();
                if (isFast) return;
            }
            boolean isNetworkConnected = FixedNetworkUtils.isConnected();
            if (isNetworkConnected) {
                UserProfileEntity bean = dataList.remove(dataList.size() - 1);
                viewModel.markUnlike(bean.getUserIdLong(), true);
                onDataChange();
                onPlayRecordStop();
            } else {
                ToastUtil.getInstance().showToast("网络不给力，请检查网络链接");
            }
        });
        // Like does not remove the card here; removal waits for markLikeSuccessV2, so a failed
        // like leaves the top card in place. Rapid taps are filtered inside actionLike.
        binding.chatmateIvLike.setOnClickListener(v -> {
            if (dataList.size() == 0) {
                return;
            }
            boolean isNetworkConnected = FixedNetworkUtils.isConnected();
            if (isNetworkConnected) {
                UserProfileEntity bean = dataList.get(dataList.size() - 1);
                if (bean != null) {
                    actionLike(bean, true);
                }
                onPlayRecordStop();
            } else {
                ToastUtil.getInstance().showToast("网络不给力，请检查网络链接");
            }
        });
        // On a successful like, first is the liked profile and third carries the greeting. The
        // profile is removed by equality and the stack refreshed, then a chat opens with that
        // greeting and follow and relation events are posted.
        viewModel.markLikeSuccessV2.observe(this, userProfileEntityUserRelationEntityTuple2 -> {
            UserProfileEntity userProfile = userProfileEntityUserRelationEntityTuple2.first;
            dataList.remove(userProfile);
            onDataChange();
            CommonImHelper.startSingleChat(userProfile, userProfileEntityUserRelationEntityTuple2.third.getGreeting());
            UserFollowEventHelper.postUserFollowEvent(userProfile.getUserIdString(), userProfile.getRongYunId(), true);
            UserFollowEventHelper.postUserRelationLoadedOrUpdatedEvent(userProfile.getUserIdString(), userProfile.getRongYunId(), true, null, null);
        });
        // Course results are matched to a card by equality. Cards no longer in the stack and empty
        // lists are ignored, only the first course is stored, and a payload notify rebinds just
        // that card.
        viewModel.getUserCoursesSuccess.observe(this, listTuple2 -> {
            int position = dataList.indexOf(listTuple2.first);
            if (position != -1 && !listTuple2.second.isEmpty()) {
                listTuple2.first.setStudyingCourse(listTuple2.second.get(0));
                matchAdapter.notifyItemChanged(position, 0);
            }
        });
    }

    /**
     * Requests courses only for the top card; the answer arrives through getUserCoursesSuccess.
     */
    private void loadStudyingCoursesForCurrentUser() {
        if (dataList != null && dataList.size() > 0) {
            UserProfileEntity bean = dataList.get(dataList.size() - 1);
            if (bean == null) return;
            viewModel.getStudyingCourses(bean);
        }
    }

    /**
     * Called before startPlay so pause, resume and stop update the tapped card's views; the
     * previous card's views are replaced.
     */
    private void resetPlayView(ImageView ivPlayIcon, TextView tvPlayStatus, AudioWaveView voicLine) {
        this.chatMateIvVoice = ivPlayIcon;
        this.tvPlayStatus = tvPlayStatus;
        this.voiceLine = voicLine;
    }

    /**
     * Once playback has started, a tap toggles it: paused resumes and playing pauses. Otherwise,
     * including a tap before onRadioPlayerPlaybackStarted sets isPlaying, any old player is
     * stopped and a fresh one plays the top card.
     */
    private void startPlay() {
        if (isPlaying && player != null) {
            if (player.isPause()) {
                resumePlay();
            } else {
                pausePlay();
            }
        } else {
            stopPlay();
            play();
        }
    }

    /**
     * The icon and label switch to the playing state, and the waveform resumes together with the
     * player.
     */
    private void resumePlay() {
        if (player != null) {
            if (chatMateIvVoice != null) {
                chatMateIvVoice.setImageResource(R.mipmap.chatmate_findmate_palyrecord);
            }
            if (tvPlayStatus != null) {
                tvPlayStatus.setText("暂停播放");
            }
            if (voiceLine != null) {
                voiceLine.setPause(false);
            }
            player.setPause(false);
        }
    }

    /**
     * Mirror of resumePlay. It is also called from onPause, where it does nothing if no player has
     * been created.
     */
    private void pausePlay() {
        if (player != null) {
            if (chatMateIvVoice != null) {
                chatMateIvVoice.setImageResource(R.mipmap.chatmate_voice_pause);
            }
            if (tvPlayStatus != null) {
                tvPlayStatus.setText("播放语音");
            }
            if (voiceLine != null) {
                voiceLine.setPause(true);
            }
            player.setPause(true);
        }
    }

    /**
     * Stops and releases the player, hides and halts the waveform, resets the icon and label, and
     * clears isPlaying.
     */
    private void stopPlay() {
        if (player != null) {
            if (chatMateIvVoice != null) {
                chatMateIvVoice.setImageResource(R.mipmap.chatmate_voice_pause);
            }
            if (tvPlayStatus != null) {
                tvPlayStatus.setText("播放语音");
            }
            if (voiceLine != null) {
                voiceLine.setVisibility(View.INVISIBLE);
                voiceLine.stopView();
            }
            player.stop();
            player.release();
            isPlaying = false;
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Playback is paused on every onPause and fully stopped only when the activity is
        // finishing, so a temporary pause keeps the player available for resume.
        pausePlay();
        if (isFinishing()) {
            onPlayRecordStop();
        }
        StatManager.getInstance(getApplicationContext()).trackEventEnd("EE-2");
    }

    @Override
    public void onResume() {
        super.onResume();
        StatManager.getInstance(getApplicationContext()).trackEventStart("EE-2");
    }

    private void play() {
        // Plays the top card's voice and skips cards whose voice is null or empty. The URL goes
        // through UrlUtils.fixVoiceUrl, a new player is created with this activity as its
        // delegate, and on an IOException the player is stopped and released again.
        if (dataList != null && dataList.size() > 0) {
            UserProfileEntity bean = dataList.get(dataList.size() - 1);
            if (bean == null) return;
            String voiceUrlSrc = bean.getVoice();
            if (voiceUrlSrc != null && !"".equals(voiceUrlSrc)) {
                if (chatMateIvVoice != null) {
                    chatMateIvVoice.setImageResource(R.mipmap.chatmate_findmate_palyrecord);
                }
                if (tvPlayStatus != null) {
                    tvPlayStatus.setText("暂停播放");
                }
                String voiceUrl = UrlUtils.fixVoiceUrl(voiceUrlSrc);
                player = new MP3RadioStreamPlayer();
                player.setUrlString(this, true, voiceUrl);
                player.setDelegate(this);

                //设置播放的效果图，需要在播放前设置
                int voiceSize = DisplayUtils.getScreenWidthPixels(this) / DisplayUtils.dp2px(this, 1f);
                // The waveform is wired only when the card supplied one. voiceSize is the screen
                // width in dp: a 1080px-wide screen at 3px per dp gives 360.
                if (voiceLine != null) {
                    voiceLine.setVisibility(View.VISIBLE);
                    player.setDataList(voiceLine.getRecList(), voiceSize);
                    voiceLine.setBaseRecorder(player);
                    voiceLine.startView();
                    voiceLine.setPause(false);
                }
                try {
                    player.play();
                } catch (IOException e) {
                    e.printStackTrace();
                    stopPlay();
                }
            }
        }
    }


    @Override
    public void onRadioPlayerPlaybackStarted(MP3RadioStreamPlayer player) {
        runOnUiThread(new Runnable() {
            public void run() {
                isPlaying = true;
            }
        });
    }

    @Override
    public void onRadioPlayerStopped(MP3RadioStreamPlayer player) {
        runOnUiThread(new Runnable() {
            public void run() {
                onPlayRecordStop();
            }
        });
    }

    @Override
    public void onRadioPlayerError(MP3RadioStreamPlayer player) {
        runOnUiThread(new Runnable() {
            public void run() {
                onPlayRecordStop();
            }
        });
    }

    @Override
    public void onRadioPlayerBuffering(MP3RadioStreamPlayer player) {
        runOnUiThread(new Runnable() {
            public void run() {
            }
        });
    }

    /**
     * Called from navigation, swipes, buttons and key handling to stop playback; it delegates to
     * stopPlay.
     */
    public void onPlayRecordStop() {
        stopPlay();
    }

    /**
     * Each filter event sets one field of viewModel.selectedCondition, creating the condition on
     * first use, so choices accumulate across events. Only the filterDone event clears the stack
     * and reloads with the merged condition.
     */
    void initFilterObserver() {
        LiveEventBus.get(ActivityUtils.getTopActivity().getString(R.string.chatmate_filterDone)).observe(this, o -> {
            // Emptying the stack and resetting the retry count to 0 makes onDataChange request at
            // once. It also allows up to three requests after an empty result (counts 1 to 3).
            dataList.removeAll(dataList);
            isNoMoreDataRetryCount = 0;
            onDataChange();
        });
        LiveEventBus.get(ActivityUtils.getTopActivity().getString(R.string.chatmate_filterLevel)).observe(this, languageLevelIds -> {
            List<Integer> ids = (List<Integer>) languageLevelIds;
            ChatMateSearchConditionEntity selectedCondition = viewModel.selectedCondition;
            if (selectedCondition == null) {
                selectedCondition = new ChatMateSearchConditionEntity();
            }
            selectedCondition.setLanguageLevelIds(ids);
            viewModel.selectedCondition = selectedCondition;
        });
        LiveEventBus.get(ActivityUtils.getTopActivity().getString(R.string.chatmate_filterSex)).observe(this, o -> {
            String mSex = (String) o;
            ChatMateSearchConditionEntity selectedCondition = viewModel.selectedCondition;
            if (selectedCondition == null) {
                selectedCondition = new ChatMateSearchConditionEntity();
            }
            selectedCondition.setSex(mSex);
            viewModel.selectedCondition = selectedCondition;
        });
        LiveEventBus.get(getString(R.string.chatmate_filterAge)).observe(this, o -> {
            int mAge = (int) o;
            ChatMateSearchConditionEntity selectedCondition = viewModel.selectedCondition;
            if (selectedCondition == null) {
                selectedCondition = new ChatMateSearchConditionEntity();
            }
            selectedCondition.setEndAge(mAge);
            viewModel.selectedCondition = selectedCondition;
        });
        LiveEventBus.get(getString(R.string.chatmate_filterLocation)).observe(this, o -> {
            // Only the location fields are copied from the posted entity into the kept condition,
            // leaving the other filters unchanged.
            ChatMateSearchConditionEntity chatMateSearchConditionEntity = (ChatMateSearchConditionEntity) o;
            ChatMateSearchConditionEntity selectedCondition = viewModel.selectedCondition;
            if (selectedCondition == null) {
                selectedCondition = new ChatMateSearchConditionEntity();
            }
            selectedCondition.setPosition(chatMateSearchConditionEntity.getPosition());
            selectedCondition.setDriftPosition(chatMateSearchConditionEntity.isDriftPosition());
            selectedCondition.setLongitude(chatMateSearchConditionEntity.getLongitude());
            selectedCondition.setLatitude(chatMateSearchConditionEntity.getLatitude());
            selectedCondition.setCity(chatMateSearchConditionEntity.getCity());
            viewModel.selectedCondition = selectedCondition;
        });
        LiveEventBus.get(getString(R.string.chatmate_filterSchool), String.class).observe(this, o -> {
            String name = o;
            LogUtils.e(TAG, "LiveEventBus学校 chatmateFilterSchool 获取了=》" + name);
            ChatMateSearchConditionEntity selectedCondition = viewModel.selectedCondition;
            if (selectedCondition == null) {
                selectedCondition = new ChatMateSearchConditionEntity();
            }
            selectedCondition.setSchool(name);
            viewModel.selectedCondition = selectedCondition;
        });
        LiveEventBus.get(getString(R.string.chatmate_filterMajor), String.class).observe(this, o -> {
            String name = o;
            LogUtils.e(TAG, "LiveEventBus专业 chatmateFilterMajor 获取了=》" + name);
            ChatMateSearchConditionEntity selectedCondition = viewModel.selectedCondition;
            if (selectedCondition == null) {
                selectedCondition = new ChatMateSearchConditionEntity();
            }
            selectedCondition.setMajor(name);
            viewModel.selectedCondition = selectedCondition;
        });
        LiveEventBus.get(getString(R.string.chatmate_filterKeyWord)).observe(this, o -> {
            String keyWord = (String) o;
            ChatMateSearchConditionEntity selectedCondition = viewModel.selectedCondition;
            if (selectedCondition == null) {
                selectedCondition = new ChatMateSearchConditionEntity();
            }
            selectedCondition.setKeyword(keyWord);
            viewModel.selectedCondition = selectedCondition;
        });
        LiveEventBus.get(getString(R.string.chatmate_filterPersonality)).observe(this, o -> {
            List<Integer> personalityIds = (List<Integer>) o;
            ChatMateSearchConditionEntity selectedCondition = viewModel.selectedCondition;
            if (selectedCondition == null) {
                selectedCondition = new ChatMateSearchConditionEntity();
            }
            selectedCondition.setDispositionIds(personalityIds);
            viewModel.selectedCondition = selectedCondition;
        });
        LiveEventBus.get(getString(R.string.chatmate_filterMoments)).observe(this, o -> {
            List<Integer> momentsIds = (List<Integer>) o;
            ChatMateSearchConditionEntity selectedCondition = viewModel.selectedCondition;
            if (selectedCondition == null) {
                selectedCondition = new ChatMateSearchConditionEntity();
            }
            selectedCondition.setMomentLabelIds(momentsIds);
            viewModel.selectedCondition = selectedCondition;
        });
        LiveEventBus.get(getString(R.string.chatmate_filterClips)).observe(this, o -> {
            List<Integer> clipsIds = (List<Integer>) o;
            ChatMateSearchConditionEntity selectedCondition = viewModel.selectedCondition;
            if (selectedCondition == null) {
                selectedCondition = new ChatMateSearchConditionEntity();
            }
            selectedCondition.setSnippetLabelIds(clipsIds);
            viewModel.selectedCondition = selectedCondition;
        });
    }

    /**
     * Shared by right swipes (useGreeting false) and the like button (true); taps too close
     * together are dropped before markLikeV2 is called.
     */
    private void actionLike(UserProfileEntity bean, boolean useGreeting) {
        boolean isFast = AntiShakeHelper.newInstance().checkIfTooFast();
        if (isFast) return;
        viewModel.markLikeV2(bean, useGreeting);
    }


    private void showFollowDialog(UserProfileEntity bean, String greeting) {
        // Full-screen popup anchored at the bottom. Send opens a chat with the shown greeting and
        // dismisses the popup, the close icon goes through onFollowDialogDismiss, and the avatar
        // marks the profile as followed and opens its user center.
        View view = LayoutInflater.from(ActivityUtils.getTopActivity()).inflate(R.layout.chatmate_findmate_like_activity, null);
        // MATCH_PARENT for both width and height, so the popup covers the screen.
        followDialog = new PopupWindow(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        followDialog.setContentView(view);
        followDialog.showAtLocation(binding.chatmateIvLike, Gravity.BOTTOM, 0, 0);
        isFollowDialogShowed = true;
        TextView chatmateTvSend = view.findViewById(R.id.chatmateTvSend);
        ImageView chatmateIvAvtar = view.findViewById(R.id.chatmateIvAvtar);
        ImageView chatmateIvClose = view.findViewById(R.id.chatmateIvClose);
        TextView cmTvGreeting = view.findViewById(R.id.cmTvGreeting);
        cmTvGreeting.setText(greeting);
        chatmateTvSend.setOnClickListener(v -> {
            CommonImHelper.startSingleChat(bean, cmTvGreeting.getText().toString());
            followDialog.dismiss();
        });
        chatmateIvClose.setOnClickListener(v -> {
            onFollowDialogDismiss();
        });
        String avatarUrl = UrlUtils.getEntireAvatar(bean.getAvatar());
        Glide.with(ActivityUtils.getTopActivity()).load(avatarUrl).error(R.mipmap.common_default_avatar).into(chatmateIvAvtar);
        chatmateIvAvtar.setOnClickListener(v -> {
            bean.setFollow(true);
            RouterUserCenter.navigateUserCenterScreen(null, bean.getUserIdLong(), null);
        });
    }

    void onFollowDialogDismiss() {
        // Clears the flag, closes the popup and refreshes the stack through onDataChange.
        isFollowDialogShowed = false;
        followDialog.dismiss();
        LogUtils.e(TAG, "----》onFollowDialogDismiss() remove 0");
        onDataChange();
    }


    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        // Back always stops playback. When the popup is open it is closed and the key consumed;
        // otherwise normal back handling runs.
        if (event.getKeyCode() == KeyEvent.KEYCODE_BACK) {
            onPlayRecordStop();
            if (isFollowDialogShowed) {
                onFollowDialogDismiss();
                return true;
            }
        }
        return super.onKeyUp(keyCode, event);
    }

    @Override
    protected void onDestroy() {
        // Stops and releases any player when the activity is destroyed.
        super.onDestroy();
        stopPlay();
    }

}
