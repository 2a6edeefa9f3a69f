/*
 * Collects a user's application to become a chat mate and submits it through the view model. The
 * application holds an avatar, real name, 18-character ID number, school, introduction, teaching
 * years, up to 10 labels, up to 8 qualification images, up to 8 other images and up to 2 videos.
 * Start-up fills the fields from a rejected application passed in, or otherwise from a JSON draft
 * kept in MMKV under a per-user key. onDestroy writes that draft back unless a submission
 * succeeded. Submission is a chain: the confirm tap validates and may re-upload a remote avatar,
 * then commit() starts each pending media upload in turn, and each successful upload callback
 * calls commit() again until every group has keys and the request map is sent.
 */
package com.bralatec.module_study.activity.chatmate;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.MotionEvent;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.StringUtils;
import com.google.android.flexbox.FlexboxLayoutManager;
import com.google.gson.reflect.TypeToken;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.kingja.loadsir.core.LoadService;
import com.luck.picture.lib.entity.LocalMedia;
import com.tencent.cos.xml.exception.CosXmlClientException;
import com.tencent.cos.xml.exception.CosXmlServiceException;
import com.tencent.cos.xml.listener.CosXmlResultListener;
import com.tencent.cos.xml.model.CosXmlRequest;
import com.tencent.cos.xml.model.CosXmlResult;
import com.bralatec.lib_base.base.BaseActivity;
import com.bralatec.lib_base.bean.AttachmentAddRequest;
import com.bralatec.lib_base.bean.AttachmentCover;
import com.bralatec.lib_base.bean.common.SimpleLabelOrCategoryEntity;
import com.bralatec.lib_base.bean.label.SearchLabelEntity;
import com.bralatec.lib_base.bean.media.RichMediaEntity;
import com.bralatec.lib_base.bean.settings.UserSchoolInterface;
import com.bralatec.lib_base.bean.user.ChatmateUserEntity;
import com.bralatec.lib_base.constant.PageArgsConstants;
import com.bralatec.lib_base.helper.UserProfileUtils;
import com.bralatec.lib_base.route.RouteCenter;
import com.bralatec.lib_base.store.MMkvHelper;
import com.bralatec.lib_base.util.KeyboardUtils;
import com.bralatec.lib_base.util.StringUtil;
import com.bralatec.lib_base.util.ToastUtil;
import com.bralatec.lib_base.util.UrlUtils;
import com.bralatec.lib_common.dialog.LoadingPopupWindow;
import com.bralatec.lib_common.dialog.StringSelectedPickerPopupWindow;
import com.bralatec.lib_common.third.tencentos.upload.COSManager;
import com.bralatec.lib_common.utils.BaseGlideRequestHelper;
import com.bralatec.lib_common.utils.FlexboxLayoutManagerUtil;
import com.bralatec.lib_common.utils.HttpDownloadUtil;
import com.bralatec.lib_common.utils.LoadSirHelper;
import com.bralatec.lib_common.utils.RecyclerViewUtils;
import com.bralatec.lib_common.utils.SDCardUtil;
import com.bralatec.lib_common.utils.SelectImageUtils;
import com.bralatec.lib_common.utils.SelectVideoUtils;
import com.bralatec.module_study.R;
import com.bralatec.module_study.adapter.StudyApplyLabelAdapter;
import com.bralatec.module_study.adapter.StudyUploadImageAdapter;
import com.bralatec.module_study.adapter.StudyUploadVideoAdapter;
import com.bralatec.module_study.data.TeachAgeEnum;
import com.bralatec.module_study.databinding.StudyActivityQualificationApplicationDetailBinding;
import com.bralatec.module_study.helper.IDLastNumberCheck;
import com.bralatec.module_study.helper.StudySelectAvatarUtils;
import com.bralatec.module_study.vm.ChatMateQualificationApplyViewModel;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class ChatMateQualificationApplyActivity extends BaseActivity<StudyActivityQualificationApplicationDetailBinding, ChatMateQualificationApplyViewModel> {

    /**
     * Comes from UrlUtils.getShortAvatar, the draft or the profile. The confirm handler re-uploads
     * any value that still contains "http" before commit.
     */
    String avatar;//头像
    //个人资料
    String name;//姓名
    String idNumber;//身份证
    String school;//学校
    String schoolId;
    String introduce;
    StudySelectAvatarUtils avatarUtils;
    /**
     * Rejected application passed as arg_entity. When non-null, its data replaces the draft, and
     * its id goes back in the request if it carries a fail reason.
     */
    ChatmateUserEntity bean;
    StudyApplyLabelAdapter labelAdapter;
    private LoadService loadService;
    /**
     * Count of selected labels, set by the adapter listener or recounted after labels load. Zero
     * keeps the confirm button disabled.
     */
    int mCurLabelSelectedCount = 0;
    /**
     * Used only as the denominator of the label counter; the adapter's own cap is set separately
     * to the same 10.
     */
    int mMaxLabelCount = 10;
    /**
     * Backing list of the label adapter. The load observer appends to it, and the selection flags
     * on its items are what selectedLabels is rebuilt from at validation and at draft save.
     */
    List<SearchLabelEntity> labels = new ArrayList<>();
    /**
     * Label ids from the rejected application or draft, used only to pre-select labels as they
     * load. isAllDataPrepared and onDestroy rebuild it from the flags in labels.
     */
    List<String> selectedLabels = new ArrayList<>();
    /**
     * Teaching years: -1 means nothing chosen, 0 the newcomer option, otherwise the picked number
     * of years.
     */
    int teachYearsInt = -1;
    StringSelectedPickerPopupWindow teachYearSelector;

    //资质证书
    SelectImageUtils qualificationUtils = new SelectImageUtils();
    /**
     * Picked or restored qualification images. An item counts as uploaded when its cutPath is
     * non-empty. The same list object is handed to qualificationUtils and to the adapter.
     */
    List<LocalMedia> qualificationSelectedList = new ArrayList<>();
    /**
     * Keys gathered from qualificationSelectedList after an upload pass. commit compares its size
     * with the selected list to decide whether this group still needs uploading.
     */
    List<String> qualificationUrlList = new ArrayList<>();
    StudyUploadImageAdapter qualificationAdapter;
    //其他介绍 图片
    StudyUploadImageAdapter otherImageAdapter;
    /**
     * Video attachments ready for the request, each with its cover. Like the key lists, it is
     * cleared on each confirm tap so that commit rebuilds it.
     */
    List<AttachmentAddRequest> otherVideoForCommit = new ArrayList<>();
    SelectImageUtils otherImageUtils = new SelectImageUtils();
    List<LocalMedia> otherImageSelectedList = new ArrayList<>();
    List<String> otherImageUrlList = new ArrayList<>();

    //其他视频
    StudyUploadVideoAdapter otherVideoAdapter;
    SelectVideoUtils otherVideoUtils = new SelectVideoUtils();
    List<LocalMedia> otherVideoSelectedList = new ArrayList<>();
    /**
     * Turned off only after a successful submission, so onDestroy does not save the finished
     * application back as a draft.
     */
    private boolean needAutoSaveData = true;

    @Override
    public int layoutId() {
        return R.layout.study_activity_qualification_application_detail;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        ARouter.getInstance().inject(this);
        setStatusBarWhite();

        // After recreation the bean comes from the bundle written in onSaveInstanceState; on first
        // launch it comes from the intent extra.
        if (savedInstanceState != null){
            bean = (ChatmateUserEntity) savedInstanceState.getSerializable("arg_entity");
        } else {
            bean = (ChatmateUserEntity) getIntent().getSerializableExtra("arg_entity");
        }
        // Wraps the label list so it can switch between loading, empty and error states.
        loadService = LoadSirHelper.inject(binding.studyRvLabel);


        // A rejected application (bean from launch arguments or saved state) takes priority over the local
        // draft. Both loaders must run before the adapters and select utils below are wired.
        // initLastSavedData replaces the list objects, and those wirings keep references to
        // whatever list is current.
        if (bean != null) {
            initLastSubmitData();
        } else {
            initLastSavedData();
        }
        // Falls back to the profile avatar when neither loader provided one.
        if (StringUtils.isEmpty(avatar)) {
            avatar = UserProfileUtils.getAvatarShortly();
        }


        // Avatar updates posted on this bus key show the full URL, and only its short form is kept
        // for the request.
        LiveEventBus.get("study_apply_update_avatar", String.class).observe(this, avatarUrl -> {
            BaseGlideRequestHelper.showAvatar(binding.studyIvAvatar, avatarUrl);
            avatar = UrlUtils.getShortAvatar(avatarUrl);
        });
        BaseGlideRequestHelper.showAvatar(binding.studyIvAvatar, this.avatar);

        binding.studyTvNickname.setText(UserProfileUtils.getNickname());

        binding.studyEtName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                name = s.toString();
                // Keeps the cursor at the end after programmatic edits while the field is not
                // focused, such as setText from showLastData.
                if (!binding.studyEtName.hasFocus()) {
                    binding.studyEtName.setSelection(name.length());
                }
                checkCommitButtonEnable();
            }
        });
        binding.studyEtIntroduce.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // Counter shows the current length over the 300 limit; for example, 42 characters
                // show 42/300.
                binding.studyTvIntroduceCount.setText(binding.studyEtIntroduce.getText().length() + "/300");
            }

            @Override
            public void afterTextChanged(Editable editable) {
                introduce = editable.toString();
                checkCommitButtonEnable();
            }
        });

        binding.studyEtIDNumber.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Filters only the last typed character. Positions 1 to 17 accept digits, position
                // 18 also accepts X, and a lowercase x becomes X. For example, typing a as the
                // fifth character resets the text to the first four and puts the cursor at 4. Each
                // setText fires this watcher again on the corrected text, which then passes.
                if (!TextUtils.isEmpty(s) && s.length() != 0) {
                    int length = s.length();
                    char c = s.charAt(s.length() - 1);
                    if (length <= 17) {
                        if (c < '0' || c > '9') {
                            binding.studyEtIDNumber.setText(s.subSequence(0, s.length() - 1));
                            binding.studyEtIDNumber.setSelection(s.length() - 1);
                        }
                    } else if (length == 18) {
                        if ((c < '0' || c > '9') && c != 'x' && c != 'X') {
                            binding.studyEtIDNumber.setText(s.subSequence(0, s.length() - 1));
                            binding.studyEtIDNumber.setSelection(s.length() - 1);
                        } else if (c == 'x') {
                            String str = s.toString().replace('x', 'X');
                            binding.studyEtIDNumber.setText(str);
                            binding.studyEtIDNumber.setSelection(18);
                        }
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
                idNumber = s.toString();
                checkCommitButtonEnable();
            }
        });

        //资质证书
        qualificationAdapter = new StudyUploadImageAdapter(R.layout.study_item_apply1v1_photo, new ArrayList<>());
        // Four-column grid. The adapter starts on an empty list and is then bound to
        // qualificationSelectedList through setDataAndUpdate.
        binding.studyRvQualification.setLayoutManager(new GridLayoutManager(this, 4));
        RecyclerView.ItemDecoration itemDecoration = RecyclerViewUtils.getItemDecoration(8, 8);
        binding.studyRvQualification.addItemDecoration(itemDecoration);
        binding.studyRvQualification.setAdapter(qualificationAdapter);
        qualificationAdapter.setDataAndUpdate(qualificationSelectedList, true);


        // A tap on a position past the selected items starts a new selection.
        qualificationAdapter.setOnItemClickListener((adapter, view, position) -> {
            if (position >= qualificationSelectedList.size()) {
                qualificationUtils.start();
            }
        });
        qualificationAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            if (view.getId() == R.id.studyIvDel) {
                // Removal rechecks the button, since an empty qualification list disables it.
                qualificationSelectedList.remove(position);
                qualificationAdapter.setDataAndUpdate(qualificationSelectedList, true);
                checkCommitButtonEnable();
            } else if (view.getId() == R.id.studyLinReupload) {
                qualificationUtils.reupload();
            }
        });

        // Caps qualification picks at 8 and gives the utils the same list object the adapter
        // shows.
        qualificationUtils.setMaxSelectNum(8);
        qualificationUtils.setSelectedList(qualificationSelectedList);
        qualificationUtils.setCallback(new SelectVideoUtils.Callback() {
            @Override
            public void onSelected() {
                qualificationAdapter.setDataAndUpdate(qualificationSelectedList, true);
                checkCommitButtonEnable();
            }

            @Override
            public void onUploadFinish() {
                // After an upload pass, every selected item must have a non-empty cutPath. If any
                // key is missing, the loading popup closes with a retry toast; otherwise commit()
                // resumes and moves on to the next group.
                qualificationAdapter.setDataAndUpdate(qualificationSelectedList, false);
                qualificationUrlList.clear();
                for (LocalMedia media : qualificationSelectedList) {
                    if (!TextUtils.isEmpty(media.getCutPath())) {
                        qualificationUrlList.add(media.getCutPath());
                    }
                }
                // Example: 3 selected but only 2 keys gives 2 < 3, so submission stops here.
                if (qualificationUrlList.size() < qualificationSelectedList.size()) {
                    // Failure UI is posted to the main thread, because the callback thread is not
                    // fixed here.
                    runOnUiThread(() -> {
                        LoadingPopupWindow.cancel();
                        ToastUtil.showCenter("资质证书上传失败，请重试");
                    });
                } else {
                    commit();
                }
            }
        });

        //其他介绍  图片
        otherImageAdapter = new StudyUploadImageAdapter(R.layout.study_item_apply1v1_photo, new ArrayList<>());
        binding.studyRvOther.setLayoutManager(new GridLayoutManager(this, 4));
        binding.studyRvOther.addItemDecoration(itemDecoration);
        binding.studyRvOther.setAdapter(otherImageAdapter);
        otherImageAdapter.setDataAndUpdate(otherImageSelectedList, true);

        otherImageAdapter.setOnItemClickListener((adapter, view, position) -> {
            if (position >= otherImageSelectedList.size()) {
                otherImageUtils.start();
            }
        });
        otherImageAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            if (view.getId() == R.id.studyIvDel) {
                // Other images are optional, so removal does not recheck the button.
                otherImageSelectedList.remove(position);
                otherImageAdapter.setDataAndUpdate(otherImageSelectedList, true);
            } else if (view.getId() == R.id.studyLinReupload) {
                otherImageUtils.reupload();
            }
        });

        otherImageUtils.setMaxSelectNum(8);
        otherImageUtils.setSelectedList(otherImageSelectedList);
        // Works like the qualification callback; a missing key stops submission with the album
        // retry toast.
        otherImageUtils.setCallback(new SelectVideoUtils.Callback() {
            @Override
            public void onSelected() {
                otherImageAdapter.setDataAndUpdate(otherImageSelectedList, true);
            }

            @Override
            public void onUploadFinish() {
                otherImageAdapter.setDataAndUpdate(otherImageSelectedList, false);
                otherImageUrlList.clear();
                for (LocalMedia media : otherImageSelectedList) {
                    if (!TextUtils.isEmpty(media.getCutPath())) {
                        otherImageUrlList.add(media.getCutPath());
                    }
                }
                if (otherImageUrlList.size() < otherImageSelectedList.size()) {
                    runOnUiThread(() -> {
                        LoadingPopupWindow.cancel();
                        ToastUtil.showCenter("相册上传失败，请重试");
                    });
                } else {
                    commit();
                }
            }
        });
        otherVideoAdapter = new StudyUploadVideoAdapter(R.layout.study_item_apply1v1_video, new ArrayList<>());
        // Videos are capped at 2 both in the adapter and in the select utils.
        otherVideoAdapter.setMaxSelectCount(2);
        binding.studyRvOtherVideo.setLayoutManager(new GridLayoutManager(this, 4));
        binding.studyRvOtherVideo.addItemDecoration(itemDecoration);
        binding.studyRvOtherVideo.setAdapter(otherVideoAdapter);
        otherVideoAdapter.setDataAndUpdate(otherVideoSelectedList, true);

        otherVideoAdapter.setOnItemClickListener((adapter, view, position) -> {
            if (position >= otherVideoSelectedList.size()) {
                otherVideoUtils.start();
            }
        });

        otherVideoAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            if (view.getId() == R.id.studyIvDel) {
                otherVideoSelectedList.remove(position);
                otherVideoAdapter.setDataAndUpdate(otherVideoSelectedList, true);
            } else if (view.getId() == R.id.studyLinReupload) {
                otherVideoUtils.reupload();
            }
        });

        otherVideoUtils.setMaxSelectNum(2);
        otherVideoUtils.setSelectedList(otherVideoSelectedList);
        otherVideoUtils.setCallback(new SelectVideoUtils.Callback() {
            @Override
            public void onSelected() {
                otherVideoAdapter.setDataAndUpdate(otherVideoSelectedList, true);
            }

            @Override
            public void onUploadFinish() {
                otherVideoAdapter.setDataAndUpdate(otherVideoSelectedList, false);
                otherVideoForCommit.clear();
                for (LocalMedia media : otherVideoSelectedList) {
                    // A video counts only when it has its key in cutPath and its cover key in
                    // parentFolderName. initLastSubmitData stores the server cover in that same
                    // field.
                    if (!TextUtils.isEmpty(media.getCutPath()) && !TextUtils.isEmpty(media.getParentFolderName())) {
                        AttachmentAddRequest attachmentAddRequest = new AttachmentAddRequest();
                        AttachmentCover attachmentCover = new AttachmentCover();
                        attachmentCover.setContentType("IMAGE");
                        attachmentCover.setTempKey(media.getParentFolderName());
                        attachmentAddRequest.setCover(attachmentCover);
                        attachmentAddRequest.setTempKey(media.getCutPath());
                        attachmentAddRequest.setContentType("VIDEO");
                        otherVideoForCommit.add(attachmentAddRequest);
                    }
                }
                // Example: 2 videos selected but only one has both keys, so 1 < 2 and submission
                // stops with a retry toast.
                if (otherVideoForCommit.size() < otherVideoSelectedList.size()) {
                    runOnUiThread(() -> {
                        LoadingPopupWindow.cancel();
                        ToastUtil.showCenter("视频介绍上传失败，请重试");
                    });
                } else {
                    commit();
                }
            }
        });

        // Runs on each label load. It marks entities whose id was pre-selected, appends them to
        // labels, then recounts the flags so the counter and button reflect restored selections.
        viewModel.chatMateLabelNotifier.observe(this, labelEntities -> {
            for (SearchLabelEntity entity : labelEntities) {
                if (selectedLabels.contains(entity.getId())) {
                    entity.setSelected(true);
                }
            }
            // addAll appends, so a reload after the error retry adds to whatever labels already
            // holds.
            labels.addAll(labelEntities);
            labelAdapter.notifyDataSetChanged();
            int nSelected = 0;
            for (SearchLabelEntity item : labels) {
                if (item.isSelected()) {
                    nSelected++;
                }
            }
            mCurLabelSelectedCount = nSelected;
            updateLabelCount();

            // An empty result shows the empty state in the wrapped list.
            if (labels.size() == 0) {
                LoadSirHelper.showEmpty(loadService);
            } else {
                loadService.showSuccess();
            }
        });
        viewModel.chatMateLabelErrorNotifier.observe(this, throwable -> {
            // The error state offers a retry that shows a toast and requests the labels again.
            LoadSirHelper.showError(loadService, view -> {
                ToastUtil.showCenter(getString(R.string.reloading));
                viewModel.getLabels();
            });
        });
        viewModel.getLabels();
        ((SimpleItemAnimator) binding.studyRvLabel.getItemAnimator()).setSupportsChangeAnimations(false);

        FlexboxLayoutManager flexboxLayoutManager = FlexboxLayoutManagerUtil.getFlexboxLayoutManager(this);
        // The adapter is built over the shared labels list, so the load observer only has to
        // notify it.
        labelAdapter = new StudyApplyLabelAdapter(R.layout.study_item_apply_label, labels);
        // The adapter enforces the 10-label cap and reports the new count on each toggle.
        labelAdapter.setMaxSelectCount(10);
        labelAdapter.setOnSelectedChangedListener(new StudyApplyLabelAdapter.LabelSelectedChangedListener() {
            @Override
            public void onChange(SearchLabelEntity item, int nSelectCount) {
                mCurLabelSelectedCount = nSelectCount;
                updateLabelCount();
            }
        });
        binding.studyRvLabel.setLayoutManager(flexboxLayoutManager);
        binding.studyRvLabel.addItemDecoration(RecyclerViewUtils.getItemDecoration(12, 12));
        binding.studyRvLabel.setAdapter(labelAdapter);

        // An empty string means success. It posts true on one_for_one_uploaded, opens the result
        // page, blanks the draft key and turns off autosave before finish, so onDestroy leaves the
        // draft blank. A non-empty string is shown as the error.
        viewModel.isApplySuccess.observe(this, s -> {
            LoadingPopupWindow.cancel();
            if (TextUtils.isEmpty(s)) {
                LiveEventBus.get("one_for_one_uploaded", Boolean.class).post(true);
                RouteCenter.navigate("/study/chat-mate/apply-result");

                MMkvHelper.getMmKvSharedPrefs().putString("readPartnerQualificationApplyInfo" + UserProfileUtils.getUserIdLong(), "");
                needAutoSaveData = false;
                finish();
            } else {
                ToastUtil.showCenter(s);
            }
        });
        // Sets the initial button state from whatever the loaders filled in.
        checkCommitButtonEnable();
    }
    @Override
    protected void onSaveInstanceState(Bundle outState) {
        // Only the bean goes into the bundle.
        outState.putSerializable("arg_entity", bean);
        super.onSaveInstanceState(outState);
    }

    /**
     * Re-entrant submission step. It checks the three media groups in order: qualification, other
     * images, videos. For the first group whose keys are fewer than its selected items, it starts
     * that group's upload and returns; the group's onUploadFinish refills the keys and calls
     * commit again. Example: with 2 qualifications and 1 image, the first call uploads the
     * qualifications, the second uploads the image, and the third builds the request. Empty groups
     * pass at once, since 0 < 0 is false.
     */
    private void commit() {
        if (qualificationUrlList.size() < qualificationSelectedList.size()) {
            qualificationUtils.startUpload();
            return;
        }
        if (otherImageUrlList.size() < otherImageSelectedList.size()) {
            otherImageUtils.startUpload();
            return;
        }
        if (otherVideoForCommit.size() < otherVideoSelectedList.size()) {
            otherVideoUtils.startUpload();
            return;
        }

        // Description attachments list images first, then videos, each tagged with its content
        // type.
        List<AttachmentAddRequest> descriptionList = new ArrayList<>();
        for (String url : otherImageUrlList) {
            AttachmentAddRequest item = new AttachmentAddRequest();
            item.setContentType("IMAGE");
            item.setTempKey(url);
            descriptionList.add(item);
        }
        descriptionList.addAll(otherVideoForCommit);

        List<AttachmentAddRequest> qualificationList = new ArrayList<>();
        for (String url : qualificationUrlList) {
            AttachmentAddRequest item = new AttachmentAddRequest();
            item.setContentType("IMAGE");
            item.setTempKey(url);
            qualificationList.add(item);
        }

        Map<String, Object> request = new HashMap<>();
        request.put("avatar", avatar);
        request.put("idCard", idNumber);
        // name carries the profile nickname, while realName carries the typed name.
        request.put("name", UserProfileUtils.getNickname());
        request.put("realName", name);
        request.put("rongYunId", UserProfileUtils.getRongYunId());
        request.put("school", school);
        request.put("summary", introduce);
        request.put("teachAge", teachYearsInt);
        request.put("userId", UserProfileUtils.getUserIdLong());
        // Sends selectedLabels as rebuilt by isAllDataPrepared just before this chain started.
        request.put("labelIds", selectedLabels);
        request.put("description", descriptionList);
        request.put("qualification", qualificationList);
        // The id is sent only for a bean with a non-empty fail reason, tying the request to that
        // rejected application.
        if (bean != null && !StringUtils.isEmpty(bean.getFailReason())) {
            request.put("id", bean.getId());
        }

        viewModel.submitChatPartnerApply(request);
    }

    @Override
    public void initViewObservable() {
        binding.studyIvAvatar.setOnClickListener(view -> {
            // The avatar helper is created on the first tap and reused; onActivityResult forwards
            // results to it once it exists.
            if (avatarUtils == null) {
                avatarUtils = new StudySelectAvatarUtils(this);
            }
            avatarUtils.selectAvatar();
        });

        binding.studyTvConfrim.setOnClickListener(view -> {
            if (isAllDataPrepared()) {
                LoadingPopupWindow.show(getString(R.string.study_processing));
                // Clears the collected keys so that each tap makes commit upload every group
                // again.
                qualificationUrlList.clear();
                otherImageUrlList.clear();
                otherVideoForCommit.clear();
                // A value containing http is downloaded to a timestamped PNG under the app temp
                // directory and uploaded through COS before commit. Otherwise commit starts at
                // once with the value as it is.
                if (!avatar.contains("http")) {
                    commit();
                } else {
                    File file = new File(SDCardUtil.getAppDirEndWithSeparator() + "temp/");
                    file.mkdirs();
                    String path = SDCardUtil.getAppDirEndWithSeparator() + "temp/" + System.currentTimeMillis() + ".png";
                    HttpDownloadUtil.download(avatar, path, new HttpDownloadUtil.DownloadCallback() {
                        @Override
                        public void onFail() {
                            LoadingPopupWindow.cancel();
                            ToastUtil.showCenter(getString(R.string.study_processing_fail_retry));
                        }

                        @Override
                        public void onSuccess(File file) {
                            COSManager.getInstance().uploadSSECOS(file.getPath(), null, new CosXmlResultListener() {
                                @Override
                                public void onSuccess(CosXmlRequest cosXmlRequest, CosXmlResult cosXmlResult) {
                                    // Keeps the accessUrl from temp/ onward as the avatar key; for
                                    // example, a URL ending in /temp/a.png gives temp/a.png.
                                    avatar = cosXmlResult.accessUrl.substring(cosXmlResult.accessUrl.indexOf("temp/"));
                                    commit();
                                }

                                @Override
                                public void onFail(CosXmlRequest cosXmlRequest, CosXmlClientException e, CosXmlServiceException e1) {
                                    // Failure UI is posted to the main thread; the download
                                    // failure above updates the UI directly.
                                    runOnUiThread(() -> {
                                        LoadingPopupWindow.cancel();
                                        ToastUtil.showCenter(getString(R.string.study_processing_fail_retry));
                                    });

                                }
                            }, null);

                        }
                    });
                }
            }
        });
        binding.studyTvSchool.setOnClickListener(view -> {
            Bundle bundle = new Bundle();
            // The picker gets empty strings instead of null for the current school and id. Its
            // result comes back in onActivityResult under REQUEST_CODE_SCHOOL.
            String name = school == null ? "" : school;
            String id = schoolId != null ? schoolId : "";
            PageArgsConstants.UserProfileConstants.buildArgsForSchoolUpdate(bundle, 1, name, id, null);
            RouteCenter.navigate("/user/profile/settings/pick-school", bundle,REQUEST_CODE_SCHOOL,this);
        });
        binding.studyTvTeachYears.setOnClickListener(view -> {
            selectTeachYears();
        });
    }

    /**
     * Toggles the confirm button and its styling. It requires a name, school, introduction,
     * teaching years, at least one qualification and at least one label. Avatar and ID number are
     * checked only at tap time by isAllDataPrepared. Once one test fails, the enable flag skips
     * the remaining ones.
     */
    private void checkCommitButtonEnable() {
        boolean enable = true;
        if (TextUtils.isEmpty(name)) {
            enable = false;
        }

        if (enable && TextUtils.isEmpty(school)) {
            enable = false;
        }

        if (enable && TextUtils.isEmpty(introduce)) {
            enable = false;
        }
        if (enable && teachYearsInt == -1) {
            enable = false;
        }
        if (enable && (qualificationSelectedList == null || qualificationSelectedList.size() == 0)) {
            enable = false;
        }
        if (enable && mCurLabelSelectedCount == 0) {
            enable = false;
        }
        binding.studyTvConfrim.setEnabled(enable);
        if (enable) {
            binding.studyTvConfrim.setBackgroundResource(R.drawable.study_apply_confirm_gradient);
            binding.studyIvConfirmBg.setVisibility(View.VISIBLE);
        } else {
            binding.studyTvConfrim.setBackgroundResource(R.drawable.study_apply_confirm_gradient_disable);
            binding.studyIvConfirmBg.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * Tap-time validation. It checks fields in display order and shows a toast only for the first
     * failure. The ID number must be 18 characters and pass IDLastNumberCheck. As a side effect it
     * rebuilds selectedLabels, which commit then sends.
     */
    private boolean isAllDataPrepared() {
        if (TextUtils.isEmpty(avatar)) {
            ToastUtil.showCenter("请上传头像");
            return false;
        }
        if (TextUtils.isEmpty(name)) {
            ToastUtil.showCenter("请输入姓名");
            return false;
        }
        if (TextUtils.isEmpty(idNumber) || (idNumber.length() != 18) || !(new IDLastNumberCheck().isValid(idNumber))) {
            ToastUtil.showCenter(getString(R.string.study_wrong_idcard_number));
            return false;
        }
        if (TextUtils.isEmpty(school)) {
            ToastUtil.showCenter("请选择毕业院校");
            return false;
        }
        if (TextUtils.isEmpty(introduce)) {
            ToastUtil.showCenter("请输入个人简介");
            return false;
        }
        if (teachYearsInt == -1) {
            ToastUtil.showCenter("请选择教龄");
            return false;
        }
        if (qualificationSelectedList == null || qualificationSelectedList.size() == 0) {
            ToastUtil.showCenter("请上传资质证书");
            return false;
        }

        // Rebuilds from the current flags, so labels deselected since loading are not sent.
        selectedLabels.clear();
        for (int i = 0; i < labels.size(); i++) {
            if (labels.get(i).isSelected()) {
                selectedLabels.add(labels.get(i).getId());
            }
        }
        if (selectedLabels.size() == 0) {
            ToastUtil.showCenter("请选择你的标签");
        }
        return selectedLabels.size() != 0;
    }

    /**
     * Builds a new picker from the TeachAgeEnum descriptions on each tap, defaulting to the
     * newcomer string.
     */
    private void selectTeachYears() {
        List<String> teachYearList = new ArrayList<>();
        TeachAgeEnum[] values = TeachAgeEnum.values();

        for (TeachAgeEnum value : values) {
            teachYearList.add(value.getDesc());
        }

        teachYearSelector = new StringSelectedPickerPopupWindow(this, "", getString(R.string.study_newer), teachYearList);
        teachYearSelector.setDefaultDate(getString(R.string.study_newer));
        teachYearSelector.setDatePickListener(date -> {
            binding.studyTvTeachYears.setText(date);
            // Maps the picked text to years. The newcomer string gives 0, any text containing 10
            // gives 10, and otherwise the first character is parsed, so a choice beginning with 3
            // gives 3.
            if (date.equals(getString(R.string.study_newer))) {
                teachYearsInt = 0;
            } else if (date.contains("10")) {
                teachYearsInt = 10;
            } else {
                teachYearsInt = Integer.parseInt(date.substring(0, 1));
            }
            checkCommitButtonEnable();
        });
        teachYearSelector.show(binding.studyConTeachYears);
    }

    private void updateLabelCount() {
        // Refreshes the counter, so 3 selected shows (3/10), then rechecks the button because a
        // zero count disables it.
        binding.studyTvTagLabelCount.setText(String.format("(%d/%d)", mCurLabelSelectedCount, mMaxLabelCount));
        checkCommitButtonEnable();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // School results are handled for any result code other than cancel, and a null school name
        // is stored as empty.
        if (requestCode == REQUEST_CODE_SCHOOL && resultCode != RESULT_CANCELED) {
            UserSchoolInterface schoolEntity = (UserSchoolInterface) data.getSerializableExtra("school_result");
            if (schoolEntity != null) {
                school = schoolEntity.getName();
                school = school == null ? "" : school;
                schoolId = schoolEntity.getId();
                binding.studyTvSchool.setText(school);
                checkCommitButtonEnable();
            }
        }
        // Only RESULT_OK results reach the avatar helper.
        if (resultCode != RESULT_OK) {
            return;
        }
        if (avatarUtils != null) {
            avatarUtils.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // On each touch down, the keyboard is hidden when KeyboardUtils says so for the focused
        // view; the event is then passed on as usual.
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            View v = getCurrentFocus();
            if (KeyboardUtils.isShouldHideKeyboard(v, ev)) {
                hideKeyboard();
            }
        }
        return super.dispatchTouchEvent(ev);
    }

    /**
     * Fills the fields from the rejected application and shows its fail reason. Server URIs go
     * into cutPath, so these items count as uploaded and commit sends them without uploading
     * again. Video covers go into parentFolderName for the same reason. Label ids only seed
     * selectedLabels until the labels load.
     */
    private void initLastSubmitData() {
        avatar = UrlUtils.getShortAvatar(bean.getAvatar());
        binding.studyTvReviewStatus.setText(bean.getFailReason());
        binding.studyTvReviewStatus.setVisibility(View.VISIBLE);

        name = bean.getName();
        idNumber = bean.getIdCard();
        school = bean.getSchool();
        introduce = bean.getSummary();
        teachYearsInt = bean.getTeachAge();
        if (bean.getQualification() != null) {
            for (RichMediaEntity item : bean.getQualification()) {
                LocalMedia media = new LocalMedia();
                media.setCutPath(item.getUri());
                qualificationSelectedList.add(media);
            }
        }
        if (bean.getAlbums() != null) {
            for (RichMediaEntity item : bean.getAlbums()) {
                LocalMedia media = new LocalMedia();
                media.setCutPath(item.getUri());
                otherImageSelectedList.add(media);
            }
        }
        for (RichMediaEntity item : bean.getVideos()) {
            LocalMedia media = new LocalMedia();
            media.setCutPath(item.getUri());
            media.setMimeType("video/mp4");
            media.setParentFolderName(item.getCover());
            otherVideoSelectedList.add(media);
        }
        for (SimpleLabelOrCategoryEntity label : bean.getLabels()) {
            selectedLabels.add(label.id);
        }
        showLastData();
    }

    /**
     * Pushes restored values into the views. The setText calls fire the watchers, which copy the
     * values back into the fields and recheck the button.
     */
    private void showLastData() {
        binding.studyEtName.setText(name);
        binding.studyEtName.setSelection(name.length());
        binding.studyEtIDNumber.setText(idNumber);
        if (!StringUtils.isEmpty(school)) {
            binding.studyTvSchool.setText(school);
        }
        binding.studyEtIntroduce.setText(introduce);
        binding.studyTvIntroduceCount.setText(introduce.length() + "/300");
        // -1 leaves the teaching-years text untouched; 0 shows the newcomer string, and other
        // values show the formatted year count.
        if (teachYearsInt != -1) {
            if (teachYearsInt == 0) {
                binding.studyTvTeachYears.setText(getString(R.string.study_newer));
            } else {
                binding.studyTvTeachYears.setText(getString(R.string.study_cn_n_teach_year, teachYearsInt));
            }
        }
    }

    private void initLastSavedData() {
        // Reads the per-user draft written by onDestroy. A blank draft makes new JSONObject throw,
        // which is caught, so the fields keep their defaults. Missing keys fall back to empty
        // strings, -1 or empty lists.
        String data = MMkvHelper.getMmKvSharedPrefs().getString("readPartnerQualificationApplyInfo" + UserProfileUtils.getUserIdLong(), "");
        try {
            JSONObject jsonObject = new JSONObject(data);
            avatar = jsonObject.optString("avatar");
            name = jsonObject.optString("name");
            idNumber = jsonObject.optString("idNumber");
            school = jsonObject.optString("school");
            introduce = jsonObject.optString("introduce");
            teachYearsInt = jsonObject.optInt("teachYearsInt", -1);
            qualificationSelectedList = GsonUtils.fromJson(jsonObject.optString("qualificationSelectedList", "[]"), new TypeToken<List<LocalMedia>>() {
            }.getType());
            if (qualificationSelectedList == null) {
                qualificationSelectedList = new ArrayList<>();
            }
            otherImageSelectedList = GsonUtils.fromJson(jsonObject.optString("otherImageSelectedList", "[]"), new TypeToken<List<LocalMedia>>() {
            }.getType());
            otherVideoSelectedList = GsonUtils.fromJson(jsonObject.optString("otherVideoSelectedList", "[]"), new TypeToken<List<LocalMedia>>() {
            }.getType());
            selectedLabels = GsonUtils.fromJson(jsonObject.optString("selectedLabels", "[]"), new TypeToken<List<String>>() {
            }.getType());
            showLastData();

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        LoadingPopupWindow.cancel();
        if (needAutoSaveData) {
            JSONObject jsonObject = new JSONObject();
            try {
                // Clearing here also empties the avatar field itself, not only the saved value.
                if (avatar.startsWith("user")) {
                    avatar = "";
                }
                jsonObject.put("avatar", avatar);
                jsonObject.put("name", binding.studyEtName.getText().toString());
                jsonObject.put("idNumber", binding.studyEtIDNumber.getText().toString());
                jsonObject.put("school", school);
                jsonObject.put("introduce", binding.studyEtIntroduce.getText().toString());
                jsonObject.put("teachYearsInt", teachYearsInt);
                jsonObject.put("qualificationSelectedList", GsonUtils.toJson(qualificationSelectedList));
                jsonObject.put("otherImageSelectedList", GsonUtils.toJson(otherImageSelectedList));
                jsonObject.put("otherVideoSelectedList", GsonUtils.toJson(otherVideoSelectedList));
                selectedLabels = new ArrayList<>();
                for (SearchLabelEntity entity : labels) {
                    if (entity.isSelected()) {
                        selectedLabels.add(entity.getId());
                    }
                }
                jsonObject.put("selectedLabels", selectedLabels);

                // When every field is at its unset value, the stored draft is blanked instead.
                // Labels are not part of this test, so a draft holding only label choices is
                // blanked too.
                if (StringUtil.isEmpty(jsonObject.optString("avatar"))
                        && StringUtil.isEmpty(jsonObject.optString("name"))
                        && StringUtil.isEmpty(jsonObject.optString("idNumber"))
                        && StringUtil.isEmpty(jsonObject.optString("school"))
                        && StringUtil.isEmpty(jsonObject.optString("introduce"))
                        && teachYearsInt == -1
                        && qualificationSelectedList.size() == 0
                        && otherImageSelectedList.size() == 0
                        && otherVideoSelectedList.size() == 0) {
                    MMkvHelper.getMmKvSharedPrefs().putString("readPartnerQualificationApplyInfo" + UserProfileUtils.getUserIdLong(), "");
                } else {
                    MMkvHelper.getMmKvSharedPrefs().putString("readPartnerQualificationApplyInfo" + UserProfileUtils.getUserIdLong(), jsonObject.toString());
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

    }

    /**
     * Request code shared by the school picker navigation and onActivityResult.
     */
    private final int REQUEST_CODE_SCHOOL = 1;
}
