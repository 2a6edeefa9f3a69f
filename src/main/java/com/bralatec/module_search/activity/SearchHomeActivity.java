/*
 * Hosts a search box above one container that swaps between a landing fragment and a results
 * fragment. onCreate reuses restored fragments or adds the landing one, then routes the keyboard
 * search action, blank text and the "search_keyword_click" event into search() and showMain().
 * search() sets the shared keyword, updates the view model, swaps in the results and posts the
 * keyword on "search_keyword". showMain() undoes that swap only while results are visible.
 */
package com.bralatec.module_search.activity;

import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.ViewModelProvider;

import com.bralatec.lib_base.base.AppViewModelFactory;
import com.bralatec.lib_search_chatmate.bean.SearchCommonStorage;
import com.bralatec.module_search.R;
import com.bralatec.module_search.fragment.SearchAllResultFragment;
import com.bralatec.module_search.fragment.SearchMainFragment;
import com.bralatec.module_search.vm.SearchViewModel;
import com.jeremyliao.liveeventbus.LiveEventBus;

/**
 * The search page (/search/home): the search box over the landing page; a search keeps the
 * keyword in the history, shares it with the result pages and shows them; clearing the box goes
 * back to the landing page.
 */
public class SearchHomeActivity extends AppCompatActivity {
    /**
     * Set by the end of onCreate; search and showMain hide and show it without a null check.
     */
    private SearchMainFragment mainFragment;
    /**
     * Null until the first search unless the fragment manager restored it; showMain treats null as
     * nothing to hide.
     */
    private SearchAllResultFragment resultFragment;
    private SearchViewModel viewModel;
    private EditText searchEdit;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.search_home_activity);
        // Clears the static shared keyword so a keyword from an earlier visit is not left in it
        // before the first search here.
        SearchCommonStorage.keyword = "";
        viewModel = new ViewModelProvider(this, AppViewModelFactory.Companion.getInstance()).get(SearchViewModel.class);
        // After a recreation the fragment manager has already restored both fragments; picking
        // them up here keeps a second copy from being added to the container.
        for (Fragment fragment : getSupportFragmentManager().getFragments()) {
            if (fragment instanceof SearchMainFragment) {
                mainFragment = (SearchMainFragment) fragment;
            } else if (fragment instanceof SearchAllResultFragment) {
                resultFragment = (SearchAllResultFragment) fragment;
            }
        }
        if (mainFragment == null) {
            mainFragment = new SearchMainFragment();
            // commitNow attaches the fragment at once, so later hide and show transactions find it
            // added.
            getSupportFragmentManager().beginTransaction().add(R.id.search_container, mainFragment).commitNow();
        }

        searchEdit = findViewById(R.id.search_edit);
        searchEdit.setOnEditorActionListener((v, actionId, event) -> {
            // Only the keyboard's search action triggers a search; returning true consumes it, and
            // other actions fall through.
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                search(searchEdit.getText().toString());
                return true;
            }
            return false;
        });
        searchEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Whitespace counts as empty, so clearing the box, or leaving only spaces, returns
                // to the landing page.
                if (s.toString().trim().isEmpty()) {
                    showMain();
                }
            }
        });
        findViewById(R.id.search_cancel).setOnClickListener(v -> finish());
        // Tied to this activity's lifecycle. setText fires afterTextChanged first, which does
        // nothing for a non-blank keyword; then the cursor moves to the end and the same search
        // runs.
        LiveEventBus.get("search_keyword_click", String.class).observe(this, keyword -> {
            searchEdit.setText(keyword);
            searchEdit.setSelection(keyword.length());
            search(keyword);
        });
    }

    private void search(String text) {
        // Example: "  tea " becomes "tea"; a blank entry returns before any state or fragment
        // changes.
        String keyword = text.trim();
        if (keyword.isEmpty()) {
            return;
        }
        // Stored before the results fragment is added and before the event is posted, so both a
        // new and an existing results page see the current keyword.
        SearchCommonStorage.keyword = keyword;
        viewModel.moveSearchKeywordToFirst(keyword);
        ((InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(searchEdit.getWindowToken(), 0);
        // Hiding the landing page and showing or adding results happen in one transaction,
        // committed synchronously so results are attached before the keyword is posted.
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction().hide(mainFragment);
        if (resultFragment == null) {
            resultFragment = new SearchAllResultFragment();
            transaction.add(R.id.search_container, resultFragment);
        } else {
            transaction.show(resultFragment);
        }
        transaction.commitNow();
        LiveEventBus.get("search_keyword", String.class).post(keyword);
    }

    private void showMain() {
        // Returns when no search has shown results yet, or they are already hidden, so repeated
        // clearing does not rerun the transaction or searchHistoryLabels.
        if (resultFragment == null || resultFragment.isHidden()) {
            return;
        }
        getSupportFragmentManager().beginTransaction().hide(resultFragment).show(mainFragment).commitNow();
        mainFragment.searchHistoryLabels();
    }
}
