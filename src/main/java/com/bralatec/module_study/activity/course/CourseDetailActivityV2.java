/*
 * Shows one course, loaded by its id, either in a portrait layout or in a normal layout with an
 * app bar, depending on the course returned by the view model. initView injects the route
 * arguments and calls requestData. The success observer then runs populateUi, which stores
 * courseBean, builds the chosen layout, its tab pager and the price texts, and binds videoView.
 * Chapter events arriving on "play_target_course" go through handleChapterPlay and switchPlayer
 * into the player. The player's state listener uploads study progress, drives stat tracking and
 * runs the challenge countdown. The same screen also handles favourites, the wish cart, order
 * preparation, customer-service chat, sharing and a join-group promotion, all reading the shared
 * courseBean and currentPlayingPeriod.
 */
package com.bralatec.module_study.activity.course;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.res.Configuration;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.RelativeSizeSpan;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;
import androidx.viewpager.widget.ViewPager;
import androidx.viewpager2.widget.MyViewPager2;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.BarUtils;
import com.blankj.utilcode.util.ColorUtils;
import com.blankj.utilcode.util.ConvertUtils;
import com.blankj.utilcode.util.SizeUtils;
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
import com.bralatec.lib_base.net.NetCallback;
import com.bralatec.lib_base.net.RxJavas;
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
import com.bralatec.lib_base.view.SlidingScaleTabLayout;
import com.bralatec.lib_base.vm.ArgsWrapper;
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
import com.bralatec.module_study.databinding.StudyActivityCoursesDetailV2Binding;
import com.bralatec.module_study.fragment.CourseChapterListFragment;
import com.bralatec.module_study.fragment.CourseCommentFragmentV2;
import com.bralatec.module_study.fragment.CourseDescFragmentV2;
import com.bralatec.module_study.fragment.CourseDetailRecommendationsFragment;
import com.bralatec.module_study.fragment.HandoutFragment;
import com.bralatec.module_study.fragment.data.CommonItems;
import com.bralatec.module_study.helper.CourseChatGroupHelper;
import com.bralatec.module_study.helper.PayCourseJoinGroupEngineHelper;
import com.bralatec.module_study.view.AwardFloatView;
import com.bralatec.module_study.view.CourseDetailControlView;
import com.bralatec.module_study.view.CourseExtraControlView;
import com.bralatec.module_study.view.CourseVideoView;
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
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

@Deprecated
public class CourseDetailActivityV2 extends BasePlayerActivity<StudyActivityCoursesDetailV2Binding, CoursesDetailModel> {

    public static final String TAG = CourseDetailActivityV2.class.getSimpleName();

    /**
     * Route argument holding the course id. A null id shows the off-the-shelf error page instead
     * of loading, and onRestoreInstanceState can refill it from the saved "state" key.
     */
    @Autowired(name = "courseId")
    String id;
    /**
     * Passed unchanged to the description fragment when the tab pager is built.
     */
    @Autowired
    String initialCheckedTargetPlanId;
    /**
     * When the course is already bought, only the values 2 and 3 keep the price rows visible. The
     * value is also forwarded to order preparation and to the order page route.
     */
    @Autowired(name = "sourcePage")
    int sourcePage;
    /**
     * Forwarded with sourcePage to prepareCourseOrder when the user signs up.
     */
    @Autowired(name = "sourceId")
    String sourceId;

    /**
     * Wraps binding.layoutRoot so the screen can switch between the loading, error and success
     * states. populateUi calls showSuccess once the course arrives.
     */
    private LoadService loadService;
    /**
     * Created inside initPlayerView, so it stays null until the first playable chapter is handled.
     * Comments that arrive before then are held in mLoadedComments and flagged as pending.
     */
    private CourseExtraControlView courseExtraControlView;
    protected PlayerPrepareView prepareView = null;
    /**
     * The last chapter event received. Its prev and next periods drive the enabled state of the
     * player's previous/next buttons and the periods those buttons switch to.
     */
    private PlayCourseEvent mPlayCourseEvent;
    /**
     * The chapter period the player currently holds. It is compared against each new chapter event
     * to decide whether to reuse, reload or lock the player, and uploadPlayingRecord writes
     * progress into its study log.
     */
    protected CoursePeriodEntity currentPlayingPeriod = null;
    /**
     * Every distinct comment seen so far. Duplicates are filtered with contains, which relies on
     * CommentEntity equality.
     */
    private final List<CommentEntity> mLoadedComments = new ArrayList<>();
    /**
     * Set when comments load before courseExtraControlView exists. initPlayerView clears it by
     * flushing the whole list once the control view is attached.
     */
    private boolean mPendingDisplayingRollingComment = false;
    /**
     * The challenge task returned by the view model. When it is null, startChallengeTask and
     * stopChallengeTask do nothing.
     */
    private ChallengeTaskEntity mTaskEntity;
    /**
     * True while the portrait tab panel is slid up. The back key then closes the panel instead of
     * leaving the screen.
     */
    private boolean mPortraitViewPagerShown = false;

    /**
     * Flushes the buffered comments into the rolling display. The pending flag is cleared first,
     * so a second call does nothing even if the list was empty or the view was still missing.
     */
    private void displayPendingDisplayingRollingCommentIfNecessary() {
        if (mPendingDisplayingRollingComment) {
            mPendingDisplayingRollingComment = false;
            if (null != courseExtraControlView && !mLoadedComments.isEmpty()) {
                courseExtraControlView.appendCommentsIfNecessary(mLoadedComments, true);
            }
        }
    }

    /**
     * Merges a batch of loaded comments and forwards only the new ones to the rolling display. A
     * null batch is ignored.
     */
    public void onCourseCommentLoaded(List<CommentEntity> items) {
        if (items == null) {
            return;
        }
        List<CommentEntity> toAdd = new ArrayList<>();
        for (CommentEntity item : items) {
            // If a batch of [a, b] arrives when a is already stored, only b is appended and
            // forwarded.
            if (!mLoadedComments.contains(item)) {
                toAdd.add(item);
            }
        }
        mLoadedComments.addAll(toAdd);

        // Without the control view, nothing can be shown yet. The flag makes initPlayerView replay
        // the whole stored list later.
        if (null == courseExtraControlView) {
            mPendingDisplayingRollingComment = true;
            return;
        }

        if (!toAdd.isEmpty()) {
            //出现新的评论弹幕
            courseExtraControlView.appendCommentsIfNecessary(toAdd);
        } else {
            // When the batch added nothing new, the empty list is still passed with the flag set
            // to true.
            courseExtraControlView.appendCommentsIfNecessary(toAdd, true);
        }
    }

    /**
     * Tab index requested by the caller. initViewPager only honours it when it is within the built
     * fragment count, and otherwise resets it to -1.
     */
    @Autowired
    int childIndex = -1;
    /**
     * When true, a visible price first shows initialAmount and then animates down to zero instead
     * of showing the course price.
     */
    @Autowired
    boolean isToZero = false;

    /**
     * Starting value of the price animation used when isToZero is set.
     */
    @Autowired
    float initialAmount = 0f;

    /**
     * Points at the comment input row of whichever layout was built. The page listener shows it
     * only on the comment tab of a bought course.
     */
    private LinearLayout llDramaCommentInput;

    /**
     * Kept so the player's previous and next buttons can ask the chapter list to switch periods.
     */
    private CourseChapterListFragment mCourseChapterListFragment;

    /**
     * Join-group data from the view model, stored by joinGroupEngine. initJoinGroupUI, the click
     * handler and goBack all read it.
     */
    private IPayCourseJoinGroup mPayCourseJoinGroupBean;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // FLAG_SECURE is applied through the window attributes and again through addFlags, both
        // before super.onCreate. The window is marked secure before the base activity builds its
        // content.
        WindowManager.LayoutParams layoutParams = getWindow().getAttributes();
        layoutParams.flags |= WindowManager.LayoutParams.FLAG_SECURE;
        getWindow().setAttributes(layoutParams);
        //防录屏
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_SECURE);

        super.onCreate(savedInstanceState);

        // Runs after super.onCreate so the stat event is recorded once the activity exists.
        StatManager.getInstance(getContext().getApplicationContext()).trackEvent("HH-7-9");
    }

    @Override
    public int layoutId() {
        return R.layout.study_activity_courses_detail_v2;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        // Injection must come first: the id check below reads the injected courseId field.
        ARouter.getInstance().inject(this);
        BarUtils.transparentStatusBar(this);
        StatusBarUtil.setStatusBarTextColor(getWindow(), false);

        this.loadService = LoadSirHelper.inject(binding.layoutRoot);

        // With an id, loading starts. Without one, the error page offers only a button that closes
        // the screen.
        if (id != null) {
            requestData();
        } else {
            LoadSirHelper.showError(loadService, getString(R.string.study_course_off_the_shelf),
                    getString(R.string.study_text_btn_back), R.mipmap.common_layout_empty, new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            finish();
                        }
                    });
        }
    }

    /**
     * Sets up the normal (non-portrait) layout. Listeners are attached first, then videoView is
     * bound, the title bar is fitted under the transparent status bar, the label list is wired and
     * the tab pager is built. initViewPager reads courseBean, so this must only run after
     * populateUi has stored it.
     */
    private void initNormalLayout() {
        initNormalLayoutListener();
        // Assigns the activity's videoView and hands the same view to the base player activity in
        // one step.
        setMVideoView(videoView = binding.llNormal.videoView);
        ViewGroup.LayoutParams layoutParams = binding.llNormal.flVideoDetailTitle.getLayoutParams();
        layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        binding.llNormal.flVideoDetailTitle.setLayoutParams(layoutParams);
        // The status bar was made transparent in initView. Top padding equal to its height keeps
        // the title content below it.
        binding.llNormal.flVideoDetailTitle.setPadding(0, DisplayUtils.getStatusBarHeight(), 0, 0);
        binding.llNormal.flVideoDetailTitle.setBackgroundResource(R.drawable.drama_collection_top_bg);
        binding.llNormal.rvLabel.setLayoutManager(FlexboxLayoutManagerUtil.getFlexboxLayoutManager(this));
        // The adapter is given the courseLabels list itself. populateUiNormal refills that same
        // list in place and notifies the adapter, rather than creating a new adapter.
        courseLabelAdapter = new CourseDetailsLabelAdapter(R.layout.study_adapter_label, courseLabels);
        binding.llNormal.rvLabel.addItemDecoration(new SpaceItemDecoration(4f, true));
        binding.llNormal.rvLabel.setAdapter(courseLabelAdapter);
        setCommentInput(binding.llNormal.llDramaCommentInput, binding.llNormal.tvDramaCommentPost);
        initViewPager(binding.llNormal.viewPager, binding.llNormal.tabLayout);
    }

    /**
     * Fills the normal layout from the loaded course: bottom actions, favourite icon, labels,
     * first teacher, lesson and sign-up counts, and price.
     */
    private void populateUiNormal(CourseEntity courseBean) {
        if (courseBean.isBought()) {
            binding.llNormal.clBottom.setVisibility(View.VISIBLE);
            // Join-group info is requested only for bought courses. The answer arrives through
            // joinGroupInfoSuccess or joinGroupInfoFail.
            viewModel.getNeedJoinGroupInfo(id);
        } else {
            binding.llNormal.clBottom.setVisibility(View.VISIBLE);
        }
        populateBottomActions(courseBean);

        binding.llNormal.ivVideoCollection.setImageResource(courseBean.isLike() ? R.mipmap.study_icon_course_detail_collected : R.mipmap.study_icon_course_detail_collect);
        binding.llNormal.ivVideoCollection.setOnClickListener(new OnSingleClickListener(v -> postStarCourse(), 1000));
        binding.llNormal.tvVideoDetailTitle.setText(courseBean.getName());
        binding.llNormal.tvName.setText(courseBean.getName());
        courseLabels.clear();
        List<LabelEntity> labels = courseBean.getLabels();
        courseLabels.addAll(labels);
        courseLabelAdapter.notifyDataSetChanged();

        List<ChatmateUserEntity> teachers = courseBean.getTeachers();
        if (teachers != null && !teachers.isEmpty()) {
            binding.llNormal.clTeacherInfo.setVisibility(View.VISIBLE);
            // Only the first teacher in the list is shown, and the teacher card is hidden when the
            // list is null or empty.
            populateTeacherInfo(teachers.get(0));
        } else {
            binding.llNormal.clTeacherInfo.setVisibility(View.GONE);
        }

        CourseStatisticsEntity courseStatisticBean = courseBean.getCourseStatistic();
        binding.llNormal.tvLessonCount.setText(getString(R.string.study_class_time_number, courseStatisticBean.getPeriodCount()));
        binding.llNormal.tvApplyNumber.setText(String.format(getString(R.string.study_sign_up_number_ss_v2),
                StringUtil.getCommentNum(courseStatisticBean.getApplyCount())));

        // Price is shown for unbought courses. For a bought course it stays visible only when
        // sourcePage is 2 or 3; for example, sourcePage 1 hides all price views.
        boolean isPriceVisible = true;
        if (courseBean.isBought()) {
            isPriceVisible = sourcePage == 2 || sourcePage == 3;
        }
        if (!isPriceVisible) {
            binding.llNormal.tvPrice.setVisibility(View.GONE);
            binding.llNormal.tvOriginalPrice.setVisibility(View.GONE);
            binding.llNormal.tvLessonPrice.setVisibility(View.GONE);
        } else {
            binding.llNormal.tvPrice.setVisibility(View.VISIBLE);
            binding.llNormal.tvLessonPrice.setVisibility(View.VISIBLE);
            float courseCouponPrice = courseBean.getPrice();
            // With isToZero set, the price first renders initialAmount. After 500 ms
            // startPriceAnimation counts it down to 0 over one second. Otherwise the course price
            // is rendered once.
            if (isToZero) {
                setPriceText(binding.llNormal.tvPrice, binding.llNormal.tvLessonPrice, initialAmount, courseStatisticBean.getPeriodCount());
                binding.llNormal.tvPrice.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        startPriceAnimation(binding.llNormal.tvPrice, binding.llNormal.tvLessonPrice, initialAmount, 0f, courseStatisticBean.getPeriodCount());
                    }
                }, 500);
            } else {
                setPriceText(binding.llNormal.tvPrice, binding.llNormal.tvLessonPrice, courseCouponPrice, courseStatisticBean.getPeriodCount());
            }
            // The original-price view is hidden in both price branches.
            binding.llNormal.tvOriginalPrice.setVisibility(View.GONE);
        }
    }

    /**
     * Wires the normal layout's buttons. Back goes through goBack so fullscreen and the join-group
     * dialog are handled before finishing. The other buttons route to share, favourite, customer
     * service, buying and the cart.
     */
    private void initNormalLayoutListener() {
        binding.llNormal.ivVideoDetailNavBack.setOnClickListener(new OnSingleClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                goBack();
            }
        }, 1000));
        binding.llNormal.ivVideoDetailMore.setOnClickListener(new SingleClickListener() {
            @Override
            public void onRealClick(View v) {
                share();
            }
        });
        binding.llNormal.ivCollect.setOnClickListener(new OnSingleClickListener(view -> postStarCourse(), 1000));
        binding.llNormal.ivContact.setOnClickListener(new OnSingleClickListener(view -> navigateCustomerScreen(), 1000));
        binding.llNormal.tvApply.setOnClickListener(new OnSingleClickListener(view -> navigateBuyCourseScreen(), 1000));
        binding.llNormal.tvAddOrViewCart.setOnClickListener(new OnSingleClickListener(view -> addOrNavigateCart(), 1000));
    }

    /**
     * Portrait counterpart of initNormalLayout. It has no label list, and it builds the tab pager
     * inside the sliding portrait panel.
     */
    private void initPortraitLayout() {
        initPortraitLayoutListener();
        setMVideoView(videoView = binding.llPortrait.videoView);

        setCommentInput(binding.llPortrait.llDramaCommentInput, binding.llPortrait.tvDramaCommentPost);
        initViewPager(binding.llPortrait.viewPagerPortrait, binding.llPortrait.tabLayout);
    }

    /**
     * Fills the portrait layout. A bought course hides the buy button, bottom bar and wish button
     * and shows the recommendations entry. That entry opens page 4, which exists only when the
     * course is bought.
     */
    private void populateUiPortrait(CourseEntity courseBean) {
        if (courseBean.isBought()) {
            binding.llPortrait.clBottom.setVisibility(View.GONE);
            binding.llPortrait.btnBuy.setVisibility(View.GONE);
            binding.llPortrait.llWish.setVisibility(View.GONE);
            binding.llPortrait.llRecommend.setVisibility(View.VISIBLE);
        } else {
            binding.llPortrait.clBottom.setVisibility(View.VISIBLE);
            binding.llPortrait.btnBuy.setVisibility(View.VISIBLE);
            binding.llPortrait.llWish.setVisibility(View.VISIBLE);
            binding.llPortrait.llRecommend.setVisibility(View.GONE);
        }
        populateBottomActions(courseBean);
        binding.llPortrait.tvVideoDetailTitle.setText(courseBean.getName());
        binding.llPortrait.tvName.setText(courseBean.getName());
        CourseStatisticsEntity courseStatisticBean = courseBean.getCourseStatistic();
        binding.llPortrait.tvLessonCount.setText(getString(R.string.study_class_time_number, courseStatisticBean.getPeriodCount()));
        binding.llPortrait.tvApplyNumber.setText(String.format(getString(R.string.study_sign_up_number_ss_v2),
                StringUtil.getCommentNum(courseStatisticBean.getApplyCount())));

        boolean isPriceVisible = true;
        if (courseBean.isBought()) {
            isPriceVisible = sourcePage == 2 || sourcePage == 3;
        }
        if (!isPriceVisible) {
            binding.llPortrait.tvPrice.setVisibility(View.GONE);
            binding.llPortrait.tvLessonPrice.setVisibility(View.GONE);
        } else {
            binding.llPortrait.tvPrice.setVisibility(View.VISIBLE);
            binding.llPortrait.tvLessonPrice.setVisibility(View.VISIBLE);
            float courseCouponPrice = courseBean.getPrice();
            if (isToZero) {
                setPriceText(binding.llPortrait.tvPrice, binding.llPortrait.tvLessonPrice, initialAmount, courseStatisticBean.getPeriodCount());
                // The portrait layout has a second price pair in its bottom bar, so every price
                // update writes both pairs.
                setPriceText(binding.llPortrait.tvBottomPrice, binding.llPortrait.tvBottomLessonPrice, initialAmount, courseStatisticBean.getPeriodCount());
                binding.llPortrait.tvPrice.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        startPriceAnimation(binding.llPortrait.tvPrice, binding.llPortrait.tvLessonPrice, initialAmount, 0f, courseStatisticBean.getPeriodCount());
                        startPriceAnimation(binding.llPortrait.tvBottomPrice, binding.llPortrait.tvBottomLessonPrice, initialAmount, 0f, courseStatisticBean.getPeriodCount());
                    }
                }, 500);
            } else {
                setPriceText(binding.llPortrait.tvPrice, binding.llPortrait.tvLessonPrice, courseCouponPrice, courseStatisticBean.getPeriodCount());
                setPriceText(binding.llPortrait.tvBottomPrice, binding.llPortrait.tvBottomLessonPrice, courseCouponPrice, courseStatisticBean.getPeriodCount());
            }
        }
    }

    private void initPortraitLayoutListener() {
        binding.llPortrait.ivVideoDetailNavBack.setOnClickListener(new OnSingleClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                goBack();
            }
        }, 1000));
        binding.llPortrait.ivShare.setOnClickListener(new OnSingleClickListener(view -> share(), 1000));
        binding.llPortrait.ivContact.setOnClickListener(new OnSingleClickListener(view -> navigateCustomerScreen(), 1000));
        // The close button only slides the portrait panel back down. It does not change the
        // selected page.
        binding.llPortrait.ivCloseViewPager.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                hidePortraitViewPager();
            }
        });
        binding.llPortrait.llIntroduce.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The entries open pages by fixed index: 0 introduction, 1 catalog, 2 comments and
                // 4 recommendations. This follows the order in which initViewPager adds the
                // fragments.
                showPortraitViewPager(0);
            }
        });
        binding.llPortrait.llCatalog.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showPortraitViewPager(1);
            }
        });
        binding.llPortrait.llComment.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showPortraitViewPager(2);
            }
        });
        binding.llPortrait.llWish.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The portrait wish button toggles cart membership directly. The normal layout's
                // cart button instead opens the cart once the course is in it.
                addOrRemoveCourseToCart();
            }
        });
        binding.llPortrait.llRecommend.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showPortraitViewPager(4);
            }
        });

        binding.llPortrait.btnBuy.setOnClickListener(new OnSingleClickListener(view -> navigateBuyCourseScreen(), 1000));
        binding.llPortrait.tvApply.setOnClickListener(new OnSingleClickListener(view -> navigateBuyCourseScreen(), 1000));
        binding.llPortrait.tvAddOrViewCart.setOnClickListener(new OnSingleClickListener(view -> addOrNavigateCart(), 1000));
    }

    /**
     * Jumps to the page without a scroll animation, then slides the panel up so the chosen page is
     * already showing.
     */
    private void showPortraitViewPager(int index) {
        binding.llPortrait.viewPagerPortrait.setCurrentItem(index, false);
        showPortraitViewPager();
    }

    /**
     * Slides the panel up by its own measured height over 100 ms, starting from its current
     * offset. For example, a panel 800 px tall ends at translationY -800.
     */
    private void showPortraitViewPager() {
        mPortraitViewPagerShown = true;
        int height = binding.llPortrait.llViewPagerParent.getHeight();
        ObjectAnimator translationY = ObjectAnimator.ofFloat(binding.llPortrait.llViewPagerParent, "translationY", binding.llPortrait.llViewPagerParent.getTranslationY(), -height);
        translationY.setDuration(100);
        translationY.start();
    }

    /**
     * Animates the panel back to translationY 0 from wherever it currently is and clears the shown
     * flag, so back presses leave the screen again.
     */
    private void hidePortraitViewPager() {
        mPortraitViewPagerShown = false;

        ObjectAnimator translationY = ObjectAnimator.ofFloat(binding.llPortrait.llViewPagerParent, "translationY", binding.llPortrait.llViewPagerParent.getTranslationY(), 0);
        translationY.setDuration(100);
        translationY.start();
    }

    private void updatePortraitVideoParentBottomMargin(int margin) {
        ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) binding.llPortrait.videoViewPlayerParent.getLayoutParams();
        layoutParams.bottomMargin = margin;
        binding.llPortrait.videoViewPlayerParent.setLayoutParams(layoutParams);
    }

    /**
     * Builds the two-line send label and makes the given row open the comment dialog. In
     * "Send\n发送", span 0–5 covers "Send" and the newline at 14 sp, and span 5–7 covers the two
     * following characters at 10 sp.
     */
    private void setCommentInput(LinearLayout llView, TextView tvPostComment) {
        SpannableString spannableStringCommit = new SpannableString("Send\n发送");
        spannableStringCommit.setSpan(new AbsoluteSizeSpan(CommonDisplayUtils.sp2px(getContext(), 14)), 0, 5, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableStringCommit.setSpan(new AbsoluteSizeSpan(CommonDisplayUtils.sp2px(getContext(), 10)), 5, 5 + 2, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        tvPostComment.setText(spannableStringCommit);

        llDramaCommentInput = llView;
        llDramaCommentInput.setOnClickListener(new OnSingleClickListener(view -> {
            // Visitors are sent to the login route instead of getting the input dialog.
            if (UserProfileUtils.isVisitor()) {
                RouteCenter.navigate("/login/login");
                return;
            }

            InputDialog inputDialog;

            // If the restore helper holds an unsent draft for comments, the dialog reopens with
            // that text and its mentioned users. Otherwise an empty dialog opens.
            if (inputDialogRestoreHelper.checkAndSaveMatchingLastInputForComment()) {
                inputDialog = InputDialog.newInstance("", 0, false, inputDialogRestoreHelper.getLastInputText(), inputDialogRestoreHelper.getLastInputMentionUsers());
            } else {
                inputDialog = InputDialog.newInstance("", 0, false);
            }

            // Submitted text and the mentioned user ids go straight to postCourseComment.
            // Returning null satisfies the Kotlin Unit callback.
            inputDialog.setOnTextSubmitCallbackWithAt((s, longs) -> {
                postCourseComment(s, longs);
                return null;
            });

            // Dismissing the dialog saves its text and mentions as the draft. The draft is cleared
            // only when a comment result comes back.
            inputDialog.setDismissCallback(new Function2<String, ArrayList<AtUserModelInterface>, Unit>() {
                @Override
                public Unit invoke(String s, ArrayList<AtUserModelInterface> atUserModelInterfaces) {
                    inputDialogRestoreHelper.saveLastInputForComment(s, (ArrayList) atUserModelInterfaces);
                    return null;
                }
            });

            inputDialog.show(getSupportFragmentManager(), "inputDialog");
        }, 1000));
    }

    /**
     * Posts a comment and inserts the created comment into the comment tab. Empty text is dropped
     * before any request is sent.
     */
    private void postCourseComment(String value, List<Long> atUserIds) {
        if (TextUtils.isEmpty(value)) {
            return;
        }

        // Earlier observers are removed first, so each post has exactly one observer and a result
        // is never handled twice.
        viewModel.commentNotifier.removeObservers(this);
        viewModel.commentNotifier.observe(this, new Observer<Tuple2<CommentEntity, BusinessErrorException>>() {
            @Override
            public void onChanged(Tuple2<CommentEntity, BusinessErrorException> tuple) {
                // The draft is cleared on every result, including one that carries only an error.
                inputDialogRestoreHelper.clearLastInput();

                // Only a result holding a created comment is inserted. It goes to the fragment at
                // pager position 2, which initViewPager always fills with the comment fragment.
                if (tuple.first != null && mViewPager != null) {
                    CourseCommentFragmentV2 toCommentFragment = (CourseCommentFragmentV2) MyViewPager2.findViewPagerFragment(getSupportFragmentManager(), mViewPager, (FragmentPagerAdapter) mViewPager.getAdapter(), 2);
                    if (toCommentFragment != null && toCommentFragment.isAdded()) {
                        LogUtils.e(TAG, "添加一条评论");
                        toCommentFragment.addComment(tuple.first);
                    } else {
                        LogUtils.e(TAG, "没找到fragment");
                    }
                }
            }
        });
        viewModel.addComment(id, value, atUserIds);
    }

    /**
     * Shows or hides the challenge float view for the given task and wires its click and countdown
     * callbacks. A null task hides the view, and the later start and stop calls then do nothing.
     */
    private void showAwardFloatView(ChallengeTaskEntity taskEntity) {
        mTaskEntity = taskEntity;
        if (taskEntity == null) {
            binding.awardFloatView.setVisibility(View.GONE);
        } else {
            // The count is remaining units in thousands, rounded up. For example, target 5000 and
            // finished 2500 give 2500 remaining, so 3. Exactly 3000 remaining gives 3, and zero or
            // negative remaining gives 0.
            long remaining = taskEntity.getTaskTargetCount() - taskEntity.getTaskFinishedCount();
            long totalCount = 0;
            if (remaining > 0) {
                //按1000向上取整
                totalCount = remaining % 1000 != 0 ? remaining / 1000 + 1 : remaining / 1000;
            }
            binding.awardFloatView.setTotalCount(totalCount);
            binding.awardFloatView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Clicks do nothing until the countdown has finished. After that, the main
                    // screen opens on a given tab and this screen closes.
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
                    // Both completion and stopping of the countdown upload the current playing
                    // record.
                    uploadPlayingRecord(false, true);
                }

                @Override
                public void onStop() {
                    uploadPlayingRecord(false, true);
                }

                @Override
                public void onCountDown(long time) {

                }

                @Override
                public void onStart() {

                }
            });
            // The countdown starts at once only if the video is already playing. Otherwise the
            // player's play state 3 starts it later.
            if (videoView != null && videoView.isPlaying()) {
                startChallengeTask();
            }
        }
    }

    /**
     * Shows and starts the float view. It is called on every transition into the playing state,
     * and does nothing when no task was loaded.
     */
    private void startChallengeTask() {
        if (mTaskEntity != null) {
            binding.awardFloatView.setVisibility(View.VISIBLE);
            binding.awardFloatView.start();
        }
    }

    private void stopChallengeTask() {
        if (mTaskEntity != null) {
            binding.awardFloatView.stop();
        }
    }

    /**
     * Builds the tabs and fragments for the given pager and stores the pager in mViewPager for
     * later lookups. Introduction, catalog and comments are always pages 0 to 2. Bought courses
     * also get handouts at 3 and recommendations at 4. courseBean must already be set.
     */
    private void initViewPager(ViewPager viewPager, SlidingScaleTabLayout tabLayout) {
        mViewPager = viewPager;

        List<String> titles = new ArrayList<>();
        titles.add(getString(R.string.study_course_tab_name_introduce));
        titles.add(getString(R.string.study_course_tab_name_catalog));
        titles.add(getString(R.string.study_course_tab_name_comment));
        List<Fragment> fragments = new ArrayList<>();
        fragments.add(CourseDescFragmentV2.newInstant(id, courseBean.getDetail(), courseBean.isBought(), initialCheckedTargetPlanId));
        mCourseChapterListFragment = new CourseChapterListFragment();
        mCourseChapterListFragment.setCourseEntity(courseBean);
        fragments.add(mCourseChapterListFragment);
        CourseCommentFragmentV2 commentFragment = new CourseCommentFragmentV2();
        commentFragment.setCourseId(courseBean.getId());
        commentFragment.setCanReply(courseBean.isBought());
        fragments.add(commentFragment);
        if (courseBean.isBought()) {
            titles.add(getString(R.string.study_Lecture_notes));
            titles.add("相关课程");
            fragments.add(HandoutFragment.newInstant(courseBean.getId()));
            fragments.add(CourseDetailRecommendationsFragment.newInstant(courseBean.getId(), true));
        }
        viewPager.setAdapter(new BaseFragmentPagerAdapter(getSupportFragmentManager(), fragments, titles));
        tabLayout.setViewPager(viewPager);
        tabLayout.setSnapOnTabClick(true);
        // With the offscreen limit equal to the page count, every fragment stays attached. This
        // lets postCourseComment find the comment fragment even when another tab is showing.
        viewPager.setOffscreenPageLimit(fragments.size());
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // The comment input appears only on page 2 of a bought course and is hidden on
                // every other page.
                if (courseBean != null) {
                    if (position == 2 && courseBean.isBought()) {
                        llDramaCommentInput.setVisibility(View.VISIBLE);
                    } else {
                        llDramaCommentInput.setVisibility(View.GONE);
                    }
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        // A valid childIndex opens that tab directly. For example, childIndex 4 on an unbought
        // course (3 pages) is rejected and reset to -1, and the course opens on page 0. A bought
        // course without a valid index opens on the catalog, page 1.
        if (childIndex >= 0 && childIndex < fragments.size()) {
            viewPager.setCurrentItem(childIndex, false);
            if (!courseBean.isPortrait()) {
                // In the normal layout the app bar is collapsed without animation, so the
                // requested tab's content is in view.
                binding.llNormal.appBarLayout.setExpanded(false, false);
            }
        } else {
            childIndex = -1;
            if (courseBean.isBought()) {
                viewPager.setCurrentItem(1, false);
            }
        }
    }

    private ViewPager mViewPager;

    /**
     * Starts loading: shows the loading state, then requests the course detail and, separately,
     * the challenge task. A blank id only shows a toast and leaves the page as it is.
     */
    private void requestData() {
        if (TextUtils.isEmpty(id)) {
            ToastUtil.showCenter("课程id无效");
            return;
        }
        LoadSirHelper.showLoading(loadService);
        LogUtils.e(TAG, "请求课程详情---》id=" + id);
        viewModel.getCoursesDetail(id);
        viewModel.getCourseChallengeTaskInfo();
    }

    @Override
    public void initViewObservable() {
        // Maps a failure message to an error page. A null message or one starting with "404" means
        // the course is gone and offers only closing the screen; the "404" case also shows a
        // toast. Text containing "fail to connect", in any case, offers a retry that calls
        // requestData. Any other text shows the network tip with a close action.
        viewModel.courseDetailFailureNotifier.observe(this, new Observer<String>() {
            @Override
            public void onChanged(String s) {
                // Results that arrive while isUiActive(true) reports false are ignored in this and
                // the following observers.
                if (!isUiActive(true)) {
                    return;
                }

                if (s == null) {
                    LoadSirHelper.showError(loadService, getString(R.string.study_course_off_the_shelf),
                            getString(R.string.study_text_btn_back), R.mipmap.common_layout_empty, new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    finish();
                                }
                            });
                } else if (s.startsWith("404")) {
                    com.bralatec.lib_common.utils.ToastUtil.getInstance().showToast("该课程已下架");
                    LoadSirHelper.showError(loadService, getString(R.string.study_course_off_the_shelf),
                            getString(R.string.study_text_btn_back), R.mipmap.common_layout_empty, new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    finish();
                                }
                            });
                } else {
                    if (s.toLowerCase().contains("fail to connect")) {
                        LoadSirHelper.showError(loadService, getString(R.string.no_network_tip),
                                getString(R.string.study_text_btn_back), R.mipmap.common_net_error, new View.OnClickListener() {
                                    @Override
                                    public void onClick(View view) {
                                        requestData();
                                    }
                                });
                    } else {
                        LoadSirHelper.showError(loadService, getString(R.string.no_network_tip),
                                getString(R.string.study_text_btn_back), R.mipmap.common_layout_empty, new View.OnClickListener() {
                                    @Override
                                    public void onClick(View view) {
                                        finish();
                                    }
                                });
                    }
                }
            }
        });
        viewModel.courseDetailSuccessNotifier.observe(this, new Observer<CourseEntity>() {
            @Override
            public void onChanged(CourseEntity courseBean) {
                if (!isUiActive(true)) {
                    return;
                }

                LogUtils.e(TAG, "获取课程详情成功了！！！！");
                // populateUi runs before page-duration tracking starts, because
                // trackPageDurationStart needs courseBean to choose its event.
                populateUi(courseBean);
                trackPageDurationStart();
            }
        });

        // The emitted value is not read. Any success flips the local favourite flag, adjusts
        // likeCount by one, posts an add or remove event, and refreshes every favourite icon
        // including the player's title view.
        viewModel.likesStatusSuccess.observe(this, aBoolean -> {
            if (!isUiActive(true)) {
                return;
            }

            courseBean.setLike(!courseBean.isLike());
            if (courseBean.isLike()) {
                ToastUtil.showCenter("收藏成功");
                courseBean.getCourseStatistic().likeCount = courseBean.getCourseStatistic().likeCount + 1;
                LiveEventBus.get(CourseFavEvent.KEY_CHANGE_FAV_COURSE, CourseFavEvent.class).post(new CourseFavEvent(CourseFavEvent.TYPE_ADD, courseBean));
            } else {
                courseBean.getCourseStatistic().likeCount = courseBean.getCourseStatistic().likeCount - 1;
                LogUtils.e(TAG, "取消收藏成功 courseBean..likeCount=" + courseBean.getCourseStatistic().likeCount + " isLike=" + courseBean.isLike());
                LiveEventBus.get(CourseFavEvent.KEY_CHANGE_FAV_COURSE, CourseFavEvent.class).post(new CourseFavEvent(CourseFavEvent.TYPE_REMOVE, courseBean));
            }
            binding.llNormal.ivCollect.setImageResource(courseBean.isLike() ? R.mipmap.study_icon_course_detail_collected : R.mipmap.study_icon_course_detail_collect);
            binding.llNormal.ivVideoCollection.setImageResource(courseBean.isLike() ? R.mipmap.study_icon_course_detail_collected : R.mipmap.study_icon_course_detail_collect);
            if (playerTitleView != null) {
                playerTitleView.setLikeStatus(courseBean.isLike());
            }
        });

        viewModel.orderPrepareSuccessNotifier.observe(this, new Observer<OrderPrepareEntity>() {
            @Override
            public void onChanged(OrderPrepareEntity orderPrepareEntity) {
                handlePrepareOrderSuccess(orderPrepareEntity);
            }
        });

        // A finished payment anywhere in the app closes this screen.
        LiveEventBus.get("order_payment_finish").observe(this, new Observer<Object>() {
            @Override
            public void onChanged(Object s) {
                finish();
            }
        });
        // Chapter selections arrive as (courseId, event) pairs. handleChapterPlay drops pairs that
        // belong to another course.
        LiveEventBus.get("play_target_course", Tuple2.class).observe(this, tuple -> {
            handleChapterPlay(tuple);
        });

        viewModel.joinGroupInfoSuccess.observe(this, groupInfo -> joinGroupEngine(groupInfo));
        // A failed join-group request hides the join area.
        viewModel.joinGroupInfoFail.observe(this, integer -> changeLayoutJoinGroupVisibility(false));

        viewModel.challengeTaskInfoSuccess.observe(this, challengeTaskEntity -> {
            showAwardFloatView(challengeTaskEntity);
        });

        this.registerCartChanged();

        // Only the first available coupon is used for the hint. A null or empty list hides it.
        viewModel.availableCoupons.observe(this, couponBeans -> {
            if (couponBeans != null && !couponBeans.isEmpty()) {
                setCouponHint(couponBeans.get(0));
            } else {
                setCouponHint(null);
            }
        });
    }

    /**
     * A prepared order opens the order page and then asks for the course message, which is sent at
     * most once. A null order only shows a network toast.
     */
    private void handlePrepareOrderSuccess(OrderPrepareEntity orderPrepareEntity) {
        if (!isUiActive(true)) {
            return;
        }
        if (orderPrepareEntity != null) {
            RouterStudy.navigateOrderPreparePage(orderPrepareEntity, sourcePage, courseBean.isOpen());
            requestSendCourseMessage();
        } else {
            ToastUtil.showCenter("网络不给力，请检查网络连接");
        }
    }

    private void handleChapterPlay(Tuple2<String, PlayCourseEvent> tuple2) {
        if (!isUiActive(true)) {
            return;
        }

        // The pair's course id must equal the injected id, with null treated as "", before the
        // event is played.
        if (!tuple2.first.equals(extractCourseId())) {
            return;
        }
        handleChapterPlay(tuple2.second);
    }

    /**
     * Set once the view model reports the ad message as sent. After that, requestSendCourseMessage
     * returns without a request.
     */
    private boolean isAdMessageSent;

    /**
     * Starts the free-course browse timer. The chat-group helper is created and started only on
     * the first call. When it times out, it requests the course message. The sent-flag observer is
     * registered on every call.
     */
    private void startFreeCourseCountDown() {
        viewModel.adMessageSenderNotifier.observe(this, new Observer<Boolean>() {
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
     * Applies a chapter event to the player, choosing one of three paths: the first event ever
     * received, an event for the same video id as the current period, or any other period.
     */
    private void handleChapterPlay(PlayCourseEvent playCourseEvent) {
        if (!isUiActive(true)) {
            return;
        }
        playCoursePeriodChange(playCourseEvent);

        CoursePeriodEntity coursePeriodEntity = playCourseEvent.getCurPeriod();
        LogUtils.e(TAG, "自动播放：" + coursePeriodEntity.getName() + " isFirstVideoInfoReceive=" + isFirstVideoInfoReceive);
        // Switching to a different period first closes the previous period's playback tracking and
        // uploads its progress, before currentPlayingPeriod is replaced.
        if (currentPlayingPeriod != null && !currentPlayingPeriod.equals(coursePeriodEntity)) {
            //切换了课程章节, 记录前一个章节播放时长和进度
            trackPlayerEnd();
            uploadPlayingRecord(false, false);
        }
        // On the first event, a paid period of an unbought, non-open course loads the video
        // locked. Anything else loads and auto-plays with a seek to the stored progress.
        if (isFirstVideoInfoReceive) {
            currentPlayingPeriod = coursePeriodEntity;
            isFirstVideoInfoReceive = false;
            if (!coursePeriodEntity.isFree() && !courseBean.isBought() && !courseBean.isOpen()) {
                LogUtils.e(TAG, "要设置显示视频内容封面信息, 第一次接收到消息");
                //要设置显示视频内容封面信息
                switchPlayer(false, false);
            } else {
                switchPlayer(true, true);
            }
            // The browse countdown runs only for a course that is not open, has a price above 0
            // and is not bought, and only while a free period is selected.
            if (courseBean != null && !courseBean.isOpen() && courseBean.getPrice() > 0 && !courseBean.isBought()) {
                //当前播放的是免费课时
                if (coursePeriodEntity.isFree()) {
                    startFreeCourseCountDown();
                }
            }
        } else if (currentPlayingPeriod != null && coursePeriodEntity != null && coursePeriodEntity.getVideo() != null
                && currentPlayingPeriod.getVideo() != null && coursePeriodEntity.getVideo().getId().equals(currentPlayingPeriod.getVideo().getId())) {
            currentPlayingPeriod = coursePeriodEntity;
            if (!coursePeriodEntity.isFree() && !courseBean.isBought() && !courseBean.isOpen()) {
                LogUtils.e(TAG, "要设置显示视频内容封面信息(这是个没报名的课程，当前这节课还不是免费的，不自动播放也不可用播放)");
                //要设置显示视频内容封面信息
                switchPlayer(false, false);
            } else {
                if (videoView != null) {
                    if (videoView.isPlaying()) {
                        videoView.markStart(true);
                    } else {
                        videoView.markStart(true);
                    }
                }
            }
        } else {
            // A different video becomes current. It is loaded only when the period is free or the
            // course is bought or open; otherwise the player keeps its previous content. A log at
            // 100% is reset to 0, and only that case requests a seek, which then goes to position
            // 0.
            currentPlayingPeriod = coursePeriodEntity;
            if (currentPlayingPeriod.isFree() || courseBean.isBought() || courseBean.isOpen()) {
                boolean needToZero = false;
                CourseStudyRecordEntity courseStudyLogBean = currentPlayingPeriod.getCourseStudyLog();
                if (courseStudyLogBean != null) {
                    if (courseStudyLogBean.getProcessPercentage() == 100) {
                        needToZero = true;
                        courseStudyLogBean.setProcessPercentage(0);
                        courseStudyLogBean.setProcess(0l);
                    }
                }
                switchPlayer(true, needToZero);
            }
        }
    }

    /**
     * Requests the opposite of the current cart flag. The server's boolean is stored as the new
     * flag, and both layouts' bottom buttons are refreshed from it.
     */
    private void addOrRemoveCourseToCart() {
        if (checkCourseValid()) {
            viewModel.addOrRemoveCourseToCart(courseBean.getId(), !courseBean.isInCourseCart(), new NetCallback<Boolean>() {
                @Override
                public void onSuccess(Boolean result) {
                    courseBean.setInCourseCart(result);
                    if (result == true) {
                        ToastUtil.showCenter("添加成功");
                    } else {
                        ToastUtil.showCenter("移除成功");
                    }
                    populateBottomActions(courseBean);
                }
            });
        }
    }

    /**
     * Once the course is in the cart, the cart button opens the cart page. Before that, it adds
     * the course.
     */
    private void addOrNavigateCart() {
        if (checkCourseValid()) {
            if (courseBean.isInCourseCart()) {
                RouteCenter.navigate("/study/course-cart");
            } else {
                addOrRemoveCourseToCart();
            }
        }
    }

    private void navigateCustomerScreen() {
        if (checkCourseValid()) {
            if (UserProfileUtils.isVisitor()) {
                RouteCenter.navigate("/login/login");
                return;
            }
            // Uses the cached customer-service entry when one exists; otherwise loads it first.
            loadCustomerServiceAndChat();
        }
    }

    private void playCoursePeriodChange(PlayCourseEvent e) {
        this.mPlayCourseEvent = e;
        refreshPrevAndNextStatus(e);
    }

    /**
     * Previous and next are enabled only when the event has a neighbouring period. Before
     * initPlayerView creates the control view this does nothing, and initPlayerView re-applies the
     * stored event once the view exists.
     */
    private void refreshPrevAndNextStatus(PlayCourseEvent e) {
        if (vodControlView != null) {
            vodControlView.setPrevEnabled(e.getPrev() != null);
            vodControlView.setNextEnabled(e.getNext() != null);
        }
    }

    private void registerCartChanged() {
        // Cart changes from anywhere recompute whether this course is in the cart and redraw the
        // bottom buttons.
        CommonEventHelper.observeCourseCartChanged(this, new Observer<CommonEvent<CourseCartEventObj>>() {
            @Override
            public void onChanged(CommonEvent<CourseCartEventObj> e) {
                populateBottomActions(e.eventObject.cartCourseEntities);
            }
        }, false, false, false);
    }

    /**
     * Visitors are sent to login. Others request the opposite of the current favourite state, and
     * the likesStatusSuccess observer flips the local state when it succeeds.
     */
    private void postStarCourse() {
        if (UserProfileUtils.isVisitor()) {
            RouteCenter.navigate("/login/login");
            return;
        }
        if (checkCourseValid()) {
            LogUtils.e(TAG, "点击收藏或者取消收藏，当前状态 courseBean..likeCount=" + courseBean.getCourseStatistic().likeCount + " isLike=" + courseBean.isLike());
            //true 收藏  false 取消收藏
            viewModel.postStarCourse(!courseBean.isLike(), courseBean.getId(), "COURSE");
        }
    }

    /**
     * Validates the course and login, then prepares the order through signUpV2. The result arrives
     * on orderPrepareSuccessNotifier.
     */
    private void navigateBuyCourseScreen() {
        if (checkCourseValid()) {
            if (UserProfileUtils.isVisitor()) {
                RouteCenter.navigate("/login/login");
                return;
            }
            signUpV2();
        }
    }

    private void signUpV2() {
        if (checkCourseValid()) {
            if (UserProfileUtils.isVisitor()) {
                RouteCenter.navigate("/login/login");
                return;
            }
            if (courseBean != null) {
                // The order is prepared with an empty first argument, the course id and the page
                // source values this screen was opened with.
                viewModel.prepareCourseOrder("",courseBean.getId() , this.sourcePage, this.sourceId);
            }
        }
    }

    /**
     * Reads the last loaded customer-service value if there is one. Otherwise it replaces any
     * earlier observer, registers a new one and requests the data, so the chat opens when the
     * answer arrives.
     */
    private void loadCustomerServiceAndChat() {
        CustomServiceEntity customServiceEntity = viewModel.customerServiceSuccessNotifier.getValue();
        if (customServiceEntity != null) {
            onCustomerServiceLoadedAndChat(customServiceEntity);
        } else {
            viewModel.customerServiceSuccessNotifier.removeObservers(this);
            viewModel.customerServiceSuccessNotifier.observe(this, new Observer<CustomServiceEntity>() {
                @Override
                public void onChanged(CustomServiceEntity serviceEntity) {
                    // Runs the same checks as onCustomerServiceLoadedAndChat: a missing user or an
                    // empty conversation id each show a different toast instead of opening the
                    // chat.
                    if (serviceEntity.getUser() != null) {
                        LogUtils.e(TAG, "获取客服信息成功！！！！！");
                        // 聊天界面传递用户信息、接收方的ID
                        if (!TextUtils.isEmpty(serviceEntity.getUser().getRongYunId())) {
                            ImUserEntity imUserEntity = customerToUserEntity(serviceEntity);
                            Bundle bundle = new Bundle();
                            bundle.putString("key_conversation_id", serviceEntity.getUser().getRongYunId());
                            bundle.putInt("key_chat_type", 1);
                            bundle.putBoolean("key_is_customer_service", true);
                            bundle.putSerializable("key_chat_object", imUserEntity);
                            RouteCenter.navigate("/message/chat-page", bundle);
                        } else {
                            com.bralatec.lib_common.utils.ToastUtil.getInstance().showToast("获取客服信息失败！");
                        }
                    } else {
                        com.bralatec.lib_common.utils.ToastUtil.getInstance().showToast("获取客服id失败");
                    }
                }
            });
            viewModel.getCourseCustomer();
        }
    }

    /**
     * Opens the customer-service chat page with the conversation id, chat type, customer-service
     * flag and a converted user object in the route bundle.
     */
    private void onCustomerServiceLoadedAndChat(CustomServiceEntity serviceEntity) {
        if (serviceEntity.getUser() != null) {
            LogUtils.e(TAG, "获取客服信息成功！！！！！");
            // 聊天界面传递用户信息、接收方的ID
            if (!TextUtils.isEmpty(serviceEntity.getUser().getRongYunId())) {
                ImUserEntity imUserEntity = customerToUserEntity(serviceEntity);
                Bundle bundle = new Bundle();
                bundle.putString("key_conversation_id", serviceEntity.getUser().getRongYunId());
                bundle.putInt("key_chat_type", 1);
                bundle.putBoolean("key_is_customer_service", true);
                bundle.putSerializable("key_chat_object", imUserEntity);
                RouteCenter.navigate("/message/chat-page", bundle);
            } else {
                com.bralatec.lib_common.utils.ToastUtil.getInstance().showToast("获取客服信息失败！");
            }
        } else {
            com.bralatec.lib_common.utils.ToastUtil.getInstance().showToast("获取客服id失败");
        }
    }

    /**
     * Copies the service user's fields into an IM user. getIdString fills the id, idString and
     * userIdString fields alike.
     */
    private ImUserEntity customerToUserEntity(CustomServiceEntity customServiceEntity) {
        ImUserEntity imUserEntity = new ImUserEntity();
        imUserEntity.setRongYunId(customServiceEntity.getUser().getRongYunId());
        imUserEntity.setSex(customServiceEntity.getUser().getSex());
        imUserEntity.setName(customServiceEntity.getUser().getUserName());
        imUserEntity.setAvatar(customServiceEntity.getUser().getAvatar());
        imUserEntity.setId(customServiceEntity.getUser().getIdString());
        imUserEntity.setIdString(customServiceEntity.getUser().getIdString());
        imUserEntity.setUserIdString(customServiceEntity.getUser().getIdString());
        return imUserEntity;
    }

    /**
     * The loaded course, set only by populateUi. Most click handlers check it through
     * checkCourseValid, but the view-model observers and player callbacks read it directly.
     */
    private CourseEntity courseBean;

    /**
     * A bought course hides the normal layout's cart and apply buttons. An unbought course
     * refreshes both layouts' buttons and the portrait wish icon and label from the cart flag.
     */
    private void populateBottomActions(CourseEntity courseBean) {
        if (courseBean.isBought()) {
            binding.llNormal.tvAddOrViewCart.setVisibility(View.INVISIBLE);
            binding.llNormal.tvApply.setVisibility(View.INVISIBLE);
        } else {
            populateBottomBtn(courseBean, binding.llNormal.tvAddOrViewCart, binding.llNormal.tvApply);
            populateBottomBtn(courseBean, binding.llPortrait.tvAddOrViewCart, binding.llPortrait.tvApply);
            if (courseBean.isInCourseCart()) {
                binding.llPortrait.ivWish.setImageResource(R.mipmap.study_icon_course_detail_wish);
                binding.llPortrait.tvWish.setText("移出心愿");
            } else {
                binding.llPortrait.ivWish.setImageResource(R.mipmap.study_icon_course_detail_wish_white);
                binding.llPortrait.tvWish.setText("添加心愿");
            }
        }
    }

    /**
     * Sets up the apply button and the cart button for one layout. In the cart: "view wish"
     * styling in grey. Not addable: the cart button is hidden and apply gets all four 19 dp
     * corners. Addable: apply's first and last corners are set to 0 so it joins the red cart
     * button.
     */
    private void populateBottomBtn(CourseEntity courseBean, RTextView tvAddOrViewCart, RTextView tvApply) {
        boolean inCourseCart = courseBean.isInCourseCart();
        tvApply.setVisibility(View.VISIBLE);
        if (inCourseCart) {
            tvAddOrViewCart.setVisibility(View.VISIBLE);
            tvAddOrViewCart.getHelper().setBorderColorNormal(ContextCompat.getColor(this, R.color.color_999));
            tvAddOrViewCart.getHelper().setTextColorNormal(ContextCompat.getColor(this, R.color.color_66));
            tvAddOrViewCart.setText("查看学习心愿");
        } else {
            if (!CommonItems.Companion.canAddToCart(courseBean)) {
                int radius = ConvertUtils.dp2px(19);
                tvApply.getHelper().setCornerRadius(radius, radius, radius, radius);
                tvAddOrViewCart.setVisibility(View.INVISIBLE);
            } else {
                int radius = ConvertUtils.dp2px(19);
                tvApply.getHelper().setCornerRadius(0, radius, radius, 0);
                tvAddOrViewCart.setText("添加学习心愿");
                tvAddOrViewCart.getHelper().setTextColorNormal(ContextCompat.getColor(this, R.color.color_FF4343));
                tvAddOrViewCart.getHelper().setBorderColorNormal(ContextCompat.getColor(this, R.color.color_FF4343));
                tvAddOrViewCart.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Linear search by id. The local id here is the loaded course's id, not the injected id field.
     */
    private boolean isInCourseCart(List<CourseEntity> courseEntities) {
        String id = courseBean.getId();
        for (CourseEntity course : courseEntities) {
            if (id.equals(course.getId())) {
                return true;
            }
        }

        return false;
    }

    /**
     * Ignores cart events that arrive before the course has loaded. Otherwise it updates the flag
     * from the cart contents and redraws.
     */
    private void populateBottomActions(List<CourseEntity> courseEntities) {
        if (this.courseBean == null) {
            return;
        }
        this.courseBean.setInCourseCart(isInCourseCart(courseEntities));
        populateBottomActions(this.courseBean);
    }

    /**
     * Stores the course before building anything, because the layout, pager and player setup all
     * read courseBean. Then it shows exactly one of the two layouts and positions the challenge
     * float view for it.
     */
    private void populateUi(CourseEntity courseBean) {
        this.courseBean = courseBean;
        loadService.showSuccess();

        FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) binding.awardFloatView.getLayoutParams();
        if (courseBean.isPortrait()) {
            binding.llPortrait.getRoot().setVisibility(View.VISIBLE);
            binding.llNormal.getRoot().setVisibility(View.GONE);

            initPortraitLayout();
            populateUiPortrait(courseBean);
            // Portrait places the float view 80 dp from the top. The normal layout sets a 160 dp
            // bottom margin instead. Both use top-right gravity.
            layoutParams.topMargin = SizeUtils.dp2px(80);
            layoutParams.gravity = Gravity.TOP | Gravity.RIGHT;
        } else {
            binding.llPortrait.getRoot().setVisibility(View.GONE);
            binding.llNormal.getRoot().setVisibility(View.VISIBLE);

            initNormalLayout();
            populateUiNormal(courseBean);
            layoutParams.bottomMargin = SizeUtils.dp2px(160);
            layoutParams.gravity = Gravity.TOP | Gravity.RIGHT;
        }

        binding.awardFloatView.setLayoutParams(layoutParams);

        // Coupons are requested only for users who are not VIP and have not bought the course. The
        // reply updates the coupon hint in the normal layout.
        if (!UserManager.getInstance().isVip() && !courseBean.isBought()) {
            getAvailableCoupons(courseBean.getPrice(), courseBean.id);
        }
    }

    /**
     * Redraws both price texts on every animation frame over one second. For example, going from
     * 99 to 0 passes through intermediate values such as 49.5 before ending at exactly 0.
     */
    private void startPriceAnimation(TextView tvPrice, TextView tvLessonPrice, float start, float end, int periodCount) {
        ValueAnimator animator = ValueAnimator.ofFloat(start, end).setDuration(1000);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                float value = (float) animation.getAnimatedValue();
                setPriceText(tvPrice, tvLessonPrice, value, periodCount);
            }
        });
        animator.start();
    }

    private void setPriceText(TextView tvPrice, TextView tvLessonPrice, float price, int periodCount) {
        // The currency sign is the first character, so the 0.5 relative span covering 0 to 1
        // renders it at half size.
        String priceS = "￥" + DecimalFormatUtilsKt.format(price, 0);
        SpannableString spannableString = new SpannableString(priceS);
        spannableString.setSpan(new RelativeSizeSpan(0.5f), 0, 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        tvPrice.setText(spannableString);
        // A price of 300 over 10 periods shows 30 per lesson. With 0 periods the whole price is
        // shown, which avoids a float division by zero.
        String courseLessonPrice = DecimalFormatUtilsKt.format(periodCount > 0 ? price / periodCount : price, 0) + "元/课时";
        tvLessonPrice.setText(courseLessonPrice);
    }

    /**
     * Loads the teacher's avatar with a default image used for both placeholder and error.
     * Experiences are shown when present, with the summary as fallback. The card opens the
     * teacher's home page with their id.
     */
    private void populateTeacherInfo(ChatmateUserEntity userEntity) {
        Glide.with(getContext()).load(UrlUtils.getEntireAvatar(userEntity.getAvatar())).placeholder(R.mipmap.common_default_avatar_big).error(R.mipmap.common_default_avatar_big).into(binding.llNormal.ivTeacherPhoto);
        binding.llNormal.tvTeacherName.setText(userEntity.getName());
        String experiences = userEntity.getExperiences();
        if (!TextUtils.isEmpty(experiences)) {
            binding.llNormal.tvTeacherInfo.setText(experiences);
        } else {
            binding.llNormal.tvTeacherInfo.setText(userEntity.getSummary());
        }

        View.OnClickListener listener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A fresh AntiShakeHelper is built for each click, and the navigation only runs
                // when checkIfTooFast returns false.
                if (AntiShakeHelper.newInstance().checkIfTooFast()) {
                    return;
                }
                Bundle bundle = new Bundle();
                bundle.putString("arg_id", userEntity.getId());
                RouteCenter.navigate("/study/teacher-home", bundle);
            }
        };
        binding.llNormal.clTeacherInfo.setOnClickListener(listener);
    }

    /**
     * True from onResume to onPause. It gates the start of page-duration tracking and makes the
     * player pause itself for free, applied or open content when the page is not visible.
     */
    private boolean isPageVisible = false;

    @Override
    protected void onResume() {
        // Set before super.onResume so that any tracking started during resume already sees the
        // page as visible.
        isPageVisible = true;

        super.onResume();
        LogUtils.debug("onResume");
        trackPageDurationStart();
        if (courseBean != null && currentPlayingPeriod != null && (timer == null || timerTask == null)
                && !currentPlayingPeriod.isFree() && !courseBean.isBought() && !courseBean.isOpen()) {
        }
    }

    /**
     * Stops the timer work on every pause. When finishing, it also detaches and stops the
     * chat-group helper, releases the player and, for bought courses, broadcasts a play-changed
     * event. It ends player and page tracking in all cases.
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
            if (videoView != null) {
                videoView.clearOnStateChangeListeners();
                videoView.pause(false);
                videoView.release(true);
            }

            if (courseBean != null && courseBean.isBought()) {
                CommonEventHelper.postCoursePlayChanged(new CoursePlayEventObj(courseBean.getId()), CourseDetailActivityV2.class.getSimpleName());
            }
        }

        isPageVisible = false;

        trackPlayerEnd();
        trackPageDurationEnd();
    }

    /**
     * Starts one of two page-duration events, chosen by isApply. It does nothing until the page is
     * visible and the course has loaded, which is why both onResume and the success observer call
     * it.
     */
    private void trackPageDurationStart() {
        if (isPageVisible) {
            if (courseBean != null) {
                if (courseBean.isApply()) {
                    //课程课时已报名页面
                    StatManager.getInstance(getApplicationContext()).trackEventStart("HH-7-1-1");
                } else {
                    //课程课时未报名页面
                    StatManager.getInstance(getApplicationContext()).trackEventStart("HH-7-1-2");
                }
            }
        }
    }

    /**
     * Closes the same event that trackPageDurationStart opened for this course, with the course id
     * attached.
     */
    private void trackPageDurationEnd() {
        if (courseBean != null) {
            if (courseBean.isApply()) {
                //课程课时已报名页面
                StatManager.getInstance(getApplicationContext()).trackEventEnd("HH-7-1-1", true, "", "COURSE", courseBean.getId());
            } else {
                //课程课时未报名页面
                StatManager.getInstance(getApplicationContext()).trackEventEnd("HH-7-1-2", true, "", "COURSE", courseBean.getId());
            }
        }
    }

    /**
     * Player tracking needs a current period with a video. Without one it only logs and skips the
     * event.
     */
    private void trackPlayerStart() {
        if (currentPlayingPeriod == null || currentPlayingPeriod.getVideo() == null) {
            Log.e("CoursesDetailActivity", "trackPlayerStart but currentPlayingPeriod or videoId is empty " + currentPlayingPeriod);
            return;
        }
        StatManager.getInstance(Utils.getApp()).trackEventStart("HH-7-11");
    }

    private void trackPlayerEnd() {
        if (currentPlayingPeriod == null || currentPlayingPeriod.getVideo() == null) {
            Log.e("CoursesDetailActivity", "trackPlayerEnd but currentPlayingPeriod or videoId is empty " + currentPlayingPeriod);
            return;
        }
        // The end event carries the current period's video id, so the previous period's tracking
        // must end before currentPlayingPeriod is replaced.
        StatManager.getInstance(Utils.getApp()).trackEventEnd("HH-7-11", true, "", "courseChapterPeriod", currentPlayingPeriod.getVideo().getId(), true);
    }

    private String extractCourseId() {
        // Null is mapped to "", so event comparisons and payloads never carry a null course id.
        return id == null ? "" : id;
    }

    // ============================================ 播放器逻辑 ============================================

    // 播放器控制
    private CourseVideoView videoView;
    // 播放控制窗
    private CourseDetailControlView vodControlView;
    /**
     * 上次上传的播放进度
     */
    private long lastUploadPos = 0;

    private ImChatGroupLoaderHelper mImChatGroupLoaderHelper;
    private CourseDetailsLabelAdapter courseLabelAdapter;

    @Override
    protected boolean saveFragmentState() {
        // Returning false tells the base activity not to keep fragment state. This screen rebuilds
        // its fragments whenever a course is loaded.
        return false;
    }

    /**
     * Holds the unsent comment draft between dialog openings.
     */
    private InputDialogRestoreHelper inputDialogRestoreHelper = new InputDialogRestoreHelper();
    private final List<LabelEntity> courseLabels = new ArrayList<>();

    /**
     * Animator returned by the join-group helper. It is kept only so onDestroy can cancel it.
     */
    private ObjectAnimator goViewAnimator = null;

    /**
     * Both are cancelled in onPause, in onDestroy and before each video switch. switchPlayer
     * schedules the task only while a timer exists, after 5000 and then every 8000.
     */
    private TimerTask timerTask;
    private Timer timer;
    /**
     * Computed by initJoinGroupUI from the course price and passed to the helper that picks the
     * join-group action.
     */
    private boolean isZeroRMBCourse = false;

    /**
     * Releases what the activity still holds: timers, the chat-group loader, the join-button
     * animator, the player and its listener, comment rolling and the challenge countdown.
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

        if (mImChatGroupLoaderHelper != null) {
            mImChatGroupLoaderHelper.clear();
            mImChatGroupLoaderHelper = null;
        }
        if (goViewAnimator != null) {
            goViewAnimator.cancel();
            goViewAnimator = null;
        }
        if (videoView != null) {
            videoView.setOnStateChangeListener(null);
            videoView.release(true);
        }
        if (courseExtraControlView != null) {
            courseExtraControlView.cancelMessageRolling();
        }
        stopChallengeTask();
    }

    /**
     * Start of the current measured play span in wall-clock milliseconds. -1 means nothing is
     * being measured.
     */
    private long mPlayStartTime = -1;

    /**
     * Uploads the current period's progress and the play time since the last upload, then mirrors
     * the progress into the local study log. It does nothing without a current period or player.
     */
    private void uploadPlayingRecord(boolean isFinish, boolean isChangeCp) {
        if (currentPlayingPeriod == null) {
            return;
        }

        if (videoView == null) {
            return;
        }
        SimpleCourseDetailViewModel simpleCourseDetailViewModel = ViewModelProviders.of(this).get(SimpleCourseDetailViewModel.class);
        String logId = null;
        if (currentPlayingPeriod.getCourseStudyLog() != null) {
            logId = currentPlayingPeriod.getCourseStudyLog().getId();
        } else {
            LogUtils.e(TAG, " mPeriodBean.getCourseStudyLog()学习记录是null");
        }
        if (logId == null) {
            logId = "";
        }

        // An empty log id tells the server call to create a new study record.
        boolean needCreate = TextUtils.isEmpty(logId);

        // The player position is stored multiplied by 1000. switchPlayer divides the saved process
        // by 1000 before seeking, so the two must change together.
        long currentProgress = (long) (videoView.getCurrentPosition() * 1000);

        // A new record with zero progress is sent as 100 instead of 0.
        if (needCreate && currentProgress == 0) {
            //没有学习记录且进度为0时，传入100
            currentProgress = 100;
        }

        if (courseBean != null) {
            // On completion, progress is replaced by the video's duration when that is positive,
            // so a finished video is recorded at its end.
            if (isFinish && currentPlayingPeriod.getVideo() != null && currentPlayingPeriod.getVideo().duration > 0) {
                LogUtils.e(TAG, "uploadPlayingRecord 视频结束播完了，改成视频最终的进度");
                currentProgress = currentPlayingPeriod.getVideo().duration;
            }

            LogUtils.e(TAG, String.format("uploadCoursePLayingProgress %s total %s isFinish %s", currentProgress, currentPlayingPeriod.getVideo() == null ? -1 : currentPlayingPeriod.getVideo().getDuration(), isFinish));

            // Play time counts only while a span is open. For example, a span started 45000 ms ago
            // gives dt 45000, and with no span dt stays 0.
            long dt = 0;
            if (mPlayStartTime != -1) {
                dt = System.currentTimeMillis() - mPlayStartTime;
            }

            simpleCourseDetailViewModel.uploadCoursePLayingProgress(currentPlayingPeriod.getId(), logId, currentProgress, dt);
            // Starts a new span if playback continues, so the next upload counts only time after
            // this one; otherwise measuring stops.
            if (videoView.isPlaying()) {
                mPlayStartTime = System.currentTimeMillis();
            } else {
                mPlayStartTime = -1;
            }
        }

        // A log is created locally if missing, so the progress just sent is kept for later seeks
        // even before the server returns a record.
        if (currentPlayingPeriod.getCourseStudyLog() == null) {
            CourseStudyRecordEntity log = new CourseStudyRecordEntity();
            currentPlayingPeriod.setCourseStudyLog(log);
        }
        currentPlayingPeriod.getCourseStudyLog().setProcess(currentProgress);

        // Completion marks the log finished and broadcasts the finished period for the current
        // course.
        if (isFinish) {
            LogUtils.e(TAG, String.format("%s", "finish"));
            currentPlayingPeriod.getCourseStudyLog().setStudyFinished(true);
            this.notifyCourseChapterPlayFinish();
        }
        courseBean.setLastStudyPeriod(currentPlayingPeriod);
        lastUploadPos = currentProgress;
    }

    /**
     * Returns false, with an off-the-shelf toast, when the course is not loaded or has an empty
     * id.
     */
    private boolean checkCourseValid() {
        if (courseBean == null || TextUtils.isEmpty(courseBean.getId())) {
            ToastUtil.showCenter("该课程已下架");
            return false;
        } else {
            return true;
        }
    }

    /**
     * Called on play state 4. It is empty here and protected so a subclass can react to pauses.
     */
    protected void onPlayerPaused() {
    }

    protected void switchPlayer(boolean autoPlay, boolean isToZero) {
        switchPlayer(autoPlay, true, isToZero);
    }

    /**
     * Reloads the player with the current period's video. Timers are cancelled and the old source
     * is released before the new video info is set. A paid period of an unbought, non-open course
     * is loaded but not started. canVideoPlay false loads it unstarted too.
     */
    protected void switchPlayer(boolean autoPlay, boolean canVideoPlay, boolean isToZero) {
        if (videoView == null) {
            return;
        }

        LogUtils.e(TAG, "switchPlayer:" + (currentPlayingPeriod == null ? "null" : currentPlayingPeriod.hashCode()));
        lastUploadPos = 0;
        if (currentPlayingPeriod != null && currentPlayingPeriod.getVideo() != null) {
            LogUtils.debug("switchPlayer2");
            initPlayerView(currentPlayingPeriod);
            VideoMediaEntity video = currentPlayingPeriod.getVideo();
            TxVideoEntity videoInfo = new TxVideoEntity(video.getFileId(), video.getpSign(), video.getVideoUrl(), video.getToken());
            if (timerTask != null) {
                timerTask.cancel();
            }
            if (timer != null) {
                timer.cancel();
            }
            videoView.release(true);
            LogUtils.debug(videoInfo.toString());
            videoView.setVideoInfo(videoInfo);
            if (canVideoPlay) {
                //未报名、非免费课时且非公开课时不播放
                if (!courseBean.isBought() && (currentPlayingPeriod == null || !currentPlayingPeriod.isFree()) && (courseBean == null || !courseBean.isOpen())) {
                    videoView.markStart(false);
                    return;
                }
                LogUtils.e(TAG, "买过的课程或者免费的课程 autoPlay=" + autoPlay);
                if (autoPlay) {
                    //播放
                    videoView.markStart(true);
                    if (isToZero) {
                        CourseStudyRecordEntity courseStudyLogBean = currentPlayingPeriod.getCourseStudyLog();
                        // The saved process is divided by 1000 to reverse the scaling in
                        // uploadPlayingRecord. For example, 90000 seeks to 90. A missing log seeks
                        // to 0.
                        long sp = courseStudyLogBean == null ? 0L : (courseStudyLogBean.getProcess() / 1000);
                        if (sp >= 0) {
                            videoView.seekTo(sp);
                        }
                    }
                }

                if (timer != null) {
                    timer.schedule(timerTask, 5000, 8000);
                }
            } else {
                videoView.markStart(false);
            }
        } else {
            // A missing period or video only shows a toast, and the player keeps its previous
            // content.
            ToastUtil.showCenter("视频错误，请联系客服");
        }
    }

    /**
     * Built once, on the first initPlayerView call, and kept for the activity's life.
     * showJoinGroupDialog and goBack both use it.
     */
    private StandardVideoController controller = null;

    private VideoView.OnStateChangeListener mOnStateChangeListener;

    private PlayerTitleView playerTitleView;

    /**
     * The first call builds the controller and all its components and attaches it to videoView.
     * Every call then refreshes the period title and the title view's listeners. The state
     * listener is attached only once.
     */
    protected void initPlayerView(CoursePeriodEntity coursePeriodBean) {
        if (controller == null) {
            controller = new StandardVideoController(this);
            controller.setPlayerProgressListener((total, pos) -> {
                LogUtils.e("onVideoProgressChanged", "duration : " + total + ", position : " + pos);
                // Progress is broadcast only when the total is positive, which keeps the
                // percentage division from dividing by zero.
                if (total > 0) {
                    notifyCourseChapterProgressChanged(total, pos);
                }
            });
            // Rotation to fullscreen is allowed only for non-portrait courses. The fullscreen
            // switch on the control view follows the same rule.
            controller.setEnableOrientation(!courseBean.isPortrait());
            controller.setEnableInNormal(true);
            prepareView = new PlayerPrepareView(this);
            prepareView.setDisplayProgress(false);
            // The start button does not play the video directly. It broadcasts a chapter click
            // with the current file id, or "" when none.
            prepareView.setClickStart(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    TxVideoEntity videoEntity = videoView.getVideoEntity();
                    String fileId = "";
                    if (videoEntity != null) {
                        fileId = videoEntity.getFileId();
                    }
                    notifyCourseChapterClick(fileId == null ? "" : fileId);
                }
            });
            controller.addControlComponent(prepareView);

            // 播放完成界面
            PlayerCompleteView completeView = new PlayerCompleteView(this);
            // No automatic next chapter: the auto-next callbacks are empty and
            // canAutoPlayNextVideoNow returns false. Replay rebroadcasts a chapter click for the
            // current file.
            completeView.setCompleteViewCallback(new PlayerCompleteView.CompleteViewCallback() {
                @Override
                public void onAutoPlayNext() {
                }

                @Override
                public boolean onReplayClick() {
                    TxVideoEntity videoEntity = videoView.getVideoEntity();
                    String fileId = "";
                    if (videoEntity != null) {
                        fileId = videoEntity.getFileId();
                    }

                    if (fileId == null) {
                        fileId = "";
                    }
                    LogUtils.e(TAG, "重新播放==>" + fileId);
                    notifyCourseChapterClick(fileId);
                    return false;
                }

                @Override
                public boolean canAutoPlayNextVideoNow() {
                    return false;
                }

                @Override
                public void onVideoFinished() {
                }
            });
            controller.addControlComponent(completeView);
            // 播放报错界面
            PlayerErrorView errorView = new PlayerErrorView(this);
            ((TextView) errorView.findViewById(R.id.message)).setText(R.string.video_error_message);
            controller.addControlComponent(errorView);
            // 播放控制窗
            vodControlView = new CourseDetailControlView(this);
            vodControlView.showSwitchFullScreenViewVisibility(!courseBean.isPortrait());
            vodControlView.setOpenRoomButtonVisible(false);
            vodControlView.showSwitchLineViewVisibility(false);
            vodControlView.setOnPrevClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Previous and next are routed through the chapter list, which does nothing
                    // here until both the last event and the chapter fragment exist.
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
            if (mPlayCourseEvent != null) {
                refreshPrevAndNextStatus(mPlayCourseEvent);
            }
            // 播放标题view
            playerTitleView = new PlayerTitleView(getContext());
            controller.addControlComponent(playerTitleView);
            controller.addControlComponent(vodControlView);
            PlayerGestureView gestureView = new PlayerGestureView(this);
            controller.addControlComponent(gestureView);
            // The rolling-comment view is created here. The pending comments can only be flushed
            // after the controller is set on videoView.
            courseExtraControlView = new CourseExtraControlView(this);
            controller.addControlComponent(courseExtraControlView);
            videoView.setVideoModule("course_detail");
            videoView.setVideoController(controller);
            // 需要在setVideoController之后调用
            displayPendingDisplayingRollingCommentIfNecessary();
        }
        prepareView.hidePlayIcon();

        //播放中 顶部View不可见
        playerTitleView.setVisibleWhenNormalPlayState(false);
        playerTitleView.setLikeViewImageResources(R.mipmap.study_icon_course_detail_collected, R.drawable.common_star_white_line);
        playerTitleView.setTitle(coursePeriodBean.getName());

        binding.llNormal.tvVideoDetailTitle.setText(coursePeriodBean.getName());
        binding.llPortrait.tvVideoDetailTitle.setText(coursePeriodBean.getName());

        playerTitleView.setLikeListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The player's favourite button triggers the normal layout's favourite icon, so it
                // runs the same postStarCourse path.
                binding.llNormal.ivCollect.callOnClick();
            }
        });
        playerTitleView.setShareListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                share();
            }
        });

        if (mOnStateChangeListener == null) {
            mOnStateChangeListener = new VideoView.OnStateChangeListener() {
                // Previous play state seen by this listener. It starts at 0, so the first play
                // state 3 counts as a transition and starts tracking.
                int lastPlayStatus;

                @Override
                public void onPlayStateChanged(int playState) {
                    LogUtils.e(TAG, "onPlayStateChanged：" + playState);
                    // While the page is hidden, any state change pauses playback when the period
                    // is free or the course is applied or open.
                    if (!isPageVisible) {
                        if ((currentPlayingPeriod != null && currentPlayingPeriod.isFree())
                                || courseBean.isApply() || courseBean.isOpen()) {
                            //页面不可见时暂停后台播放
                            videoView.pause(false);
                        }
                    }
                    // Completion uploads with isFinish true, which records the full duration and
                    // marks the log finished.
                    switch (playState) {
                        case 5: {
                            //播放结束直接上传记录
                            LogUtils.e(TAG, "STATE_PLAYBACK_COMPLETED 播放完成，上传进度");
                            uploadPlayingRecord(true, false);
                            break;
                        }
                    }
                    if (currentPlayingPeriod != null) {
                        // 3: 播放中, 4: 暂停, 5: 播放完成, -1: 出错
                        if (playState == 3) {
                            // Tracking starts only on the transition into playing. Repeated
                            // playing states keep the span open but still start the challenge
                            // countdown.
                            if (lastPlayStatus != 3) {
                                trackPlayerStart();
                            }
                            //开始记录时长任务
                            startChallengeTask();
                            if (mPlayStartTime == -1) {
                                mPlayStartTime = System.currentTimeMillis();
                            }

                        } else if (playState == 5 || playState == -1 || playState == 4) {
                            if (playState != 5) {
                                uploadPlayingRecord(false, false);
                            }
                            trackPlayerEnd();

                            stopChallengeTask();
                            if (playState == 4) {
                                CourseDetailActivityV2.this.onPlayerPaused();
                            }
                        }
                        lastPlayStatus = playState;
                    }
                }

                @Override
                public void onPlayerStateChanged(int playerState) {

                }
            };
            videoView.addOnStateChangeListener(mOnStateChangeListener);
        }
    }

    /**
     * These tuples are reused and mutated for every broadcast. Each post sends the same instance
     * with new values.
     */
    private Tuple2<String, Integer> chapterProgressChangedValue = new Tuple2<>(null, -1);
    private Tuple2<String, String> chapterChangedValue = new Tuple2<>(null, null);
    private Tuple2<String, CoursePeriodEntity> chapterPlayFinishValue = new Tuple2<>(null, null);

    private void notifyCourseChapterProgressChanged(long total, long progress) {
        if (!isUiActive(true)) {
            return;
        }
        chapterProgressChangedValue.first = extractCourseId();
        // The percentage is truncated toward zero. For example, position 45 of 180 gives 25, and
        // 179 of 180 gives 99.
        chapterProgressChangedValue.second = (int) (progress * 1.0 / total * 100);
        LiveEventBus.get("course_play_progress").post(chapterProgressChangedValue);
    }

    private void notifyCourseChapterClick(String videoId) {
        chapterChangedValue.first = extractCourseId();
        chapterChangedValue.second = videoId;
        LiveEventBus.get("course_play_click").post(chapterChangedValue);
    }

    private void notifyCourseChapterPlayFinish() {
        chapterPlayFinishValue.first = extractCourseId();
        chapterPlayFinishValue.second = currentPlayingPeriod;
        LiveEventBus.get("course_finish_play").post(chapterPlayFinishValue);
    }

    /**
     * True until the first chapter event is handled. That first event always reloads the player,
     * even if the video matches.
     */
    private boolean isFirstVideoInfoReceive = true;

    /**
     * A null answer hides the join area. Otherwise the data is stored and the area is shown and
     * configured for the course.
     */
    private void joinGroupEngine(IPayCourseJoinGroup groupInfo) {
        if (groupInfo == null) {
            changeLayoutJoinGroupVisibility(false);
            return;
        }
        this.mPayCourseJoinGroupBean = groupInfo;
        changeLayoutJoinGroupVisibility(true);
        initJoinGroupUI(courseBean);
    }

    /**
     * The action code from the helper decides the behaviour. Its four ACTION_ codes show the join
     * area; anything else hides it. The click handler uses the same code.
     */
    private void initJoinGroupUI(CourseEntity courseBean) {
        if (courseBean == null) {
            return;
        }
        // A price of 0 or below counts as zero-price for the action choice.
        isZeroRMBCourse = checkIsZeroRMBCourse(courseBean.getPrice());
        mCheckGroupTypeAndGetEngineAction = PayCourseJoinGroupEngineHelper.checkGroupTypeAndGetEngineAction(mPayCourseJoinGroupBean.groupType(), mPayCourseJoinGroupBean.statusType(), isZeroRMBCourse);
        switch (mCheckGroupTypeAndGetEngineAction) {
            case PayCourseJoinGroupEngineHelper.ACTION_OPEN_CHAT:
            case PayCourseJoinGroupEngineHelper.ACTION_JOIN:
            case PayCourseJoinGroupEngineHelper.ACTION_VIP_SERVICE:
                initShowJoinGroupUIForAnim();
                break;
            case PayCourseJoinGroupEngineHelper.ACTION_JOIN_FREE:
                initShowJoinGroupUIForAnim();
                break;
            default:
                //隐藏UI
                changeLayoutJoinGroupVisibility(false);
                break;
        }

        // The click repeats the switch on the stored action: open the group chat, show the join
        // dialog, show a VIP toast, or hide the area.
        binding.llNormal.layoutJoinGroup.viewForJoin.setOnClickListener(new OnSingleClickListener(view -> {
            switch (mCheckGroupTypeAndGetEngineAction) {
                case PayCourseJoinGroupEngineHelper.ACTION_OPEN_CHAT:
                    navigateImChatPage(mPayCourseJoinGroupBean.conversationId());
                    break;
                case PayCourseJoinGroupEngineHelper.ACTION_JOIN:
                    showJoinGroupDialog(mCheckGroupTypeAndGetEngineAction);
                    break;
                case PayCourseJoinGroupEngineHelper.ACTION_VIP_SERVICE:
                    ToastUtil.showCenter("您已升级进入Vip服务群，请联系客服进群继续学习！");
                    break;
                case PayCourseJoinGroupEngineHelper.ACTION_JOIN_FREE:
                    showJoinGroupDialog(mCheckGroupTypeAndGetEngineAction);
                    break;
                default:
                    //隐藏UI
                    changeLayoutJoinGroupVisibility(false);
                    break;
            }

        }, 1000));
    }

    /**
     * Shows the join area, loads the group images, sets the background and the animated image,
     * starts the join button animation (kept for onDestroy), and fills the title and subtitle from
     * the join data.
     */
    private void initShowJoinGroupUIForAnim() {
        changeLayoutJoinGroupVisibility(true);
        loadChatGroupAndUserAndNext(mPayCourseJoinGroupBean);
        binding.llNormal.layoutJoinGroup.rclRoot.getHelper().setBackgroundColorNormal(ColorUtils.getColor(R.color.color_F5F5F5));

        BaseGlideRequestHelper.loadAsGifImage(this, R.drawable.study_bg_anim_join_group, binding.llNormal.layoutJoinGroup.ivAnim);
        goViewAnimator = PayCourseJoinGroupEngineHelper.getGoViewAnimationAndShow(binding.llNormal.layoutJoinGroup.tvJoin);
        PayCourseJoinGroupEngineHelper.setNotNullText(binding.llNormal.layoutJoinGroup.tvJoinGroupTitle, mPayCourseJoinGroupBean.titleForAd());
        PayCourseJoinGroupEngineHelper.setNotNullText(binding.llNormal.layoutJoinGroup.tvJoinGroupContent, mPayCourseJoinGroupBean.subTitleForAd());
    }

    /**
     * Rotation is disabled while the dialog is up. On dismiss it is allowed again only for
     * non-portrait courses.
     */
    private void showJoinGroupDialog(int mCheckGroupTypeAndGetEngineAction) {
        if (controller != null) {
            controller.setEnableOrientation(false);
        }

        PayCourseJoinGroupEngineHelper.showJoinGroupDialog(CourseDetailActivityV2.this, mCheckGroupTypeAndGetEngineAction, mPayCourseJoinGroupBean, dialogInterface -> {
            if (controller != null && courseBean != null) {
                controller.setEnableOrientation(!courseBean.isPortrait());
            }
        });
    }

    /**
     * Showing makes both the root and the click target visible. Hiding only removes the root.
     */
    private void changeLayoutJoinGroupVisibility(boolean isCanShowUi) {
        if (isCanShowUi) {
            binding.llNormal.layoutJoinGroup.getRoot().setVisibility(View.VISIBLE);
            binding.llNormal.layoutJoinGroup.viewForJoin.setVisibility(View.VISIBLE);
        } else {
            binding.llNormal.layoutJoinGroup.getRoot().setVisibility(View.GONE);
        }
    }

    /**
     * Starts at 110 and is replaced by the helper's action in initJoinGroupUI. goBack compares it
     * with ACTION_OPEN_CHAT before the course has loaded too.
     */
    private int mCheckGroupTypeAndGetEngineAction = 110;

    private void navigateImChatPage(String id) {
        checkGroupAndNext(id);
    }

    /**
     * Replaces any previous loader so only one lookup is active. Result 1 opens the chat page
     * directly. Result 2 with a group joins or opens it through ImChatService. Any other result
     * does nothing.
     */
    private void checkGroupAndNext(String conversationId) {
        if (mImChatGroupLoaderHelper != null) {
            mImChatGroupLoaderHelper.clear();
        }

        mImChatGroupLoaderHelper = new ImChatGroupLoaderHelper();
        mImChatGroupLoaderHelper.loadOrRefreshChatGroupAndNext(this, conversationId, tuple2 -> {
            int result = tuple2.first;
            if (result == 1) {
                PayCourseJoinGroupEngineHelper.navigateImChatPage(conversationId, getContext());
            } else if (result == 2) {
                if (tuple2.second != null) {
                    ImChatService.getInstance().navigateOrJoinImGroupChatScreen(CourseDetailActivityV2.this, tuple2.second, new Observer<Tuple5<Object, Boolean, ArgsWrapper<Tuple2<String, Boolean>>, String, BusinessErrorException>>() {
                        @Override
                        public void onChanged(Tuple5<Object, Boolean, ArgsWrapper<Tuple2<String, Boolean>>, String, BusinessErrorException> booleanStringBusinessErrorExceptionTuple3) {
                        }
                    });
                }
            }
            return true;
        });
    }

    /**
     * Makes the back-press join dialog appear at most once per screen.
     */
    private boolean isBeenShowJoinGroupOver = false;

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        // The id is taken from the saved "state" key only when route injection left it null, and
        // loading is restarted.
        if (id == null) {
            id = savedInstanceState.getString("state");
            requestData();
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        // Saves the course id under the key that onRestoreInstanceState reads.
        outState.putString("state", id);
        super.onSaveInstanceState(outState);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back is always consumed: it closes the portrait panel when that is open, and otherwise
        // goes through goBack.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (mPortraitViewPagerShown) {
                hidePortraitViewPager();
            } else {
                goBack();
            }
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    private void goBack() {
        // In landscape, back leaves fullscreen and stays on the screen, once the controller
        // exists.
        if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
            if (controller != null) {
                controller.stopFullScreen();
                return;
            }
        } else if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
        }

        // On the first back press, when the action is open-chat and the join data allows a pop-up,
        // the join dialog is shown, the view model is told about the shown pop-up, and the screen
        // stays open. Later presses finish.
        if (!isBeenShowJoinGroupOver && mCheckGroupTypeAndGetEngineAction == PayCourseJoinGroupEngineHelper.ACTION_OPEN_CHAT && mPayCourseJoinGroupBean.isCanPopAppJoinGroupDialog()) {
            showJoinGroupDialog(mCheckGroupTypeAndGetEngineAction);
            if (mPayCourseJoinGroupBean != null) {
                viewModel.setStationPopTimesToService(mPayCourseJoinGroupBean.groupType(), mPayCourseJoinGroupBean.id());
            }
            isBeenShowJoinGroupOver = true;
        } else {
            finish();
        }
    }

    void loadChatGroupAndUserAndNext(IPayCourseJoinGroup payCourseJoinGroup) {
        // Shows the default group cover when the helper decides it is needed, then loads the group
        // images for the join data's conversation id.
        PayCourseJoinGroupEngineHelper.CheckAndNeedShowDefaultGroupIcon(mCheckGroupTypeAndGetEngineAction, binding.llNormal.layoutJoinGroup.ivGroupPhotoCover);
        PayCourseJoinGroupEngineHelper.loadChatGroupAndUserAndNext("", payCourseJoinGroup.conversationId(), binding.llNormal.layoutJoinGroup.ivGroupPhoto, binding.llNormal.layoutJoinGroup.ivGroupPhotoCover, CourseDetailActivityV2.this);
    }

    private boolean checkIsZeroRMBCourse(float coursePrice) {
        if (coursePrice <= 0) {
            return true;
        }
        return false;
    }

    private void setCouponHint(CouponEntity couponEntity) {
        // The hint appears only for a coupon with a positive discount and shows that amount
        // formatted. Otherwise it is hidden.
        if (couponEntity != null && couponEntity.getPriceDiscount() > 0) {
            binding.llNormal.llCouponHint.setVisibility(View.VISIBLE);
            binding.llNormal.tvCouponHint.setText("还有优惠劵可使用，现在下单立省" + DecimalFormatUtilsKt.format(couponEntity.getPriceDiscount()) + "元～");
        } else {
            binding.llNormal.llCouponHint.setVisibility(View.GONE);
        }
    }

    /**
     * 获取用户可用的优惠券列表
     */
    private void getAvailableCoupons(float price, String courseId) {
        viewModel.getAvailableCoupons(price, courseId);
    }

    private void share() {
        // The share dialog opens only after the login check passes and the course is valid. It is
        // given the whole courseBean as its raw object.
        LoginKt.checkLoginState(this, true, new Function0<Unit>() {
            @Override
            public Unit invoke() {
                if (checkCourseValid()) {
                    LogUtils.e(TAG, "显示分享===》k课程详情");
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("key_share_raw_obj", courseBean);
                    ShareDialogFragment shareDialogFragment = (ShareDialogFragment) RouteCenter.navigate("/share/share-dialog", bundle);
                    shareDialogFragment.show(getSupportFragmentManager(), "ShareDialogFragment");
                }
                return null;
            }
        });
    }
}
