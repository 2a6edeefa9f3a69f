package com.bralatec.module_search;

import static com.bralatec.module_search.SearchTopicsTest.adapter;
import static com.bralatec.module_search.SearchTopicsTest.layout;
import static com.bralatec.module_search.SearchTopicsTest.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.Utils;
import com.bralatec.lib_base.base.Injection;
import com.bralatec.lib_base.bean.dynamic.CommonMomentWrapperEntity;
import com.bralatec.lib_base.bean.dynamic.DynamicDetailWrapperEntity;
import com.bralatec.lib_base.data.DataRepository;
import com.bralatec.lib_base.data.pojo.VlogVideoItemEntity;
import com.bralatec.lib_base.event.UserFollowEventHelper;
import com.bralatec.lib_base.net.NetworkRequestConfig;
import com.bralatec.lib_base.net.TokenProvider;
import com.bralatec.lib_search_chatmate.bean.SearchCommonStorage;
import com.bralatec.module_search.fragment.SearchMainFragment;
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

import standin.backend.BackendServer;

@RunWith(RobolectricTestRunner.class)
public class SearchMainFragmentTest {

    private static BackendServer server;
    private AppCompatActivity activity;

    /** Stands where the vlog player would be, to receive what the hot vlog list hands over. */
    public static class PlayerProbe extends AppCompatActivity {
    }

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
        DataRepository repository = Injection.INSTANCE.getDataRepository();
        repository.sendVerifyCode("13800000001").blockingFirst();
        repository.loginByVerifyCode("13800000001", server.latestCode("13800000001")).blockingFirst();
        SearchCommonStorage.keyword = "";
        activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
    }

    private View open() {
        SearchMainFragment fragment = new SearchMainFragment();
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        View root = fragment.requireView();
        waitFor(() -> adapter(root, R.id.recycler_view).getData().size() == 5
                && adapter(root, R.id.search_remen_vlog_small_recycler_view).getData().size() == 3
                && adapter(root, R.id.huati_recycler_view).getData().size() == 3
                && adapter(root, R.id.search_remen_jujismall_recycler_view).getData().size() == 3);
        return root;
    }

    @Test
    public void landingShowsHistoryHotListsAndFeed() {
        SPUtils.getInstance("search_history").put("keywords", "[\"英语\",\"老友记\"]");
        View root = open();
        assertEquals(View.VISIBLE, root.findViewById(R.id.search_history).getVisibility());
        assertEquals(List.of("英语", "老友记"), adapter(root, R.id.search_history_recyview).getData());

        List<String> vlogs = new ArrayList<>();
        for (Object o : adapter(root, R.id.search_remen_vlog_small_recycler_view).getData()) {
            vlogs.add(((DynamicDetailWrapperEntity) o).getMoment().getSummary());
        }
        assertEquals(List.of("老友记经典台词跟读", "用英语点咖啡", "三个地道的英语习语"), vlogs);
        CommonMomentWrapperEntity newest = (CommonMomentWrapperEntity) adapter(root, R.id.recycler_view).getData().get(0);
        assertEquals("今天的口语打卡完成了", newest.getMoment().getSummary());
        assertEquals(View.GONE, root.findViewById(R.id.search_recommend_guess_empty).getVisibility());

        // a tapped history tag goes to the front and is handed to the search box
        List<String> clicked = new ArrayList<>();
        LiveEventBus.get("search_keyword_click", String.class).observeForever(clicked::add);
        RecyclerView history = root.findViewById(R.id.search_history_recyview);
        layout(history);
        history.getLayoutManager().findViewByPosition(1).performClick();
        waitFor(() -> clicked.contains("老友记"));
        assertEquals("[\"老友记\",\"英语\"]", SPUtils.getInstance("search_history").getString("keywords"));

        root.findViewById(R.id.delete_search_history).performClick();
        waitFor(() -> root.findViewById(R.id.search_history).getVisibility() == View.GONE);
        assertEquals("[]", SPUtils.getInstance("search_history").getString("keywords"));
    }

    @Test
    public void feedFollowsFollowEventsAndHotVlogOpensPlayerWithTheList() {
        View root = open();
        RecyclerView feed = root.findViewById(R.id.recycler_view);
        layout(feed);
        // the newest moment is Tom's (10002), not yet followed
        TextView follow = feed.getLayoutManager().findViewByPosition(0).findViewById(com.bralatec.lib_search_chatmate.R.id.search_recommend_follow);
        assertEquals("关注", follow.getText().toString());
        UserFollowEventHelper.postUserFollowEvent("10002", "", true);
        waitFor(() -> "已关注".equals(((TextView) feed.getLayoutManager().findViewByPosition(0)
                .findViewById(com.bralatec.lib_search_chatmate.R.id.search_recommend_follow)).getText().toString()));

        ARouter.getInstance().addRouteGroup(atlas -> atlas.put("/video/vlogs",
                RouteMeta.build(RouteType.ACTIVITY, PlayerProbe.class, "/video/vlogs", "video", null, -1, -2147483648)));
        RecyclerView vlogs = root.findViewById(R.id.search_remen_vlog_small_recycler_view);
        layout(vlogs);
        vlogs.getLayoutManager().findViewByPosition(1).findViewById(R.id.item).performClick();
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(PlayerProbe.class.getName(), intent.getComponent().getClassName());
        ArrayList<VlogVideoItemEntity> list = intent.getParcelableArrayListExtra("vlog_video_list");
        assertEquals(3, list.size());
        assertEquals(1, intent.getIntExtra("vlog_position", -1));
        assertEquals("7001", intent.getStringExtra("vlog_id"));
        assertEquals("用英语点咖啡", list.get(1).getMoment().getSummary());
        assertTrue(list.get(1).getMoment().getUserId() == 10002L);
    }
}

