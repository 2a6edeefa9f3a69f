/*
 * Runs the chat-mate finder end to end under Robolectric against one backend started for the
 * class. Each test calls openFinder with a phone number of its own: it signs in on the main
 * screen, raises the IM login event, waits for the IM client to have a user, then opens the
 * messages tab's finder and waits for at least two cards. From there the tests pass over and like
 * cards, filter by sex and drift city and play a voice intro, open a card's user page, and switch
 * the filter from nearby to same city. setUp resets the IM host side and stored token and grants
 * location before each test. The card helpers read the finder's RecyclerView, whose last adapter
 * item is the top card.
 */
package com.bralatec.module_chatmate.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.assertNotEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.media.MediaFormat;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.Utils;
import com.bralatec.flo_app.AppDriver;
import com.bralatec.im.ui.ImChatActivity;
import com.bralatec.lib_base.net.TokenProvider;
import com.bralatec.lib_common.im.CommonImHelper;
import com.bralatec.module_login.databinding.MyOthersPcV3Binding;
import com.bralatec.module_main.ui.MainActivity;
import com.bralatec.module_my.activity.PersonalCenterActivity;
import com.bralatec.module_my.fragment.UserCenterFragment;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMTextMessageBody;
import com.hyphenate.chat.HostSide;
import com.hyphenate.easeim.R;
import com.shuyu.waveview.AudioWaveView;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaCodec;
import org.robolectric.shadows.ShadowMediaExtractor;
import org.robolectric.shadows.ShadowSystemClock;
import org.robolectric.shadows.util.DataSource;

import java.time.Duration;

import standin.backend.BackendServer;

/** Finding a chat-mate from the messages tab, its filter and the filter's drift city. */
@RunWith(RobolectricTestRunner.class)
public class ChatmateFinderTest {

    /**
     * Shared by every test in the class; each test signs in with a number of its own.
     */
    private static BackendServer server;

    @BeforeClass
    public static void startBackend() throws Exception {
        server = AppDriver.startBackend();
    }

    @AfterClass
    public static void stopBackend() {
        server.stop();
    }

    @Before
    public void setUp() throws Exception {
        Utils.init(RuntimeEnvironment.getApplication());
        // Called before any sign-in, so each test's IM login happens after the reset.
        HostSide.reset();
        TokenProvider.getTokenProvider().clearAll();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
    }

    /**
     * Order matters: the IM login event is raised only once the signed-in main screen exists, and
     * the tab and finder are opened only after the IM client has a current user. Waiting for two
     * cards leaves a next card after one is passed over.
     */
    private static ChatmateFinderActivityV2 openFinder(String mobile) throws Exception {
        MainActivity main = AppDriver.signedInMain(server, mobile);
        CommonImHelper.notifyShouldLoginImEvent();
        AppDriver.idleUntil("IM login", () -> EMClient.getInstance().getCurrentUser() != null);
        AppDriver.openTab(main, 2);
        AppDriver.tap(main.findViewById(R.id.ivFindmate));
        // Robolectric only records a started activity, so awaitStartedActivity takes the intent
        // the tap started and launch builds that activity.
        ChatmateFinderActivityV2 finder = AppDriver.launch(AppDriver.awaitStartedActivity());
        AppDriver.idleUntil("the cards", () -> cards(finder) >= 2);
        return finder;
    }

    private static int cards(ChatmateFinderActivityV2 finder) {
        // Counts adapter items, not laid-out children, so cards that are not drawn still count.
        return ((RecyclerView) finder.findViewById(R.id.chatmateRv)).getAdapter().getItemCount();
    }

    /** The top card (the last item). */
    private static View topCard(ChatmateFinderActivityV2 finder) {
        // Cards are stacked, so the top one is the last position: with three cards, position 2.
        return AppDriver.item(finder.findViewById(R.id.chatmateRv), cards(finder) - 1);
    }

    private static String topName(ChatmateFinderActivityV2 finder) {
        return ((TextView) topCard(finder).findViewById(R.id.chatmateTvName)).getText().toString();
    }

    private static void tapAfterAWhile(View view) {
        // Advances Robolectric's system clock by one second before the tap; the card buttons are
        // only tapped through this helper.
        ShadowSystemClock.advanceBy(Duration.ofSeconds(1));
        AppDriver.tap(view);
    }

    @Test
    public void passOverOneCardAndSayHiToTheNext() throws Exception {
        ChatmateFinderActivityV2 finder = openFinder("13800000001");
        // Taken before any tap: passing removes one card and saying hi removes another, so count -
        // 2 remain at the end.
        int count = cards(finder);
        String passed = topName(finder);
        tapAfterAWhile(finder.findViewById(R.id.chatMateIvDislike));
        AppDriver.idleUntil("a card passed over", () -> cards(finder) == count - 1);
        String liked = topName(finder);
        assertNotEquals(passed, liked);

        tapAfterAWhile(finder.findViewById(R.id.chatmateIvLike));
        ImChatActivity chat = AppDriver.launch(AppDriver.awaitStartedActivity());
        // The chat input is expected to hold this draft, built from the liked card's name and the
        // signed-in user's name.
        String greeting = "Hi " + liked + ", I'm Lily. Nice to meet you!";
        assertEquals(greeting, ((EditText) chat.findViewById(R.id.im_et_message)).getText().toString());
        AppDriver.tap(chat.findViewById(R.id.im_btn_send));
        // Looks through every conversation's last message for the exact greeting; the cast assumes
        // a text body.
        AppDriver.idleUntil("the greeting sent", () -> EMClient.getInstance().chatManager().getAllConversations().values().stream()
                .anyMatch(c -> c.getLastMessage() != null && greeting.equals(((EMTextMessageBody) c.getLastMessage().getBody()).getMessage())));
        assertEquals(count - 2, cards(finder));
    }

    @Test
    public void filterBySexAndDriftCityThenPlayTheVoiceIntro() throws Exception {
        // Registers an MP3 track for the voice clip URL and a decoder that copies input to output,
        // so the intro can be decoded and played inside Robolectric.
        MediaFormat format = MediaFormat.createAudioFormat("audio/mpeg", 8000, 1);
        ShadowMediaExtractor.addTrack(DataSource.toDataSource(server.getBaseUrl() + "voice/10005.mp3"), format, new byte[4096]);
        ShadowMediaCodec.addDecoder("audio/mpeg", new ShadowMediaCodec.CodecConfig(1024, 1024, (in, out) -> out.put(in)));
        ChatmateFinderActivityV2 finder = openFinder("13800000002");
        ChatmateFindMateFilterActivity filter = openFilter(finder);
        // Woman is picked before the drift city; both are applied together when done is tapped.
        AppDriver.tap(filter.findViewById(R.id.chatmateTvSexWoman));
        AppDriver.tap(filter.findViewById(R.id.chatmateLinLocationDrift));
        ChatmateDriftCityActivity city = AppDriver.launch(AppDriver.awaitStartedActivity());
        RecyclerView hot = city.findViewById(R.id.chatmateRvHotCity);
        AppDriver.idleUntil("hot cities", () -> hot.getAdapter().getItemCount() == 10);
        // Position 1 of the hot cities is Shanghai; tapping it returns to the filter, whose drift
        // entry then shows it.
        AppDriver.tap(AppDriver.item(hot, 1));
        assertEquals("上海", ((TextView) filter.findViewById(R.id.chatmateLinLocationDrift)).getText().toString());
        AppDriver.tap(filter.findViewById(R.id.chatmateTvFilterDone));
        // The sex and city filter together leave two cards, with Sara on top.
        AppDriver.idleUntil("women in Shanghai", () -> cards(finder) == 2);
        assertEquals("Sara", topName(finder));

        View top = topCard(finder);
        View voice = top.findViewById(R.id.chatmateLinVoice);
        // The width is checked as well, since a shown view can still be laid out at zero width.
        assertTrue(voice.isShown() && voice.getWidth() > 0);
        voice.performClick(); // the label is read before the player's callbacks run: a short clip may end at once
        assertEquals("暂停播放", ((TextView) top.findViewById(R.id.tvPlayStatus)).getText().toString());
        AudioWaveView wave = top.findViewById(R.id.voiceLine);
        // The wave view's record list gaining entries is taken as the sign that playback ran.
        AppDriver.idleUntil("the voice to play", () -> !wave.getRecList().isEmpty());
    }

    /** A card opens that user's page as another user's: none of the owner's controls, counters that open nothing of the reader's. */
    @Test
    public void cardOpensTheUsersPage() throws Exception {
        ChatmateFinderActivityV2 finder = openFinder("13800000004"); // cards served to one user are not served again within a minute
        String name = topName(finder);
        AppDriver.tap(topCard(finder));
        PersonalCenterActivity page = AppDriver.launch(AppDriver.awaitStartedActivity());
        MyOthersPcV3Binding b = AppDriver.findFragment(page, UserCenterFragment.class).getBinding();
        AppDriver.idleUntil("the user's profile", () -> name.equals(b.tvName.getText().toString()));
        // Each owner-only control must be hidden on another user's page.
        for (View owners : new View[]{b.viewWallet, b.imgSetting, b.layoutVoiceForRecord, b.info.cvPoints, b.info.cvMakeMoney}) {
            assertTrue(!owners.isShown());
        }
        assertTrue(b.imgBack.isShown());
        // Tapping the follower and friend counters must start nothing: getNextStartedActivity
        // returns null when no activity was started.
        AppDriver.tap(b.llFollower);
        AppDriver.tap(b.llFriend);
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }

    /** Nearby, then same city: the cards are the users of the city the phone is in (the location stand-in: Beijing). */
    @Test
    public void sameCityAfterNearbyFindsTheUsersOfThePhonesCity() throws Exception {
        ChatmateFinderActivityV2 finder = openFinder("13800000003");
        ChatmateFindMateFilterActivity filter = openFilter(finder);
        AppDriver.tap(filter.findViewById(R.id.chatmateTvLocationNearby));
        // Half a second of looper time lets the nearby choice take effect before same city is
        // chosen.
        shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        AppDriver.tap(filter.findViewById(R.id.chatmateLinLocationSameCity));
        shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofMillis(2500)); // the next fix, 2 s on
        AppDriver.tap(filter.findViewById(R.id.chatmateTvFilterDone));
        // Waits for any card, then settles so late results arrive, before asserting exactly one.
        AppDriver.idleUntil("the users in Beijing", () -> cards(finder) > 0);
        AppDriver.settle();
        assertEquals(1, cards(finder));
        assertEquals("Tom", topName(finder));
    }

    private static ChatmateFindMateFilterActivity openFilter(Activity finder) throws Exception {
        // The filter opens from the right image of the finder's top bar; the cast assumes that
        // view is a WidgetTopBar.
        AppDriver.tap(((com.bralatec.lib_common.widget.WidgetTopBar) finder.findViewById(R.id.widgetTopBar)).getRightImageView());
        return AppDriver.launch(AppDriver.awaitStartedActivity());
    }
}
