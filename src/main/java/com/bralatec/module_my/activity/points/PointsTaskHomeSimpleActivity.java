/*
 * Drives a points home screen that shows the user's point balance, four task-category buttons and
 * a seven-slot check-in strip. On start and on pull-to-refresh it fires three independent
 * view-model loads, and each success callback caches its entity in a field and re-renders only its
 * own part of the screen. The task buttons and the check-in button keep their current state in
 * view tags, which the debounced click handler reads to decide between claiming points, opening a
 * task list or checking in. Opening a task list raises a flag that makes the next onResume reload
 * the balance and task categories.
 */
package com.bralatec.module_my.activity.points;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.lifecycle.Observer;

import com.blankj.utilcode.util.BarUtils;
import com.blankj.utilcode.util.ClickUtils;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.ruffian.library.widget.RLinearLayout;
import com.ruffian.library.widget.RTextView;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.bralatec.lib_base.bean.common.Tuple2;
import com.bralatec.lib_base.bean.common.Tuple5;
import com.bralatec.lib_base.bean.points.UserCheckInInfoEntity;
import com.bralatec.lib_base.bean.points.UserPointsEntity;
import com.bralatec.lib_base.bean.points.UserPointsTaskContainerEntity;
import com.bralatec.lib_base.net.error.BusinessErrorException;
import com.bralatec.lib_common.base.BaseStateActivity;
import com.bralatec.lib_common.utils.AppGuideHelper;
import com.bralatec.lib_common.utils.SpanUtil;
import com.bralatec.module_login.R;
import com.bralatec.module_login.databinding.MyActivityTaskHomeSimpleBinding;
import com.bralatec.module_my.activity.points.vm.PointsTaskViewModel;
import com.bralatec.module_my.event.UserModuleEventConstantsInternal;

import java.util.Arrays;
import java.util.List;

public class PointsTaskHomeSimpleActivity extends BaseStateActivity<MyActivityTaskHomeSimpleBinding, PointsTaskViewModel> {

    /**
     * Delegates to the V2 activity's factory, so the intent returned is whatever that class builds
     * rather than one aimed at this class.
     */
    public static Intent getLaunchIntent(Context context) {
        return PointsTaskHomeSimpleActivityV2.getLaunchIntent(context);
    }

    /**
     * Last successful balance payload; null until loadMyPoints, a check-in or a points claim
     * succeeds, and populateUserPoints does nothing while it is null.
     */
    private UserPointsEntity mUserPointsEntity;
    /**
     * Last task-category payload, replaced by either the category load or a successful claim;
     * drives the four task buttons.
     */
    private UserPointsTaskContainerEntity mUserPointsTaskContainerEntity;
    /**
     * Last check-in payload; replaced by the check-in info load or by a successful check-in, and
     * read only by populateUserCheckInInfo.
     */
    private UserCheckInInfoEntity mUserCheckInInfoEntity;
    /**
     * Set by navigateTaskList and consumed once by the next onResume, which then clears it.
     */
    private boolean mShouldReloadUserPoints;

    @Override
    public int layoutId() {
        return R.layout.my_activity_task_home_simple;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        // Listeners and refresh settings are wired before the loads start, so a result arriving
        // early always finds the views configured.
        BarUtils.transparentStatusBar(this);
        showPageContent();

        setupUi();
        setupForUi();
        populateFragments();

        // The three loads run independently; each renders its own section whenever it succeeds, in
        // whatever order the results arrive.
        loadTaskCategory();
        loadUserPoints();
        loadUserCheckInInfo();

        showGuide();
    }

    @Override
    protected View getLoadingUiRoot() {
        // The refresh layout is handed to the base class as the area its loading state covers.
        return binding.refreshLayout;
    }

    private void setupForUi() {
        binding.refreshLayout.setEnableRefresh(true);
        binding.refreshLayout.setEnableLoadMore(false);
        // Refresh repeats all three loads, but only the check-in callback closes the header, so
        // the spinner stops when check-in info answers, whether or not the other two have
        // finished.
        binding.refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                loadTaskCategory();
                loadUserPoints();
                loadUserCheckInInfo();
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Only the balance and task categories are reloaded here, since a task list can change
        // those but not the check-in strip; check-in info is left as cached.
        if (mShouldReloadUserPoints) {
            loadUserPoints();
            loadTaskCategory();
        }
        // Cleared even when it was already false, so one trip to a task list causes at most one
        // reload.
        mShouldReloadUserPoints = false;
    }

    private void loadUserCheckInInfo() {
        // The tuple's second element is the success flag and its fourth the payload; on failure
        // the cached entity and the screen stay as they were.
        viewModel.loadUserCheckInInfo(false, this, new Observer<Tuple5<Object, Boolean, Object, UserCheckInInfoEntity, BusinessErrorException>>() {
            @Override
            public void onChanged(Tuple5<Object, Boolean, Object, UserCheckInInfoEntity, BusinessErrorException> tuple5) {
                if (tuple5.second) {
                    mUserCheckInInfoEntity = tuple5.forth;
                    populateUserCheckInInfo();

                    // Called on both branches so a pull-to-refresh header never stays open after
                    // this load answers.
                    binding.refreshLayout.closeHeaderOrFooter();
                } else {
                    binding.refreshLayout.closeHeaderOrFooter();
                }
            }
        }, true);
    }

    private void loadTaskCategory() {
        viewModel.loadAllTaskCategoryList(false, this, new Observer<Tuple5<Object, Boolean, Object, UserPointsTaskContainerEntity, BusinessErrorException>>() {
            @Override
            public void onChanged(Tuple5<Object, Boolean, Object, UserPointsTaskContainerEntity, BusinessErrorException> tuple5) {
                // Failures are ignored here; the buttons keep their previous state and tags.
                if (tuple5.second) {
                    mUserPointsTaskContainerEntity = tuple5.forth;
                    populateUserPointsTaskStatus();
                }
            }
        }, true);
    }

    /**
     * Package-private, unlike the other loaders, so other code in this package can trigger a
     * balance reload.
     */
    void loadUserPoints() {
        viewModel.loadMyPoints(false, this, new Observer<Tuple5<Object, Boolean, Object, UserPointsEntity, BusinessErrorException>>() {
            @Override
            public void onChanged(Tuple5<Object, Boolean, Object, UserPointsEntity, BusinessErrorException> tuple5) {
                if (tuple5.second) {
                    mUserPointsEntity = tuple5.forth;
                    populateUserPoints();
                }
            }
        }, true);
    }

    private void populateFragments() {

    }

    private void populateUserPointsTaskStatus() {
        // Guards against a render before the first successful category load.
        if (mUserPointsTaskContainerEntity != null) {
            updateTaskEntryStatus(binding.btnTaskNewer, mUserPointsTaskContainerEntity.getTaskCategoryNewer());
            updateTaskEntryStatus(binding.btnTaskDaily, mUserPointsTaskContainerEntity.getTaskCategoryDaily());
            updateTaskEntryStatus(binding.btnTaskGrowth, mUserPointsTaskContainerEntity.getTaskCategoryGrowth());
            updateTaskEntryStatus(binding.btnTaskSpecial, mUserPointsTaskContainerEntity.getTaskCategorySpecial());
        }
    }

    private void updateTaskEntryStatus(RTextView button, UserPointsTaskContainerEntity.TaskCategory taskCategory) {
        // Status codes follow the comment below; any value other than 1 or 2 falls into the to-do
        // branch.
        int taskCategoryStatus = taskCategory.status;

        // The status is stored on the button so handleTaskCategoryClick can branch on it later; a
        // button that never got a tag ignores clicks.
        button.setTag(taskCategoryStatus);
        // The end arrow is re-set on every call, so each branch starts from a fresh drawable
        // before hiding or showing it.
        button.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, R.mipmap.ic_nav_next_grey, 0);

        Drawable[] drawables = button.getCompoundDrawables();
        // Index 2 of getCompoundDrawables is the right-hand slot, where the end arrow sits in a
        // left-to-right layout.
        Drawable drawableEnd = drawables[2];

        // 1: completed, 2: points can be claimed, otherwise: still to do
        if (taskCategoryStatus == 1) {
            int unableColor = ContextCompat.getColor(this, R.color.gray);
            button.setText("已完成");
            button.setTextColor(0xFF666666);
            // Every branch leaves the button enabled, so clicks always reach the handler, which
            // decides what a click means from the tagged status.
            button.setEnabled(true);
            if (drawableEnd != null) {
                drawableEnd.setVisible(false, true);
                // mutate() gives this button its own drawable state, so zeroing the alpha does not
                // fade the same arrow on other views that share the resource.
                drawableEnd.mutate().setAlpha(0);
            }

            button.getHelper().setBackgroundColorNormal(unableColor);
            // The gray is set for both the normal and the disabled background, so the completed
            // look is the same whatever the enabled state.
            button.getHelper().setBackgroundColorUnable(unableColor);

        } else if (taskCategoryStatus == 2) {
            button.getHelper().setBackgroundColorNormal(0xFFFFD240);

            button.setTextColor(0xFFFFFFFF);
            button.setText("可领取");
            button.setEnabled(true);
            if (drawableEnd != null) {
                drawableEnd.setVisible(false, true);
                drawableEnd.mutate().setAlpha(0);
            }

        } else {
            // A zero color is fully transparent, removing the highlight an earlier claimable state
            // may have applied.
            button.getHelper().setBackgroundColorNormal(0x0);

            button.setTextColor(0xFF666666);
            button.setText("去完成");
            button.setEnabled(true);
            if (drawableEnd != null) {
                drawableEnd.setVisible(true, true);
                drawableEnd.mutate().setAlpha(0xFF);
            }
        }
    }

    private void populateUserPoints() {
        if (mUserPointsEntity != null) {
            binding.tvMyPointsTop.setText(String.valueOf(mUserPointsEntity.getPoints()));
        }
    }

    private void populateUserCheckInInfo() {
        if (mUserCheckInInfoEntity != null) {
            int checkedInContinuousTotal = mUserCheckInInfoEntity.getContinuousCheckDayCount();
            // Position inside the current seven-day cycle; for example a total of 9 gives 2,
            // meaning the first two slots of this week are done.
            int checkedInWeekCount = checkedInContinuousTotal % 7;
            // At least seven entries are needed, since indexes 0 to 6 are read below.
            List<UserCheckInInfoEntity.UserCheckInDayEntryEntity> checkInDayEntryEntities = mUserCheckInInfoEntity.getCheckInDayEntryEntities();
            RLinearLayout[] checkInDayLayouts = new RLinearLayout[] {binding.layoutCheckIn1.layoutCheckInContainer, binding.layoutCheckIn2.layoutCheckInContainer,
                    binding.layoutCheckIn3.layoutCheckInContainer, binding.layoutCheckIn4.layoutCheckInContainer, binding.layoutCheckIn5.layoutCheckInContainer,
                    binding.layoutCheckIn6.layoutCheckInContainer};
            // The day slots are display-only; their click branches in setupUi do nothing.
            for (int i = 0; i < 6; i++) {
                RLinearLayout dayLayout = checkInDayLayouts[i];
                dayLayout.setClickable(false);
            }

            binding.layoutCheckIn7.setClickable(false);
            String content = String.format("已连续签到%d天", mUserCheckInInfoEntity.getContinuousCheckDayCount());
            int index = content.indexOf("天");
            // The first five characters of the label are fixed text, so the span from 5 up to the
            // day character covers just the number; for 12 that is characters 5 and 6.
            binding.tvCheckInStatus.setText(SpanUtil.createForegroundColorSpanText(content, 0xFFFFC447, 5, index));
            binding.tvCheckInDesc.setText(mUserCheckInInfoEntity.getCheckInDesc());

            for (int i = 0; i < 6; i++) {
                RLinearLayout dayLayout = checkInDayLayouts[i];
                // Every slot is first marked selected while its labels are filled; the branches
                // below then set the real selection per case.
                dayLayout.setSelected(true);

                TextView dayText = dayLayout.findViewById(R.id.tv_check_in_day);
                TextView pointsText = dayLayout.findViewById(R.id.tv_check_in_points);
                dayText.setText(String.format("第%d天", checkInDayEntryEntities.get(i).dayCount));
                pointsText.setText(String.format("+%d", checkInDayEntryEntities.get(i).todayPoints));
            }

            TextView pointsText = binding.layoutCheckIn7.findViewById(R.id.tv_check_in_continuous_points);
            pointsText.setText(String.format("+%d", checkInDayEntryEntities.get(6).todayPoints));
            binding.layoutCheckIn7.setSelected(true);

            // Zero doubles as "no today slot found yet", and -1 marks a completed day with nothing
            // left to sign.
            int checkDayIndexToday = 0;
            UserCheckInInfoEntity.UserCheckInDayEntryEntity targetTodayDay = null;
            ViewGroup targetTodayDayLayout = null;

            // A remainder of zero means either no streak at all or an exact multiple of seven,
            // such as 7 or 14.
            if (checkedInWeekCount == 0) {
                if (checkedInContinuousTotal > 0) {
                    //上周全签
                    if (mUserCheckInInfoEntity.isCheckedToday()) {
                        for (int i = 0; i < 6; i++) {
                            RLinearLayout dayLayout = checkInDayLayouts[i];
                            dayLayout.setSelected(true);
                        }
                        binding.layoutCheckIn7.setSelected(true);
                        checkDayIndexToday = -1;
                    } else {
                        // The previous week is complete but today is not signed, so the strip
                        // resets and day one becomes today's slot.
                        for (int i = 0; i < 6; i++) {
                            RLinearLayout dayLayout = checkInDayLayouts[i];
                            dayLayout.setSelected(false);
                        }
                        binding.layoutCheckIn7.setSelected(false);
                        checkDayIndexToday = 0;
                        targetTodayDay = checkInDayEntryEntities.get(0);
                        targetTodayDayLayout = checkInDayLayouts[0];
                    }
                } else {
                    for (int i = 0; i < 6; i++) {
                        RLinearLayout dayLayout = checkInDayLayouts[i];
                        dayLayout.setSelected(false);
                    }
                    binding.layoutCheckIn7.setSelected(false);

                    if (mUserCheckInInfoEntity.isCheckedToday()) {
                        checkDayIndexToday = -1;
                    } else {
                        checkDayIndexToday = 0;
                        targetTodayDay = checkInDayEntryEntities.get(0);
                        targetTodayDayLayout = checkInDayLayouts[0];
                    }
                }
            } else {
                // Slots before the remainder are lit; the first unlit slot becomes today's target
                // when today is unsigned. The zero sentinel works because this branch has a
                // remainder of at least 1, so the first unlit index is never 0.
                for (int i = 0; i < 6; i++) {
                    RLinearLayout dayLayout = checkInDayLayouts[i];
                    if (i < checkedInWeekCount) {
                        dayLayout.setSelected(true);
                    } else {
                        if (checkDayIndexToday == 0 && !mUserCheckInInfoEntity.isCheckedToday()) {
                            checkDayIndexToday = i;
                            targetTodayDay = checkInDayEntryEntities.get(i);
                            targetTodayDayLayout = checkInDayLayouts[i];
                        }
                        dayLayout.setSelected(false);
                    }
                }

                binding.layoutCheckIn7.setSelected(false);

                // With six days done, every one of the first six slots is lit, so the seventh,
                // separately laid-out slot becomes the target; for example a total of 13 gives 13
                // % 7 = 6.
                if (checkDayIndexToday == 0 && checkedInWeekCount == 6) {
                    checkDayIndexToday = 6;
                    targetTodayDay = checkInDayEntryEntities.get(checkDayIndexToday);
                    targetTodayDayLayout = binding.layoutCheckIn7;
                }
            }

            if (targetTodayDay != null) {
                // The button only gets a new tag when a target exists; the click handler casts
                // this tag back to a day entry.
                binding.buttonActionCheckIn.setTag(targetTodayDay);
            }

            // The button is enabled only when today is unsigned and a target slot was found.
            if (mUserCheckInInfoEntity.isCheckedToday() || targetTodayDay == null) {
                binding.buttonActionCheckIn.setText("今日已签到");
                binding.buttonActionCheckIn.setEnabled(false);
            } else {
                binding.buttonActionCheckIn.setText("立即签到");
                binding.buttonActionCheckIn.setEnabled(true);
            }
        }
    }

    private void navigateTaskList(int taskCategoryType) {
        startActivity(PointsTaskActivity.getLaunchIntent(PointsTaskHomeSimpleActivity.this, taskCategoryType));
        // Set after starting the task list, so returning to this screen reloads the balance and
        // task categories.
        mShouldReloadUserPoints = true;
    }

    private void handleTaskCategoryClick(View v, final int taskCategoryType) {
        final Integer status = (Integer) v.getTag();
        // No tag means the task categories have not loaded yet, so the click is ignored.
        if (status == null) {
            return;
        }

        // Status 2 claims the points in place; every other status opens the task list for that
        // category.
        if (2 == status) {
            doTakePointsRequest(taskCategoryType);
        } else if (1 == status) {
            navigateTaskList(taskCategoryType);
        } else {
            navigateTaskList(taskCategoryType);
        }
    }

    /**
     * The day entry comes from the button tag at click time and is used only for the success
     * dialog.
     */
    private void doCheckInRequest(UserCheckInInfoEntity.UserCheckInDayEntryEntity todayTask) {

        viewModel.requestCheckIn(true, this, new Observer<Tuple5<Object, Boolean, Object, Tuple2<UserPointsEntity, UserCheckInInfoEntity>, BusinessErrorException>>() {
            @Override
            public void onChanged(Tuple5<Object, Boolean, Object, Tuple2<UserPointsEntity, UserCheckInInfoEntity>, BusinessErrorException> tuple5) {
                // On success the response carries both the new balance and the new check-in info,
                // so both sections are re-rendered from it without a reload.
                if (tuple5.second) {
                    Tuple2<UserPointsEntity, UserCheckInInfoEntity> tuple2 = tuple5.forth;
                    mUserPointsEntity = tuple2.first;
                    mUserCheckInInfoEntity = tuple2.second;
                    populateUserPoints();
                    populateUserCheckInInfo();

                    showCheckInSuccessfulDialog(todayTask);
                    // The updated balance is broadcast internally, and a separate sign-in event is
                    // posted on the event bus for other listeners.
                    UserModuleEventConstantsInternal.postEvent(UserModuleEventConstantsInternal.EVENT_USER_POINTS, mUserPointsEntity);
                    LiveEventBus.get("sign_in").post("");
                }
            }
        }, true);
    }

    private void showCheckInSuccessfulDialog(UserCheckInInfoEntity.UserCheckInDayEntryEntity todayTask) {
        // Day counts of 7 or more select dialog type 2 and smaller ones type 1; for example
        // dayCount 7 gives 2 and dayCount 3 gives 1.
        PointsTaskSuccessDialog.newInstance( todayTask.dayCount >= 7 ? 2 : 1, todayTask.todayPoints)
                .show(getSupportFragmentManager(), PointsTaskSuccessDialog.class.getSimpleName());
    }

    private void doTakePointsRequest(int taskCategoryType) {
        // A successful claim returns the new balance and the refreshed categories, so the claimed
        // button switches status without another request.
        viewModel.takeTaskPoints(true, taskCategoryType, this, new Observer<Tuple5<Object, Boolean, Object, Tuple2<UserPointsEntity, UserPointsTaskContainerEntity>, BusinessErrorException>>() {
            @Override
            public void onChanged(Tuple5<Object, Boolean, Object, Tuple2<UserPointsEntity, UserPointsTaskContainerEntity>, BusinessErrorException> tuple5) {
                if (tuple5.second) {
                    Tuple2<UserPointsEntity, UserPointsTaskContainerEntity> tuple2 = tuple5.forth;
                    mUserPointsEntity = tuple2.first;
                    mUserPointsTaskContainerEntity = tuple2.second;
                    populateUserPoints();
                    populateUserPointsTaskStatus();
                }
            }
        }, true);
    }

    private void setupUi() {
        List<View> clickViews = Arrays.asList(
                binding.btnNavBack,
                binding.btnNavPointsFlow,
                binding.tvPointsRanking,
                binding.btnTaskDaily,
                binding.btnTaskGrowth,
                binding.btnTaskNewer,
                binding.btnTaskSpecial,
                binding.layoutCheckIn1.layoutCheckInContainer,
                binding.layoutCheckIn2.layoutCheckInContainer,
                binding.layoutCheckIn3.layoutCheckInContainer,
                binding.layoutCheckIn4.layoutCheckInContainer,
                binding.layoutCheckIn5.layoutCheckInContainer,
                binding.layoutCheckIn6.layoutCheckInContainer,
                binding.layoutCheckIn7,
                binding.buttonActionCheckIn
        );

        // All listed views share one listener debounced with a 100 ms window, which guards against
        // double check-ins or claims from rapid taps.
        ClickUtils.applyGlobalDebouncing(clickViews.toArray(new View[0]), 100, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // task categories: 1 newer, 2 daily, 3 growth, 4 special
                if (v == binding.btnTaskDaily) {
                    handleTaskCategoryClick(v, 2);
                } else if (v == binding.btnTaskGrowth) {
                    handleTaskCategoryClick(v, 3);
                } else if (v == binding.btnTaskNewer) {
                    handleTaskCategoryClick(v, 1);
                } else if (v == binding.btnTaskSpecial) {
                    handleTaskCategoryClick(v, 4);
                } else if (v == binding.btnNavBack) {
                    finish();
                } else if (v == binding.btnNavPointsFlow) {
                    startActivitySimple(PointsFlowActivity.class);
                } else if (v == binding.tvPointsRanking) {
                    startActivitySimple(PointsRankingSimpleV2Activity.class);
                } else if (v == binding.layoutCheckIn1.layoutCheckInContainer) {

                } else if (v == binding.layoutCheckIn2.layoutCheckInContainer) {

                } else if (v == binding.layoutCheckIn3.layoutCheckInContainer) {

                } else if (v == binding.layoutCheckIn4.layoutCheckInContainer) {

                } else if (v == binding.layoutCheckIn5.layoutCheckInContainer) {

                } else if (v == binding.layoutCheckIn6.layoutCheckInContainer) {

                } else if (v == binding.layoutCheckIn7) {

                } else if (v == binding.buttonActionCheckIn) {
                    // Read back from the tag set in populateUserCheckInInfo; it stays null until a
                    // target day has been found, and then no request is sent.
                    UserCheckInInfoEntity.UserCheckInDayEntryEntity todayTask = (UserCheckInInfoEntity.UserCheckInDayEntryEntity) binding.buttonActionCheckIn.getTag();
                    if (todayTask != null) {
                        doCheckInRequest(todayTask);
                    }
                } else {

                }
            }
        });
    }

    private void showGuide() {

        // The guide key and the two guide layouts are passed to the helper, which decides when and
        // whether to show them.
        AppGuideHelper.showActivityPageGuide(true, "task_home", this, Arrays.asList(
                R.layout.common_view_guide_points_1,
                R.layout.common_view_guide_points_2));
    }
}
