/*
 * Lets a teacher keep up to two introduction videos and save them as one VIDEO_SET edit. The
 * shared state is videoSelectedList. Existing videos enter it as LocalMedia whose cutPath holds
 * the video key or URI and whose parentFolderName holds the cover. New picks from
 * StudySelectMultiVideoUtils are appended, and null entries pad the list to two so an empty slot
 * can be tapped to pick more. Confirm uploads the list through the helper. When the upload
 * finishes, the callback checks that every entry has a cutPath, then either submits or marks the
 * failure. A successful save returns result code 1 and closes the page.
 */
package com.bralatec.module_study.activity.chatmate;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.luck.picture.lib.entity.LocalMedia;
import com.bralatec.lib_base.base.BaseActivity;
import com.bralatec.lib_base.bean.AttachmentAddRequest;
import com.bralatec.lib_base.bean.AttachmentCover;
import com.bralatec.lib_base.bean.media.RichMediaEntity;
import com.bralatec.lib_base.bean.user.ChatmateUserEntity;
import com.bralatec.lib_base.net.NetCallback;
import com.bralatec.lib_base.net.error.BusinessErrorException;
import com.bralatec.lib_base.util.OnSingleClickListener;
import com.bralatec.lib_base.util.StatusBarUtil;
import com.bralatec.lib_base.util.ToastUtil;
import com.bralatec.lib_base.util.UrlUtils;
import com.bralatec.lib_common.dialog.LoadingPopupWindow;
import com.bralatec.module_study.R;
import com.bralatec.module_study.activity.UrlVideoPlayerActivity;
import com.bralatec.module_study.adapter.ChatPartnerTeacherEditVideoAdapter;
import com.bralatec.module_study.databinding.StudyActivityChatPartnerTeacherEditVideoBinding;
import com.bralatec.module_study.helper.StudySelectMultiVideoUtils;
import com.bralatec.module_study.vm.ChatMateTeacherViewModel;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Reached from the profile page, which passes the entity as "arg_entity" under request code 1.
 */
@Route(path = "/study/chat-mate/profile/video")
public class ChatMateTeacherVideoIntroductionActivity extends BaseActivity<StudyActivityChatPartnerTeacherEditVideoBinding, ChatMateTeacherViewModel> {

    String TAG = ChatMateTeacherVideoIntroductionActivity.class.getSimpleName();
    @Autowired(name = "arg_entity")
    ChatmateUserEntity bean;


    ChatPartnerTeacherEditVideoAdapter adapter;

    /**
     * Backs the adapter directly. It holds the real entries plus null placeholders, and the nulls
     * are stripped before every count, upload or submit.
     */
    List<LocalMedia> videoSelectedList = new ArrayList<>();

    /**
     * Handed to the picker before each pick and appended to videoSelectedList in onSelected; it is
     * cleared before every new pick.
     */
    List<LocalMedia> newAdded = new ArrayList<>();

    StudySelectMultiVideoUtils videoUtils;
    /**
     * True when the confirm button started the upload, so a finished upload goes on to submit. A
     * per-item re-upload sets it false and stops once uploading is done.
     */
    boolean isUploadFromSubmitButton = false;

    @Override
    public int layoutId() {
        return R.layout.study_activity_chat_partner_teacher_edit_video;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        ARouter.getInstance().inject(this);
        StatusBarUtil.setStatusBarTextDarkMode(this);

        videoUtils = new StudySelectMultiVideoUtils(this);
        videoUtils.setMaxSelectNum(2);
        videoUtils.setCallback(new StudySelectMultiVideoUtils.Callback() {
            @Override
            public void onSelected() {
                // Each remove(null) drops only the first placeholder, so two calls clear both
                // slots before the new picks are appended and the list is padded again.
                videoSelectedList.remove(null);
                videoSelectedList.remove(null);
                videoSelectedList.addAll(newAdded);
                addToTwoAndShow();
            }

            @Override
            public void onUploadFinish() {
                // An entry counts as uploaded once its cutPath is set. Videos loaded from the
                // profile already have one, and null placeholders are skipped.
                boolean allUploaded = true;

                for (LocalMedia localMedia : videoSelectedList) {
                    if (localMedia != null && TextUtils.isEmpty(localMedia.getCutPath())) {
                        allUploaded = false;
                        break;
                    }
                }
                // Re-padding clears the adapter's fail flag, so it runs before the failure branch
                // sets the flag again.
                addToTwoAndShow();

                if (allUploaded) {
                    if (isUploadFromSubmitButton) {
                        submitAfterSelect();
                    } else {
                        LoadingPopupWindow.cancel();
                        ToastUtil.showCenter(getString(R.string.study_upload_plz_click_upload));
                    }
                } else {
                    LoadingPopupWindow.cancel();
                    ToastUtil.showCenter(getString(R.string.study_badnetworK_and_check));
                    adapter.setCheckFail(true);
                    adapter.notifyDataSetChanged();
                }
            }
        });

        // Each existing video becomes a LocalMedia marked as cut, with its URI in cutPath and its
        // cover in parentFolderName; submit reads these same fields back.
        for (RichMediaEntity video : bean.getVideos()) {
            LocalMedia localMedia = new LocalMedia();
            localMedia.setCut(true);
            localMedia.setCutPath(video.getUri());
            localMedia.setParentFolderName(video.getCover());
            videoSelectedList.add(localMedia);
        }

        initAdapter();

        addToTwoAndShow();

    }

    void initAdapter() {
        adapter = new ChatPartnerTeacherEditVideoAdapter(R.layout.study_adapter_edit_video, videoSelectedList);
        binding.studyRv.setLayoutManager(new LinearLayoutManager(this));
        binding.studyRv.setAdapter(adapter);
        adapter.setOnItemClickListener((adapter, view, position) -> {
            // Only a tap on an empty slot opens the picker. Example: one kept video plus a
            // placeholder leaves a list of one after stripping, so the limit becomes 1; with no
            // videos kept the limit is 2.
            if (position >= videoSelectedList.size() || videoSelectedList.get(position) == null) {
                videoSelectedList.remove(null);
                videoSelectedList.remove(null);
                if (videoSelectedList.size() == 1) {
                    videoUtils.setMaxSelectNum(1);
                } else {
                    videoUtils.setMaxSelectNum(2);
                }
                newAdded.clear();
                videoUtils.setSelectedList(newAdded);
                videoUtils.start();
            }
        });

        adapter.setOnItemChildClickListener((adapter, view, position) -> {
            if (view.getId() == R.id.studyIvDel) {
                // Deleting removes that entry and pads the list again, so the freed slot shows as
                // empty.
                videoSelectedList.remove(position);
                addToTwoAndShow();
            }
            if (view.getId() == R.id.studyVideo) {
                LocalMedia localMedia = videoSelectedList.get(position);
                // Entries with a cutPath, whether existing or uploaded, play from their URL. A
                // picked video not yet uploaded plays from its local file.
                if (!TextUtils.isEmpty(localMedia.getCutPath())) {
                    UrlVideoPlayerActivity.start(ChatMateTeacherVideoIntroductionActivity.this, UrlUtils.fixUrl(localMedia.getCutPath()));
                } else if (!TextUtils.isEmpty(localMedia.getPath())) {
                    UrlVideoPlayerActivity.start(ChatMateTeacherVideoIntroductionActivity.this, new File(localMedia.getPath()).toURI().toString());
                }
            }
            if (view.getId() == R.id.studyLinReupload) {
                LoadingPopupWindow.show();
                // A re-upload does not submit afterwards; onUploadFinish only reports the outcome.
                isUploadFromSubmitButton = false;
                videoUtils.reupload();
            }
        });

    }

    @Override
    public void initViewObservable() {
        binding.studyTvConfirm.setOnClickListener(new OnSingleClickListener(v -> {
            if (videoUtils == null) {
                ToastUtil.showCenter("您未做修改");
            } else {
                // Placeholders are stripped so the helper uploads only real entries;
                // onUploadFinish pads the list again afterwards.
                videoSelectedList.remove(null);
                videoSelectedList.remove(null);
                videoUtils.setSelectedList(videoSelectedList);
                LoadingPopupWindow.show();
                isUploadFromSubmitButton = true;
                videoUtils.startUpload();

            }

        }, 1000));
    }

    // Pads the list with null placeholders so two video slots are always shown
    void addToTwoAndShow() {
        while (videoSelectedList.size() < 2)
            videoSelectedList.add(null);

        // Every redraw clears the failure marking. onUploadFinish sets it again after this call
        // when an upload failed.
        adapter.setCheckFail(false);
        adapter.notifyDataSetChanged();

    }

    void submitAfterSelect() {
        submit(videoSelectedList, new NetCallback<String>() {
            @Override
            public void onSuccess(String o) {
                Log.e(TAG, "onSuccess: " + o);
                runOnUiThread(() -> {
                    addToTwoAndShow();
                    LoadingPopupWindow.cancel();
                    ToastUtil.showCenter("修改成功");
                    // Result code 1 tells the profile page to reload the entity from the server.
                    setResult(1);
                    finish();
                });

            }

            @Override
            public void onErr(BusinessErrorException e) {
                Log.e(TAG, "onErr: " + e.getMsg());

                // On failure the page stays open with its list intact, so the user can confirm
                // again.
                runOnUiThread(() -> {
                    LoadingPopupWindow.cancel();
                    ToastUtil.showCenter(getString(R.string.study_badnetworK_and_check));
                });
            }
        });

    }

    /**
     * Builds one attachment request per non-null entry, taking the video key from cutPath and the
     * cover key from parentFolderName. Example: two entries give a videos list of two. A list
     * holding only placeholders sends an empty videos list.
     */
    void submit(List<LocalMedia> list, NetCallback<String> netCallback) {
        List<AttachmentAddRequest> videosUpload = new ArrayList<>();

        for (LocalMedia localMedia : list) {
            if (localMedia == null) continue;
            AttachmentAddRequest videoUpload = new AttachmentAddRequest();
            videoUpload.setTempKey(localMedia.getCutPath());
            videoUpload.setContentType("VIDEO");
            AttachmentCover attachmentCover = new AttachmentCover();
            attachmentCover.setContentType("IMAGE");
            attachmentCover.setTempKey(localMedia.getParentFolderName());
            videoUpload.setCover(attachmentCover);
            videosUpload.add(videoUpload);
        }

        Map<String, Object> map = new HashMap<>();
        map.put("editType", "VIDEO_SET");
        map.put("videos", videosUpload);
        map.put("id", bean.getId());

        viewModel.submitEditInfo(map, netCallback);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The list is padded before the result reaches the helper, whose callbacks strip and pad
        // it again.
        if (videoUtils != null) {
            addToTwoAndShow();
            videoUtils.onActivityResult(requestCode, resultCode, data);
        }

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        LoadingPopupWindow.cancel();
    }
}
