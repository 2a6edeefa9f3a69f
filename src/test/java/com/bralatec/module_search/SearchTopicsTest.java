/*
 * Tests the topic ranking page and the topic search page against a local BackendServer, and holds
 * the static helpers that SearchResultActionsTest imports. setUp signs in through the repository
 * and empties the static search keyword, so one test's keyword does not carry into the next. The
 * ranking test opens TopRankingListActivity through its launch helper and checks both its
 * hot-topic and hot-drama lists. The search test drives SearchLabelFragment first with a keyword
 * that matches, then with one that matches nothing, sent over LiveEventBus.
 */
package com.bralatec.module_search;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.Utils;
import com.bralatec.flo_app.AppDriver;
import com.bralatec.lib_base.base.Injection;
import com.bralatec.lib_base.bean.label.SearchLabelEntity;
import com.bralatec.lib_base.bean.media.DramaCollectionsEntity;
import com.bralatec.lib_base.data.DataRepository;
import com.bralatec.lib_base.constant.NetworkConstants;
import com.bralatec.lib_base.net.TokenProvider;
import com.bralatec.lib_search_chatmate.bean.SearchCommonStorage;
import com.bralatec.module_search.activity.TopRankingListActivity;
import com.bralatec.module_search.fragment.HotDramaFragment;
import com.bralatec.module_search.fragment.HotTopicFragment;
import com.bralatec.module_search.fragment.SearchLabelFragment;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.jeremyliao.liveeventbus.LiveEventBus;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import standin.backend.BackendServer;

@RunWith(RobolectricTestRunner.class)
public class SearchTopicsTest {

    private static BackendServer server;

    @BeforeClass
    public static void startBackend() throws Exception {
        server = new BackendServer(new File("stubs/backend"), 60_000L).start(0);
    }

    @AfterClass
    public static void stopBackend() {
        server.stop();
    }

    @Before
    public void setUp() {
        Utils.init(RuntimeEnvironment.getApplication());
        TokenProvider.getTokenProvider().clearAll();
        System.setProperty(NetworkConstants.BASE_URL_PROPERTY, server.getBaseUrl());
        DataRepository repository = Injection.INSTANCE.getDataRepository();
        repository.sendVerifyCode("13800000001").blockingFirst();
        repository.loginByVerifyCode("13800000001", server.latestCode("13800000001")).blockingFirst();
        // The keyword is a static field, so it is reset here before every test.
        SearchCommonStorage.keyword = "";
    }

    /**
     * Runs the main looper until done returns true; requests answer on other threads, so a check
     * made straight after a click would still see old data.
     */
    static void waitFor(BooleanSupplier done) {
        AppDriver.idleUntil("the condition", done);
    }

    /**
     * Assumes the id names a RecyclerView with a BaseQuickAdapter; a wrong id fails with a
     * ClassCastException or NullPointerException.
     */
    static BaseQuickAdapter<?, ?> adapter(View root, int listId) {
        return (BaseQuickAdapter<?, ?>) ((RecyclerView) root.findViewById(listId)).getAdapter();
    }

    /**
     * Every item must be a SearchLabelEntity, otherwise the cast throws.
     */
    static List<String> labelNames(BaseQuickAdapter<?, ?> adapter) {
        List<String> names = new ArrayList<>();
        for (Object o : adapter.getData()) {
            names.add(((SearchLabelEntity) o).getName());
        }
        return names;
    }

    /**
     * Measures exactly 1080 px wide and at most 4000 px high, then lays out at the measured
     * height; only rows that fit in that height get views, so findViewByPosition on a row past it
     * returns null.
     */
    static void layout(View view) {
        view.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.AT_MOST));
        view.layout(0, 0, 1080, view.getMeasuredHeight());
    }

    @Test
    public void rankingListShowsHotTopicsAndDramasHottestFirst() {
        // actionSkipTo starts the screen from the application context; the intent Robolectric
        // records is then used to build the activity, so its extras are kept.
        TopRankingListActivity.actionSkipTo(RuntimeEnvironment.getApplication());
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        TopRankingListActivity activity = Robolectric.buildActivity(TopRankingListActivity.class, intent).setup().get();
        Fragment topics = null;
        Fragment dramas = null;
        // Both fragments are picked out by type; if either is missing, requireView below throws a
        // NullPointerException.
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (f instanceof HotTopicFragment) topics = f;
            if (f instanceof HotDramaFragment) dramas = f;
        }
        View topicRoot = topics.requireView();
        // Six topics are expected, hottest first, which is why rows 0 and 5 are checked by name.
        waitFor(() -> adapter(topicRoot, R.id.recycler_view).getData().size() == 6);
        assertEquals("每日一句", labelNames(adapter(topicRoot, R.id.recycler_view)).get(0));
        assertEquals("口语打卡", labelNames(adapter(topicRoot, R.id.recycler_view)).get(5));

        RecyclerView list = topicRoot.findViewById(R.id.recycler_view);
        layout(list);
        View fourth = list.getLayoutManager().findViewByPosition(3);
        assertEquals("4", ((TextView) fourth.findViewById(R.id.index_num_tv)).getText().toString());
        // Row 3 shows its rank as text (position 3 plus one gives "4") and hides the badge image,
        // while row 0 shows the image.
        assertEquals(View.GONE, fourth.findViewById(R.id.index_img).getVisibility());
        assertEquals(View.VISIBLE, list.getLayoutManager().findViewByPosition(0).findViewById(R.id.index_img).getVisibility());
        // 9 moments and no snippets
        assertEquals("共9个内容", ((TextView) fourth.findViewById(R.id.tv_tip)).getText().toString());

        View dramaRoot = dramas.requireView();
        // Four dramas are expected, with the hottest one at position 0.
        waitFor(() -> adapter(dramaRoot, R.id.recycler_view).getData().size() == 4);
        DramaCollectionsEntity.DramaEntity first = (DramaCollectionsEntity.DramaEntity) adapter(dramaRoot, R.id.recycler_view).getData().get(0);
        assertEquals("老友记", first.getName());
        RecyclerView dramaList = dramaRoot.findViewById(R.id.recycler_view);
        layout(dramaList);
        // The two rows show the two heat formats: a shortened value with "w" in row 0 and a plain
        // number in row 3.
        assertEquals("热度12.5w", ((TextView) dramaList.getLayoutManager().findViewByPosition(0).findViewById(R.id.redu_count)).getText().toString());
        assertEquals("热度9600", ((TextView) dramaList.getLayoutManager().findViewByPosition(3).findViewById(R.id.redu_count)).getText().toString());
    }

    @Test
    public void topicSearchFindsByKeywordAndFallsBackToRecommendations() {
        // Set before the fragment is committed, as in firstRowList.
        SearchCommonStorage.keyword = "英语";
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        SearchLabelFragment fragment = new SearchLabelFragment(20);
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        View root = fragment.requireView();
        // label_recycler_view holds the matches; two topics match the keyword, and the guess
        // section stays hidden while there are matches.
        waitFor(() -> adapter(root, R.id.label_recycler_view).getData().size() == 2);
        assertEquals(List.of("英语角日常", "旅行英语"), labelNames(adapter(root, R.id.label_recycler_view)));
        assertEquals(View.GONE, root.findViewById(R.id.search_label_guess_parent).getVisibility());

        // a keyword nothing matches: the list empties and recommended topics (not matching) show
        SearchCommonStorage.keyword = "量子力学";
        // Posting on the "search_keyword" bus makes the fragment that is already shown search
        // again; the static keyword is updated first to the same value.
        LiveEventBus.get("search_keyword", String.class).post("量子力学");
        // Here recycler_view is the recommendations list, and its six rows arriving signals that
        // the fallback has loaded.
        waitFor(() -> adapter(root, R.id.recycler_view).getData().size() == 6);
        assertEquals(0, adapter(root, R.id.label_recycler_view).getData().size());
        assertEquals(View.GONE, root.findViewById(R.id.label_recycler_view).getVisibility());
        assertEquals(View.VISIBLE, root.findViewById(R.id.search_label_guess_parent).getVisibility());
        assertEquals("每日一句", labelNames(adapter(root, R.id.recycler_view)).get(0));
    }
}
