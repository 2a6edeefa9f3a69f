package com.bralatec.module_search;

import static com.bralatec.module_search.SearchTopicsTest.adapter;
import static com.bralatec.module_search.SearchTopicsTest.layout;
import static com.bralatec.module_search.SearchTopicsTest.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.Utils;
import com.bralatec.lib_base.base.Injection;
import com.bralatec.lib_base.bean.im.SearchChatGroupEntity;
import com.bralatec.lib_base.bean.user.CommonFriendUserEntity;
import com.bralatec.lib_base.data.DataRepository;
import com.bralatec.lib_base.net.NetworkRequestConfig;
import com.bralatec.lib_base.net.TokenProvider;
import com.bralatec.lib_search_chatmate.bean.SearchCommonStorage;
import com.bralatec.module_search.fragment.ComprehensiveSearchFragment;
import com.chad.library.adapter.base.BaseQuickAdapter;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;

import standin.backend.BackendServer;

@RunWith(RobolectricTestRunner.class)
public class SearchResultActionsTest {

    private static BackendServer server;
    private DataRepository repository;
    private AppCompatActivity activity;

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
        activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
    }

    /** The mixed result page for a keyword, with its first row's inner list laid out. */
    private RecyclerView firstRowList(String keyword) {
        SearchCommonStorage.keyword = keyword;
        ComprehensiveSearchFragment fragment = new ComprehensiveSearchFragment();
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        View root = fragment.requireView();
        waitFor(() -> adapter(root, R.id.recycler_view).getData().size() == 1);
        RecyclerView results = root.findViewById(R.id.recycler_view);
        layout(results);
        RecyclerView inner = results.getLayoutManager().findViewByPosition(0).findViewById(com.bralatec.lib_search_chatmate.R.id.search_multi_list);
        layout(inner);
        return inner;
    }

    private static String toastText() {
        Toast toast = ShadowToast.getLatestToast();
        if (toast == null || toast.getView() == null) {
            return ShadowToast.getTextOfLatestToast();
        }
        return ((TextView) toast.getView().findViewById(com.bralatec.lib_common.R.id.txtLoading)).getText().toString();
    }

    @Test
    public void followingAUserFoundFlipsTheButtonAndTheRelation() {
        RecyclerView users = firstRowList("Tom");
        TextView follow = users.getLayoutManager().findViewByPosition(0).findViewById(com.bralatec.lib_search_chatmate.R.id.search_user_follow);
        assertEquals("关注", follow.getText().toString());
        CommonFriendUserEntity tom = (CommonFriendUserEntity) ((BaseQuickAdapter<?, ?>) users.getAdapter()).getData().get(0);
        follow.performClick();
        waitFor(tom::isFollow);
        assertTrue(repository.getUserRelation("10002").blockingFirst().isFollow());
        layout(users);
        assertEquals("已关注", ((TextView) users.getLayoutManager().findViewByPosition(0)
                .findViewById(com.bralatec.lib_search_chatmate.R.id.search_user_follow)).getText().toString());
    }

    @Test
    public void aPrivateGroupAsksForAReasonAndSendsTheApplication() {
        RecyclerView groups = firstRowList("Film");
        SearchChatGroupEntity group = (SearchChatGroupEntity) ((BaseQuickAdapter<?, ?>) groups.getAdapter()).getData().get(0);
        assertEquals("PRIVATE", group.getShowWith());
        groups.getLayoutManager().findViewByPosition(0).findViewById(com.bralatec.lib_search_chatmate.R.id.im_group_agreement).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());

        // an empty reason keeps the dialog open
        dialog.findViewById(com.bralatec.lib_common.R.id.btnOk).performClick();
        assertTrue(dialog.isShowing());
        assertEquals("需填写入群申请哦", toastText());

        ((EditText) dialog.findViewById(com.bralatec.lib_common.R.id.applymessage_editText)).setText("想一起看电影练听力");
        dialog.findViewById(com.bralatec.lib_common.R.id.btnOk).performClick();
        assertFalse(dialog.isShowing());
        waitFor(() -> "申请已发送".equals(toastText()));
        // the only group found stays in the list, still not joined
        assertEquals(1, groups.getAdapter().getItemCount());
        assertFalse(repository.getChatGroupInfo("502", null).blockingFirst().isJoin());
    }
}

