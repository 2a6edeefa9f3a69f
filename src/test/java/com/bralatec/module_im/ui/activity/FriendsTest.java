/*
 * Tests the friend list tabs, people-you-may-know suggestions and contacts-based friends against a
 * stub backend started for each test. The follows helper builds the follow graph by signing in
 * each seeded user in turn and following others through the repository. Because of this, the last
 * follows call decides which user is signed in when the screens open. PhoneBook is a stub
 * ContentProvider, registered under the contacts authority, that answers queries from its static
 * contacts array so the contacts screen reads a known phone book.
 */
package com.bralatec.module_im.ui.activity;

import static com.bralatec.module_im.ImScreenTestSupport.launch;
import static com.bralatec.module_im.ImScreenTestSupport.row;
import static com.bralatec.module_im.ImScreenTestSupport.settle;
import static com.bralatec.module_im.ImScreenTestSupport.signIn;
import static com.bralatec.module_im.ImScreenTestSupport.startedActivity;
import static com.bralatec.module_im.ImScreenTestSupport.tap;
import static com.bralatec.module_im.ImScreenTestSupport.text;
import static com.bralatec.module_im.ImScreenTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.Bundle;
import android.provider.ContactsContract;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.bralatec.lib_base.base.Injection;
import com.bralatec.lib_base.constant.PageArgsConstants;
import com.bralatec.lib_base.data.DataRepository;
import com.bralatec.module_im.ui.PeopleYouMayKnowFragment;
import com.hyphenate.easeim.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;

import standin.backend.BackendServer;

/** The friend list, people the user may know, and friends among the phone's contacts. */
@RunWith(RobolectricTestRunner.class)
public class FriendsTest {

    /**
     * Started in startBackend and stopped in stopBackend, so the follows made in one test are not
     * seen by the next.
     */
    private BackendServer server;
    private final DataRepository repository = Injection.INSTANCE.getDataRepository();

    @Before
    public void startBackend() throws Exception {
        server = new BackendServer(new File("stubs/backend"), 60_000L).start(0);
    }

    @After
    public void stopBackend() {
        server.stop();
    }

    /** Each signs in and follows the users named by id. */
    private void follows(String mobile, long... userIds) throws Exception {
        // Each call changes the signed-in user before following, so the order of calls within a
        // test matters.
        signIn(server, mobile);
        for (long id : userIds) {
            // blockingFirst waits for each follow to complete before the next one is sent or the
            // next user signs in.
            repository.followUser(id).blockingFirst();
        }
    }

    /**
     * Opens UserFriendsActivity on the tab index written by buildBundle. In these tests, 3 opens
     * the fans list and 2 opens the followed list.
     */
    private static UserFriendsActivity openFriends(int tab) throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), UserFriendsActivity.class);
        Bundle bundle = new Bundle();
        PageArgsConstants.UserFriendsPageConstants.buildBundle(bundle, tab);
        return launch(intent.putExtras(bundle));
    }

    /** The list opens on the tab asked for; a fan is followed back and then shows among the followed. */
    @Test
    public void friendListOpensOnItsTabAndFollowsAFanBack() throws Exception {
        follows("13800000002", 10001L);
        follows("13800000003", 10001L);
        follows("13800000001", 10003L);
        UserFriendsActivity activity = openFriends(3);
        RecyclerView list = activity.findViewById(R.id.rvFriends);
        // Users 10002 and 10003 follow 10001, and 10001 follows back only 10003. So the first
        // fan's button reads Follow and the mutual one reads Hi.
        waitFor(() -> list.getAdapter().getItemCount() == 2 && row(list, 1) != null);
        assertEquals("Tom", text(row(list, 0), R.id.im_contanct_nicheng));
        assertEquals("Follow", text(row(list, 0), R.id.im_contanct_follow));
        assertEquals("Hi", text(row(list, 1), R.id.im_contanct_follow));

        // The friends tab lists only mutual follows, which here is a single row.
        tap(activity.findViewById(R.id.tvTabFriends));
        waitFor(() -> list.getAdapter().getItemCount() == 1 && row(list, 0) != null);
        assertEquals("Anna", text(row(list, 0), R.id.im_contanct_nicheng));

        tap(activity.findViewById(R.id.tvTabFans));
        // Following the remaining fan back turns their button from Follow to Hi.
        tap(row(list, 0).findViewById(R.id.im_contanct_follow));
        waitFor(() -> "Hi".equals(text(row(list, 0), R.id.im_contanct_follow)));

        UserFriendsActivity following = openFriends(2);
        RecyclerView followed = following.findViewById(R.id.rvFriends);
        // with the two Lily is seeded to follow
        waitFor(() -> followed.getAdapter().getItemCount() == 4 && row(followed, 1) != null);
        assertEquals("Tom", text(row(followed, 0), R.id.im_contanct_nicheng));
    }

    /** People the user may know, most common friends first, followed from the "more" page and from the strip. */
    @Test
    public void peopleYouMayKnowAreFollowed() throws Exception {
        // Builds the graph before opening the suggestions as 10001, who follows 10003. The first
        // suggestion shares one friend with 10001; the third shares none, so its common-friend
        // layout is INVISIBLE instead of GONE.
        follows("13800000003", 10001L, 10002L, 10004L);
        follows("13800000002", 10003L);
        follows("13800000004", 10003L);
        follows("13800000001", 10003L);
        FriendsRecommendationActivity activity = Robolectric.buildActivity(FriendsRecommendationActivity.class).setup().get();
        RecyclerView list = activity.findViewById(R.id.imRecyclerview);
        waitFor(() -> list.getAdapter().getItemCount() == 3 && row(list, 2) != null);
        assertEquals("Tom", text(row(list, 0), R.id.im_name));
        assertEquals("1", text(row(list, 0), R.id.im_friend_count));
        assertEquals(View.VISIBLE, row(list, 0).findViewById(R.id.imCommonFriendLayout).getVisibility());
        assertEquals("Mike", text(row(list, 1), R.id.im_name));
        assertEquals("Sara", text(row(list, 2), R.id.im_name));
        assertEquals(View.INVISIBLE, row(list, 2).findViewById(R.id.imCommonFriendLayout).getVisibility());

        tap(row(list, 0).findViewById(R.id.im_follow_btn));
        waitFor(() -> row(list, 0).findViewById(R.id.imTvHi).getVisibility() == View.VISIBLE);
        // Confirms through the repository, not the screen, that the follow from the tap was
        // stored.
        assertTrue(repository.getUserRelation("10002").blockingFirst().isFollow());

        // Hosts the strip fragment in a bare AppCompatActivity with an empty argument bundle.
        // commitNow attaches it synchronously, so requireView works on the next line.
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        PeopleYouMayKnowFragment<?, ?> strip = new PeopleYouMayKnowFragment<>();
        strip.setArguments(new Bundle());
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, strip).commitNow();
        RecyclerView cards = strip.requireView().findViewById(R.id.imRecyclerview);
        // The strip now has two cards because the user just followed has dropped out of the three
        // suggestions.
        waitFor(() -> cards.getAdapter().getItemCount() == 2 && row(cards, 1) != null);
        assertEquals("Mike", text(row(cards, 0), R.id.im_name));
        tap(row(cards, 0).findViewById(R.id.im_follow_btn));
        waitFor(() -> row(cards, 0).findViewById(R.id.imTvHi).getVisibility() == View.VISIBLE);
    }

    /** The phone book the contacts screen reads. */
    public static class PhoneBook extends ContentProvider {
        /**
         * Static so the test can fill it before the provider is created. When left empty, every
         * query returns an empty cursor.
         */
        static String[][] contacts = {};

        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sortOrder) {
            // Ignores the uri, projection, selection and sort order. Every query returns all
            // contacts as name and number rows in array order. Each inner array needs exactly two
            // entries, or MatrixCursor.addRow throws IllegalArgumentException.
            MatrixCursor cursor = new MatrixCursor(new String[]{ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME,
                    ContactsContract.CommonDataKinds.Phone.NUMBER});
            for (String[] contact : contacts) {
                cursor.addRow(contact);
            }
            return cursor;
        }

        @Override
        public String getType(Uri uri) {
            // Only queries are used, so the other operations do nothing and return null or 0.
            return null;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }

    /** Users among the phone's contacts are followed; a contact not on the app is invited by SMS. */
    @Test
    public void contactsOnTheAppAreFollowedAndOthersInvited() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.READ_CONTACTS);
        // The first number is written with spaces yet is matched to user 10002. The second number
        // belongs to no user, and the third belongs to a user.
        PhoneBook.contacts = new String[][]{{"Tommy", "138 0000 0002"}, {"Mum", "13900000001"}, {"Sara C", "13800000005"}};
        // Registers PhoneBook under ContactsContract.AUTHORITY, so contact queries made through
        // the content resolver reach this stub.
        Robolectric.setupContentProvider(PhoneBook.class, ContactsContract.AUTHORITY);
        signIn(server, "13800000001");
        FriendsRecommendationActivity recommendations = Robolectric.buildActivity(FriendsRecommendationActivity.class).setup().get();
        tap(recommendations.findViewById(R.id.contactsFriend));
        ContactFriendsActivity activity = launch(startedActivity(recommendations, ContactFriendsActivity.class));
        RecyclerView list = activity.findViewById(R.id.rv);
        // Three contacts produce four rows. Rows 0 and 1 are contacts found on the app, and row 3
        // is the contact to invite. settle() then lets the app lookup replace the phone-book-only
        // rows.
        waitFor(() -> list.getAdapter().getItemCount() == 4 && row(list, 3) != null);
        settle(); // the phone book shows at once, the contacts found on the app come after
        assertEquals("Tom", text(row(list, 0), R.id.im_contanct_nicheng));
        assertEquals("Tommy", text(row(list, 0), R.id.im_contanct_username));
        assertEquals("Sara", text(row(list, 1), R.id.im_contanct_nicheng));
        assertEquals("Mum", text(row(list, 3), R.id.tvName));

        // Following a contact turns its button to Hi while keeping the phone book name beside the
        // app nickname.
        tap(row(list, 0).findViewById(R.id.im_contanct_follow));
        waitFor(() -> "Hi".equals(text(row(list, 0), R.id.im_contanct_follow)));
        assertEquals("Tommy", text(row(list, 0), R.id.im_contanct_username));
        // a pull to refresh reads the phone book again and keeps the names
        activity.onRefresh((SmartRefreshLayout) activity.findViewById(R.id.refreshLayout)); // the user's pull: the screen is its layout's refresh listener
        settle();
        assertEquals(4, list.getAdapter().getItemCount());
        assertEquals("Tom", text(row(list, 0), R.id.im_contanct_nicheng));
        assertEquals("Tommy", text(row(list, 0), R.id.im_contanct_username));
        assertEquals("Mum", text(row(list, 3), R.id.tvName));
        // Inviting a contact starts an SMS intent to their number, and the body carries a link
        // with the signed-in user's id as the inviter.
        tap(row(list, 3).findViewById(R.id.ivInvite));
        waitFor(() -> shadowOf(app).peekNextStartedActivity() != null);
        Intent sms = shadowOf(app).getNextStartedActivity();
        assertEquals("smsto:13900000001", sms.getDataString());
        assertTrue(sms.getStringExtra("sms_body").contains("?inviter=10001"));
    }
}
