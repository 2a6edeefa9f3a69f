/*
 * Checks the one-to-one chat page through cards. A card is a custom message whose body names an
 * event and whose attribute carries a JSON document, and deliverCard creates each one before the
 * page opens. The tests check that each card renders in its own row; that clicks open a group's
 * detail page or join a room; and that malformed JSON shows a toast without losing rows. Chat-mate
 * invitations are accepted or refused through the backend, and the answer is written to the right
 * message even after its row view is reused. Other tests cover the "more" button leading to the
 * settings and do-not-disturb switch, a single notice when a video call ends in a reopened chat,
 * and a hidden more button for customer service. The static controller field links
 * openChatWithTom, which sets it, to closeChat, which tears it down after every test.
 */
package com.bralatec.im.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.Utils;
import com.bralatec.flo_app.AppDriver;
import com.bralatec.lib_base.bean.user.ImUserEntity;
import com.bralatec.lib_base.constant.NetworkConstants;
import com.bralatec.lib_base.net.TokenProvider;
import com.bralatec.lib_common.im.CommonImHelper;
import com.bralatec.lib_common.widget.WidgetTopBar;
import com.hyphenate.chat.EMChatRoom;
import com.hyphenate.chat.EMCustomMessageBody;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.chat.HostSide;
import com.hyphenate.easeim.ImTestSupport;
import com.hyphenate.easeim.R;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;

import standin.backend.BackendServer;

/** The one-to-one chat page shows each card message in its own row; its "more" button opens the chat settings. */
@RunWith(RobolectricTestRunner.class)
public class ImChatActivityTest {

    /**
     * IM id of the peer. deliverCard sends cards from this id to im10001, the signed-in account's
     * IM id.
     */
    private static final String PEER = "im10002";
    private static BackendServer server;
    /**
     * Static so the static openChatWithTom can set it; closeChat reads it to tear the page down
     * after each test.
     */
    private static org.robolectric.android.controller.ActivityController<ImChatActivity> opened;

    @BeforeClass
    public static void startBackend() throws Exception {
        server = new BackendServer(new File("stubs/backend"), 60_000L).start(0);
    }

    @AfterClass
    public static void stopBackend() {
        System.clearProperty(NetworkConstants.BASE_URL_PROPERTY);
        server.stop();
    }

    @Before
    public void setUp() throws Exception {
        Utils.init(RuntimeEnvironment.getApplication());
        HostSide.reset();
        TokenProvider.getTokenProvider().clearAll();
        System.setProperty(NetworkConstants.BASE_URL_PROPERTY, server.getBaseUrl());
        // Each test starts signed in to both the app and IM as the first account.
        ImTestSupport.logInAppAndIm(server, "13800000001");
    }

    /** Leaves the chat page, as a user going back does (its IM listener goes with it). */
    @After
    public void closeChat() {
        // The field is null when a test opened no chat. Calling finish before pause, stop and
        // destroy runs the page through its full shutdown; clearing the field keeps a second
        // closeChat call from acting on it again.
        if (opened != null) {
            opened.get().finish();
            opened.pause().stop().destroy();
            opened = null;
        }
    }

    /** The chat with Tom as a user card opens it (CommonImHelper.startSingleChat, /message/chat-page). */
    static ImChatActivity openChatWithTom(boolean customerService) {
        ImUserEntity tom = new ImUserEntity();
        tom.setName("Tom");
        tom.setRongYunId(PEER);
        // The customer-service path calls startSingleChat with a name, an empty string, the peer
        // id and true. The normal path passes an entity holding only a name and an IM id.
        if (customerService) {
            CommonImHelper.startSingleChat("Tom", "", PEER, true);
        } else {
            CommonImHelper.startSingleChat(tom);
        }
        // startSingleChat only records the intent under Robolectric. The test checks that the
        // intent targets ImChatActivity, then builds the activity through create, start and resume
        // with setup.
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(ImChatActivity.class.getName(), intent.getComponent().getClassName());
        opened = Robolectric.buildActivity(ImChatActivity.class, intent).setup();
        return opened.get();
    }

    static void deliverCard(String event, String key, String json) {
        // Built as a received custom message: the event string goes in the body and the JSON
        // document in the attribute named by key. Only after that is it handed to the IM host
        // side.
        EMMessage card = EMMessage.createReceiveMessage(EMMessage.Type.CUSTOM);
        card.setFrom(PEER);
        card.setTo("im10001");
        card.setChatType(EMMessage.ChatType.Chat);
        card.addBody(new EMCustomMessageBody(event));
        card.setAttribute(key, json);
        HostSide.deliver(card);
    }

    static View shownView(ImChatActivity page, int id) throws InterruptedException {
        RecyclerView list = page.findViewById(R.id.im_rv_messages);
        // The row can be bound after the page opens, so the test idles until some view with this
        // id exists in the list. findViewById returns the first match in the list.
        ImTestSupport.idleUntil(() -> list.findViewById(id) != null);
        // Exact 1080 by 1920 specs give the rows real sizes. The shown-and-height check depends on
        // this; an unmeasured view would report height 0.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        View view = list.findViewById(id);
        assertNotNull(view);
        assertTrue(view.isShown() && view.getHeight() > 0);
        return view;
    }

    @Test
    public void cardMessagesShowInTheirOwnRows() throws Exception {
        deliverCard("DT:courseMsg", "course",
                "{\"id\":\"301\",\"name\":\"Everyday English\",\"labels\":[{\"name\":\"Speaking\"}],\"courseStatistic\":{\"applyCount\":12}}");
        deliverCard("DT:groupProfileMsg", "groupProfile",
                "{\"id\":\"502\",\"rongYunGroupId\":\"im-group-502\",\"name\":\"Film Club\"}");
        ImChatActivity page = openChatWithTom(false);

        assertEquals("Everyday English", ((TextView) shownView(page, R.id.tvTitle)).getText().toString());
        // The count text is built from the card's applyCount, 12, which appears in the expected
        // string.
        assertEquals("已有12人报名了这门课程，快来和我一起学习吧", ((TextView) shownView(page, R.id.imTvCount)).getText().toString());
        TextView groupName = (TextView) shownView(page, R.id.groud_name);
        assertEquals("Film Club", groupName.getText().toString());

        // Lily is not in the group: its card opens the group's detail page.
        ((View) groupName.getParent()).performClick();
        // peek waits for a recorded start without consuming it; getNextStartedActivity then takes
        // it for the check.
        ImTestSupport.idleUntil(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        assertEquals(ChatGroupDetailActivity.class.getName(),
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void filmAndRoomCardsShowAndTheRoomCardJoinsTheRoom() throws Exception {
        // The room's IM id, room701, matches the roomImId in the card below. Clicking the card
        // should add the signed-in im10001 to the room's member list.
        EMChatRoom room = HostSide.createChatRoom("room701", "Friday Movie Night", "im10002");
        deliverCard("DT:filmMsg", "film", "{\"id\":\"801\",\"name\":\"Forrest Gump\",\"douBanScore\":9.5,\"video\":{\"duration\":8520}}");
        deliverCard("DT:roomMsg", "room", "{\"id\":\"701\",\"roomId\":\"701\",\"roomImId\":\"room701\",\"name\":\"Friday Movie Night\",\"publicRoom\":true}");
        ImChatActivity page = openChatWithTom(false);

        assertEquals("Forrest Gump", ((TextView) shownView(page, R.id.imTvName)).getText().toString());
        // A douBanScore of 9.5 is expected as the text "9.5".
        assertEquals("9.5", ((TextView) shownView(page, R.id.imTvRate)).getText().toString());
        assertEquals("Friday Movie Night", ((TextView) shownView(page, R.id.tv_film_name)).getText().toString());
        assertEquals("快来和我一起看剧吧", ((TextView) shownView(page, R.id.tvDesc)).getText().toString());

        ((View) shownView(page, R.id.tv_film_name).getParent()).performClick();
        ImTestSupport.idleUntil(() -> room.getMemberList().contains("im10001"));
    }

    @Test
    public void aCardWithBrokenDataShowsTheDataErrorAndKeepsTheChat() throws Exception {
        // The first document stops after "name": and does not parse; the second is complete.
        deliverCard("DT:profileMsg", "userProfile", "{\"id\":\"10003\",\"name\":");
        deliverCard("DT:profileMsg", "userProfile", "{\"id\":\"10003\",\"name\":\"Anna\",\"sex\":\"WOMAN\"}");
        ImChatActivity page = openChatWithTom(false);
        shownView(page, R.id.user_nick_name);
        assertEquals("数据异常", ShadowToast.getTextOfLatestToast());
        RecyclerView list = page.findViewById(R.id.im_rv_messages);
        // Both messages keep their rows even though the first failed to parse.
        assertEquals(2, list.getAdapter().getItemCount());
        TextView second = list.getLayoutManager().findViewByPosition(1).findViewById(R.id.user_nick_name);
        assertTrue(second.isShown() && second.getWidth() > 0);
        assertEquals("Anna", second.getText().toString());
    }

    @Test
    public void aChatMateInvitationIsAcceptedOnceAndOneForSomeoneElseIsRefused() throws Exception {
        // Both invitations name the same invitee. They arrive in order 802 then 801, so row 0
        // holds 802 and row 1 holds 801.
        deliverCard("DT:chatMateTeacherMsg", "chatMateTeacher",
                "{\"id\":\"802\",\"status\":0,\"user\":{\"id\":\"10003\",\"rongYunId\":\"im10003\",\"name\":\"Anna\"}}");
        deliverCard("DT:chatMateTeacherMsg", "chatMateTeacher",
                "{\"id\":\"801\",\"status\":0,\"user\":{\"id\":\"10003\",\"rongYunId\":\"im10003\",\"name\":\"Anna\"}}");
        ImChatActivity page = openChatWithTom(false);
        shownView(page, R.id.imTvAccept);
        RecyclerView list = page.findViewById(R.id.im_rv_messages);
        View notMine = list.getLayoutManager().findViewByPosition(0);
        View mine = list.getLayoutManager().findViewByPosition(1);
        assertEquals("Anna", ((TextView) mine.findViewById(R.id.imTvName)).getText().toString());

        notMine.findViewById(R.id.imTvAccept).performClick();
        // The backend refuses invitation 802 with a toast, and its accept button stays visible.
        ImTestSupport.idleUntil(() -> "邀请不存在".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("邀请不存在", ShadowToast.getTextOfLatestToast());
        assertTrue(notMine.findViewById(R.id.imTvAccept).isShown());

        mine.findViewById(R.id.imTvAccept).performClick();
        // The hi button becoming visible is the sign that acceptance of 801 reached the row.
        ImTestSupport.idleUntil(() -> mine.findViewById(R.id.imTvHi).getVisibility() == View.VISIBLE);
        assertEquals("已接受邀请", ShadowToast.getTextOfLatestToast());
        assertEquals(View.GONE, mine.findViewById(R.id.imTvReject).getVisibility());
        EMMessage answered = com.hyphenate.chat.EMClient.getInstance().chatManager().getConversation(PEER).getLastMessage();
        // The answer is stored as the conversation's last message, with status 1 in its
        // chatMateTeacher document.
        assertTrue(((String) answered.ext().get("chatMateTeacher")).contains("\"status\":1"));
    }

    @Test
    public void anInvitationAnsweredAfterItsRowScrolledAwayKeepsTheAnswerOnItsOwnMessage() throws Exception {
        // A backend of its own, so invitation 801 is still open whichever case runs first.
        BackendServer own = new BackendServer(new File("stubs/backend"), 60_000L).start(0);
        System.setProperty(NetworkConstants.BASE_URL_PROPERTY, own.getBaseUrl());
        // Signs in to the app again on the new server so that requests carry a session this server
        // knows.
        ImTestSupport.logInApp(own, "13800000001");
        for (int i = 0; i < 16; i++) {
            // Sixteen invitations: for i below 15 the id is "90" followed by i, giving 900 to
            // 9014, and the last, i = 15, is invitation 801 with name suffix 15.
            deliverCard("DT:chatMateTeacherMsg", "chatMateTeacher", "{\"id\":\"" + (i == 15 ? "801" : "90" + i)
                    + "\",\"status\":0,\"user\":{\"id\":\"10003\",\"rongYunId\":\"im10003\",\"name\":\"Anna " + i + "\"}}");
        }
        ImChatActivity page = openChatWithTom(false);
        shownView(page, R.id.imTvAccept);
        RecyclerView list = page.findViewById(R.id.im_rv_messages);
        // The row at position 15 must be laid out, and its name must be the one with suffix 15.
        View row = list.getLayoutManager().findViewByPosition(15);
        TextView name = row.findViewById(R.id.imTvName);
        assertEquals("Anna 15", name.getText().toString());

        // Accepted, then the list scrolled up before the answer: the row now shows another invitation.
        row.findViewById(R.id.imTvAccept).performClick();
        // The list scrolls up in 200-pixel steps, at most 40 times, until the remembered row view
        // shows a different invitation, meaning the view was reused.
        for (int i = 0; i < 40 && "Anna 15".equals(name.getText().toString()); i++) {
            list.scrollBy(0, -200);
        }
        assertTrue(!"Anna 15".equals(name.getText().toString()));
        ImTestSupport.idleUntil(() -> "已接受邀请".equals(ShadowToast.getTextOfLatestToast()));
        // The reused view's accept button stays visible, so the answer was not applied to
        // whichever invitation the view shows now.
        assertEquals(View.VISIBLE, row.findViewById(R.id.imTvAccept).getVisibility());
        for (EMMessage message : com.hyphenate.chat.EMClient.getInstance().chatManager().getConversation(PEER).getAllMessages()) {
            String document = (String) message.ext().get("chatMateTeacher");
            // For every message, the document holds status 1 exactly when its id is 801, and the
            // document itself serves as the failure message.
            assertEquals(document, document.contains("\"id\":\"801\""), document.contains("\"status\":1"));
        }
        own.stop();
    }

    @Test
    public void moreButtonOfANormalUserOpensTheChatSettings() throws Exception {
        ImChatActivity page = openChatWithTom(false);
        WidgetTopBar title = page.findViewById(R.id.title_bar_message);
        // The test waits for the more button, which becomes visible only after the chat has
        // loaded.
        ImTestSupport.idleUntil(() -> title.getRightImageView().getVisibility() == View.VISIBLE);
        assertTrue(title.getRightImageView().isShown());

        title.getRightImageView().performClick();
        Intent settings = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(SingleChatDetailAndSettingActivity.class.getName(), settings.getComponent().getClassName());

        SingleChatDetailAndSettingActivity page2 = Robolectric.buildActivity(SingleChatDetailAndSettingActivity.class, settings).setup().get();
        TextView name = page2.findViewById(R.id.text_name);
        // The name loads after the settings page opens, so the test waits for any text before
        // comparing.
        ImTestSupport.idleUntil(() -> name.getText().length() > 0);
        assertEquals("Tom", name.getText().toString());
        com.hyphenate.easeim.common.widget.SwitchItemView notDisturb = page2.findViewById(R.id.itemUserNotDisturb);
        assertTrue(notDisturb.isShown());
        // Switching on and then off must change the silent flag at once, because each check runs
        // right after setChecked with no idling.
        notDisturb.getSwitch().setChecked(true);
        assertTrue(com.hyphenate.easeui.helper.ImNotificationMessageHelper.isSilentConversation(PEER));
        notDisturb.getSwitch().setChecked(false);
        assertTrue(!com.hyphenate.easeui.helper.ImNotificationMessageHelper.isSilentConversation(PEER));
    }

    @Test
    public void aChatOpenedAgainSavesOneNoticeWhenAVideoCallEnds() throws Exception {
        openChatWithTom(false);
        // The first page is destroyed and the field cleared before the chat opens again, so two
        // page instances have existed by the time the event is posted.
        closeChat();
        openChatWithTom(false);
        com.jeremyliao.liveeventbus.LiveEventBus.get("im_group_video_call_finished").post(PEER);
        int notices = 0;
        // The notice is matched by its content text in the ext. A count of 1 means the destroyed
        // first page added nothing of its own.
        for (EMMessage message : com.hyphenate.easeui.helper.ImNotificationMessageHelper.getAllLocalMessage(PEER)) {
            if ("视频通话已结束".equals(message.ext().get("content"))) {
                notices++;
            }
        }
        assertEquals(1, notices);
    }

    @Test
    public void customerServiceChatHasNoMoreButton() throws Exception {
        ImChatActivity page = openChatWithTom(true);
        // Before checking, the test lets pending work settle, so a button that would appear later
        // would already be visible.
        AppDriver.settle();
        WidgetTopBar title = page.findViewById(R.id.title_bar_message);
        assertEquals(View.GONE, title.getRightImageView().getVisibility());
    }
}
