package com.bralatec.module_search;

import static com.bralatec.module_search.SearchTopicsTest.adapter;
import static com.bralatec.module_search.SearchTopicsTest.layout;
import static com.bralatec.module_search.SearchTopicsTest.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.alibaba.android.arouter.routes.ARouter$$Group$$search;
import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.Utils;
import com.bralatec.lib_base.base.Injection;
import com.bralatec.lib_base.bean.im.SearchChatGroupEntity;
import com.bralatec.lib_base.bean.label.SearchLabelEntity;
import com.bralatec.lib_base.bean.search.CommonSearchResultWrapperEntity;
import com.bralatec.lib_base.data.DataRepository;
import com.bralatec.lib_base.data.pojo.DramaItemEntity;
import com.bralatec.lib_base.data.pojo.VlogVideoItemEntity;
import com.bralatec.lib_base.net.NetworkRequestConfig;
import com.bralatec.lib_base.net.TokenProvider;
import com.bralatec.lib_base.route.RouteCenter;
import com.bralatec.module_search.activity.SearchHomeActivity;
import com.bralatec.module_search.fragment.ComprehensiveSearchFragment;
import com.bralatec.module_search.fragment.SearchAllResultFragment;
import com.bralatec.module_search.fragment.SearchLabelFragment;
import com.bralatec.module_search.fragment.SearchMainFragment;
import com.bralatec.module_search.fragment.SearchSnippetResultFragment;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.entity.MultiItemEntity;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.util.List;

import standin.backend.BackendServer;

@RunWith(RobolectricTestRunner.class)
public class SearchHomeActivityTest {

    private static BackendServer server;
    private DataRepository repository;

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
        NetworkRequestConfig.INSTANCE.init(server.getBaseUrl());
        repository = Injection.INSTANCE.getDataRepository();
        repository.sendVerifyCode("13800000001").blockingFirst();
        repository.loginByVerifyCode("13800000001", server.latestCode("13800000001")).blockingFirst();
        SPUtils.getInstance("search_history").clear();
    }

    /** As the home tab's search button does: /search/home. */
    private SearchHomeActivity open() {
        ARouter.getInstance().addRouteGroup(new ARouter$$Group$$search());
        // ARouter keeps the context of its first init across Robolectric's applications
        RouteCenter.getPostcard("/search/home").navigation(RuntimeEnvironment.getApplication());
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(SearchHomeActivity.class.getName(), intent.getComponent().getClassName());
        SearchHomeActivity activity = Robolectric.buildActivity(SearchHomeActivity.class, intent).setup().get();
        View main = fragment(activity, SearchMainFragment.class).requireView();
        waitFor(() -> adapter(main, R.id.recycler_view).getData().size() == 5);
        return activity;
    }

    private static <T extends Fragment> T fragment(SearchHomeActivity activity, Class<T> type) {
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) {
                return type.cast(f);
            }
        }
        throw new AssertionError("no " + type.getSimpleName());
    }

    private static <T extends Fragment> T child(Fragment parent, Class<T> type) {
        for (Fragment f : parent.getChildFragmentManager().getFragments()) {
            if (type.isInstance(f)) {
                return type.cast(f);
            }
        }
        throw new AssertionError("no " + type.getSimpleName());
    }

    private static void search(SearchHomeActivity activity, String keyword) {
        EditText edit = activity.findViewById(R.id.search_edit);
        edit.setText(keyword);
        edit.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
    }

    @Test
    public void searchShowsMixedResultsAndEachKindThenBackToLanding() {
        SearchHomeActivity activity = open();
        search(activity, "英语");
        SearchAllResultFragment all = fragment(activity, SearchAllResultFragment.class);
        View comprehensive = child(all, ComprehensiveSearchFragment.class).requireView();
        waitFor(() -> adapter(comprehensive, R.id.recycler_view).getData().size() == 4);
        List<?> rows = adapter(comprehensive, R.id.recycler_view).getData();
        assertEquals("803", ((DramaItemEntity) rows.get(0)).getId());
        assertEquals("用英语点咖啡", ((VlogVideoItemEntity) rows.get(1)).getMoment().getSummary());
        assertEquals(CommonSearchResultWrapperEntity.COMMON_ITEM_TYPE_MOMENT_VIDEO, ((MultiItemEntity) rows.get(1)).getItemType());
        assertEquals(CommonSearchResultWrapperEntity.COMMON_ITEM_TYPE_MOMENT_IMAGE, ((MultiItemEntity) rows.get(3)).getItemType());
        assertEquals(View.GONE, comprehensive.findViewById(R.id.search_recommend_parent).getVisibility());
        assertEquals("[\"英语\"]", SPUtils.getInstance("search_history").getString("keywords"));

        // the snippet tab searches snippets alone
        ViewPager pager = all.requireView().findViewById(R.id.search_viewpager);
        pager.setCurrentItem(1);
        shadowOf(android.os.Looper.getMainLooper()).idle();
        View snippets = child(all, SearchSnippetResultFragment.class).requireView();
        waitFor(() -> adapter(snippets, R.id.recycler_view).getData().size() == 1);

        // a keyword nothing matches, searched on the snippet tab: back on the mixed tab its list
        // is empty and recommended moments show
        search(activity, "量子力学");
        waitFor(() -> adapter(snippets, R.id.recycler_view).getData().isEmpty());
        pager.setCurrentItem(0);
        waitFor(() -> adapter(comprehensive, R.id.recycler_view_guess).getData().size() == 5);
        assertEquals(0, adapter(comprehensive, R.id.recycler_view).getData().size());
        assertEquals(View.VISIBLE, comprehensive.findViewById(R.id.search_recommend_parent).getVisibility());

        // clearing the box goes back to the landing page with the history
        ((EditText) activity.findViewById(R.id.search_edit)).setText("");
        SearchMainFragment main = fragment(activity, SearchMainFragment.class);
        assertFalse(main.isHidden());
        assertTrue(all.isHidden());
        waitFor(() -> adapter(main.requireView(), R.id.search_history_recyview).getData().size() == 2);
        assertEquals(List.of("量子力学", "英语"), adapter(main.requireView(), R.id.search_history_recyview).getData());
    }

    @Test
    public void joiningAnOpenGroupFromTheResultsAndTopicsTab() {
        SearchHomeActivity activity = open();
        search(activity, "English");
        SearchAllResultFragment all = fragment(activity, SearchAllResultFragment.class);
        View comprehensive = child(all, ComprehensiveSearchFragment.class).requireView();
        waitFor(() -> adapter(comprehensive, R.id.recycler_view).getData().size() == 1);
        RecyclerView results = comprehensive.findViewById(R.id.recycler_view);
        layout(results);
        RecyclerView groups = results.getLayoutManager().findViewByPosition(0).findViewById(com.bralatec.lib_search_chatmate.R.id.search_multi_list);
        layout(groups);
        BaseQuickAdapter<?, ?> groupAdapter = (BaseQuickAdapter<?, ?>) groups.getAdapter();
        SearchChatGroupEntity group = (SearchChatGroupEntity) groupAdapter.getData().get(0);
        assertEquals("English Corner", group.getName());
        assertFalse(group.isJoin());
        TextView join = groups.getLayoutManager().findViewByPosition(0).findViewById(com.bralatec.lib_search_chatmate.R.id.im_group_agreement);
        assertEquals("加入", join.getText().toString());
        join.performClick();
        waitFor(group::isJoin);
        assertTrue(repository.getChatGroupInfo("501", null).blockingFirst().isJoin());

        // the topic tab finds topics by the same keyword
        ViewPager pager = all.requireView().findViewById(R.id.search_viewpager);
        pager.setCurrentItem(5);
        shadowOf(android.os.Looper.getMainLooper()).idle();
        View topics = child(all, SearchLabelFragment.class).requireView();
        waitFor(() -> adapter(topics, R.id.label_recycler_view).getData().size() == 1);
        assertEquals("English Idioms", ((SearchLabelEntity) adapter(topics, R.id.label_recycler_view).getData().get(0)).getName());
    }
}

