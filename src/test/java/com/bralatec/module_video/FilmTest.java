/*
 * Covers films and watch-together rooms under Robolectric, against a backend started fresh for
 * each test. watchingTab opens home top tab 3 and waits for the two-film list. openFilm taps a
 * film's watch button and launches the captured FilmDetailActivity. The tests follow the app's
 * screens and then check their effects in two places. One is the shared DataRepository, for
 * watched films and room members and rooms. The other is the IM client, for chat room membership
 * and sent messages. The last test reaches the watched films through the Me tab of the bottom
 * navigation.
 */
package com.bralatec.module_video;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.bralatec.flo_app.AppDriver;
import com.bralatec.lib_base.base.Injection;
import com.bralatec.lib_base.bean.media.UserRelatedFilmDetailEntity;
import com.bralatec.lib_base.bean.media.WatchFilmsBeanV2;
import com.bralatec.lib_base.bean.room.RoomWrapperEntity;
import com.bralatec.lib_base.data.DataRepository;
import com.bralatec.lib_player.player.VideoView;
import com.bralatec.lib_player.ui.PlayerPrepareView;
import com.bralatec.module_main.ui.MainActivity;
import com.bralatec.module_video.ui.film.FilmDetailActivity;
import com.bralatec.module_my.fragment.MeFragment;
import com.bralatec.module_video.ui.film.FilmListFragmentV4;
import com.bralatec.module_video.ui.film.FilmsParentFragment;
import com.bralatec.module_video.ui.film.MyViewMovieRecordActivity;
import com.bralatec.module_video.ui.room.RoomDetailActivity;
import com.bralatec.module_video.vm.SharedRoomViewModel;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.chat.EMTextMessageBody;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.List;

import androidx.lifecycle.ViewModelProvider;

import standin.backend.BackendServer;

/** The watching tab, a film's detail, watch-together rooms, and the watched films of the Me tab. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h800dp")
public class FilmTest {

    private BackendServer server;
    /**
     * The repository comes from the Injection singleton; the tests read it with blockingFirst to
     * confirm what the screens sent to the backend.
     */
    private final DataRepository repository = Injection.INSTANCE.getDataRepository();

    /** Rooms change as tests join and leave them: each test has a backend of its own. */
    @Before
    public void setUp() throws Exception {
        server = AppDriver.startBackend();
        VideoDriver.setUp(server, "13800000001");
    }

    @After
    public void stopBackend() {
        server.stop();
    }

    @SuppressWarnings("unchecked")
    private static BaseQuickAdapter<WatchFilmsBeanV2, ?> films(FilmListFragmentV4 page) {
        return (BaseQuickAdapter<WatchFilmsBeanV2, ?>) page.getBinding().rvFilms.getAdapter();
    }

    private FilmListFragmentV4 watchingTab(MainActivity main) {
        // Top tab 3 holds the films parent; the wait is for its first category page and then for
        // the fixture's two films.
        FilmsParentFragment parent = VideoDriver.openHomePage(main, 3, FilmsParentFragment.class);
        AppDriver.idleUntil("the first category", () -> VideoDriver.find(parent.getChildFragmentManager(), FilmListFragmentV4.class) != null);
        FilmListFragmentV4 page = VideoDriver.find(parent.getChildFragmentManager(), FilmListFragmentV4.class);
        AppDriver.idleUntil("the films", () -> films(page).getData().size() == 2);
        return page;
    }

    private FilmDetailActivity openFilm(MainActivity main, FilmListFragmentV4 page, int row) throws Exception {
        // row is a data index, so the header count is added to reach the adapter position.
        View film = VideoDriver.row(main, page.getBinding().rvFilms, row + films(page).getHeaderLayoutCount());
        VideoDriver.tap(film.findViewById(R.id.tv_video_watch_film_item_watch));
        Intent intent = AppDriver.awaitStartedActivity();
        assertEquals(FilmDetailActivity.class.getName(), intent.getComponent().getClassName());
        FilmDetailActivity detail = AppDriver.launch(intent);
        AppDriver.idleUntil("the film", () -> detail.getBinding().tvFilmDetailName.length() > 0);
        return detail;
    }

    @Test
    public void watchingTabOpensAFilmWhichPlaysAndCountsAsWatched() throws Exception {
        MainActivity main = VideoDriver.openMain();
        FilmListFragmentV4 page = watchingTab(main);
        assertEquals("老友记大电影", films(page).getData().get(0).getFilm().getName());
        assertEquals("阿甘正传", films(page).getData().get(1).getFilm().getName());

        FilmDetailActivity detail = openFilm(main, page, 0);
        assertEquals("老友记大电影", detail.getBinding().tvFilmDetailName.getText().toString());
        VideoView<?> player = detail.getBinding().videoViewFilm;
        // Laid out first, because tap asserts that the prepare view is shown and has a size.
        VideoDriver.layout(detail);
        // Playback starts from the PlayerPrepareView overlay inside the player, which is found by
        // type.
        VideoDriver.tap(VideoDriver.findView(player, PlayerPrepareView.class));
        AppDriver.idleUntil("playing", () -> player.getCurrentPlayState() == VideoView.STATE_PLAYING);
        AppDriver.idleUntil("counted as watched", () -> {
            // Reads the first page of up to 10 watched films; the opened film's id, 9001, must
            // head the list.
            List<UserRelatedFilmDetailEntity> watched = repository.getViewedFilms(0, 10).blockingFirst();
            return !watched.isEmpty() && "9001".equals(watched.get(0).getId());
        });
    }

    @Test
    public void joiningAnOpenRoomEntersItsChatRoom() throws Exception {
        MainActivity main = VideoDriver.openMain();
        FilmListFragmentV4 page = watchingTab(main);
        // The rooms list is looked up by id in the page's view, not through the binding.
        RecyclerView rooms = page.requireView().findViewById(R.id.rvCollectFilms);
        AppDriver.idleUntil("the open rooms", () -> rooms.getAdapter().getItemCount() == 1);
        View room = VideoDriver.row(main, rooms, 0);
        assertTrue(VideoDriver.anyTextIs(room, "Friday Movie Night"));
        VideoDriver.tap(room.findViewById(R.id.tv_room_join));

        Intent intent = AppDriver.awaitStartedActivity();
        RoomDetailActivity roomPage = AppDriver.launch(intent);
        AppDriver.idleUntil("the room", () -> roomPage.getBinding().tvVideoDetailTitle.length() > 0);
        assertEquals("Friday Movie Night", roomPage.getBinding().tvVideoDetailTitle.getText().toString());
        assertEquals("3人在看", roomPage.getBinding().tvVideoDetailSubtitle.getText().toString());
        // Joining must reach two places: the IM chat room room701 must list member im10001, and
        // backend room 701 must hold user 10001.
        AppDriver.idleUntil("in the chat room", () -> EMClient.getInstance().chatroomManager().getChatRoom("room701") != null
                && EMClient.getInstance().chatroomManager().getChatRoom("room701").getMemberList().contains("im10001"));
        assertTrue(repository.getRoom("701").blockingFirst().room.memberIds.contains("10001"));

        // the room's chat panel
        VideoDriver.layout(roomPage);
        EditText input = roomPage.findViewById(com.hyphenate.easeim.R.id.im_et_message);
        AppDriver.idleUntil("the chat panel", () -> input.isShown());
        input.setText("Popcorn ready?");
        VideoDriver.tap(roomPage.findViewById(com.hyphenate.easeim.R.id.im_btn_send));
        // tap idles the looper, so the conversation's last message is already the one just sent.
        EMMessage sent = EMClient.getInstance().chatManager().getConversation("room701").getLastMessage();
        assertEquals(EMMessage.ChatType.ChatRoom, sent.getChatType());
        assertEquals("Popcorn ready?", ((EMTextMessageBody) sent.getBody()).getMessage());
    }

    @Test
    public void watchingTogetherWhileRunningARoomClosesThatRoomFirst() throws Exception {
        // Signs in again as a second user, replacing the sign-in from setUp. The room created
        // below is expected to have this user, id 10002, as its admin.
        VideoDriver.setUp(server, "13800000002");
        MainActivity main = VideoDriver.openMain();
        FilmDetailActivity detail = openFilm(main, watchingTab(main), 0);
        VideoDriver.layout(detail);
        VideoDriver.tap(detail.getBinding().tvFilmWatchTogether);

        RoomDetailActivity roomPage = AppDriver.launch(AppDriver.awaitStartedActivity());
        // ViewModelProvider scoped to the activity returns the same SharedRoomViewModel the room
        // screen uses. Its roomNotifier pair carries the created room first and null second.
        SharedRoomViewModel vm = new ViewModelProvider(roomPage).get(SharedRoomViewModel.class);
        AppDriver.idleUntil("the new room", () -> vm.roomNotifier.getValue() != null);
        assertEquals(null, vm.roomNotifier.getValue().second);
        RoomWrapperEntity created = vm.roomNotifier.getValue().first;
        assertEquals("9001", created.room.playingFilmId());
        assertEquals(10002L, created.room.adminUserId);
        assertEquals("Tom的放映室", roomPage.getBinding().tvVideoDetailTitle.getText().toString());
        // Room 701 must no longer be among the recommended rooms once the new room exists.
        assertFalse("Tom's first room closed", repository.getRecommendedRooms(10).blockingFirst().stream()
                .anyMatch(r -> "701".equals(r.room.getRoomId())));
    }

    @Test
    public void meTabListsTheWatchedFilms() throws Exception {
        MainActivity main = VideoDriver.openMain();
        // Laid out before tapText and again after the Me tab appears, since tap requires a shown
        // view with a size.
        VideoDriver.layout(main);
        VideoDriver.tapText(main.getBinding().navMainBottom, "我的");
        AppDriver.idleUntil("the Me tab", () -> AppDriver.findFragment(main, MeFragment.class) != null);
        MeFragment me = AppDriver.findFragment(main, MeFragment.class);
        VideoDriver.layout(main);
        VideoDriver.tap(me.requireView().findViewById(com.bralatec.module_my.R.id.tvFilms));

        MyViewMovieRecordActivity watched = AppDriver.launch(AppDriver.awaitStartedActivity());
        RecyclerView list = watched.getBinding().rvMovieRecord;
        // The watched-film adapter is set only after loading, so null is checked before the count.
        AppDriver.idleUntil("the watched films", () -> list.getAdapter() != null && list.getAdapter().getItemCount() > 0);
        assertTrue(VideoDriver.anyTextIs(VideoDriver.row(watched, list, 0), "阿甘正传"));
    }
}
