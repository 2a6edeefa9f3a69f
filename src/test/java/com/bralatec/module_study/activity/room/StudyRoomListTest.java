/*
 * Opens the study rooms from the study tab's 自习室 card and joins one of them. The test signs in to
 * the main screen, reaches the study tab through StudyHomeTest.studyTab and waits for the header's
 * figures. It then taps the card and checks the study room list rows, and taps the first row,
 * which starts RoomDetailActivity. Finally it asks the repository for room 702 and checks that
 * member 10001 is in it.
 */
package com.bralatec.module_study.activity.room;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bralatec.flo_app.AppDriver;
import com.bralatec.lib_base.base.Injection;
import com.bralatec.module_main.ui.MainActivity;
import com.bralatec.module_study.R;
import com.bralatec.module_study.fragment.StudyHomeTest;
import com.bralatec.module_video.ui.room.RoomDetailActivity;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import standin.backend.BackendServer;

/** The study tab's 自习室 card lists the study rooms; a room is joined and opened. */
@RunWith(RobolectricTestRunner.class)
public class StudyRoomListTest {

    private static BackendServer server;

    @BeforeClass
    public static void startBackend() throws Exception {
        // Started before the test and stopped after it.
        server = AppDriver.startBackend();
    }

    @AfterClass
    public static void stopBackend() {
        server.stop();
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    @Test
    public void studyRoomCardListsTheStudyRoomsAndARowOpensItsRoom() throws Exception {
        MainActivity main = AppDriver.signedInMain(server, "13800000001");
        RecyclerView comments = StudyHomeTest.studyTab(main).requireView().findViewById(R.id.rvComment);
        // The study room card sits in the header, which is item 0 of the rvComment list.
        View header = AppDriver.item(comments, 0);
        // The header's figures load asynchronously, so the tap waits until the count text has
        // arrived.
        AppDriver.idleUntil("the figures", () -> text(header, R.id.tvStudyRoomNumber).equals("5人已学习"));
        AppDriver.tap(header.findViewById(R.id.clStudyRoom));

        StudyRoomListActivity page = AppDriver.launch(AppDriver.awaitStartedActivity());
        RecyclerView rooms = page.getBinding().recyclerView;
        // The room list loads asynchronously, so the test waits until it has exactly two rows.
        AppDriver.idleUntil("the study rooms", () -> rooms.getAdapter().getItemCount() == 2);
        View first = AppDriver.item(rooms, 0);
        assertEquals("晨读打卡自习室", text(first, R.id.tvName));
        assertEquals("3人已学", text(first, R.id.tvNumber1));
        // The second row's count is read from tvNumber2, not tvNumber1.
        assertEquals("2人已学", text(AppDriver.item(rooms, 1), R.id.tvNumber2));
        AppDriver.tap(first);

        Intent intent = AppDriver.awaitStartedActivity();
        // The target class is checked before launch so a wrong destination fails here.
        assertEquals(RoomDetailActivity.class.getName(), intent.getComponent().getClassName());
        RoomDetailActivity room = AppDriver.launch(intent);
        // The title stays empty until the room data loads.
        AppDriver.idleUntil("the room", () -> room.getBinding().tvVideoDetailTitle.length() > 0);
        assertEquals("晨读打卡自习室", room.getBinding().tvVideoDetailTitle.getText().toString());
        assertEquals("4人在看", room.getBinding().tvVideoDetailSubtitle.getText().toString());
        // Queries room 702 from the server after the room page opened and checks that member 10001
        // is now in its member list.
        assertTrue(Injection.INSTANCE.getDataRepository().getRoom("702").blockingFirst().room.memberIds.contains("10001"));
    }
}
