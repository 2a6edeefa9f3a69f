/*
 * Runs a course detail screen. It loads a course, shows its header, price, labels, teachers and a
 * tabbed set of fragments, and plays chapter videos in an embedded player. The injected course id
 * drives requestData; the detail-success observer calls populateUi, which builds the pager.
 * Chapter choices come back over LiveEventBus into handleChapterPlay, which sets
 * currentPlayingPeriod and calls switchPlayer. Player state changes then trigger progress uploads,
 * statistics timers and the award countdown, all reading currentPlayingPeriod and mPlayStartTime.
 * Favourite, cart, purchase, customer-service and join-group actions each go through the view
 * model and come back through observers registered in initViewObservable.
 */
package com.bralatec.module_study.activity.course;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.res.Configuration;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.RelativeSizeSpan;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;
import androidx.viewpager2.widget.MyViewPager2;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.BarUtils;
import com.blankj.utilcode.util.ColorUtils;
import com.blankj.utilcode.util.ConvertUtils;
import com.blankj.utilcode.util.Utils;
import com.bumptech.glide.Glide;
import com.hyphenate.easeui.helper.ImChatGroupLoaderHelper;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.kingja.loadsir.core.LoadService;
import com.ruffian.library.widget.RTextView;
import com.bralatec.lib_base.base.BaseFragmentPagerAdapter;
import com.bralatec.lib_base.base.ImChatService;
import com.bralatec.lib_base.base.UserManager;
import com.bralatec.lib_base.bean.comment.CommentEntity;
import com.bralatec.lib_base.bean.common.Tuple2;
import com.bralatec.lib_base.bean.common.Tuple5;
import com.bralatec.lib_base.bean.im.BaseChatGroupEntity;
import com.bralatec.lib_base.bean.label.LabelEntity;
import com.bralatec.lib_base.bean.media.VideoMediaEntity;
import com.bralatec.lib_base.bean.payment.CouponEntity;
import com.bralatec.lib_base.bean.statistic.CourseStatisticsEntity;
import com.bralatec.lib_base.bean.study.ChallengeTaskEntity;
import com.bralatec.lib_base.bean.study.CourseEntity;
import com.bralatec.lib_base.bean.study.CoursePeriodEntity;
import com.bralatec.lib_base.bean.study.CourseStudyRecordEntity;
import com.bralatec.lib_base.bean.study.IPayCourseJoinGroup;
import com.bralatec.lib_base.bean.study.OrderPrepareEntity;
import com.bralatec.lib_base.bean.user.ChatmateUserEntity;
import com.bralatec.lib_base.bean.user.CustomServiceEntity;
import com.bralatec.lib_base.bean.user.ImUserEntity;
import com.bralatec.lib_base.data.pojo.TxVideoEntity;
import com.bralatec.lib_base.event.CommonEventHelper;
import com.bralatec.lib_base.event.business.CommonEvent;
import com.bralatec.lib_base.event.business.CourseFavEvent;
import com.bralatec.lib_base.event.business.PlayCourseEvent;
import com.bralatec.lib_base.event.entity.CourseCartEventObj;
import com.bralatec.lib_base.event.entity.CoursePlayEventObj;
import com.bralatec.lib_base.extension.LoginKt;
import com.bralatec.lib_base.helper.UserProfileUtils;
import com.bralatec.lib_base.logger.LogUtils;
import com.bralatec.lib_base.net.error.BusinessErrorException;
import com.bralatec.lib_base.route.RouteCenter;
import com.bralatec.lib_base.util.AntiShakeHelper;
import com.bralatec.lib_base.util.CommonDisplayUtils;
import com.bralatec.lib_base.util.OnSingleClickListener;
import com.bralatec.lib_base.util.SingleClickListener;
import com.bralatec.lib_base.util.StatusBarUtil;
import com.bralatec.lib_base.util.StringUtil;
import com.bralatec.lib_base.util.ToastUtil;
import com.bralatec.lib_base.util.UrlUtils;
import com.bralatec.lib_base.vm.ArgsWrapper;
import com.bralatec.lib_common.popup.SmartPopupWindow;
import com.bralatec.lib_common.router.RouterMain;
import com.bralatec.lib_common.router.RouterStudy;
import com.bralatec.lib_common.share.dialog.ShareDialogFragment;
import com.bralatec.lib_common.stat.mgr.StatManager;
import com.bralatec.lib_common.ui.input.InputDialog;
import com.bralatec.lib_common.ui.input.InputDialogRestoreHelper;
import com.bralatec.lib_common.ui.input.method.AtUserModelInterface;
import com.bralatec.lib_common.utils.BaseGlideRequestHelper;
import com.bralatec.lib_common.utils.DecimalFormatUtilsKt;
import com.bralatec.lib_common.utils.DisplayUtils;
import com.bralatec.lib_common.utils.FlexboxLayoutManagerUtil;
import com.bralatec.lib_common.utils.LoadSirHelper;
import com.bralatec.lib_common.utils.SpaceItemDecoration;
import com.bralatec.lib_player.player.VideoView;
import com.bralatec.lib_player.ui.PlayerCompleteView;
import com.bralatec.lib_player.ui.PlayerErrorView;
import com.bralatec.lib_player.ui.PlayerGestureView;
import com.bralatec.lib_player.ui.PlayerPrepareView;
import com.bralatec.module_study.R;
import com.bralatec.module_study.adapter.CourseDetailsLabelAdapter;
import com.bralatec.module_study.adapter.TeacherAdapter;
import com.bralatec.module_study.databinding.StudyActivityCoursesDetailBinding;
import com.bralatec.module_study.fragment.CourseChapterListFragment;
import com.bralatec.module_study.fragment.CourseChatGroupFragment;
import com.bralatec.module_study.fragment.CourseCommentFragmentV2;
import com.bralatec.module_study.fragment.CourseDescFragmentV2;
import com.bralatec.module_study.fragment.CourseDetailRecommendationsFragment;
import com.bralatec.module_study.fragment.HandoutFragment;
import com.bralatec.module_study.fragment.data.CommonItems;
import com.bralatec.module_study.fragment.data.CourseDetailDataHelper;
import com.bralatec.module_study.helper.CourseChatGroupHelper;
import com.bralatec.module_study.helper.PayCourseJoinGroupEngineHelper;
import com.bralatec.module_study.view.AwardFloatView;
import com.bralatec.module_study.view.CourseDetailControlView;
import com.bralatec.module_study.view.CourseExtraControlView;
import com.bralatec.module_study.vm.CourseCartViewModel;
import com.bralatec.module_study.vm.CourseDescViewModel;
import com.bralatec.module_study.vm.CoursesDetailModel;
import com.bralatec.module_study.vm.SimpleCourseDetailViewModel;
import com.bralatec.module_video.base.BasePlayerActivity;
import com.bralatec.module_video.controller.StandardVideoController;
import com.bralatec.module_video.widget.PlayerTitleView;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * initViewObservable dereferences courseTeacherAdapter, which initView creates, so the base class
 * has to call initView before initViewObservable for the click listener registration to work.
 */
@Deprecated
public class CourseDetailActivity extends BasePlayerActivity<StudyActivityCoursesDetailBinding, CoursesDetailModel> {
    public static final String TAG = "CourseDetailActivity";
    /**
     * Loading, error and success overlay wrapped around loadSirView. initView creates it,
     * requestData switches it to loading, populateUi to success, and the failure observer to one
     * of its error layouts.
     */
    private LoadService loadService;

    /**
     * Filled by ARouter.inject in initView, or read back from the "state" key of the saved bundle.
     * requestData refuses an empty value, and extractCourseId maps null to an empty string for
     * event matching.
     */
    @Autowired(name = "arg_course_id")
    String courseId;

    /**
     * Forwarded to order preparation and order navigation. In populateUi the values 2 and 3 keep
     * the price visible even when the course is already bought.
     */
    @Autowired(name = "arg_source_page")
    int sourcePage;

    /**
     * Passed unchanged to the description fragment when the pager is built.
     */
    @Autowired(name = "arg_course_initialCheckedTargetPlanId")
    String initialCheckedTargetPlanId;

    /**
     * Injected under the key "ttte" and used only as the last argument of prepareCourseOrder.
     */
    @Autowired(name = "ttte")
    String sourceId;

    /**
     * Tab to open first; with no name given, ARouter injects it under the field name. A value
     * outside 0..tabCount-1 is reset to -1 in initViewPager and the default tab is used instead.
     */
    @Autowired
    int childIndex = -1;

    /**
     * When true, populateUi first shows initialAmount and, after 500 ms, animates the price down
     * to 0 instead of showing the real course price.
     */
    @Autowired(name = "arg_to_zero")
    boolean isToZero = false;
    @Autowired(name = "arg_initial_amount")
    float initialAmount = 0;


    private CourseEntity courseEntity;
    /**
     * Backing list shared with courseLabelAdapter; populateUi clears and refills it, then notifies
     * the adapter, so the adapter never needs a new list.
     */
    private final List<LabelEntity> courseLabels = new ArrayList<>();
    private CourseDetailsLabelAdapter courseLabelAdapter;
    /**
     * Backing list for courseTeacherAdapter; the item click listener indexes it by adapter
     * position, so it must stay in step with what the adapter shows.
     */
    private final List<ChatmateUserEntity> courseTeachers = new ArrayList<>();
    private TeacherAdapter courseTeacherAdapter;
    /**
     * Becomes true once adMessageSenderNotifier fires. After that, requestSendCourseMessage
     * returns without asking the view model again.
     */
    private boolean isAdMessageSent;
    /**
     * Keeps the unsent comment text and mentioned users between dialog openings. The dismiss
     * callback saves to it, the input click restores from it, and any comment result clears it.
     */
    private InputDialogRestoreHelper inputDialogRestoreHelper = new InputDialogRestoreHelper();

    /**
     * Reset to 0 by every switchPlayer call and set to the last position handed to
     * uploadPlayingRecord.
     */
    private long lastUploadPos = 0;
    /**
     * True between onResume and onPause. It gates trackPageDurationStart and lets the state
     * listener pause playback while the page is hidden.
     */
    private boolean isPageVisible = false;
    /**
     * The first chapter event decides autoplay and progress restore; every later event goes
     * through the same-video or other-video branches of handleChapterPlay.
     */
    private boolean isFirstVideoInfoReceive = true;

    /**
     * Built once in initPlayerView together with every control component. While it is null, goBack
     * and showJoinGroupDialog skip their controller calls.
     */
    private StandardVideoController controller = null;
    protected PlayerPrepareView prepareView = null;
    /**
     * Period whose video is loaded in the player. Uploads, statistics, the free-preview check and
     * the state listener all read it, so it must be updated before switchPlayer runs.
     */
    protected CoursePeriodEntity currentPlayingPeriod = null;
    private PlayerTitleView playerTitleView;

    /**
     * Every comment seen so far, without duplicates by equals. It is the source replayed into the
     * rolling comment overlay once that view exists.
     */
    private final List<CommentEntity> mLoadedComments = new ArrayList<>();
    /**
     * Set when comments arrive before courseExtraControlView has been built. It is consumed at the
     * end of the first initPlayerView call.
     */
    private boolean mPendingDisplayingRollingComment = false;
    private CourseExtraControlView courseExtraControlView;

    private CourseDetailControlView vodControlView;
    private CourseChapterListFragment mCourseChapterListFragment;

    CourseDetailDataHelper mCourseDetailDataHelper = new CourseDetailDataHelper();
    /**
     * Wall-clock milliseconds when the current stretch of playback began, or -1 when nothing is
     * being timed. uploadPlayingRecord sends now minus this value as the watched duration.
     */
    private long mPlayStartTime = -1L;
    private ImChatGroupLoaderHelper mImChatGroupLoaderHelper;
    private IPayCourseJoinGroup mPayCourseJoinGroupBean;
    private boolean isZeroRMBCourse;
    /**
     * Action code from PayCourseJoinGroupEngineHelper. It keeps its initial value until
     * initJoinGroupUI computes one; goBack and the join button both branch on it.
     */
    private int mCheckGroupTypeAndGetEngineAction = 110;
    /**
     * Flag read and set by goBack when it offers the join-group dialog on back.
     */
    private boolean isBeenShowJoinGroupOver = false;
    /**
     * Animator returned for the join button; kept only so onDestroy can cancel it.
     */
    private ObjectAnimator goViewAnimator = null;
    /**
     * Current challenge task. When it is null, startChallengeTask and stopChallengeTask do nothing
     * and the award view stays hidden.
     */
    private ChallengeTaskEntity mTaskEntity;

    /**
     * Replays the whole accumulated list, not only the latest batch, and passes true as the second
     * argument. This runs once the overlay has been created after earlier deliveries were
     * deferred.
     */
    private void displayPendingDisplayingRollingCommentIfNecessary() {
        if (mPendingDisplayingRollingComment) {
            mPendingDisplayingRollingComment = false;
            if (courseExtraControlView != null && !mLoadedComments.isEmpty()) {
                courseExtraControlView.appendCommentsIfNecessary(mLoadedComments, true);
            }
        }
    }

    /**
     * Merges one batch into mLoadedComments, skipping entries already present by equals. Example:
     * with [a, b] loaded and [b, c] incoming, newComments is [c] and the list becomes [a, b, c]; a
     * null batch is ignored.
     */
    public void onCourseCommentLoaded(List<CommentEntity> commentEntities) {
        if (commentEntities == null) {
            return;
        }

        List<CommentEntity> newComments = new ArrayList<>();
        for (CommentEntity commentEntity : commentEntities) {
            if (!mLoadedComments.contains(commentEntity)) {
                newComments.add(commentEntity);
            }
        }

        mLoadedComments.addAll(newComments);

        // Without the overlay there is nothing to append to yet, so the flag defers display to
        // displayPendingDisplayingRollingCommentIfNecessary.
        if (courseExtraControlView == null) {
            mPendingDisplayingRollingComment = true;
        } else {
            // A batch with new items is appended through the one-argument overload. An empty batch
            // still reaches the view, through the overload with true.
            if (!newComments.isEmpty()) {
                courseExtraControlView.appendCommentsIfNecessary(newComments);
            } else {
                courseExtraControlView.appendCommentsIfNecessary(newComments, true);
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        //防止录屏、预览
        //添加安全参数
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        // FLAG_SECURE is set on the window attributes and again through addFlags. Both happen
        // before super.onCreate, so the flag is in place before the base class sets anything up.
        lp.flags |= WindowManager.LayoutParams.FLAG_SECURE;
        getWindow().setAttributes(lp);

        getWindow().addFlags(WindowManager.LayoutParams.FLAG_SECURE);

        super.onCreate(savedInstanceState);
        // Records the screen-open event once per activity creation through the application-context
        // StatManager.
        StatManager.getInstance(getContext().getApplicationContext())
                .trackEvent("HH-7-9");
    }

    @Override
    public int layoutId() {
        return R.layout.study_activity_courses_detail;
    }

    /**
     * Sets up static views and the comment input, then starts loading if a course id was injected.
     * Data-driven parts of the screen wait for populateUi.
     */
    @Override
    public void initView(Bundle savedInstanceState) {
        // Injection has to come first, because courseId and every other @Autowired field read
        // below stay at their defaults until ARouter fills them.
        ARouter.getInstance().inject(this);

        BarUtils.transparentStatusBar(this);
        StatusBarUtil.setStatusBarTextColor(getWindow(), false);

        // With a transparent status bar the title bar would sit under it. Wrapping its height and
        // padding its top by the status bar height keeps its content below the bar.
        ViewGroup.LayoutParams roundParams = binding.flVideoDetailTitle.getLayoutParams();
        roundParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        binding.flVideoDetailTitle.setLayoutParams(roundParams);
        binding.flVideoDetailTitle.setPadding(0, DisplayUtils.getStatusBarHeight(), 0, 0);
        binding.flVideoDetailTitle.setBackgroundResource(R.drawable.drama_collection_top_bg);

        loadService = LoadSirHelper.inject(binding.loadSirView);

        // Hands the player view to the base player activity before any video setup happens.
        setMVideoView(binding.videoView);
        binding.rvLabel.setLayoutManager(new FlexboxLayoutManagerUtil().getFlexboxLayoutManager(this));
        courseLabelAdapter = new CourseDetailsLabelAdapter(R.layout.study_adapter_label, courseLabels);
        binding.rvLabel.addItemDecoration(new SpaceItemDecoration(4, true));
        binding.rvLabel.setAdapter(courseLabelAdapter);

        binding.rvTeacher.setLayoutManager(new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false));
        courseTeacherAdapter = new TeacherAdapter(R.layout.study_adapter_teacher, courseTeachers);
        binding.rvTeacher.setAdapter(courseTeacherAdapter);

        SpannableString string = new SpannableString("Send\n\u53d1\u9001");
        // 设置SpannableString中"Send"的大小为14sp
        string.setSpan(new AbsoluteSizeSpan(CommonDisplayUtils.sp2px(getContext(), 14)), 0, 5, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        // Span offsets follow the text: the word and its newline take indices 0 to 5 and the two
        // escaped characters take 5 to 7. Changing the string means changing these offsets too.
        string.setSpan(new AbsoluteSizeSpan(CommonDisplayUtils.sp2px(getContext(), 10)), 5,  7, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        binding.tvDramaCommentPost.setText(string);

        // With no injected id, nothing is requested here; onRestoreInstanceState may supply the id
        // later from saved state.
        if (courseId != null) {
            requestData();
        }

        binding.llDramaCommentInput.setOnClickListener(new OnSingleClickListener(v -> {
            // Visitors are sent to login instead of getting the input dialog.
            if (UserProfileUtils.isVisitor()) {
                RouteCenter.navigate("/login/login");
                return;
            }

            InputDialog inputDialog;

            // When the helper reports a saved draft for comments, the dialog opens with that text
            // and its mentioned users; otherwise it opens empty.
            if (inputDialogRestoreHelper.checkAndSaveMatchingLastInputForComment()) {
                inputDialog = InputDialog.newInstance("", 0, false,
                        inputDialogRestoreHelper.getLastInputText(), inputDialogRestoreHelper.getLastInputMentionUsers());
            } else {
                inputDialog = InputDialog.newInstance("", 0, false);
            }

            // Submitted text and mentioned user ids go straight to postCourseComment. Returning
            // null satisfies the Kotlin Unit return type.
            inputDialog.setOnTextSubmitCallbackWithAt(new Function2<String, List<Long>, Unit>() {
                @Override
                public Unit invoke(String content, List<Long> atUserIds) {
                    postCourseComment(content, atUserIds);
                    return null;
                }
            });
            // On dismiss, the current text and mentions are stored so the next opening can restore
            // them. The raw ArrayList cast bridges the two generic element types.
            inputDialog.setDismissCallback(new Function2<String, ArrayList<AtUserModelInterface>, Unit>() {
                @Override
                public Unit invoke(String s, ArrayList<AtUserModelInterface> atUserModelInterfaces) {
                    inputDialogRestoreHelper.saveLastInputForComment(s, (ArrayList) atUserModelInterfaces);
                    return null;
                }
            });
            inputDialog.show(this.getSupportFragmentManager(), "inputDialog");
        }, 1000));
    }

    /**
     * Posts a comment and adds the created entity to the comment tab. Empty text is ignored, so an
     * empty submit sends nothing.
     */
    private void postCourseComment(String text, List<Long> atUserIds) {
        if (TextUtils.isEmpty(text)) {
            return;
        }

        // Old observers are removed first, so repeated posts do not stack observers and each
        // result is handled once by the latest one.
        viewModel.commentNotifier.removeObservers(CourseDetailActivity.this);
        viewModel.commentNotifier.observe(CourseDetailActivity.this, new Observer<Tuple2<CommentEntity, BusinessErrorException>>() {
            @Override
            public void onChanged(Tuple2<CommentEntity, BusinessErrorException> result) {
                // The saved draft is cleared on any result, success or failure, before the entity
                // is checked.
                inputDialogRestoreHelper.clearLastInput();

                if (result.first != null) {
                    // Looks up the fragment at page index 2, which initViewPager always fills with
                    // the comment fragment. If the tab order changes, this index has to change
                    // with it.
                    CourseCommentFragmentV2 currentCommentFragment =
                            (CourseCommentFragmentV2) MyViewPager2.findViewPagerFragment(getSupportFragmentManager(), binding.viewPager, (FragmentPagerAdapter) binding.viewPager.getAdapter(), 2);

                    if (currentCommentFragment != null && currentCommentFragment.isAdded()) {
                        LogUtils.e(TAG, "\u6dfb\u52a0\u4e00\u6761\u8bc4\u8bba");
                        currentCommentFragment.addComment(result.first);
                    } else {
                        LogUtils.e(TAG, "\u6ca1\u627e\u5230fragment");
                    }
                }
            }
        });

        // The request is sent only after the observer is in place, so a quick result cannot be
        // missed.
        viewModel.addComment(courseId, text, atUserIds);
    }

    /**
     * Stores the task, then either hides the award view (null task) or sets its count and
     * listeners. Countdown start waits for playback.
     */
    private void showAwardFloatView(ChallengeTaskEntity taskEntity) {
        mTaskEntity = taskEntity;

        if (taskEntity == null) {
            binding.awardFloatView.setVisibility(View.GONE);
        } else {
            // The remaining count is divided by 1000 and rounded up. Examples: 45000 gives 45,
            // 45500 gives 46, and zero or negative gives 0.
            long remaining = taskEntity.getTaskTargetCount() - taskEntity.getTaskFinishedCount();
            long countDown = 0;
            if (remaining > 0) {
                countDown = remaining / 1000;
                if (remaining % 1000 != 0) {
                    countDown++;
                }
            }
            binding.awardFloatView.setTotalCount(countDown);
            binding.awardFloatView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Taps do nothing until the countdown has finished. After that, a tap opens
                    // the main screen tab, hides the view and closes this screen.
                    if (binding.awardFloatView.isCountDownFinish()) {
                        RouterMain.navigateMainScreenForTab(false, 3, 33);
                        binding.awardFloatView.setVisibility(View.GONE);
                        finish();
                    }
                }
            });
            binding.awardFloatView.setOnCountDownListener(new AwardFloatView.OnCountDownListener() {
                @Override
                public void onComplete() {
                    // Completion and stop both upload the current period's progress with the
                    // countDown argument set to true.
                    uploadPlayingRecord(false, true);
                }

                @Override
                public void onCountDown(long second) {

                }

                @Override
                public void onStop() {
                    uploadPlayingRecord(false, true);
                }

                @Override
                public void onStart() {

                }
            });
            // If the video is already playing when the task arrives, the countdown starts now.
            // Otherwise the state listener starts it on the next playing state.
            if (binding.videoView.isPlaying()) {
                startChallengeTask();
            }
        }
    }

    /**
     * Called on every playing-state callback; does nothing until a task has been received.
     */
    private void startChallengeTask() {
        if (mTaskEntity != null) {
            binding.awardFloatView.setVisibility(View.VISIBLE);
            binding.awardFloatView.start();
        }
    }

    /**
     * Called on pause, completion, error and in onDestroy; does nothing without a task.
     */
    private void stopChallengeTask() {
        if (mTaskEntity != null) {
            binding.awardFloatView.stop();
        }
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);

        // Must use the same key that onSaveInstanceState writes. A course already loaded in
        // onCreate is not requested again.
        if (courseId == null) {
            courseId = savedInstanceState.getString("state");
            requestData();
        }
    }

    /**
     * Only the id is stored; the course itself is fetched again from it.
     */
    @Override
    protected void onSaveInstanceState(Bundle state) {
        state.putString("state", courseId);
        super.onSaveInstanceState(state);
    }

    /**
     * 初始化 viewpager
     */
    private void initViewPager() {
        List<String> title = new ArrayList<>();
        title.add(getString(R.string.study_course_tab_name_introduce));
        title.add(getString(R.string.study_course_tab_name_catalog));
        title.add(getString(R.string.study_course_tab_name_comment));

        // Fragments are appended in the same order as titles; the adapter pairs them by index, so
        // the two lists must stay the same length and order.
        List<Fragment> fragments = new ArrayList<>();
        CourseDescFragmentV2 descFragment = CourseDescFragmentV2.newInstant(courseId, courseEntity.getDetail(), courseEntity.isBought(), initialCheckedTargetPlanId);
        fragments.add(descFragment);
        // Kept in a field because the player's previous and next buttons call switchCoursePeriod
        // on it.
        mCourseChapterListFragment = new CourseChapterListFragment();
        mCourseChapterListFragment.setCourseEntity(courseEntity);
        fragments.add(mCourseChapterListFragment);
        CourseCommentFragmentV2 commentFragment = new CourseCommentFragmentV2();
        commentFragment.setCourseId(courseEntity.getId());
        commentFragment.setCanReply(courseEntity.isBought());
        fragments.add(commentFragment);

        if (courseEntity.isBought()) {
            title.add(getString(R.string.study_Lecture_notes));
            title.add(getString(R.string.study_Learn_group));
            title.add(getString(R.string.study_Learn_recommend));

            HandoutFragment handoutFragment = HandoutFragment.newInstant(courseEntity.getId());
            fragments.add(handoutFragment);
            CourseChatGroupFragment groupFragment = CourseChatGroupFragment.newInstant(courseEntity.getId());
            fragments.add(groupFragment);
            CourseDetailRecommendationsFragment recommendationsFragment = CourseDetailRecommendationsFragment.newInstant(courseEntity.getId(), true);
            fragments.add(recommendationsFragment);
        }

        binding.viewPager.setAdapter(new BaseFragmentPagerAdapter(getSupportFragmentManager(), fragments, title));
        binding.tabLayout.setViewPager(binding.viewPager);
        binding.tabLayout.setSnapOnTabClick(true);

        // A limit equal to the page count keeps every page alive. That way the comment fragment at
        // index 2 and the chapter fragment can still be reached while another tab is shown.
        binding.viewPager.setOffscreenPageLimit(fragments.size());

        binding.viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {
            }

            @Override
            public void onPageSelected(int position) {
                if (courseEntity != null) {
                    // The comment input bar is shown only on the comment tab and only when the
                    // course is bought.
                    if (position == 2 && courseEntity.isBought()) {
                        binding.llDramaCommentInput.setVisibility(View.VISIBLE);
                    } else {
                        binding.llDramaCommentInput.setVisibility(View.GONE);
                    }
                }
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });

        // A valid childIndex opens that tab and collapses the app bar. Example: childIndex 4 on an
        // unbought course with three tabs is out of range, so it falls back.
        if (childIndex >= 0 && childIndex < fragments.size()) {
            binding.viewPager.setCurrentItem(childIndex, false);
            binding.appBarLayout.setExpanded(false, false);
        } else {
            // The index is reset to -1; bought courses then open on the catalog tab at index 1,
            // others stay on the first tab.
            childIndex = -1;
            if (courseEntity.isBought()) {
                binding.viewPager.setCurrentItem(1, false);
            }
        }
    }

    /**
     * Shows the loading overlay and starts both the detail request and the challenge-task request.
     * Results arrive through the observers in initViewObservable. It is also the retry action of
     * the network-error layout.
     */
    private void requestData() {
        if (TextUtils.isEmpty(courseId)) {
            // An empty or null id only shows a toast; the overlay stays as it was.
            ToastUtil.showCenter("\u8bfe\u7a0bid\u65e0\u6548");
            return;
        }

        LoadSirHelper.showLoading(loadService);
        LogUtils.e(TAG, "\u8bf7\u6c42\u8bfe\u7a0b\u8be6\u60c5---\u300bid=" + courseId);
        viewModel.getCoursesDetail(courseId);

        viewModel.getCourseChallengeTaskInfo();

    }

    @Override
    public void initViewObservable() {
        getCourseDescViewModel().observeLoadAllCourseTargetsAndAllCourses(true, this, new CourseDetailTargetsObserver(this, getCourseDescViewModel()));
        // The failure text is classified in order: a "404" prefix means the course is withdrawn; a
        // case-insensitive "fail to connect" gives the network layout with retry; any other text
        // gives the network tip with back; null is treated as withdrawn.
        viewModel.courseDetailFailureNotifier.observe(this, new Observer<String>() {

            @Override
            public void onChanged(String s) {
                // Skips every overlay change when isUiActive(true) reports false.
                if(!isUiActive(true)){
                    return;
                }
                if (s != null) {
                    if (s.startsWith("404")) {
                        com.bralatec.lib_common.utils.ToastUtil.getInstance().showToast("\u8be5\u8bfe\u7a0b\u5df2\u4e0b\u67b6");

                        LoadSirHelper.showError(loadService, getString(R.string.study_course_off_the_shelf), getString(R.string.study_text_btn_back), R.mipmap.common_layout_empty, new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                finish();
                            }
                        });
                    } else if (s.toLowerCase().contains("fail to connect")) {
                        LoadSirHelper.showError(loadService, getString(R.string.no_network_tip), getString(R.string.study_text_btn_back), R.mipmap.common_net_error, new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // Only the connection-failure layout retries; every other error
                                // layout closes the screen from its button.
                                requestData();
                            }
                        });
                    } else {
                        LoadSirHelper.showError(loadService, getString(R.string.no_network_tip), getString(R.string.study_text_btn_back), R.mipmap.common_layout_empty, new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                finish();
                            }
                        });
                    }
                } else {
                    LoadSirHelper.showError(loadService, getString(R.string.study_course_off_the_shelf), getString(R.string.study_text_btn_back), R.mipmap.common_layout_empty, new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            finish();
                        }
                    });
                }
            }
        });

        // On success, the screen is filled, then the page-duration timer starts.
        // trackPageDurationStart needs courseEntity to pick its event, so it runs after
        // populateUi.
        viewModel.courseDetailSuccessNotifier.observe(this, new Observer<CourseEntity>() {
            @Override
            public void onChanged(CourseEntity courseBean) {
                if(!isUiActive(true)){
                    return;
                }
                LogUtils.e(TAG, "\u83b7\u53d6\u8bfe\u7a0b\u8be6\u60c5\u6210\u529f\u4e86\uff01\uff01\uff01\uff01");

                populateUi(courseBean);
                trackPageDurationStart();
            }
        });

        binding.ivVideoDetailNavBack.setOnClickListener(new OnSingleClickListener((view) -> {
           goBack();
        }, 1000));

        // Sharing requires login and a loaded course. The whole course object is serialized into
        // the bundle for the share dialog.
        binding.ivVideoDetailMore.setOnClickListener(new SingleClickListener() {
            @Override
            public void onRealClick(View view) {
                LoginKt.checkLoginState(CourseDetailActivity.this, true, () -> {
                    if (checkCourseValid()) {
                        LogUtils.e(TAG, "\u663e\u793a\u5206\u4eab===\u300bk\u8bfe\u7a0b\u8be6\u60c5");
                        Bundle bundle = new Bundle();
                        bundle.putSerializable("key_share_raw_obj", courseEntity);
                        ShareDialogFragment shareDialogFragment = (ShareDialogFragment) RouteCenter.navigate("/share/share-dialog", bundle);
                        shareDialogFragment.show(getSupportFragmentManager(), "ShareDialogFragment");
                    }
                    return null;
                });
            }
        });

        courseTeacherAdapter.setOnItemClickListener((adapter, view, position) -> {
            // A tap arriving too soon after the last one is ignored. Otherwise the tapped teacher
            // is passed to the profile page.
            if (AntiShakeHelper.newInstance().checkIfTooFast()) {
                return;
            }

            Bundle bundle = new Bundle();
            bundle.putSerializable("arg_entity", courseTeachers.get(position));
            RouteCenter.navigate("/study/chat-mate/profile/home", bundle);
        });

        binding.ivCollect.setOnClickListener(new OnSingleClickListener(view -> postStarCourse(), 1000));

        // The local like state is flipped rather than read back from the server, and likeCount
        // moves by one to match. Example: unliked with count 10 becomes liked with count 11, and
        // an add event is posted.
        viewModel.likesStatusSuccess.observe(this, s -> {
            if(!isUiActive(true)){
                return;
            }

            courseEntity.setLike(!courseEntity.isLike());
            if (courseEntity.isLike()) {
                ToastUtil.showCenter("\u6536\u85cf\u6210\u529f");
                courseEntity.getCourseStatistic().likeCount = courseEntity.getCourseStatistic().likeCount + 1;
                LiveEventBus.get(CourseFavEvent.KEY_CHANGE_FAV_COURSE, CourseFavEvent.class).post(new CourseFavEvent(CourseFavEvent.TYPE_ADD, courseEntity));
            } else {
                courseEntity.getCourseStatistic().likeCount = courseEntity.getCourseStatistic().likeCount - 1;
                LogUtils.e(TAG, "\u53d6\u6d88\u6536\u85cf\u6210\u529f courseBean..likeCount=" + courseEntity.getCourseStatistic().likeCount + " isLike=" + courseEntity.isLike());
                LiveEventBus.get(CourseFavEvent.KEY_CHANGE_FAV_COURSE, CourseFavEvent.class).post(new CourseFavEvent(CourseFavEvent.TYPE_REMOVE, courseEntity));
            }

            // Both collect icons and the player title view are refreshed from the new state, so
            // all three stay in sync.
            binding.ivCollect.setImageResource(courseEntity.isLike() ? R.mipmap.study_icon_course_detail_collected : R.mipmap.study_icon_course_detail_collect);
            binding.ivVideoCollection.setImageResource(courseEntity.isLike() ? R.mipmap.study_icon_course_detail_collected : R.mipmap.study_icon_course_detail_collect);
            if (playerTitleView != null) {
                playerTitleView.setLikeStatus(courseEntity.isLike());
            }
        });

        viewModel.orderPrepareSuccessNotifier.observe(this, new Observer<OrderPrepareEntity>() {
            @Override
            public void onChanged(OrderPrepareEntity orderPrepareEntity) {
                handlePrepareOrderSuccess(orderPrepareEntity);
            }
        });

        // Closes this screen when an order payment finishes.
        LiveEventBus.get("order_payment_finish").observe(this, o-> finish());

        binding.ivContact.setOnClickListener(new OnSingleClickListener(v -> navigateCustomerScreen(), 1000));

        binding.tvApply.setOnClickListener(new OnSingleClickListener(v -> navigateBuyCourseScreen(), 1000));

        binding.tvAddOrViewCart.setOnClickListener(new OnSingleClickListener(v -> addCourseToCart(), 1000));

        // Chapter choices arrive as (course id, event) pairs; handleChapterPlay drops pairs that
        // belong to another course.
        LiveEventBus.get("play_target_course", Tuple2.class).observe(this, tuple2 -> {
            handleChapterPlay(tuple2);
        });

        viewModel.joinGroupInfoSuccess.observe(this, group -> {
            joinGroupEngine(group);

        });

        // A failed lookup hides the join-group area.
        viewModel.joinGroupInfoFail.observe(this, integer -> {
            changeLayoutJoinGroupVisibility(false);
        });

        viewModel.challengeTaskInfoSuccess.observe(this, taskEntity -> {
            showAwardFloatView(taskEntity);
        });

        registerCartChanged();

        // Only the first coupon in the list drives the hint; a null or empty list hides it.
        viewModel.availableCoupons.observe(this, coupons -> {
            if (coupons != null && !coupons.isEmpty()) {
                setCouponHint(coupons.get(0));
            } else {
                setCouponHint(null);
            }
        });
    }

    /**
     * Opens the order page with the course's open flag, then asks for the course message. That
     * request stops after the first success. A null entity only shows a toast.
     */
    private void handlePrepareOrderSuccess(OrderPrepareEntity orderPrepareEntity) {
        if (!isUiActive(true)) {
            return;
        }

        if (orderPrepareEntity != null) {
            RouterStudy.navigateOrderPreparePage(orderPrepareEntity, sourcePage, courseEntity.isOpen());
            requestSendCourseMessage();
        } else {
            ToastUtil.showCenter("\u7f51\u7edc\u4e0d\u7ed9\u529b\uff0c\u8bf7\u68c0\u67e5\u7f51\u7edc\u8fde\u63a5");
        }
    }

    private void handleChapterPlay(Tuple2<String, PlayCourseEvent> tuple2) {
        if (!isUiActive(true)) {
            return;
        }

        // extractCourseId turns a null id into an empty string, so the comparison still runs
        // instead of failing on null.
        if (!tuple2.first.equals(extractCourseId())) {
            return;
        }
        handleChapterPlay(tuple2.second);
    }

    /**
     * Starts the free-preview timer for an unbought paid course. The helper is created and started
     * only once; when it times out, it requests the course message.
     */
    private void startFreeCourseCountDown() {
        viewModel.adMessageSenderNotifier.observe(CourseDetailActivity.this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean aBoolean) {
                isAdMessageSent = true;
            }
        });

        if (courseChatGroupHelper == null) {
            courseChatGroupHelper = new CourseChatGroupHelper();
            courseChatGroupHelper.setCallback(new CourseChatGroupHelper.Callback() {
                @Override
                public void onFreeCourseBrowseTimeout() {
                    requestSendCourseMessage();
                }
            });
            courseChatGroupHelper.start();
        }
    }

    /**
     * Sends the course message at most once per screen: it stops when the UI is inactive or when
     * the notifier has already reported a send.
     */
    private void requestSendCourseMessage() {
        if (!isUiActive()) {
            return;
        }

        if (isAdMessageSent) {
            return;
        }

        viewModel.requestSendCourseMessage();
    }

    private CourseChatGroupHelper courseChatGroupHelper;

    /**
     * Updates prev and next buttons, reports the old period if the period changes, then picks one
     * of three branches: first event, same video id as the loaded one, or a different video.
     */
    private void handleChapterPlay(PlayCourseEvent event) {
        if (!isUiActive(true)) {
            return;
        }

        playCoursePeriodChange(event);

        CoursePeriodEntity targetPeriod = event.getCurPeriod();
        LogUtils.e(TAG, "\u81ea\u52a8\u64ad\u653e\uff1a" + targetPeriod.getName() + " isFirstVideoInfoReceive=" + isFirstVideoInfoReceive);

        //切换到其他课时前，先上报当前课时的进度
        if (currentPlayingPeriod != null && !currentPlayingPeriod.equals(targetPeriod)) {
            trackPlayerEnd();
            uploadPlayingRecord(false, false);
        }

        if (isFirstVideoInfoReceive) {
            //第一次选中章节，自动播放
            currentPlayingPeriod = targetPeriod;
            isFirstVideoInfoReceive = false;

            // 既不是免费的，也没有报名的或者公开的课程，不自动播放，也不可用播放
            if (!targetPeriod.isFree() && !courseEntity.isBought() && !courseEntity.isOpen()) {
                LogUtils.e(TAG, "\u8981\u8bbe\u7f6e\u663e\u793a\u89c6\u9891\u5185\u5bb9\u5c01\u9762\u4fe1\u606f" + ", \u7b2c\u4e00\u6b21\u63a5\u6536\u5230\u6d88\u606f");
                switchPlayer(false, false);
            } else {
                switchPlayer(true, true);
            }

            // The free-preview countdown starts only for a course that is not open, costs more
            // than zero, is not bought, and whose first chosen period is free.
            if (courseEntity != null && !courseEntity.isOpen() && courseEntity.getPrice() > 0 && !courseEntity.isBought()) {
                if (targetPeriod.isFree()) {
                    startFreeCourseCountDown();
                }
            }

        } else if (currentPlayingPeriod != null && targetPeriod != null && targetPeriod.getVideo() != null && currentPlayingPeriod.getVideo() != null && targetPeriod.getVideo().getId().equals(currentPlayingPeriod.getVideo().getId())) {
            // Same video id: the video is not reloaded; only the period object is replaced and
            // playback is marked to start, unless the period is locked.
            currentPlayingPeriod = targetPeriod;

            // 既不是免费的，也没有报名的或者公开的课程，不自动播放，也不可用播放
            if (!targetPeriod.isFree() && !courseEntity.isBought() && !courseEntity.isOpen()) {
                LogUtils.e(TAG, "\u8981\u8bbe\u7f6e\u663e\u793a\u89c6\u9891\u5185\u5bb9\u5c01\u9762\u4fe1\u606f(\u8fd9\u662f\u4e2a\u6ca1\u62a5\u540d\u7684\u8bfe\u7a0b\uff0c\u5f53\u524d\u8fd9\u8282\u8bfe\u8fd8\u4e0d\u662f\u514d\u8d39\u7684\uff0c\u4e0d\u81ea\u52a8\u64ad\u653e\u4e5f\u4e0d\u53ef\u7528\u64ad\u653e)");
                switchPlayer(false, false);
            } else {
                if (binding.videoView.isPlaying()) {
                    binding.videoView.markStart(true);
                } else {
                    binding.videoView.markStart(true);
                }
            }
        } else {
            //切换到其他视频的课时，已学完的课时从头播放
            currentPlayingPeriod = targetPeriod;

            // Locked periods of an unbought, non-open course get currentPlayingPeriod updated but
            // no video loaded.
            if (targetPeriod.isFree() || courseEntity.isBought() || courseEntity.isOpen()) {
                boolean restoreProgress = false;
                CourseStudyRecordEntity studyLog = currentPlayingPeriod.getCourseStudyLog();

                // A period already watched to 100 percent has its local record reset to zero, and
                // restoreProgress is turned on. switchPlayer then seeks to 0, so it replays from
                // the start; any other period starts with no seek.
                if (studyLog != null && studyLog.getProcessPercentage() == 100) {
                    studyLog.setProcessPercentage(0);
                    studyLog.setProcess(0);
                    restoreProgress = true;
                }
                switchPlayer(true, restoreProgress);
            }
        }
    }

    /**
     * A course already in the cart opens the cart page. Otherwise it is added, and on success the
     * local flag is set and the bottom buttons are redrawn. The local viewModel hides the
     * activity's field here.
     */
    private void addCourseToCart() {
        if (!checkCourseValid()) {
            return;
        }

        if (courseEntity.isInCourseCart()) {
            RouteCenter.navigate("/study/course-cart");
        } else {
            CourseCartViewModel viewModel = ViewModelProviders.of(CourseDetailActivity.this).get(CourseCartViewModel.class);

            viewModel.addCourseCart(courseEntity.getId(), this, new Observer<Tuple5<String, Boolean, ArgsWrapper<String>, List<CourseEntity>, BusinessErrorException>>() {
                @Override
                public void onChanged(Tuple5<String, Boolean, ArgsWrapper<String>, List<CourseEntity>, BusinessErrorException> result) {
                    if (result.second) {
                        courseEntity.setInCourseCart(true);
                        ToastUtil.showCenter("\u6dfb\u52a0\u6210\u529f");
                        populateBottomActions(courseEntity);
                    }
                }
            });
        }
    }

    /**
     * Checks for a loaded course, sends visitors to login, then opens customer-service chat.
     */
    private void navigateCustomerScreen() {
        if (!checkCourseValid()) {
            return;
        }

        if (UserProfileUtils.isVisitor()) {
            RouteCenter.navigate("/login/login");
            return;
        }
        loadCustomerServiceAndChat();
    }

    /**
     * These tuples are reused and mutated for every post, so each receiver gets the same instance,
     * holding the values of the latest post.
     */
    private Tuple2<String, Integer> chapterProgressChangedValue = new Tuple2<>(null, -1);
    private Tuple2<String, String> chapterChangedValue = new Tuple2<>(null, null);
    private Tuple2<String, CoursePeriodEntity> chapterPlayFinishValue = new Tuple2<>(null, null);
    /**
     * Last chapter event; the player's previous and next buttons take their targets from it.
     */
    private PlayCourseEvent mPlayCourseEvent;

    private void playCoursePeriodChange(PlayCourseEvent event) {
        mPlayCourseEvent = event;

        refreshPrevAndNextStatus(event);
    }

    /**
     * Does nothing before the control view exists; initPlayerView calls it again right after
     * building the view.
     */
    private void refreshPrevAndNextStatus(PlayCourseEvent event) {
        if (vodControlView != null) {
            vodControlView.setPrevEnabled(event.getPrev() != null);
            vodControlView.setNextEnabled(event.getNext() != null);
        }
    }

    /**
     * Any cart change recomputes whether this course is in the cart and redraws the bottom
     * buttons.
     */
    private void registerCartChanged(){
        CommonEventHelper.observeCourseCartChanged(this, new Observer<CommonEvent<CourseCartEventObj>>() {
            @Override
            public void onChanged(CommonEvent<CourseCartEventObj> event) {
                populateBottomActions(event.eventObject.cartCourseEntities);
            }
        }, false, false, false);
    }

    /**
     * Sends the desired new state, the opposite of isLike. The local flag and count change only
     * when likesStatusSuccess reports back.
     */
    private void postStarCourse() {
        if (UserProfileUtils.isVisitor()) {
            RouteCenter.navigate("/login/login");
            return;
        }
        if (checkCourseValid()) {
            LogUtils.e(TAG, "\u70b9\u51fb\u6536\u85cf\u6216\u8005\u53d6\u6d88\u6536\u85cf\uff0c\u5f53\u524d\u72b6\u6001 courseBean..likeCount=" + courseEntity.getCourseStatistic().likeCount + " isLike=" + courseEntity.isLike());
            viewModel.postStarCourse(!courseEntity.isLike(), courseEntity.getId(), "COURSE");
        }
    }

    private void navigateBuyCourseScreen() {
        if (!checkCourseValid()) {
            return;
        }

        if (UserProfileUtils.isVisitor()) {
            RouteCenter.navigate("/login/login");
            return;
        }
        signUpV2();
    }

    /**
     * Repeats the validity and visitor checks, so it is safe to call directly. It then asks the
     * view model to prepare an order with an empty first argument.
     */
    private void signUpV2() {
        if (!checkCourseValid()) {
            return;
        }

        if (UserProfileUtils.isVisitor()) {
            RouteCenter.navigate("/login/login");
            return;
        }

        if (courseEntity != null) {
            viewModel.prepareCourseOrder("", courseEntity.getId(), sourcePage, sourceId);
        }
    }

    /**
     * 加载客服并聊天
     */
    private void loadCustomerServiceAndChat() {
        CustomServiceEntity value = viewModel.customerServiceSuccessNotifier.getValue();

        if (value != null) {
            onCustomerServiceLoadedAndChat(value);
        } else {
            viewModel.customerServiceSuccessNotifier.removeObservers(this);
            viewModel.customerServiceSuccessNotifier.observe(this, new Observer<CustomServiceEntity>() {
                @Override
                public void onChanged(CustomServiceEntity customServiceBean) {
                    if (customServiceBean.getUser() != null) {
                        LogUtils.e(TAG, "\u83b7\u53d6\u5ba2\u670d\u4fe1\u606f\u6210\u529f\uff01\uff01\uff01\uff01\uff01");
                        if (!TextUtils.isEmpty(customServiceBean.getUser().getRongYunId())) {
                            ImUserEntity userEntity = customerToUserEntity(customServiceBean);
                            Bundle bundle = new Bundle();
                            bundle.putString("key_conversation_id", customServiceBean.getUser().getRongYunId());
                            bundle.putInt("key_chat_type", 1);
                            bundle.putBoolean("key_is_customer_service", true);
                            bundle.putSerializable("key_chat_object", userEntity);
                            RouteCenter.navigate("/message/chat-page", bundle);
                        } else {
                            com.bralatec.lib_common.utils.ToastUtil.getInstance().showToast("\u83b7\u53d6\u5ba2\u670d\u4fe1\u606f\u5931\u8d25\uff01");
                        }
                    } else {
                        com.bralatec.lib_common.utils.ToastUtil.getInstance().showToast("\u83b7\u53d6\u5ba2\u670did\u5931\u8d25");
                    }
                }
            });
            viewModel.getCourseCustomer();
        }
    }

    /**
     * 客服信息获取成功去聊天
     */
    private void onCustomerServiceLoadedAndChat(CustomServiceEntity customServiceBean) {

        if (customServiceBean.getUser() != null) {
            LogUtils.e(TAG, "\u83b7\u53d6\u5ba2\u670d\u4fe1\u606f\u6210\u529f\uff01\uff01\uff01\uff01\uff01");
            if (!TextUtils.isEmpty(customServiceBean.getUser().getRongYunId())) {
                ImUserEntity userEntity = customerToUserEntity(customServiceBean);
                Bundle bundle = new Bundle();
                bundle.putString("key_conversation_id", customServiceBean.getUser().getRongYunId());
                bundle.putInt("key_chat_type", 1);
                bundle.putBoolean("key_is_customer_service", true);
                bundle.putSerializable("key_chat_object", userEntity);
                RouteCenter.navigate("/message/chat-page", bundle);
            } else {
                com.bralatec.lib_common.utils.ToastUtil.getInstance().showToast("\u83b7\u53d6\u5ba2\u670d\u4fe1\u606f\u5931\u8d25\uff01");
            }
        } else {
            com.bralatec.lib_common.utils.ToastUtil.getInstance().showToast("\u83b7\u53d6\u5ba2\u670did\u5931\u8d25");
        }
    }

    /**
     * 客服信息转ImUserEntity
     */
    private ImUserEntity customerToUserEntity(CustomServiceEntity customerServiceBean) {
        ImUserEntity userEntity = new ImUserEntity();
        userEntity.setRongYunId(customerServiceBean.getUser().getRongYunId());
        userEntity.setSex(customerServiceBean.getUser().getSex());
        userEntity.setName(customerServiceBean.getUser().getUserName());
        userEntity.setAvatar(customerServiceBean.getUser().getAvatar());
        userEntity.setId(customerServiceBean.getUser().getIdString());
        userEntity.setIdString(customerServiceBean.getUser().getIdString());
        userEntity.setUserIdString(customerServiceBean.getUser().getIdString());
        return userEntity;

    }

    /**
     * Bought courses hide both buttons; INVISIBLE keeps their space in the layout. In the cart,
     * the cart button switches to the grey view style. If the course can be added, the apply
     * button loses two corners so it joins the cart button; if not, it is rounded all round and
     * the cart button is hidden.
     */
    private void populateBottomActions(CourseEntity courseEntity) {
        if (courseEntity.isBought()) {
            binding.tvAddOrViewCart.setVisibility(View.INVISIBLE);
            binding.tvApply.setVisibility(View.INVISIBLE);
            return;
        }

        boolean isInCourseCart = courseEntity.isInCourseCart();
        binding.tvApply.setVisibility(View.VISIBLE);

        if (isInCourseCart) {
            binding.tvAddOrViewCart.setVisibility(View.VISIBLE);
            binding.tvAddOrViewCart.getHelper().setBorderColorNormal(ContextCompat.getColor(this, R.color.color_999));
            binding.tvAddOrViewCart.getHelper().setTextColorNormal(ContextCompat.getColor(this, R.color.color_66));
            binding.tvAddOrViewCart.setText("\u67e5\u770b\u5b66\u4e60\u5fc3\u613f");
        } else {
            boolean isCanAddToCart = CommonItems.Companion.canAddToCart(courseEntity);

            if (!isCanAddToCart) {
                // The same 19 dp radius is used in both branches; only which corners are zeroed
                // differs.
                int corner = ConvertUtils.dp2px(19);
                binding.tvApply.getHelper().setCornerRadius(corner, corner, corner, corner);
                binding.tvAddOrViewCart.setVisibility(View.INVISIBLE);
            } else {
                int corner = ConvertUtils.dp2px(19);
                binding.tvApply.getHelper().setCornerRadius(0, corner, corner, 0);
                binding.tvAddOrViewCart.setText("\u6dfb\u52a0\u5b66\u4e60\u5fc3\u613f");
                binding.tvAddOrViewCart.getHelper().setTextColorNormal(ContextCompat.getColor(this, R.color.color_FF4343));
                binding.tvAddOrViewCart.getHelper().setBorderColorNormal(ContextCompat.getColor(this, R.color.color_FF4343));
                binding.tvAddOrViewCart.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Compares by id with courseEntity's id as the receiver, so the caller must ensure
     * courseEntity is loaded. An empty list returns false.
     */
    private boolean isInCourseCart(List<CourseEntity> cartCourses) {
        String courseId = courseEntity.getId();

        for (CourseEntity cartCourse : cartCourses) {
            if (courseId.equals(cartCourse.getId())) {
                return true;
            }
        }

        return false;
    }

    /**
     * Cart events can arrive before the detail loads; they are ignored until then.
     */
    private void populateBottomActions(List<CourseEntity> cartCourses) {
        if (courseEntity == null) {
            return;
        }

        courseEntity.setInCourseCart(isInCourseCart(cartCourses));
        populateBottomActions(courseEntity);
    }

    /**
     * Stores the entity before initViewPager, which reads the field. For bought courses it also
     * requests join-group info. It then fills text, lists, price and coupon hint.
     */
    private void populateUi(CourseEntity courseBean) {
        this.courseEntity = courseBean;
        loadService.showSuccess();

        initViewPager();

        if (courseBean.isBought()) {
            binding.clBottom.setVisibility(View.VISIBLE);
            viewModel.getNeedJoinGroupInfo(courseId);
        } else {
            binding.clBottom.setVisibility(View.VISIBLE);
        }

        populateBottomActions(courseBean);

        binding.ivVideoCollection.setImageResource(courseBean.isLike() ? R.mipmap.study_icon_course_detail_collected : R.mipmap.study_icon_course_detail_collect);
        binding.ivVideoCollection.setOnClickListener(new OnSingleClickListener(view -> {
            LogUtils.e(TAG, "\u70b9\u51fb\u4e86\u6536\u85cf\u6309\u94ae");
            postStarCourse();
        }, 1000));
        binding.tvVideoDetailTitle.setText(courseBean.getName());
        binding.tvName.setText(courseBean.getName());

        courseLabels.clear();
        // Labels are added as returned; teachers are null-checked and an empty list hides the
        // teacher block.
        courseLabels.addAll(courseBean.getLabels());
        courseLabelAdapter.notifyDataSetChanged();

        List<ChatmateUserEntity> teachers = courseBean.getTeachers();

        courseTeachers.clear();
        if (teachers != null) {
            courseTeachers.addAll(teachers);
        }
        courseTeacherAdapter.notifyDataSetChanged();

        if (teachers == null || teachers.isEmpty()) {
            binding.clTeacherInfo.setVisibility(View.GONE);
        } else {
            binding.clTeacherInfo.setVisibility(View.VISIBLE);
            // Only the first teacher fills the teacher info block; the horizontal list shows all
            // of them.
            populateTeacherInfo(teachers.get(0));
        }

        CourseStatisticsEntity courseStatisticBean = courseBean.getCourseStatistic();
        binding.tvLessonCount.setText(getString(R.string.study_class_time_number, courseStatisticBean.getPeriodCount()));
        binding.tvApplyNumber.setText(String.format(getString(R.string.study_sign_up_number_ss_v2), StringUtil.getCommentNum(courseStatisticBean.getApplyCount())));

        // The price shows unless the course is bought and sourcePage is neither 2 nor 3. Example:
        // bought from page 1 hides it; bought from page 2 shows it.
        boolean pricePartHidden = courseBean.isBought() && sourcePage != 2 && sourcePage != 3;
        if (!pricePartHidden) {
            binding.tvPrice.setVisibility(View.VISIBLE);
            binding.tvLessonPrice.setVisibility(View.VISIBLE);
            float coursePrice = courseBean.getPrice();

            if (isToZero) {
                setPriceText(initialAmount, courseStatisticBean.getPeriodCount());
                binding.tvPrice.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // The animation starts 500 ms after the initial amount is drawn, so the
                        // starting value is visible before it counts down.
                        startPriceAnimation(initialAmount, 0, courseStatisticBean.getPeriodCount());
                    }
                }, 500);
            } else {
                setPriceText(coursePrice, courseStatisticBean.getPeriodCount());
            }

            //删除线价格隐藏
            binding.tvOriginalPrice.setVisibility(View.GONE);
        } else {
            binding.tvPrice.setVisibility(View.GONE);
            binding.tvOriginalPrice.setVisibility(View.GONE);
            binding.tvLessonPrice.setVisibility(View.GONE);
        }

        loadStudyTargetData();

        // Coupons are requested only for users who are not VIP and have not bought the course; the
        // hint is set by the availableCoupons observer.
        if (!UserManager.getInstance().isVip() && !courseEntity.isBought()) {
            getAvailableCoupons(courseEntity.getPrice(), courseEntity.id);
        }
    }

    /**
     * Animates from start to end over 1000 ms and rewrites both price texts on every frame, so the
     * per-lesson price moves with it.
     */
    private void startPriceAnimation(float start, float end, int periodCount) {
        ValueAnimator valueAnimator = ValueAnimator.ofFloat(start, end).setDuration(1000);
        valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                float price = (float) animation.getAnimatedValue();
                setPriceText(price, periodCount);
            }
        });
        valueAnimator.start();
    }

    private void setPriceText(float price, int periodCount) {
        // The total is formatted with no decimals, and the one-character prefix is drawn at half
        // size.
        String number = DecimalFormatUtilsKt.format(price, 0);
        String priceText = "\uffe5" + number;
        SpannableString span = new SpannableString(priceText);
        RelativeSizeSpan bigSpan = new RelativeSizeSpan(0.5f);
        span.setSpan(bigSpan, 0, 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE); // 设置第一个字符的文本大小
        binding.tvPrice.setText(span);

        float lessonPrice = price;
        // The per-lesson price divides by the period count. Example: 99 over 12 periods gives
        // 8.25; with zero periods, the total is shown as is.
        if (periodCount > 0) {
            lessonPrice = lessonPrice / periodCount;
        }

        String price2 = DecimalFormatUtilsKt.format(lessonPrice, 2);
        binding.tvLessonPrice.setText(price2 + "\u5143/\u8bfe\u65f6");
    }

    private void populateTeacherInfo(ChatmateUserEntity teacherBean) {
        Glide.with(getContext()).load(UrlUtils.getEntireAvatar(teacherBean.getAvatar()))
                .placeholder(R.mipmap.common_default_avatar_big)
                .error(R.mipmap.common_default_avatar_big)
                .into(binding.ivTeacherPhoto);
        binding.tvTeacherName.setText(teacherBean.getName());

        // Experiences are preferred; the summary is used only when experiences are empty.
        String personFeature = teacherBean.getExperiences();
        if (!TextUtils.isEmpty(personFeature)) {
            binding.tvTeacherInfo.setText(personFeature);
        } else {
            binding.tvTeacherInfo.setText(teacherBean.getSummary());
        }

        View.OnClickListener listener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The teacher block click ignores taps that arrive too quickly, then opens the
                // teacher home page by id.
                if (AntiShakeHelper.newInstance().checkIfTooFast()) {
                    return;
                }

                Bundle bundle = new Bundle();
                bundle.putString("arg_id", teacherBean.getId());
                RouteCenter.navigate("/study/teacher-home", bundle);
            }
        };

        binding.clTeacherInfo.setOnClickListener(listener);
    }

    /**
     * Activity-scoped, so every call returns the same view model instance.
     */
    private CourseDescViewModel getCourseDescViewModel() {
        return ViewModelProviders.of(CourseDetailActivity.this).get(CourseDescViewModel.class);
    }

    @Override
    protected void onResume() {
        // Visibility is set before trackPageDurationStart. On the first resume courseEntity is
        // still null, so the timer starts later from the detail-success observer.
        isPageVisible = true;
        super.onResume();
        LogUtils.debug("onResume");
        trackPageDurationStart();

        if (courseEntity != null) {
            if (currentPlayingPeriod != null) {
                if ((timer == null || timerTask == null) && (!currentPlayingPeriod.isFree() && !courseEntity.isBought() && !courseEntity.isOpen())) {
                }
            }
        }
    }

    private TimerTask timerTask;
    private Timer timer;

    /**
     * Every pause ends the player and page timers. When finishing, it also stops the free-preview
     * helper, detaches player listeners, releases the video and, for bought courses, posts a
     * play-changed event.
     */
    @Override
    protected void onPause() {
        super.onPause();
        LogUtils.e(TAG, "onPause");

        if (timerTask != null) {
            timerTask.cancel();
        }
        if (timer != null) {
            timer.cancel();
        }
        timerTask = null;
        timer = null;

        if (isFinishing()) {
            if (courseChatGroupHelper != null) {
                courseChatGroupHelper.setCallback(null);
                courseChatGroupHelper.stop();
            }

            binding.videoView.clearOnStateChangeListeners();
            binding.videoView.pause(false);
            binding.videoView.release(true);

            if (courseEntity != null && courseEntity.isBought()) {
                CommonEventHelper.postCoursePlayChanged(new CoursePlayEventObj(courseEntity.getId()), CourseDetailActivity.class.getSimpleName());
            }
        }

        isPageVisible = false;
        trackPlayerEnd();
        trackPageDurationEnd();
    }

    /**
     * Starts one of two page timers, chosen by isApply. It needs the page visible and the course
     * loaded, and it is called from both onResume and detail success.
     */
    private void trackPageDurationStart() {
        if (!isPageVisible) {
            return;
        }

        if (courseEntity != null) {
            if (courseEntity.isApply()) {
                StatManager.getInstance(getApplicationContext()).trackEventStart("HH-7-1-1");
            } else {
                StatManager.getInstance(getApplicationContext()).trackEventStart("HH-7-1-2");
            }
        }
    }

    /**
     * Ends whichever page timer isApply selects, tagged with the course id; it does nothing before
     * the course loads.
     */
    private void trackPageDurationEnd() {
        if (courseEntity != null) {
            if (courseEntity.isApply()) {
                StatManager.getInstance(getApplicationContext()).trackEventEnd("HH-7-1-1", true, "", "COURSE", courseEntity.getId());
            } else {
                StatManager.getInstance(getApplicationContext()).trackEventEnd("HH-7-1-2", true, "", "COURSE", courseEntity.getId());
            }
        }
    }

    /**
     * Starts the video timer only when a period with a video is current; otherwise it only logs.
     */
    private void trackPlayerStart() {
        if (currentPlayingPeriod != null && currentPlayingPeriod.getVideo() != null) {
            StatManager.getInstance(Utils.getApp()).trackEventStart("HH-7-11");
        } else {
            Log.e("CoursesDetailActivity", "trackPlayerStart but currentPlayingPeriod or videoId is empty " + currentPlayingPeriod);
        }
    }

    /**
     * Ends the video timer, tagged with the current period's video id; called on pause, error,
     * completion, period change and onPause.
     */
    private void trackPlayerEnd() {
        if (currentPlayingPeriod != null && currentPlayingPeriod.getVideo() != null) {
            StatManager.getInstance(Utils.getApp()).trackEventEnd("HH-7-11", true, "", "courseChapterPeriod", currentPlayingPeriod.getVideo().getId(), true);
        } else {
            Log.e("CoursesDetailActivity", "trackPlayerEnd but currentPlayingPeriod or videoId is empty " + currentPlayingPeriod);
        }
    }

    private String extractCourseId() {
        return courseId == null ? "" : courseId;
    }

    /**
     * Shortcut that always allows video playback.
     */
    protected void switchPlayer(boolean autoPlay, boolean restorePlayProgress) {
        switchPlayer(autoPlay, true, restorePlayProgress);
    }

    /**
     * Builds or updates the player views for currentPlayingPeriod, releases the previous playback
     * and loads the new video info. It then shows the cover or starts playback.
     */
    protected void switchPlayer(boolean autoPlay, boolean allowVideoPlay, boolean restorePlayProgress) {
        LogUtils.e(TAG, "switchPlayer:" + (currentPlayingPeriod == null ? "null" : currentPlayingPeriod.hashCode()));
        lastUploadPos = 0;

        if (currentPlayingPeriod == null || currentPlayingPeriod.getVideo() == null) {
            LogUtils.e(TAG, "mPeriodBean.getVideo() == null ==>" + (currentPlayingPeriod.getVideo() == null));
            ToastUtil.showCenter("\u89c6\u9891\u9519\u8bef\uff0c\u8bf7\u8054\u7cfb\u5ba2\u670d");
            return;
        }

        LogUtils.debug("switchPlayer2");
        initPlayerView(currentPlayingPeriod);

        VideoMediaEntity videoMediaEntity = currentPlayingPeriod.getVideo();
        // The player receives the file id, signature, URL and token from the period's video in a
        // single entity.
        TxVideoEntity info = new TxVideoEntity(videoMediaEntity.getFileId(), videoMediaEntity.getpSign(), videoMediaEntity.getVideoUrl(), videoMediaEntity.getToken());

        if (timerTask != null) {
            timerTask.cancel();
        }
        if (timer != null) {
            timer.cancel();
        }

        binding.videoView.release(true);

        LogUtils.debug(info.toString());
        binding.videoView.setVideoInfo(info);

        // With playback not allowed, only the video info is loaded, and markStart(false) leaves
        // the player on its cover.
        if (!allowVideoPlay) {
            binding.videoView.markStart(false);
            return;
        }

        // Playback needs a bought course, a free period or an open course; anything else shows the
        // cover.
        if (courseEntity.isBought() || (currentPlayingPeriod != null && currentPlayingPeriod.isFree()) || (courseEntity != null && courseEntity.isOpen())) {
            LogUtils.e(TAG, "\u4e70\u8fc7\u7684\u8bfe\u7a0b\u6216\u8005\u514d\u8d39\u7684\u8bfe\u7a0b autoPlay=" + autoPlay);
            if (autoPlay) {
                binding.videoView.markStart(true);
                if (restorePlayProgress) {
                    CourseStudyRecordEntity courseStudyLog = currentPlayingPeriod.getCourseStudyLog();
                    // Saved progress is stored as position times 1000, see uploadPlayingRecord.
                    // Example: a saved process of 125000 seeks to 125; a missing record seeks to
                    // 0.
                    long playPos = courseStudyLog == null ? 0 : courseStudyLog.getProcess() / 1000;
                    if (playPos >= 0) {
                        binding.videoView.seekTo(playPos);
                    }
                }
            }
        } else {
            // 没有报过名的课程播放封面
            binding.videoView.markStart(false);
        }
    }

    /**
     * Called on the paused state; empty here and protected, so a subclass can add pause handling.
     */
    protected void onPlayerPaused() {
    }

    /**
     * The first call builds the controller and every control component once and attaches them to
     * the video view. Every call then updates the title, like state and listeners for the given
     * period.
     */
    protected void initPlayerView(CoursePeriodEntity periodBean) {
        if (controller == null) {
            controller = new StandardVideoController(this);
            controller.setPlayerProgressListener((duration, position) -> {
                LogUtils.e("onVideoProgressChanged", "duration : " + duration + ", position : " + position);
                // Progress is forwarded only when duration is positive, which keeps the percent
                // division in notifyCourseChapterProgressChanged away from zero.
                if (duration > 0) {
                    notifyCourseChapterProgressChanged(duration, position);
                }
            });

            //根据屏幕方向自动进入/退出全屏
            controller.setEnableOrientation(true);
            //小屏时是否可以滑动调节进度和声音
            controller.setEnableInNormal(true);
            prepareView = new PlayerPrepareView(this);
            prepareView.setDisplayProgress(false);
            // The start button does not play here. It posts the loaded file id, or an empty
            // string, as a course_play_click event.
            prepareView.setClickStart(v -> {
                String videoId = "";
                TxVideoEntity videoEntity = binding.videoView.getVideoEntity();
                if (videoEntity != null) {
                    videoId = videoEntity.getFileId();
                }
                if (videoId == null) {
                    videoId = "";
                }
                notifyCourseChapterClick(videoId);
            });
            controller.addControlComponent(prepareView);

            PlayerCompleteView completeView = new PlayerCompleteView(this);
            completeView.setCompleteViewCallback(new PlayerCompleteView.CompleteViewCallback() {
                @Override
                public boolean onReplayClick() {
                    String videoId = "";
                    TxVideoEntity videoEntity = binding.videoView.getVideoEntity();
                    if (videoEntity != null) {
                        videoId = videoEntity.getFileId();
                    }
                    if (videoId == null) {
                        videoId = "";
                    }

                    LogUtils.e(TAG, "\u91cd\u65b0\u64ad\u653e==>" + videoId);
                    notifyCourseChapterClick(videoId);
                    return false;
                }

                @Override
                public boolean canAutoPlayNextVideoNow() {
                    return false;
                }

                @Override
                public void onAutoPlayNext() {

                }

                @Override
                public void onVideoFinished() {

                }
            });
            controller.addControlComponent(completeView);

            PlayerErrorView errorView = new PlayerErrorView(this);
            TextView mMessage = errorView.findViewById(R.id.message);
            mMessage.setText(R.string.video_error_message);
            controller.addControlComponent(errorView);

            vodControlView = new CourseDetailControlView(this);
            vodControlView.setOpenRoomButtonVisible(false);
            vodControlView.showSwitchLineViewVisibility(false);
            vodControlView.setOnPrevClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Previous and next go through the chapter fragment, so period selection
                    // follows the same event path as a tap in the list.
                    if (mPlayCourseEvent != null && mCourseChapterListFragment != null) {
                        mCourseChapterListFragment.switchCoursePeriod(mPlayCourseEvent.getPrev());
                    }
                }
            });
            vodControlView.setOnNextClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mPlayCourseEvent != null && mCourseChapterListFragment != null) {
                        mCourseChapterListFragment.switchCoursePeriod(mPlayCourseEvent.getNext());
                    }
                }
            });
            // A chapter event may have arrived before this view existed, so the buttons are synced
            // here once.
            if (mPlayCourseEvent != null) {
                refreshPrevAndNextStatus(mPlayCourseEvent);
            }

            playerTitleView = new PlayerTitleView(getContext());
            controller.addControlComponent(playerTitleView);
            controller.addControlComponent(vodControlView);
            PlayerGestureView gestureView = new PlayerGestureView(this);
            controller.addControlComponent(gestureView);
            courseExtraControlView = new CourseExtraControlView(this);
            controller.addControlComponent(courseExtraControlView);

            binding.videoView.setVideoModule("course_detail");
            binding.videoView.setVideoController(controller);

            // The extra control view now exists, so comments held back earlier can be shown.
            displayPendingDisplayingRollingCommentIfNecessary();
        }

        prepareView.hidePlayIcon();

        playerTitleView.setVisibleWhenNormalPlayState(false);
        playerTitleView.setLikeViewImageResources(R.mipmap.study_icon_course_detail_collected, R.drawable.common_star_white_line);
        playerTitleView.setTitle(periodBean.getName());
        binding.tvVideoDetailTitle.setText(periodBean.getName());
        playerTitleView.setLikeStatus(courseEntity.isLike());
        // Like and share in the player title simply click the page's own buttons, so login and
        // validity checks apply the same way.
        playerTitleView.setLikeListener(v -> {
            binding.ivCollect.callOnClick();
        });
        playerTitleView.setShareListener(v -> {
            binding.ivVideoDetailMore.callOnClick();
        });

        // Created and added only once. lastPlayStatus lives inside the listener, so
        // trackPlayerStart fires only on a change into the playing state, not on repeated playing
        // callbacks.
        if (mOnStateChangeListener == null) {
            mOnStateChangeListener = new VideoView.OnStateChangeListener() {

                int lastPlayStatus = -1;

                @Override
                public void onPlayStateChanged(int playState) {
                    LogUtils.e(TAG, "onPlayStateChanged\uff1a" + playState);
                    // While the page is hidden, any state change pauses the player if the period
                    // is free or the course is applied or open.
                    if (!isPageVisible && ((currentPlayingPeriod != null && currentPlayingPeriod.isFree()) || courseEntity.isApply() || courseEntity.isOpen())) {
                        binding.videoView.pause(false);
                    }
                    // 5：播放完成
                    if (playState == 5) {
                        // On completion the finished upload runs here; the branch below does
                        // not upload again.
                        LogUtils.e(TAG, "STATE_PLAYBACK_COMPLETED \u64ad\u653e\u5b8c\u6210\uff0c\u4e0a\u4f20\u8fdb\u5ea6");
                        uploadPlayingRecord(true, false);
                    }
                    if (currentPlayingPeriod != null) {
                        // 3：播放中
                        if (playState == 3) {
                            if (lastPlayStatus != 3) {
                                trackPlayerStart();
                            }
                            startChallengeTask();

                            // The start time is taken only when no timing is running;
                            // uploadPlayingRecord restarts it or sets it back to -1.
                            if (mPlayStartTime == -1) {
                                mPlayStartTime = System.currentTimeMillis();
                            }
                        } else if (playState == 5 || playState == -1 || playState == 4) {
                            // 5：播放完成，-1：出错，4：暂停
                            if (playState != 5) {
                                // Error and pause upload progress as unfinished.
                                uploadPlayingRecord(false, false);
                            }
                            trackPlayerEnd();
                            stopChallengeTask();
                            if (playState == 4) {
                                onPlayerPaused();
                            }
                        }
                        lastPlayStatus = playState;
                    }
                }

                @Override
                public void onPlayerStateChanged(int playerState) {

                }
            };

            binding.videoView.addOnStateChangeListener(mOnStateChangeListener);
        }
    }

    private VideoView.OnStateChangeListener mOnStateChangeListener;

    /**
     * Posts the percent watched, truncated. Example: position 30 of duration 120 gives 25. Callers
     * pass only positive durations.
     */
    private void notifyCourseChapterProgressChanged(long duration, long position) {
        if (!isUiActive(true)) {
            return;
        }

        chapterProgressChangedValue.first = extractCourseId();
        chapterProgressChangedValue.second = (int) (position * 1.0 / duration * 100);
        LiveEventBus.get("course_play_progress").post(chapterProgressChangedValue);
    }

    /**
     * Posts (course id, file id) as a course_play_click event, reusing the shared tuple.
     */
    private void notifyCourseChapterClick(String pid) {
        chapterChangedValue.first = extractCourseId();
        chapterChangedValue.second = pid;
        LiveEventBus.get("course_play_click").post(chapterChangedValue);
    }

    /**
     * Posts (course id, finished period) once a period is uploaded as finished.
     */
    private void notifyCourseChapterPlayFinish() {
        chapterPlayFinishValue.first = extractCourseId();
        chapterPlayFinishValue.second = currentPlayingPeriod;
        LiveEventBus.get("course_finish_play").post(chapterPlayFinishValue);
    }

    /**
     * Releases the join-group loader, the button animator and the player, stops comment rolling
     * and the challenge countdown.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();

        if (timer != null) {
            timer.cancel();
            timer = null;
            timerTask.cancel();
            timerTask = null;
        }

        if (null != mImChatGroupLoaderHelper) {
            mImChatGroupLoaderHelper.clear();
            mImChatGroupLoaderHelper = null;
        }

        if (goViewAnimator != null) {
            goViewAnimator.cancel();
            goViewAnimator = null;
        }

        binding.videoView.setOnStateChangeListener(null);
        binding.videoView.release(true);
        if (courseExtraControlView != null) {
            courseExtraControlView.cancelMessageRolling();
        }

        stopChallengeTask();
    }

    /**
     * Uploads the current period's position and watched time, then mirrors the position into the
     * local study record. It also marks the period finished and posts the finish event when asked.
     */
    private void uploadPlayingRecord(boolean isStudyFinished, boolean countDown) {
        if (currentPlayingPeriod == null) {
            return;
        }

        SimpleCourseDetailViewModel viewModel = ViewModelProviders.of(CourseDetailActivity.this).get(SimpleCourseDetailViewModel.class);
        String studyLogId = null;
        if (currentPlayingPeriod.getCourseStudyLog() != null) {
            studyLogId = currentPlayingPeriod.getCourseStudyLog().getId();
        } else {
            LogUtils.e(TAG, " mPeriodBean.getCourseStudyLog()\u5b66\u4e60\u8bb0\u5f55\u662fnull");
        }
        studyLogId = studyLogId == null ? "" : studyLogId;

        TextUtils.isEmpty(studyLogId);

        // The player's position is scaled by 1000 before upload. With no study log id and position
        // 0, 100 is sent instead of zero.
        long position = (long) (binding.videoView.getCurrentPosition() * 1000L);
        if (TextUtils.isEmpty(studyLogId) && position == 0) {
            position = 100;
        }

        if (courseEntity != null) {
            //播放完毕，把进度设置为总时长
            if (isStudyFinished && currentPlayingPeriod.getVideo() != null && currentPlayingPeriod.getVideo().duration > 0) {
                LogUtils.e(TAG, "uploadPlayingRecord \u89c6\u9891\u7ed3\u675f\u64ad\u5b8c\u4e86\uff0c\u6539\u6210\u89c6\u9891\u6700\u7ec8\u7684\u8fdb\u5ea6");
                position = currentPlayingPeriod.getVideo().duration;
            }

            LogUtils.e(TAG, String.format("uploadCoursePLayingProgress %s total %s isFinish %s", position, currentPlayingPeriod.getVideo() == null ? -1 : currentPlayingPeriod.getVideo().getDuration(), isStudyFinished));

            long duration = 0;
            // Watched time is the milliseconds since mPlayStartTime, or 0 if no timing was
            // running.
            if (mPlayStartTime != -1) {
                duration = (System.currentTimeMillis() - mPlayStartTime);
            }
            viewModel.uploadCoursePLayingProgress(currentPlayingPeriod.getId(), studyLogId, position, duration);

            //如果正在播放，更新是最新的开始播放时间
            if (binding.videoView.isPlaying()) {
                mPlayStartTime = System.currentTimeMillis();
            } else {
                mPlayStartTime = -1;
            }
        }

        // A local record is created when missing, so the next switchPlayer restore finds the
        // uploaded position.
        if (currentPlayingPeriod.getCourseStudyLog() == null) {
            CourseStudyRecordEntity studyRecordEntity = new CourseStudyRecordEntity();
            currentPlayingPeriod.setCourseStudyLog(studyRecordEntity);
        }

        currentPlayingPeriod.getCourseStudyLog().setProcess(position);
        if (isStudyFinished) {
            LogUtils.e(TAG, String.format("%s", "finish"));
            currentPlayingPeriod.getCourseStudyLog().setStudyFinished(true);

            notifyCourseChapterPlayFinish();
        }

        courseEntity.setLastStudyPeriod(currentPlayingPeriod);

        lastUploadPos = position;
    }

    /**
     * Any missing course or empty id counts as withdrawn and shows the same toast that the 404
     * failure shows.
     */
    private boolean checkCourseValid() {
        if (courseEntity == null || TextUtils.isEmpty(courseEntity.getId())) {
            ToastUtil.showCenter("\u8be5\u8bfe\u7a0b\u5df2\u4e0b\u67b6");
            return false;
        }
        return true;
    }

    /**
     * The back key is always consumed and routed through goBack, so fullscreen exit and the
     * join-group offer run before the screen closes.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        //监听返回键
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            goBack();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected boolean saveFragmentState() {
        return false;
    }

    private void goBack() {
        // In landscape with a built controller, back leaves fullscreen and keeps the screen open.
        if (this.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
            if (controller != null) {
                controller.stopFullScreen();
                return;
            }
        } else if (this.getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
        }

        // The join-group dialog is offered on back at most once per screen, and only for action
        // ACTION_OPEN_CHAT when the group allows a popup. Any later back press finishes.
        if (!isBeenShowJoinGroupOver && mCheckGroupTypeAndGetEngineAction == PayCourseJoinGroupEngineHelper.ACTION_OPEN_CHAT && mPayCourseJoinGroupBean.isCanPopAppJoinGroupDialog()) {
            // 发弹框正处于打开状态，消耗弹窗一次机会
            showJoinGroupDialog(mCheckGroupTypeAndGetEngineAction);

            // The server is told that a popup was used for this group type and id.
            if (mPayCourseJoinGroupBean != null) {
                viewModel.setStationPopTimesToService(mPayCourseJoinGroupBean.groupType(), mPayCourseJoinGroupBean.id());
            }

            isBeenShowJoinGroupOver = true;
        } else {
            this.finish();
        }
    }

    /**
     * A null group hides the area. Otherwise the group is stored before initJoinGroupUI, which
     * reads it to compute the action.
     */
    private void joinGroupEngine(IPayCourseJoinGroup group) {
        if (null == group) {
            changeLayoutJoinGroupVisibility(false);
        } else {
            // 判断群类型，来进入引擎
            this.mPayCourseJoinGroupBean = group;
            changeLayoutJoinGroupVisibility(true);
            initJoinGroupUI(this.courseEntity);
        }
    }

    /**
     * A price of zero or less counts as a zero-price course. The action code comes from the group
     * type, status and that flag. Four actions show the animated banner; any other hides it.
     */
    private void initJoinGroupUI(CourseEntity courseBean) {
        if (null == courseBean) {
            return;
        }

        isZeroRMBCourse = checkIsZeroRMBCourse(courseBean.getPrice());
        mCheckGroupTypeAndGetEngineAction = PayCourseJoinGroupEngineHelper.checkGroupTypeAndGetEngineAction(mPayCourseJoinGroupBean.groupType(), mPayCourseJoinGroupBean.statusType(), isZeroRMBCourse);
        switch (mCheckGroupTypeAndGetEngineAction) {
            case PayCourseJoinGroupEngineHelper.ACTION_OPEN_CHAT:
            case PayCourseJoinGroupEngineHelper.ACTION_JOIN:
            case PayCourseJoinGroupEngineHelper.ACTION_VIP_SERVICE:
            case PayCourseJoinGroupEngineHelper.ACTION_JOIN_FREE:
                //  走界面和动画
                initShowJoinGroupUIForAnim();
                break;
            default:
                changeLayoutJoinGroupVisibility(false);
                break;
        }
        // The click handler reads mCheckGroupTypeAndGetEngineAction when tapped, so it always
        // follows the latest computed action.
        binding.layoutJoinGroup.viewForJoin.setOnClickListener(new OnSingleClickListener(v -> {
            switch (mCheckGroupTypeAndGetEngineAction) {
                case PayCourseJoinGroupEngineHelper.ACTION_OPEN_CHAT:
                    navigateImChatPage(mPayCourseJoinGroupBean.conversationId());
                    break;
                case PayCourseJoinGroupEngineHelper.ACTION_JOIN:
                case PayCourseJoinGroupEngineHelper.ACTION_JOIN_FREE:
                    //  走弹框
                    showJoinGroupDialog(mCheckGroupTypeAndGetEngineAction);
                    break;
                case PayCourseJoinGroupEngineHelper.ACTION_VIP_SERVICE:
                    ToastUtil.showCenter("\u60a8\u5df2\u5347\u7ea7\u8fdb\u5165Vip\u670d\u52a1\u7fa4\uff0c\u8bf7\u8054\u7cfb\u5ba2\u670d\u8fdb\u7fa4\u7ee7\u7eed\u5b66\u4e60\uff01");
                    break;
                default:
                    changeLayoutJoinGroupVisibility(false);
                    break;
            }
        }, 1000));
    }

    /**
     * Shows the banner, loads group avatars, sets the background and animated guide image, starts
     * the button animation and fills the title texts.
     */
    private void initShowJoinGroupUIForAnim() {
        changeLayoutJoinGroupVisibility(true);
        //  根据群聊id加载群头像
        loadChatGroupAndUserAndNext(mPayCourseJoinGroupBean);
        //  设置根布局的背景色及引导图
        binding.layoutJoinGroup.rclRoot.getHelper().setBackgroundColorNormal(ColorUtils.getColor(R.color.color_F5F5F5));
        BaseGlideRequestHelper.loadAsGifImage(this, R.drawable.study_bg_anim_join_group, binding.layoutJoinGroup.ivAnim);
        goViewAnimator = PayCourseJoinGroupEngineHelper.getGoViewAnimationAndShow(binding.layoutJoinGroup.tvJoin);
        PayCourseJoinGroupEngineHelper.setNotNullText(binding.layoutJoinGroup.tvJoinGroupTitle, mPayCourseJoinGroupBean.titleForAd());
        PayCourseJoinGroupEngineHelper.setNotNullText(binding.layoutJoinGroup.tvJoinGroupContent, mPayCourseJoinGroupBean.subTitleForAd());
    }

    /**
     * Orientation-driven fullscreen is turned off while the dialog shows and back on from its
     * dismiss callback.
     */
    private void showJoinGroupDialog(int action) {
        if (controller != null) {
            controller.setEnableOrientation(false);
        }
        PayCourseJoinGroupEngineHelper.showJoinGroupDialog(CourseDetailActivity.this, action, mPayCourseJoinGroupBean, (dialog) -> {
            if (controller != null) {
                controller.setEnableOrientation(true);
            }
        });
    }

    /**
     * Hiding the root hides the join view with it and frees its space.
     */
    private void changeLayoutJoinGroupVisibility(boolean isCanShowUi) {
        if (isCanShowUi) {
            binding.layoutJoinGroup.getRoot().setVisibility(View.VISIBLE);
            binding.layoutJoinGroup.viewForJoin.setVisibility(View.VISIBLE);
        } else {
            //  这样写可以让两个控件都隐藏，然后不占位置
            binding.layoutJoinGroup.getRoot().setVisibility(View.GONE);
        }
    }

    private void navigateImChatPage(String conversationId) {
        checkGroupAndNext(conversationId);
    }

    /**
     * Clears any earlier loader before starting a new one. Type 1 opens the chat directly; type 2
     * opens or joins the group when one is returned; other types do nothing.
     */
    private void checkGroupAndNext(String groupConversationId) {

        if (null != mImChatGroupLoaderHelper) {
            mImChatGroupLoaderHelper.clear();
        }
        mImChatGroupLoaderHelper = new ImChatGroupLoaderHelper();
        mImChatGroupLoaderHelper.loadOrRefreshChatGroupAndNext(CourseDetailActivity.this, groupConversationId, param -> {
            int type = param.first;
            switch (type) {
                case 1:
                    PayCourseJoinGroupEngineHelper.navigateImChatPage(groupConversationId, getContext());
                    break;
                case 2:
                    if (null != param.second) {
                        ImChatService.getInstance().navigateOrJoinImGroupChatScreen(CourseDetailActivity.this, param.second, new Observer<Tuple5<Object, Boolean, ArgsWrapper<Tuple2<String, Boolean>>, String, BusinessErrorException>>() {
                            @Override
                            public void onChanged(Tuple5<Object, Boolean, ArgsWrapper<Tuple2<String, Boolean>>, String, BusinessErrorException> objectBooleanArgsWrapperStringBusinessErrorExceptionTuple5) {

                            }
                        });
                    }
                    break;

            }
            return true;
        });
    }

    /**
     * Sets the default group icon based on the current action code, then loads the group and user
     * avatars for the conversation.
     */
    void loadChatGroupAndUserAndNext(IPayCourseJoinGroup courseJoinGroupBean) {
        PayCourseJoinGroupEngineHelper.CheckAndNeedShowDefaultGroupIcon(mCheckGroupTypeAndGetEngineAction, binding.layoutJoinGroup.ivGroupPhotoCover);
        PayCourseJoinGroupEngineHelper.loadChatGroupAndUserAndNext("", courseJoinGroupBean.conversationId(), binding.layoutJoinGroup.ivGroupPhoto, binding.layoutJoinGroup.ivGroupPhotoCover, CourseDetailActivity.this);
    }

    private boolean isEarnPopupHintShown = false;

    /**
     * Shows the popup at most once per screen. It waits 1000 ms, rechecks that the UI is active,
     * then anchors the popup to the apply button.
     */
    private void showEarnPopupHint() {
        if (isEarnPopupHintShown) {
            return;
        }

        isEarnPopupHintShown = true;

        new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
            @Override
            public void run() {
                if (!isUiActive(false)) {
                    return;
                }
                RTextView view = binding.tvApply;
                View pop = getLayoutInflater().inflate(R.layout.study_earn_popup, null);
                SmartPopupWindow popupWindow = SmartPopupWindow.Builder
                        .build(CourseDetailActivity.this, pop)
                        .createPopupWindow();
                popupWindow.showAtAnchorView(view, 1, 4);
            }
        }, 1000);
    }

    /**
     * The hint shows only for a positive discount; a null coupon or a zero discount hides it.
     */
    private void setCouponHint(CouponEntity coupon) {
        if (coupon != null && coupon.getPriceDiscount() > 0) {
            binding.llCouponHint.setVisibility(View.VISIBLE);
            binding.tvCouponHint.setText("\u8fd8\u6709\u4f18\u60e0\u52b5\u53ef\u4f7f\u7528\uff0c\u73b0\u5728\u4e0b\u5355\u7acb\u7701" + DecimalFormatUtilsKt.format(coupon.getPriceDiscount()) + "\u5143\uff5e");
        } else {
            binding.llCouponHint.setVisibility(View.GONE);
        }
    }

    private void getAvailableCoupons(float coursePrice, String courseId) {
        viewModel.getAvailableCoupons(coursePrice, courseId);
    }

    private boolean checkIsZeroRMBCourse(float price) {
        return price <= 0;
    }

    private void loadStudyTargetData() {

    }
}
