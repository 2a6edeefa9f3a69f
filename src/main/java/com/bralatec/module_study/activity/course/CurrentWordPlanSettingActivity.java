/*
 * Shows a word book's cover, name, reading progress and daily word count, and lets the user choose
 * a new daily count on a wheel of labels from 5 to 100 in steps of 5. On confirm, it strips the
 * unit from the chosen label and either adds a new plan or updates the existing one through the
 * view model. When the view model reports success, the screen posts an event, may notify that the
 * book changed, and returns to the word study home screen. initView needs a strict order: inject
 * the fields, set the colours, build the wheel, then fill the UI; the wheel's selection is posted
 * so that it picks up the count that populateUi sets.
 */
package com.bralatec.module_study.activity.course;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.launcher.ARouter;
import com.bumptech.glide.Glide;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.bralatec.lib_base.base.BaseActivity;
import com.bralatec.lib_base.bean.study.ReciteWordTaskEntity;
import com.bralatec.lib_base.bean.study.StudyWordPlanEntity;
import com.bralatec.lib_base.bean.study.WordsBookEntity;
import com.bralatec.lib_base.route.RouteCenter;
import com.bralatec.lib_base.util.OnSingleClickListener;
import com.bralatec.lib_base.util.UrlUtils;
import com.bralatec.lib_common.common.WordMarkHelper;
import com.bralatec.lib_common.common.adapter.WordTextAdapter;
import com.bralatec.lib_common.dialog.wheel.OnWheelScrollListener;
import com.bralatec.lib_common.dialog.wheel.WheelView;
import com.bralatec.lib_common.stat.mgr.StatManager;
import com.bralatec.module_study.R;
import com.bralatec.module_study.activity.word.WordStudyHomeActivityV3;
import com.bralatec.module_study.databinding.StudyActivityPlanSettingBinding;
import com.bralatec.module_study.vm.WordPlanSettingsModel;

import java.util.ArrayList;
import java.util.List;

/**
 * The whole screen depends on reciteWordTaskEntity. Its plan, the plan's book and the plan's
 * statistics are read without null checks.
 */
@Deprecated
public class CurrentWordPlanSettingActivity extends BaseActivity<StudyActivityPlanSettingBinding, WordPlanSettingsModel> {

    private WordTextAdapter mYearAdapter;
    /**
     * Every wheel label ends in this suffix, and it is removed again before a label is parsed as a
     * number.
     */
    private final String UNIT = "个";
    private List<String> planSettingNumbers;
    @Autowired(name = "arg_entity")
    ReciteWordTaskEntity reciteWordTaskEntity;

    @Autowired(name = "arg_ext_bool", required = false)
    boolean isFirst;

    @Autowired(name = "show_change_plan")
    boolean showChangePlanButton;

    @Override
    public int layoutId() {
        return R.layout.study_activity_plan_setting;
    }

    @Override
    public void initView(final Bundle savedInstanceState) {
        ARouter.getInstance().inject(this);

        if (reciteWordTaskEntity == null) {
            return;
        }

        setStatusBarWhite();
        binding.info.tvSetting.setVisibility(View.INVISIBLE);

        // The colours are read before initWheelView because the adapter and setTextViewSize both
        // use them.
        maxTextColor = getResources().getColor(R.color.color_ffff7385);
        minTextColor = getResources().getColor(R.color.color_999);
        planSettingNumbers = new ArrayList<>();
        // At this point currentPlanNumber is still "0", which matches no label, so the real count
        // is applied only when the posted selection runs after populateUi.
        initWheelView();

        // The change plan button appears only when the launcher asked for it with
        // "show_change_plan".
        if (!showChangePlanButton) {
            binding.info.ivMore.setVisibility(View.GONE);
        } else {
            binding.info.ivMore.setVisibility(View.VISIBLE);
        }

        populateUi();
    }

    private void populateUi() {
        // This is the fallback count used for currentPlanNumber when there is no entity to read.
        int dayWordStudy = 10;
        if (reciteWordTaskEntity != null) {
            StudyWordPlanEntity plan = reciteWordTaskEntity.getPlan();
            WordsBookEntity book = plan.getBook();

            Glide.with(this)
                .load(UrlUtils.fixImageUrl(book.getCover()))
                .into(binding.info.ivBg);

            binding.info.tvName.setText(book.getName());
            // A plan count below 5, the smallest wheel entry, displays as 10.
            dayWordStudy = plan.getDayWordStudyCount() >= 5 ? plan.getDayWordStudyCount() : 10;
            binding.info.tvNumberDay.setText(getString(R.string.study_recite_word_everyday_number, dayWordStudy));

            final int finishWordCount = plan.getPlanStatistic().getFinishWordCount();
            final int wordCount = reciteWordTaskEntity.getPlan().getBook().getWordCount();

            // Shows finished over total words, for example "120/600".
            binding.info.tvTotal.setText(finishWordCount + "/" + wordCount);

            // This is posted so that progressLayout has been measured, since its width is zero
            // before layout. For example, a 600 px layout with 120 of 600 words finished gives 600
            // × 0.2 = 120 px.
            binding.info.studyProgress.post(() -> {
                final int progress = (int) (binding.info.progressLayout.getWidth() * (finishWordCount * 1.0f / wordCount));
                final FrameLayout.LayoutParams lp = (FrameLayout.LayoutParams) binding.info.studyProgress.getLayoutParams();
                lp.width = progress;
                binding.info.studyProgress.setLayoutParams(lp);
            });
        }

        // For example, a daily count of 20 gives "20个", which is the exact wheel label that
        // indexOf looks for.
        currentPlanNumber = dayWordStudy + UNIT;
    }

    @Override
    public void initViewObservable() {
        binding.info.ivMore.setOnClickListener(new OnSingleClickListener(view -> {
            Bundle bundle = new Bundle();
            // Opens the book settings screen for the plan's book, passing the book's id under
            // "arg_id".
            bundle.putString("arg_id", reciteWordTaskEntity.getPlan().getBook().getId());
            RouteCenter.navigate("/study/book-settings", bundle);
        }, 1000));

        binding.commonLayoutConfirm.setOnClickListener(new OnSingleClickListener(view -> {
            // Reads the label at the wheel's current index and turns it into a number, so "35个"
            // becomes 35.
            final String plan = planSettingNumbers.get(binding.wheelView.getCurrentItem());
            int number = Integer.parseInt(plan.replace(UNIT, ""));
            // An empty plan id means no plan exists yet, so one is added for the book. Otherwise
            // the plan with that id is updated.
            if (TextUtils.isEmpty(reciteWordTaskEntity.getPlan().getId())) {
                viewModel.requestAddWordPlan(reciteWordTaskEntity.getPlan().getBook().getId(), number);
            } else {
                viewModel.requestUpdateWordPlan(reciteWordTaskEntity.getPlan().getBook().getId(), number, reciteWordTaskEntity.getPlan().getId());
            }
        }, 1000));

        // On success, the stat event is tracked only when the change plan button was shown, and
        // "recite_word_plan_set" is posted with an empty payload. FLAG_ACTIVITY_CLEAR_TOP removes
        // any activities above an existing home instance, and finish closes this screen.
        viewModel.wordPlanSettingSuccessNotifier.observe(this, s -> {
            if (showChangePlanButton) {
                StatManager.getInstance(getApplicationContext()).trackEvent("HH-4-1");
            }
            LiveEventBus.get("recite_word_plan_set").post("");
            if (isFirst) {
                WordMarkHelper.notifyWordBookChanged(reciteWordTaskEntity.getPlan().getBook());
            }
            Intent intent = new Intent(CurrentWordPlanSettingActivity.this, WordStudyHomeActivityV3.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(intent);
            finish();
        });

        binding.info.ivBg.setOnClickListener(new OnSingleClickListener(view -> RouteCenter.navigate("/study/my-word"), 1000));
    }

    private int maxTextColor;
    private int minTextColor;
    /**
     * The text sizes are applied in sp units by setTextViewSize.
     */
    private final int maxTextSize = 16;
    private final int minTextSize = 12;
    /**
     * This holds the selected wheel label, not a bare number. "0" is the starting value and
     * matches no label.
     */
    private String currentPlanNumber = "0";

    private void initWheelView() {
        final int startNumber = 5;
        final int endNumber = 100;
        final int distance = 5;
        // This produces 20 labels: "5个", "10个" and so on up to "100个". Calling add at size()
        // appends each one.
        for (int i = startNumber; i <= endNumber; i += distance) {
            planSettingNumbers.add(planSettingNumbers.size(), i + UNIT);
        }

        // The adapter is built while currentPlanNumber is "0", so the index passed here is -1.
        mYearAdapter = new WordTextAdapter(this, planSettingNumbers, planSettingNumbers.indexOf(currentPlanNumber), maxTextSize, minTextSize, maxTextColor, minTextColor, 0);
        binding.wheelView.setVisibleItems(7);
        binding.wheelView.setViewAdapter(mYearAdapter);
        binding.wheelView.setCenterColorDrawable(getResColor(R.color.color_f2f2f2));
        binding.wheelView.setCenterLimited(true);

        // While the wheel moves, the highlight and currentPlanNumber follow the item under the
        // centre.
        binding.wheelView.addChangingListener((wheel, oldValue, newValue) -> {
            String currentName = (String) mYearAdapter.getItemText(wheel.getCurrentItem());
            setTextViewSize(currentName, mYearAdapter);
            currentPlanNumber = currentName;
        });

        OnWheelScrollListener scrollListener = new OnWheelScrollListener() {
            @Override
            public void onScrollingStarted(WheelView wheel) {
            }

            // When scrolling stops, the daily count text is rebuilt from the settled label, and
            // the highlight is set again.
            @Override
            public void onScrollingFinished(WheelView wheel) {
                String currentName = (String) mYearAdapter.getItemText(wheel.getCurrentItem());
                binding.info.tvNumberDay.setText(getString(R.string.study_recite_word_everyday_number, Integer.parseInt(currentName.replace(UNIT, ""))));
                setTextViewSize(currentName, mYearAdapter);
            }
        };
        binding.wheelView.addScrollingListener(scrollListener);

        // With currentPlanNumber still "0", no view matches, so every view the adapter holds gets
        // the small, grey style.
        setTextViewSize(currentPlanNumber, mYearAdapter);

        // The plan number is known only after populateUi, so select the item once laid out
        binding.wheelView.post(() -> binding.wheelView.setCurrentItem(planSettingNumbers.indexOf(currentPlanNumber), false));
    }

    /**
     * Walks the views the adapter currently holds. The one whose text exactly equals the label
     * gets the large size and the highlight colour, and all others get the small size and the grey
     * colour. Because the match is exact, "5个" and "50个" are kept apart, and views the adapter has
     * not created yet are not touched.
     */
    void setTextViewSize(String currentItemText, WordTextAdapter adapter) {
        ArrayList<View> arrayList = adapter.getViews();
        int size = arrayList.size();
        String currentText;
        for (int i = 0; i < size; i++) {
            TextView textview = (TextView) arrayList.get(i);
            currentText = textview.getText().toString();
            if (currentItemText.equals(currentText)) {
                textview.setTextColor(maxTextColor);
                textview.setTextSize(TypedValue.COMPLEX_UNIT_SP, maxTextSize);
            } else {
                textview.setTextColor(minTextColor);
                textview.setTextSize(TypedValue.COMPLEX_UNIT_SP, minTextSize);
            }
        }
    }
}
