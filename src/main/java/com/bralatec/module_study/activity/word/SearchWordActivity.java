/*
 * Word search screen: each edit of the input runs requestData, which shows saved history when the
 * field is empty and otherwise asks the view model for suggestions that arrive through
 * searchSuggestionNotifier. History and suggestions share one list, wordsData, that backs the
 * adapter, and the isShowHistory flag decides which of them may write into it. Tapping an entry
 * posts it on "show_word_detail", routes to the word detail page and moves it to the front of a
 * stored history list of at most 10 items. The adapter is built in initView and used in
 * initViewObservable, so initView has to run first.
 */
package com.bralatec.module_study.activity.word;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.blankj.utilcode.util.GsonUtils;
import com.google.gson.reflect.TypeToken;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.kingja.loadsir.core.LoadService;
import com.bralatec.lib_base.base.BaseActivity;
import com.bralatec.lib_base.bean.search.SearchSuggestionEntryEntity;
import com.bralatec.lib_base.route.RouteCenter;
import com.bralatec.lib_base.store.MMkvHelper;
import com.bralatec.lib_base.util.OnSingleClickListener;
import com.bralatec.lib_common.utils.CommonToastHelper;
import com.bralatec.lib_common.utils.LoadSirHelper;
import com.bralatec.module_study.R;
import com.bralatec.module_study.adapter.SearchWordAdapter;
import com.bralatec.module_study.databinding.StudyActivitySearchWordBinding;
import com.bralatec.module_study.vm.SearchWordViewModel;

import java.util.ArrayList;
import java.util.List;

public class SearchWordActivity extends BaseActivity<StudyActivitySearchWordBinding, SearchWordViewModel> {

    /**
     * True while the list shows history; the suggestion observer drops results while it is set,
     * and requestData clears it on the first edit.
     */
    private boolean isShowHistory = false;

    /**
     * The adapter holds this same list, so every update clears and refills it in place before
     * notifyDataSetChanged; assigning a new list would leave the adapter showing the old one.
     */
    private List<SearchSuggestionEntryEntity> wordsData = new ArrayList<>();
    private SearchWordAdapter adapter;

    private LoadService loadService;

    @Override
    public int layoutId() {
        return R.layout.study_activity_search_word;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        setStatusBarWhite();
        loadService = LoadSirHelper.inject(binding.loadSirView);

        // A suggestion reply that arrives after the field was emptied finds history on screen and
        // is discarded, so it cannot replace the history list.
        viewModel.searchSuggestionNotifier.observe(this, (entityList) -> {
            if (isShowHistory) {
                return;
            }
            wordsData.clear();
            wordsData.addAll(entityList);
            adapter.notifyDataSetChanged();
            // An empty reply shows the empty state and hides the list; any non-empty reply
            // restores the list and the success state.
            if (wordsData.size() == 0) {
                LoadSirHelper.showEmpty(loadService);
                binding.recyclerView.setVisibility(View.GONE);
            } else {
                binding.recyclerView.setVisibility(View.VISIBLE);
                loadService.showSuccess();
            }
        });

        viewModel.searchSuggestionFailureNotifier.observe(this, (ex) -> {
            // Retry asks again with whatever text is in the field at the moment of the tap, not
            // the text that failed.
            LoadSirHelper.showError(loadService, (view) -> {
                viewModel.getSearchSuggest(binding.etSearch.getText().toString());
                CommonToastHelper.showReloading();
            });
        });
        // Created before showHistory, which calls notifyDataSetChanged on it.
        adapter = new SearchWordAdapter(R.layout.study_adapter_search_word, wordsData);
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        binding.recyclerView.setAdapter(adapter);

        showHistory();
        binding.etSearch.requestFocus();
    }

    @Override
    public void initViewObservable() {
        binding.tvCancel.setOnClickListener((v) -> finish());
        adapter.setOnItemClickListener((adapter, view, position) -> {
            hideKeyboard();
            // Position indexes wordsData because that list is exactly what the adapter draws.
            SearchSuggestionEntryEntity entity = wordsData.get(position);
            //直接将该通知发射出去
            LiveEventBus.get("show_word_detail").post(entity);
            Bundle bundle = new Bundle();
            bundle.putString("word_id", entity.getId());
            bundle.putBoolean("show_finish", false);
            RouteCenter.navigate("/study/word-detail", bundle);
            saveHistory(entity);
        });

        binding.etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Every edit, including the field being emptied, goes through requestData; the
                // delete icon appears only while there is text.
                requestData();
                if (s.toString().length() > 0) {
                    binding.ivDel.setVisibility(View.VISIBLE);
                } else {
                    binding.ivDel.setVisibility(View.GONE);
                }
            }
        });
        binding.etSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // The search key only hides the keyboard and consumes the action; searching
                // already happens on each text change.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    hideKeyboard();
                    return true;
                }
                return false;
            }
        });
        //清空输入框
        binding.ivDel.setOnClickListener(view -> binding.etSearch.setText(""));
        //清空搜索记录
        binding.studyTvClear.setOnClickListener(new OnSingleClickListener(view -> {
            // The stored list is first overwritten with "[]", so showHistory reloads it empty and
            // hides the clear button.
            clearHistory();
            showHistory();
        }, 1000));
    }
    //加载历史记录
    private String loadHistory() {
        // History is kept as JSON under "word_search_history"; the "[]" default makes an unset key
        // parse to an empty list.
        return MMkvHelper.getInstance().getMmkv().getString("word_search_history", "[]");
    }
    private void saveHistory(String json) {
        MMkvHelper.getInstance().getMmkv().putString("word_search_history", json);
    }
    private void clearHistory() {
        saveHistory("[]");
    }
    private List<SearchSuggestionEntryEntity> loadHistoryModel() {
        return GsonUtils.fromJson(loadHistory(), new TypeToken<List<SearchSuggestionEntryEntity>>() {}.getType());
    }
    /**
     * Entries are matched by word text with equals, so case differences count as distinct.
     * Example: with 10 stored words, a new word is put first, the list grows to 11 and subList(0,
     * 10) drops the oldest; if the word was already third, that copy is removed first and the list
     * stays at 10.
     */
    private void saveHistory(SearchSuggestionEntryEntity bean) {
        List<SearchSuggestionEntryEntity> history = loadHistoryModel();
        for (SearchSuggestionEntryEntity entryEntity : history) {
            if (entryEntity.getWord().equals(bean.getWord())) {
                // Stopping right after the removal keeps the for-each from advancing over a
                // modified list, which would throw ConcurrentModificationException.
                history.remove(entryEntity);
                break;
            }
        }
        history.add(0, bean);
        saveHistory(GsonUtils.toJson(history.size() > 10 ? history.subList(0, 10) : history));
    }
    //请求数据
    private void requestData() {
        // Leaving history mode empties the list and hides the clear button before any suggestions
        // come in, so stale history is never mixed with results.
        if (isShowHistory) {
            wordsData.clear();
            adapter.notifyDataSetChanged();
            binding.studyTvClear.setVisibility(View.GONE);
            isShowHistory = false;
        }
        binding.frameLayout.setVisibility(View.GONE);
        String et = binding.etSearch.getText().toString();
        // An empty field goes back to history, which sets isShowHistory again and blocks late
        // suggestion replies.
        if (TextUtils.isEmpty(et)) {
            //显示历史记录
            showHistory();
        } else {
            //搜索
            viewModel.getSearchSuggest(et);
        }
    }

    private void showHistory() {
        // A previous empty or error result may have hidden the list or covered it, so both are
        // reset before history is drawn.
        loadService.showSuccess();
        binding.recyclerView.setVisibility(View.VISIBLE);
        isShowHistory = true;
        List<SearchSuggestionEntryEntity> history = loadHistoryModel();
        wordsData.clear();
        // The clear button stays hidden unless stored history has at least one entry.
        binding.studyTvClear.setVisibility(View.GONE);
        if (history.size() > 0) {
            wordsData.addAll(history);
            binding.studyTvClear.setVisibility(View.VISIBLE);
        }
        adapter.notifyDataSetChanged();
    }
}
