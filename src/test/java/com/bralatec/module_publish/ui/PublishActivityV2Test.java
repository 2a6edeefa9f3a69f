/*
 * Robolectric tests for the publish screen, run against a BackendServer loaded from stubs/backend.
 * setUp gives the app a validated internet connection, points the repository at the server, logs
 * in as 13800000001 and waits for the profile, so every test starts with a known user and session.
 * Tests open the screen through the router and drive the pickers and the capture, gallery, editor
 * and cover screens by passing each result back to its caller. They then read the PublishBean
 * handed to UploadCheckService, start that service by hand, and judge the outcome by LiveEventBus
 * events, the draft database and the backend's hot labels. The draft database and the gallery's
 * static media lists are state that tests clear or add to.
 */
package com.bralatec.module_publish.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.os.Bundle;
import android.media.MediaMetadataRetriever;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;

import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.android.arouter.routes.ARouter$$Group$$dynamic;
import com.blankj.utilcode.util.Utils;
import com.bralatec.lib_base.base.Injection;
import com.bralatec.lib_base.base.UserManager;
import com.bralatec.lib_base.bean.label.SearchLabelEntity;
import com.bralatec.lib_base.bean.user.UserProfileWrapperEntity;
import com.bralatec.lib_base.constant.GlobalEventKeys;
import com.bralatec.lib_base.constant.NetworkConstants;
import com.bralatec.lib_base.constant.PublishConstants;
import com.bralatec.lib_base.data.DataRepository;
import com.bralatec.lib_base.data.pojo.MomentAddResponse;
import com.bralatec.lib_base.net.TokenProvider;
import com.bralatec.lib_base.net.error.BusinessErrorException;
import com.bralatec.lib_base.route.RouteCenter;
import com.bralatec.lib_base.bean.gallery.GalleryItem;
import com.bralatec.lib_base.data.pojo.DynamicType;
import com.bralatec.lib_gallery.ui.GalleryActivity;
import com.bralatec.module_publish.R;
import com.bralatec.module_publish.bean.PublishAddon;
import com.bralatec.module_publish.bean.PublishUser;
import com.bralatec.module_publish.bean.PublishBean;
import com.bralatec.module_publish.service.UploadCheckService;
import com.bralatec.module_publish.util.PublishBeanUtil;
import com.bralatec.module_publish.util.PublishUtil;
import com.bralatec.module_publish.vm.PublishDraftViewModel;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.bralatec.lib_gallery.ui.GalleryActivityTest;
import com.bralatec.module_publish.vm.PublishViewModel;
import com.tencent.qcloud.ugckit.module.singlepic.TCSinglePicEditorActivityV2;
import com.tencent.qcloud.ugckit.ui.TCVideoCoverActivity;
import com.tencent.qcloud.ugckit.ui.TCVideoCutActivity;
import com.tencent.qcloud.ugckit.ui.TCVideoEditorActivity;
import com.tencent.qcloud.ugckit.ui.TCVideoRecordActivity;
import com.bralatec.flo_app.AppDriver;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;
import org.robolectric.shadows.ShadowNetworkCapabilities;

import java.io.File;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.function.BooleanSupplier;

import standin.backend.BackendServer;

@RunWith(RobolectricTestRunner.class)
public class PublishActivityV2Test {

    /**
     * Shared by all tests in the class; started before the first and stopped after the last.
     */
    private static BackendServer server;
    private Application app;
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
        app = RuntimeEnvironment.getApplication();
        Utils.init(app);
        // The shadowed ConnectivityManager reports the active network as having validated
        // internet, for code that checks connectivity before sending.
        ConnectivityManager cm = app.getSystemService(ConnectivityManager.class);
        NetworkCapabilities caps = ShadowNetworkCapabilities.newInstance();
        shadowOf(caps).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET);
        shadowOf(caps).addCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED);
        shadowOf(cm).setNetworkCapabilities(cm.getActiveNetwork(), caps);
        // Clears stored tokens so the login below starts a fresh session.
        TokenProvider.getTokenProvider().clearAll();
        // The base URL property is set before the repository is obtained and used, so its requests
        // go to this run's server.
        System.setProperty(NetworkConstants.BASE_URL_PROPERTY, server.getBaseUrl());
        repository = Injection.INSTANCE.getDataRepository();
        // Logs in with the code the server issued for this mobile, then loads the profile; the
        // one-shot listener only flags success, and a load error fails setUp at once.
        repository.sendVerifyCode("13800000001").blockingFirst();
        repository.loginByVerifyCode("13800000001", server.latestCode("13800000001")).blockingFirst();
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
        // Blocks until the profile callback has run, so each test has the user id that drafts are
        // stored under.
        waitFor(loaded::get);
    }

    private static void waitFor(BooleanSupplier done) {
        // Runs the looper in 50 ms steps until the condition holds; a timeout names it only as
        // "the condition".
        AppDriver.idleUntil("the condition", Duration.ofMillis(50), done);
    }

    /** As the share entry does: a post started through /dynamic/publish/home; then the user types. */
    private PublishActivityV2 open(String text) {
        // Registers the dynamic route group so the publish path resolves.
        ARouter.getInstance().addRouteGroup(new ARouter$$Group$$dynamic());
        Bundle extras = new Bundle();
        // The isShare flag travels in the extras as the share entry sends it.
        extras.putBoolean("isShare", true);
        // ARouter keeps the context of its first init across Robolectric's applications
        RouteCenter.getPostcard(PublishConstants.PUBLISH_LIVE_START).with(extras).navigation(app);
        // The router only records the start, so the screen is then built from that intent and
        // taken through its lifecycle.
        Intent intent = shadowOf(app).getNextStartedActivity();
        assertEquals(PublishActivityV2.class.getName(), intent.getComponent().getClassName());
        PublishActivityV2 a = Robolectric.buildActivity(PublishActivityV2.class, intent).setup().get();
        // The text is set after setup, as a user would type it once the screen is shown.
        a.<EditText>findViewById(R.id.publishEdit).setText(text);
        return a;
    }

    /**
     * Returns a label's moment count by id; a missing label fails the test, so the topic must
     * still be among the hot labels after publishing.
     */
    private static long momentCount(List<SearchLabelEntity> labels, String id) {
        for (SearchLabelEntity l : labels) {
            if (l.getId().equals(id)) {
                return l.getMomentCount();
            }
        }
        throw new AssertionError("no label " + id);
    }

    /** Write a text moment, add a topic from the topic picker, publish; the backend has it. */
    @Test
    public void publishesTextMomentWithTopic() {
        List<SearchLabelEntity> before = repository.getHotLabels(0, 20, "").blockingFirst().getLabels();
        // The first hot label becomes the topic, and its count before publishing is the baseline
        // for the final check.
        SearchLabelEntity topic = before.get(0);

        PublishActivityV2 a = open("Practising English every day");
        // Lets two seconds of delayed main-thread work run before the first tap.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        AppDriver.tap(a.findViewById(R.id.publish_topic));
        // The topic picker itself is not run; the result it would return is built with
        // PublishTopicActivity.intent and handed straight back.
        Intent toTopics = shadowOf(a).getNextStartedActivityForResult().intent;
        assertEquals(PublishTopicActivity.class.getName(), toTopics.getComponent().getClassName());
        List<SearchLabelEntity> picked = new ArrayList<>();
        picked.add(topic);
        shadowOf(a).receiveResult(toTopics, Activity.RESULT_OK, PublishTopicActivity.intent(null, picked));

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        AppDriver.tap(a.findViewById(R.id.publish_submit));
        // Submitting closes the screen and hands the task to UploadCheckService as a serialized
        // PublishBean under taskBean.
        assertTrue(a.isFinishing());
        Intent task = shadowOf(app).getNextStartedService();
        assertEquals(UploadCheckService.class.getName(), task.getComponent().getClassName());
        PublishBean bean = (PublishBean) task.getSerializableExtra("taskBean");
        assertEquals("Practising English every day", bean.getSummary());
        assertEquals(topic.getId(), bean.getTopicList().get(0).getId());

        List<MomentAddResponse> published = new ArrayList<>();
        // The observer is registered before the service runs, so the finish event is collected.
        LiveEventBus.get(GlobalEventKeys.EVENT_PUBLISH_FINISHED, MomentAddResponse.class).observeForever(published::add);
        // Robolectric only records started services, so the service is created and started by hand
        // with the same intent.
        Robolectric.buildService(UploadCheckService.class, task).create().startCommand(0, 1);
        waitFor(() -> !published.isEmpty());
        assertNotNull(published.get(0).id);
        List<SearchLabelEntity> after = repository.getHotLabels(0, 20, "").blockingFirst().getLabels();
        // The topic's moment count must rise by exactly one, for example 5 before and 6 after,
        // which shows the backend stored the moment under that topic.
        assertEquals(momentCount(before, topic.getId()) + 1, momentCount(after, topic.getId()));
    }

    /**
     * Starts a new post with no extras and no text; during setup the screen starts the capture
     * screen for a result.
     */
    private PublishActivityV2 openNewPost() {
        ARouter.getInstance().addRouteGroup(new ARouter$$Group$$dynamic());
        RouteCenter.getPostcard(PublishConstants.PUBLISH_LIVE_START).navigation(app);
        return Robolectric.buildActivity(PublishActivityV2.class, shadowOf(app).getNextStartedActivity()).setup().get();
    }

    /**
     * A new post opens the capture screen at once; its album lists the device's pictures
     * and the two picked come back as the post's images, which are uploaded when it is published.
     */
    @SuppressWarnings("unchecked")
    @Test
    public void newPostTakesPicturesFromAlbumAndUploadsThem() throws Exception {
        // The media lists are static, so they are cleared to leave only the two pictures added
        // below.
        GalleryActivityTest.Media.images.clear();
        GalleryActivityTest.Media.videos.clear();
        File first = GalleryActivityTest.addMedia("park1.jpg", "image/jpeg");
        File second = GalleryActivityTest.addMedia("park2.jpg", "image/jpeg");
        PublishActivityV2 a = openNewPost();
        TCVideoRecordActivity capture = AppDriver.launchForResult(a);
        AppDriver.tap(capture.findViewById(com.tencent.qcloud.ugckit.R.id.ugckit_record_album));
        GalleryActivity gallery = AppDriver.launchForResult(capture);
        RecyclerView grid = gallery.findViewById(R.id.gallery_list);
        waitFor(() -> grid.getAdapter().getItemCount() == 2);
        // Pictures are picked in order, and that order is kept in the post's addon list.
        AppDriver.tap(AppDriver.item(grid, 0));
        AppDriver.tap(AppDriver.item(grid, 1));
        AppDriver.tap(gallery.findViewById(R.id.gallery_done));
        // Each screen's result goes back to the one that started it: gallery to capture, then
        // capture to the post.
        AppDriver.returnResult(capture, gallery);
        assertTrue(capture.isFinishing());
        AppDriver.returnResult(a, capture);
        assertTrue(!a.isFinishing());
        RecyclerView addons = a.findViewById(R.id.publishAddonList);
        List<PublishAddon> added = (List<PublishAddon>) ((BaseQuickAdapter<?, ?>) addons.getAdapter()).getData();
        assertEquals(first.getPath(), added.get(0).path);
        assertEquals(second.getPath(), added.get(1).path);

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        a.<EditText>findViewById(R.id.publishEdit).setText("Two pictures from the park");
        AppDriver.tap(a.findViewById(R.id.publish_submit));
        Intent task = shadowOf(app).getNextStartedService();
        PublishBean bean = (PublishBean) task.getSerializableExtra("taskBean");
        // Two pictures make an image moment with both files as addons, the first picked first.
        assertEquals(DynamicType.MOMENT_IMAGE, bean.getType());
        assertEquals(2, bean.getAddonList().size());
        assertEquals(first.getPath(), bean.getAddonList().get(0).path);

        List<MomentAddResponse> published = new ArrayList<>();
        LiveEventBus.get(GlobalEventKeys.EVENT_PUBLISH_FINISHED, MomentAddResponse.class).observeForever(published::add);
        Robolectric.buildService(UploadCheckService.class, task).create().startCommand(0, 1);
        waitFor(() -> !published.isEmpty());
        // the pictures were uploaded to the moment bucket
        File bucket = new File(app.getCacheDir(), "cos/moment");
        assertTrue(bucket.exists());
    }

    /** Leaving with content saves a draft; the draft list has it and opening it brings the post back. */
    @Test
    public void exitSavesDraftThatReopens() {
        PublishActivityV2 a = open("Draft about my weekend");
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        // Leaving with text asks for confirmation; the dialog is found by its ConfirmDialog tag
        // once the looper has run, and its confirm button saves the draft and closes the screen.
        AppDriver.tap(a.findViewById(R.id.publish_exit));
        shadowOf(Looper.getMainLooper()).idle();
        androidx.fragment.app.DialogFragment dialog = (androidx.fragment.app.DialogFragment) a.getSupportFragmentManager().findFragmentByTag("ConfirmDialog");
        dialog.requireView().findViewById(com.bralatec.lib_common.R.id.llConfirm).performClick();
        waitFor(a::isFinishing);

        // A fresh view model loads the drafts from storage, independent of the closed screen.
        PublishDraftViewModel drafts = new PublishDraftViewModel();
        drafts.getPublishDraftData(app);
        waitFor(() -> !drafts.publishDraftList.getValue().isEmpty());
        // The first draft in the list is expected to be the one just saved.
        PublishBean draft = drafts.publishDraftList.getValue().get(0);
        assertEquals("Draft about my weekend", draft.getSummary());

        // Passing the draft's id reopens the screen with its content, which is filled in
        // asynchronously.
        Intent reopen = new Intent(app, PublishActivityV2.class).putExtra("id", draft.id);
        PublishActivityV2 b = Robolectric.buildActivity(PublishActivityV2.class, reopen).setup().get();
        EditText edit = b.findViewById(R.id.publishEdit);
        waitFor(() -> "Draft about my weekend".equals(edit.getText().toString()));
    }

    /** Loading the drafts again leaves the list of the last load as it was. */
    @Test
    public void reloadingDraftsLeavesLastListAlone() {
        // The draft is stored under the logged-in user's id so the view model's load includes it;
        // insertToDraftDb gives a positive id on success.
        PublishBean saved = new PublishBean();
        saved.setSummary("A draft kept for later");
        saved.userId = UserManager.getInstance().getUserId();
        assertTrue(PublishUtil.insertToDraftDb(saved) > 0);
        PublishDraftViewModel drafts = new PublishDraftViewModel();
        // Keeps the list object the view model starts with, because each load is detected by the
        // LiveData holding a different list object, not by its content.
        List<PublishBean> empty = drafts.publishDraftList.getValue();
        drafts.getPublishDraftData(app);
        waitFor(() -> drafts.publishDraftList.getValue() != empty);
        List<PublishBean> shown = drafts.publishDraftList.getValue();
        int count = shown.size();

        // A second load must publish a new list and leave the first load's list untouched; if that
        // list held 1 draft, shown must still have size 1 afterwards.
        drafts.getPublishDraftData(app);
        waitFor(() -> drafts.publishDraftList.getValue() != shown);
        assertEquals(count, shown.size());
    }

    /** "@" picks a friend from the mention page; the name goes into the text and the user into the post. */
    @Test
    public void mentionsFriendPickedFromMentionPage() {
        // Lily follows the seeded Kate and Ben
        PublishActivityV2 a = open("Hiking with ");
        // Lets delayed main-thread work run before the @ button is tapped.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        AppDriver.tap(a.findViewById(R.id.publish_at_people));
        Intent toMention = shadowOf(a).getNextStartedActivityForResult().intent;
        assertEquals(PublishMentionActivity.class.getName(), toMention.getComponent().getClassName());
        // The mention page is built from the intent the screen started and lists the two friends
        // loaded from the server.
        PublishMentionActivity m = Robolectric.buildActivity(PublishMentionActivity.class, toMention).setup().get();
        RecyclerView friends = m.findViewById(R.id.publish_mention_list);
        waitFor(() -> friends.getAdapter().getItemCount() == 2);
        // Tapping a friend sets the page's result and finishes it; that result intent is passed
        // back to the post and also decoded with PublishMentionActivity.read.
        AppDriver.tap(AppDriver.item(friends, 0));
        assertTrue(m.isFinishing());

        shadowOf(a).receiveResult(toMention, Activity.RESULT_OK, shadowOf(m).getResultIntent());
        List<PublishUser> mentioned = PublishMentionActivity.read(shadowOf(m).getResultIntent());
        assertEquals("10006", mentioned.get(0).id);
        String text = a.<EditText>findViewById(R.id.publishEdit).getText().toString();
        // The picked friend's name follows an @ in the text; a failure message shows the whole
        // text.
        assertTrue(text, text.contains("@" + mentioned.get(0).name));
    }

    /**
     * Drafts marked as being published go out when the service starts without a task; one the
     * backend refuses stays saved and the failure is reported, one that goes out is removed.
     */
    @Test
    public void refusedDraftStaysAndPublishedDraftIsRemoved() {
        long me = UserManager.getInstance().getUserId();
        PublishBean draft = new PublishBean();
        draft.setSummary("A draft with a topic that is gone");
        // Topic 999 is one the backend refuses, so the first publish of this draft fails.
        SearchLabelEntity gone = new SearchLabelEntity();
        gone.setId("999");
        gone.name = "gone";
        List<SearchLabelEntity> topics = new ArrayList<>();
        topics.add(gone);
        draft.setTopicList(topics);
        draft.userId = me;
        // Status 0 marks the draft as one the service publishes when it is started without a task
        // bean.
        draft.status = 0;
        long id = PublishUtil.insertToDraftDb(draft);
        assertTrue(id > 0);

        List<String> errors = new ArrayList<>();
        // The refusal is reported on the hide-progress event with the value "error".
        LiveEventBus.get(GlobalEventKeys.EVENT_PUBLISH_HIDE_PROGRESS, String.class).observeForever(errors::add);
        // Started with no taskBean extra, the service takes its work from the draft database.
        Robolectric.buildService(UploadCheckService.class, new Intent(app, UploadCheckService.class)).create().startCommand(0, 1);
        waitFor(() -> errors.contains("error"));
        // The refused draft is still stored under the same id.
        assertNotNull(PublishUtil.getPublishBeanFromDb(id));

        PublishBean saved = PublishUtil.getPublishBeanFromDb(id);
        // With the topic list emptied and the row updated in place, the same draft can go through
        // on the next start.
        saved.setTopicList(new ArrayList<>());
        assertTrue(PublishBeanUtil.updatePublishBean(app, saved, id));
        List<MomentAddResponse> published = new ArrayList<>();
        LiveEventBus.get(GlobalEventKeys.EVENT_PUBLISH_FINISHED, MomentAddResponse.class).observeForever(published::add);
        Robolectric.buildService(UploadCheckService.class, new Intent(app, UploadCheckService.class)).create().startCommand(0, 2);
        waitFor(() -> !published.isEmpty());
        // A draft that was published is deleted, so looking it up by id returns null.
        assertEquals(null, PublishUtil.getPublishBeanFromDb(id));
    }

    /**
     * The capture screen switched to recording records a clip on the device; the post
     * shows it, and its cover is chosen among the clip's frames.
     */
    @Test
    public void recordsVideoForPostAndChoosesItsCover() throws Exception {
        PublishActivityV2 a = openNewPost();
        TCVideoRecordActivity capture = AppDriver.launchForResult(a);
        // Switches the capture screen to recording before the capture button is tapped;
        // answerCamera then supplies the clip and the screen finishes.
        AppDriver.tap(capture.findViewById(com.tencent.qcloud.ugckit.R.id.ugckit_record_switch));
        AppDriver.tap(capture.findViewById(com.tencent.qcloud.ugckit.R.id.ugckit_record_capture));
        AppDriver.answerCamera(capture);
        assertTrue(capture.isFinishing());
        AppDriver.returnResult(a, capture);
        View chooseCover = a.findViewById(R.id.clickVideoCover);
        waitFor(chooseCover::isShown);
        // The bean is read from the screen's PublishViewModel, and the test keeps this object and
        // expects the later changes to appear on it.
        PublishBean bean = new ViewModelProvider(a).get(PublishViewModel.class).publishBeanLiveData.getValue();
        // the video goes into the post once its first-frame cover is made
        waitFor(() -> bean.getVideoItem() != null);
        // The clip from the camera lasts 3000 ms.
        assertEquals(3000, bean.getVideoItem().duration());

        AppDriver.tap(chooseCover);
        TCVideoCoverActivity covers = AppDriver.launchForResult(a);
        RecyclerView frames = covers.findViewById(com.tencent.qcloud.ugckit.R.id.ugc_cover_list);
        // Three frames are offered as covers; the third, index 2, is chosen and confirmed with the
        // title bar's right group.
        waitFor(() -> frames.getAdapter().getItemCount() == 3);
        AppDriver.tap(AppDriver.item(frames, 2));
        AppDriver.tap(covers.findViewById(com.tencent.qcloud.ugckit.R.id.page_title_right_group));
        waitFor(covers::isFinishing);
        AppDriver.returnResult(a, covers);
        // The chosen frame's index is stored on the video item, and a non-empty cover file is
        // written.
        assertEquals(2, bean.getVideoItem().index);
        assertTrue(new File(bean.getCoverPath()).length() > 0);
    }

    /**
     * While recording, one picture from the album opens the single-picture editor; a video
     * from the album goes through the cut screen into the post.
     */
    @Test
    public void albumPictureOpensSinglePictureEditorAndVideoIsCutIntoPost() throws Exception {
        GalleryActivityTest.Media.images.clear();
        GalleryActivityTest.Media.videos.clear();
        File picture = GalleryActivityTest.addMedia("face.jpg", "image/jpeg");
        File clip = GalleryActivityTest.addMedia("clip.mp4", "video/mp4");
        // Gives the clip a 10,000 ms duration, so metadata reads for its path return a length.
        ShadowMediaMetadataRetriever.addMetadata(clip.getPath(), MediaMetadataRetriever.METADATA_KEY_DURATION, "10000");
        PublishActivityV2 a = openNewPost();
        TCVideoRecordActivity capture = AppDriver.launchForResult(a);
        AppDriver.tap(capture.findViewById(com.tencent.qcloud.ugckit.R.id.ugckit_record_switch));

        AppDriver.tap(capture.findViewById(com.tencent.qcloud.ugckit.R.id.ugckit_record_album));
        GalleryActivity gallery = AppDriver.launchForResult(capture);
        RecyclerView grid = gallery.findViewById(R.id.gallery_list);
        // In record mode the album first lists only the picture, so one item shows.
        waitFor(() -> grid.getAdapter().getItemCount() == 1);
        AppDriver.tap(AppDriver.item(grid, 0));
        AppDriver.tap(gallery.findViewById(R.id.gallery_done));
        AppDriver.returnResult(capture, gallery);
        // One picture picked while recording opens the single-picture editor with its path under
        // fragment_single_pic; confirming it keeps the capture screen open.
        TCSinglePicEditorActivityV2 editor = AppDriver.launchForResult(capture);
        assertEquals(picture.getPath(), editor.getIntent().getStringExtra("fragment_single_pic"));
        AppDriver.tap(editor.findViewById(com.tencent.qcloud.ugckit.R.id.btn_ok));
        AppDriver.returnResult(capture, editor);
        assertTrue(!capture.isFinishing());

        // the videos are listed after the picture folders
        AppDriver.tap(capture.findViewById(com.tencent.qcloud.ugckit.R.id.ugckit_record_album));
        GalleryActivity videos = AppDriver.launchForResult(capture);
        RecyclerView videoGrid = videos.findViewById(R.id.gallery_list);
        waitFor(() -> videoGrid.getAdapter().getItemCount() == 1);
        // The folder chooser is a dialog, and its last folder holds the videos.
        AppDriver.tap(videos.findViewById(R.id.gallery_folder));
        RecyclerView folders = ShadowDialog.getLatestDialog().findViewById(R.id.gallery_folder_list);
        AppDriver.tap(AppDriver.item(folders, folders.getAdapter().getItemCount() - 1));
        // The grid reloads asynchronously, so the first item is awaited until it is a video.
        waitFor(() -> ((GalleryItem) ((BaseQuickAdapter<?, ?>) videoGrid.getAdapter()).getItem(0)).isVideo());
        AppDriver.tap(AppDriver.item(videoGrid, 0));
        AppDriver.tap(videos.findViewById(R.id.gallery_done));
        AppDriver.returnResult(capture, videos);

        // A picked video goes to the cut screen, whose confirm opens the editor; results then
        // travel back from editor to cut, cut to capture, and capture to the post.
        TCVideoCutActivity cut = AppDriver.launchForResult(capture);
        AppDriver.tap(cut.findViewById(com.tencent.qcloud.ugckit.R.id.ugckit_title_right));
        TCVideoEditorActivity edit = AppDriver.launchForResult(cut);
        AppDriver.tap(edit.findViewById(com.tencent.qcloud.ugckit.R.id.ugckit_title_right));
        waitFor(edit::isFinishing);
        AppDriver.returnResult(cut, edit);
        AppDriver.returnResult(capture, cut);
        assertTrue(capture.isFinishing());
        AppDriver.returnResult(a, capture);
        waitFor(a.findViewById(R.id.clickVideoCover)::isShown);
        PublishBean bean = new ViewModelProvider(a).get(PublishViewModel.class).publishBeanLiveData.getValue();
        waitFor(() -> bean.getVideoItem() != null);
        // The post's video item points at a file that exists.
        assertTrue(new File(bean.getVideoItem().path).isFile());
    }

    /**
     * Text with Chinese in it is not published: it is put into English first, for the user to send.
     * A second text on the same page is translated too, with no "cannot translate" toast.
     */
    @Test
    public void chineseTextIsTranslatedInsteadOfPublished() {
        PublishActivityV2 a = open("今天我学习英语");
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        AppDriver.tap(a.findViewById(R.id.publish_submit));
        EditText edit = a.findViewById(R.id.publishEdit);
        // The translation replaces the text in the box; the screen stays open and no upload
        // service is started.
        waitFor(() -> "today I studied English".equals(edit.getText().toString()));
        assertTrue(!a.isFinishing());
        assertEquals(null, shadowOf(app).getNextStartedService());

        // A second text on the same screen, with a second of looper time before it is submitted.
        edit.setText("今天我学习英语很开心");
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        AppDriver.tap(a.findViewById(R.id.publish_submit));
        waitFor(() -> "today I studied English am very happy".equals(edit.getText().toString()));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // No toast appears across both submits, including any "cannot translate" one.
        assertEquals(0, shadowOf(app).getShownToasts().size());
    }
}
