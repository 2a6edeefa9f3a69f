/*
 * Checks the phone friends fragment's invite flow in Robolectric. A user is signed in through the
 * repository against a local backend server, the fragment is hosted in a bare activity with two
 * contacts, and tapping a row's invite button must start an SMS intent and mark that contact.
 * Before each test setUp clears IM, token and user state and points the base URL at the shared
 * server; logIn idles the main looper until the profile has loaded.
 */
package com.bralatec.module_im.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.Utils;
import com.bralatec.flo_app.AppDriver;
import com.bralatec.lib_base.base.AppViewModelFactory;
import com.bralatec.lib_base.base.Injection;
import com.bralatec.lib_base.base.UserManager;
import com.bralatec.lib_base.bean.common.Tuple2;
import com.bralatec.lib_base.bean.user.UserProfileWrapperEntity;
import com.bralatec.lib_base.constant.NetworkConstants;
import com.bralatec.lib_base.data.DataRepository;
import com.bralatec.lib_base.event.HomePageEventHelper;
import com.bralatec.lib_base.net.TokenProvider;
import com.bralatec.lib_base.net.error.BusinessErrorException;
import com.bralatec.module_im.vm.MessagesViewModel;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.chat.HostSide;
import com.hyphenate.easeim.R;
import com.hyphenate.easeim.section.conversation.ImConversationListFragment;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.util.Arrays;
import com.bralatec.lib_base.bean.app.ContactEntity;
import com.bralatec.lib_base.bean.friend.FriendEntity;
import com.bralatec.module_im.adapter.PhoneFriendAdapter;
import java.lang.reflect.Field;
import java.time.Duration;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicReference;
import java.util.function.BooleanSupplier;

import standin.backend.BackendServer;

/** Inviting phone contacts by SMS from the phone friends list. */
@RunWith(RobolectricTestRunner.class)
public class PhoneFriendsFragmentTest {

    /**
     * Started once for the class and stopped after its last test.
     */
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

    /**
     * Each test starts signed out: IM state, tokens and the cached user are cleared before the
     * base URL is pointed at this class's server.
     */
    @Before
    public void setUp() {
        Utils.init(RuntimeEnvironment.getApplication());
        HostSide.reset();
        TokenProvider.getTokenProvider().clearAll();
        UserManager.getInstance().clearUser();
        System.setProperty(NetworkConstants.BASE_URL_PROPERTY, server.getBaseUrl());
        repository = Injection.INSTANCE.getDataRepository();
    }

    /**
     * Requests a code and logs in with the code the server last issued for that number, then waits
     * until the profile listener reports success; a profile error becomes an AssertionError. The
     * invite text is later checked for this signed-in user's name.
     */
    private void logIn(String mobile) {
        repository.sendVerifyCode(mobile).blockingFirst();
        repository.loginByVerifyCode(mobile, server.latestCode(mobile)).blockingFirst();
        AtomicBoolean loaded = new AtomicBoolean();
        UserManager.getInstance().fetchUser(new UserManager.UserProfileLoaderListener() {
            @Override
            public boolean isOneShot(boolean fromDataObserve) {
                return true;
            }

            @Override
            public boolean isOneShotOnDisposed() {
                return true;
            }

            @Override
            public void onUserProfileLoadedOrUpdated(@Nullable UserProfileWrapperEntity data, boolean tokenChanged, @Nullable Long count) {
                loaded.set(true);
            }

            @Override
            public void onUserProfileLoadedOrUpdatedError(@Nullable BusinessErrorException error, @Nullable UserProfileWrapperEntity data, @Nullable Long count) {
                throw new AssertionError(error);
            }
        }, 0);
        waitFor(loaded::get);
    }

    /**
     * Advances the main looper in 20 ms steps until done returns true.
     */
    private static void waitFor(BooleanSupplier done) {
        AppDriver.idleUntil("the condition", Duration.ofMillis(20), done);
    }

    private static <T extends Fragment> T child(Fragment parent, Class<T> type) {
        for (Fragment f : parent.getChildFragmentManager().getFragments()) {
            if (type.isInstance(f)) {
                return type.cast(f);
            }
        }
        return null;
    }

    @Test
    public void invitingAContactMarksItAndOpensSmsWithTheUsersName() {
        logIn("13800000001");
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        // The second contact has an empty name, so its row must show the phone number in the name
        // view instead.
        PhoneFriendsFragment fragment = new PhoneFriendsFragment(Arrays.asList(
                new ContactEntity("Mum", "13900000001"), new ContactEntity("", "13900000002")));
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        RecyclerView list = fragment.requireView().findViewById(R.id.recyclerView);
        // An exact 1080x1920 measure and layout makes the list create its row views, so getChildAt
        // can read both rows.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        assertEquals("Mum", ((TextView) list.getChildAt(0).findViewById(R.id.tvName)).getText().toString());
        assertEquals("13900000002", ((TextView) list.getChildAt(1).findViewById(R.id.tvName)).getText().toString());

        // Tapping row 0's invite must start an ACTION_SENDTO intent to smsto: and that contact's
        // number, whose sms_body names both the contact and the signed-in user. Only item 0
        // becomes selected; item 1 stays unselected.
        list.getChildAt(0).findViewById(R.id.ivInvite).performClick();
        Intent sms = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_SENDTO, sms.getAction());
        assertEquals("smsto:13900000001", sms.getDataString());
        assertTrue(sms.getStringExtra("sms_body").contains("Mum"));
        assertTrue(sms.getStringExtra("sms_body").contains("Lily"));
        assertTrue(((FriendEntity) ((PhoneFriendAdapter) list.getAdapter()).getItem(0)).isSelected());
        assertFalse(((FriendEntity) ((PhoneFriendAdapter) list.getAdapter()).getItem(1)).isSelected());
    }
}
