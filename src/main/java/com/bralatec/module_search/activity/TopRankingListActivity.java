/*
 * Shows three hot lists in a swipeable pager under a sliding tab strip. actionSkipTo starts the
 * page from any context; onCreate builds the three fragments and their titles in matching order,
 * hands both to one pager adapter, and then links the tab strip to that pager.
 */
package com.bralatec.module_search.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.bralatec.lib_base.base.BaseFragmentPagerAdapter;
import com.bralatec.module_search.R;
import com.bralatec.module_search.fragment.HotDramaFragment;
import com.bralatec.module_search.fragment.HotTopicFragment;
import com.bralatec.module_search.fragment.HotVlogFragment;
import com.flyco.tablayout.SlidingTabLayout;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * The full hot lists behind the search page's ranking button, one tab a list.
 */
public class TopRankingListActivity extends AppCompatActivity {

    /**
     * Starting an activity from a context that is not an Activity, such as the application
     * context, requires FLAG_ACTIVITY_NEW_TASK; an Activity context keeps the page in the caller's
     * task.
     */
    public static void actionSkipTo(Context context) {
        Intent intent = new Intent(context, TopRankingListActivity.class);
        if (!(context instanceof android.app.Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.search_top_ranking_activity);
        findViewById(R.id.search_top_back).setOnClickListener(v -> finish());
        // Fragment i pairs with title i, so the two lists must keep the same order and length.
        List<Fragment> fragments = new ArrayList<>();
        fragments.add(new HotTopicFragment(30));
        fragments.add(new HotDramaFragment(20));
        fragments.add(new HotVlogFragment(20));
        List<String> titles = Arrays.asList(getString(R.string.search_hot_topic), getString(R.string.search_hot_drama),
                getString(R.string.search_hot_vlog));
        ViewPager pager = findViewById(R.id.search_top_viewpager);
        pager.setAdapter(new BaseFragmentPagerAdapter(getSupportFragmentManager(), fragments, titles));
        SlidingTabLayout tabs = findViewById(R.id.search_top_tablayout);
        // The tab strip builds its tabs from the pager, so this call comes after setAdapter.
        tabs.setViewPager(pager);
    }
}
