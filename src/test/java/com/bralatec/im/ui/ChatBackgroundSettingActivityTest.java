/*
 * Exercises the chat-background page as it is reached from a group's detail page, against the stub
 * backend, with the account logged in to both the app and IM. openFromGroupDetail builds the
 * detail activity and waits for the group to load. It clicks the background item and builds the
 * intent the detail page started for a result into a real ChatBackgroundSettingActivity, then
 * waits for three options. One test feeds a generated PNG back as the picker's result, and the
 * other taps a preset option and confirms. Both check the background stored on the group, then
 * build an ImChatActivity for the same group to see its background view receive the picture.
 */
package com.bralatec.im.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.Utils;
import com.bralatec.lib_base.base.Injection;
import com.bralatec.lib_base.bean.im.ChatGroupEntity;
import com.bralatec.lib_base.constant.NetworkConstants;
import com.bralatec.lib_base.net.TokenProvider;
import com.hyphenate.chat.HostSide;
import com.hyphenate.easeim.ImTestSupport;
import com.hyphenate.easeim.R;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Field;

import standin.backend.BackendServer;

/** The group owner sets the chat background from the group's detail page; the group chat shows it. */
@RunWith(RobolectricTestRunner.class)
public class ChatBackgroundSettingActivityTest {

    private static BackendServer server;

    @BeforeClass
    public static void startBackend() throws Exception {
        // Port 0 lets the stub server choose a free port; setUp reads the actual URL back.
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
        // Logs in to IM as well as the app, because both tests go on to build the group chat
        // screen.
        ImTestSupport.logInAppAndIm(server, "13800000002");
    }

    private static ChatGroupEntity group(String id) {
        // Looks the group up by its app id with a null IM id, and blocks for the first emission so
        // each assertion sees the backend's state at that moment.
        return Injection.INSTANCE.getDataRepository().getChatGroupInfo(id, null).blockingFirst();
    }

    /** From the detail page of English Corner, which Tom owns, to the background page. */
    private ChatBackgroundSettingActivity openFromGroupDetail() throws InterruptedException {
        // The detail page gets both ids for the group: the IM id "im-group-501" and the app id
        // "501".
        Intent intent = ChatGroupDetailActivity.getLaunchIntent(RuntimeEnvironment.getApplication(), "im-group-501", "501", null);
        ChatGroupDetailActivity detail = Robolectric.buildActivity(ChatGroupDetailActivity.class, intent).setup().get();
        TextView name = detail.findViewById(R.id.tv_group_name);
        // A non-empty name shows that the group info has arrived, and only then is the background
        // item checked for visibility.
        ImTestSupport.idleUntil(() -> name.getText().length() > 0);
        View item = detail.findViewById(R.id.item_group_tip);
        assertTrue(item.isShown());
        item.performClick();
        // Robolectric only records activities started for a result, so the recorded intent is
        // taken and built into the next page by hand.
        ShadowActivity.IntentForResult asked = shadowOf(detail).getNextStartedActivityForResult();
        assertEquals(ChatBackgroundSettingActivity.class.getName(), asked.intent.getComponent().getClassName());
        ChatBackgroundSettingActivity page = Robolectric.buildActivity(ChatBackgroundSettingActivity.class, asked.intent).setup().get();
        RecyclerView options = page.findViewById(R.id.recyclerView);
        // The page is ready once its option list holds three entries.
        ImTestSupport.idleUntil(() -> options.getAdapter().getItemCount() == 3);
        return page;
    }

    @Test
    public void aPickedPictureGoesUpAndTheGroupChatShowsIt() throws Exception {
        ChatBackgroundSettingActivity page = openFromGroupDetail();
        View upload = page.findViewById(R.id.addBackground);
        // A non-zero width and height prove that the upload button is laid out and not merely
        // attached.
        assertTrue(upload.isShown() && upload.getWidth() > 0 && upload.getHeight() > 0);
        upload.performClick();
        ShadowActivity.IntentForResult pick = shadowOf(page).getNextStartedActivityForResult();
        assertNotNull(pick);

        // A 40×30 ARGB bitmap is written as a PNG into the cache dir, so the picked Uri names a
        // real file whose length can be compared later.
        File picture = new File(RuntimeEnvironment.getApplication().getCacheDir(), "holiday.png");
        try (FileOutputStream out = new FileOutputStream(picture)) {
            Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // RESULT_OK with the file's Uri stands as the picker's answer; the page then uploads it
        // and finishes, which is what idleUntil waits for.
        shadowOf(page).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picture)));
        ImTestSupport.idleUntil(page::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(page).getResultCode());

        String background = group("501").getBackground();
        // The background is kept as a file: URI whose path contains /cos/image/upload/; the value
        // is passed as the assertion message so that a failure prints it.
        assertTrue(background, background.startsWith("file:") && background.contains("/cos/image/upload/"));
        // The file the URI points at must have the same byte length as the picture that was
        // picked.
        assertEquals(picture.length(), new File(Uri.parse(background).getPath()).length());

        ImageView shown = openGroupChat().findViewById(R.id.im_iv_chat_background);
        ImTestSupport.idleUntil(() -> shown.getDrawable() != null);
        assertNotNull(shown.getDrawable());
    }

    @Test
    public void aTappedOptionIsSetWithOk() throws Exception {
        ChatBackgroundSettingActivity page = openFromGroupDetail();
        RecyclerView options = page.findViewById(R.id.recyclerView);
        // Measure and layout give the list a 1080×400 area, so it creates view holders; without
        // them findViewHolderForAdapterPosition returns null.
        options.measure(0, 0);
        options.layout(0, 0, 1080, 400);
        // Picks the second option; the title bar's right-hand text then confirms the choice.
        options.findViewHolderForAdapterPosition(1).itemView.performClick();
        ((com.bralatec.lib_common.widget.WidgetTopBar) page.findViewById(R.id.titleBar)).getRightTextView().performClick();
        ImTestSupport.idleUntil(page::isFinishing);
        // A preset option is stored as a relative path, not as a full URL.
        assertEquals("/static/chat-bg/sky.png", group("501").getBackground());

        // the group chat asks for the picture the backend serves at that path
        ImageView shown = openGroupChat().findViewById(R.id.im_iv_chat_background);
        // Glide keeps its pending request under this view tag, and the private "model" field read
        // by reflection shows what was requested: the full URL must end with the stored relative
        // path.
        ImTestSupport.idleUntil(() -> shown.getTag(com.bumptech.glide.R.id.glide_custom_view_target_tag) != null);
        Object request = shown.getTag(com.bumptech.glide.R.id.glide_custom_view_target_tag);
        Field model = request.getClass().getDeclaredField("model");
        model.setAccessible(true);
        assertTrue(String.valueOf(model.get(request)).endsWith("/static/chat-bg/sky.png"));
    }

    /**
     * Builds the chat page directly from the IM conversation id and chat type 2, the value these
     * tests pass for a group chat.
     */
    private static ImChatActivity openGroupChat() {
        Intent chat = new Intent(RuntimeEnvironment.getApplication(), ImChatActivity.class);
        chat.putExtra("key_conversation_id", "im-group-501");
        chat.putExtra("key_chat_type", 2);
        return Robolectric.buildActivity(ImChatActivity.class, chat).setup().get();
    }
}
