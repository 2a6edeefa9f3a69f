/*
 * Word book picker: loadData shows the loading state and requests books from the view model with
 * arguments 0 and 100. The success observer swaps the books into the list shared with the 3-column
 * grid adapter, and the failure observer shows the error page, whose retry calls loadData again.
 * Tapping a book builds a recite task whose plan holds only that book and routes to "/study/plan".
 * The screen closes itself when a "recite_word_plan_set" event arrives.
 */
package com.bralatec.module_study.activity.word;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.GridLayoutManager;

import com.blankj.utilcode.util.BarUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.bralatec.lib_base.bean.study.ReciteWordTaskEntity;
import com.bralatec.lib_base.bean.study.StudyWordPlanEntity;
import com.bralatec.lib_base.bean.study.WordsBookEntity;
import com.bralatec.lib_base.route.RouteCenter;
import com.bralatec.lib_base.util.AntiShakeHelper;
import com.bralatec.lib_common.base.BaseStateActivity;
import com.bralatec.module_study.R;
import com.bralatec.module_study.adapter.VocabularyAdapter;
import com.bralatec.module_study.databinding.StudyActivityVocabularyBinding;
import com.bralatec.module_study.vm.VocabularyModel;

import java.util.ArrayList;
import java.util.List;

@Deprecated
public class VocabularyBookHomeActivity extends BaseStateActivity<StudyActivityVocabularyBinding, VocabularyModel> {

    private VocabularyAdapter adapter;
    /**
     * Shared with the adapter and refilled in place, so the grid always reads this same list.
     */
    private List<WordsBookEntity> wordBookEntityList = new ArrayList<>();

    /**
     * The intent carries no extras, so the "arg_ext_bool" value read on item click falls back to
     * false unless a caller adds it.
     */
    public static Intent getLaunchIntent(Context context){
        return new Intent(context, VocabularyBookHomeActivity.class);
    }

    @Override
    public int layoutId() {
        return R.layout.study_activity_vocabulary;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        BarUtils.transparentStatusBar(this);
        // Pushes the top bar down by the status bar height, because the bar was made transparent
        // and content would otherwise sit under it.
        BarUtils.addMarginTopEqualStatusBarHeight(binding.widgetTopBar);

        initAdapter();

        // Bound to this activity's lifecycle; once a plan is set elsewhere, this picker closes
        // instead of staying on the back stack.
        LiveEventBus.get("recite_word_plan_set").observe(this, v -> {
            finish();
        });

        loadData();
    }

    private void loadData() {
        // The loading view is placed over layoutContainer, the root returned by getLoadingUiRoot.
        showPageLoading(null);
        viewModel.getWordsBooks(0, 100);
    }

    @Override
    public void onPageErrorRetryClick() {
        // Retry runs the base handling first and then repeats the same request.
        super.onPageErrorRetryClick();

        loadData();
    }

    @Override
    protected View getLoadingUiRoot() {
        return binding.layoutContainer;
    }

    private void initAdapter() {
        adapter = new VocabularyAdapter(R.layout.study_adapter_vocabulary, wordBookEntityList);
        binding.recyclerView.setLayoutManager(new GridLayoutManager(this, 3));
        binding.recyclerView.setAdapter(adapter);

        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                // Clicks are ignored when the UI is not active or the position is negative, for
                // example the -1 RecyclerView reports for an item that is no longer laid out.
                if(!isUiActive() || position < 0){
                    return;
                }

                // Rapid repeated taps are dropped, so the plan page is not opened twice.
                if(AntiShakeHelper.newInstance().checkIfTooFast()){
                    return;
                }

                WordsBookEntity wordsBookEntity = (WordsBookEntity) adapter.getItem(position);

                Bundle bundle = new Bundle();
                bundle.putString("arg_id", wordsBookEntity.getId());

                //主动传递一个有book信息的计划
                ReciteWordTaskEntity task = new ReciteWordTaskEntity();
                // Only the book is set on the plan; the plan screen receives it through
                // "arg_entity" together with the book id in "arg_id".
                StudyWordPlanEntity plan= new StudyWordPlanEntity();
                plan.setBook(wordsBookEntity);
                task.setPlan(plan);
                bundle.putBoolean("show_change_plan", false);
                bundle.putSerializable("arg_entity", task);
                // Passes on the flag this activity was started with, defaulting to false.
                bundle.putBoolean("arg_ext_bool", getIntent().getBooleanExtra("arg_ext_bool", false));

                //跳转到计划
                RouteCenter.navigate("/study/plan", bundle);
            }
        });
    }

    @Override
    public void initViewObservable() {
        viewModel.wordsBooksSuccess.observe(this, wordsBookEntities -> {
            // The content state is shown before the list is refilled, so the grid becomes visible
            // as it updates.
            showPageContent();

            wordBookEntityList.clear();
            wordBookEntityList.addAll(wordsBookEntities);
            adapter.notifyDataSetChanged();
        });

        viewModel.wordsBooksFail.observe(this, new Observer<String>() {
            @Override
            public void onChanged(String s) {
                // The error page is shown with default arguments; its retry reaches
                // onPageErrorRetryClick, which reloads.
                showPageError(null, null);
            }
        });
    }
}
