/*
 * Hosts the screen for composing a post from text, either a set of images or one video, topics,
 * mentioned users, a location, a privacy level and, for videos only, a linked course. All of that
 * state lives in one PublishBean held by viewModel.publishBeanLiveData, and showDataUi redraws the
 * screen from it after each change. Camera, gallery, cover, topic, mention and course pickers are
 * opened with startActivityForResult, and their results are merged back in onActivityResult, keyed
 * by the REQ_ codes. Drafts are loaded, inserted and updated on RxJava worker threads and handled
 * on the main thread. Submitting either starts UploadCheckService straight away or first rewrites
 * the stored draft.
 */
package com.bralatec.module_publish.ui;

import android.Manifest;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.text.Editable;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Pair;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.PermissionUtils;
import com.blankj.utilcode.util.Utils;
import com.blankj.utilcode.util.UtilsTransActivity;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.tencent.qcloud.ugckit.module.effect.recognize.TCRecognizeSubtitleManager;
import com.tencent.qcloud.ugckit.ui.TCVideoCoverActivity;
import com.tencent.qcloud.ugckit.ui.TCVideoRecordActivity;
import com.tencent.qcloud.ugckit.utils.NetworkHelper;
import com.tencent.qcloud.ugckit.vm.TranslateViewModel;
import com.bralatec.lib_base.base.BaseActivity;
import com.bralatec.lib_base.base.UserManager;
import com.bralatec.lib_base.bean.address.LbsLocation;
import com.bralatec.lib_base.bean.gallery.GalleryItem;
import com.bralatec.lib_base.bean.label.SearchLabelEntity;
import com.bralatec.lib_base.bean.media.SubtitleInterface;
import com.bralatec.lib_base.bean.publish.PublishItemEntity;
import com.bralatec.lib_base.data.pojo.DynamicType;
import com.bralatec.lib_base.logger.LogUtils;
import com.bralatec.lib_base.route.RouteCenter;
import com.bralatec.lib_base.store.UserStorage;
import com.bralatec.lib_base.util.OnSingleClickListener;
import com.bralatec.lib_common.common.PermissionsExplainHelper;
import com.bralatec.lib_common.dialog.ConfirmDialog;
import com.bralatec.lib_common.router.RouterMain;
import com.bralatec.lib_common.utils.DisplayUtils;
import com.bralatec.lib_common.utils.RegexUtil;
import com.bralatec.lib_common.utils.ToastUtil;
import com.bralatec.lib_common.utils.permisson.SimplePermissionChecker;
import com.bralatec.lib_gallery.ui.GalleryActivity;
import com.bralatec.lib_gallery.util.CallBackHandle;
import com.bralatec.module_publish.R;
import com.bralatec.module_publish.adapter.PublishImageMediaAddedAdapterV2;
import com.bralatec.module_publish.adapter.PublishTopicAddedAdapter;
import com.bralatec.module_publish.bean.PublishAddon;
import com.bralatec.module_publish.bean.PublishBean;
import com.bralatec.module_publish.bean.PublishDraftUpdateMsg;
import com.bralatec.module_publish.bean.PublishUser;
import com.bralatec.module_publish.bean.PublishUserEntity;
import com.bralatec.module_publish.databinding.PublishActivityV2Binding;
import com.bralatec.module_publish.databinding.PublishPrivacyPickerBinding;
import com.bralatec.module_publish.db.PublishDbUtil;
import com.bralatec.module_publish.dialog.PublishWarnDialog;
import com.bralatec.module_publish.enums.PublishPrivacyEnum;
import com.bralatec.module_publish.initializer.PublishInitializer;
import com.bralatec.module_publish.service.UploadCheckService;
import com.bralatec.module_publish.util.PublishBeanUtil;
import com.bralatec.module_publish.util.PublishLinesUtil;
import com.bralatec.module_publish.util.PublishSpan;
import com.bralatec.module_publish.util.PublishUtil;
import com.bralatec.module_publish.vm.PublishViewModel;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.ObservableEmitter;
import io.reactivex.rxjava3.core.ObservableOnSubscribe;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.functions.Consumer;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/**
 * Activity that edits a single PublishBean. The bean is created empty in initView, replaced when a
 * draft finishes loading, and then changed in place by clicks, text changes and picker results.
 * Nearly every method reads it again through viewModel.publishBeanLiveData.getValue() rather than
 * keeping a reference, so a replaced bean is always the one used.
 */
public class PublishActivityV2 extends BaseActivity<PublishActivityV2Binding, PublishViewModel> implements View.OnClickListener {

    /**
     * Log tag shared by every LogUtils call in this class, although onActivityResult also logs
     * under the literal "PublishActivity".
     */
    public static String TAG = "PublishActivity";

    /**
     * Topic chips. This field must be assigned before showDataUi first runs, because showDataUi
     * reads topicAdapter.getData() without a null check.
     */
    private PublishTopicAddedAdapter topicAdapter;
    /**
     * Adapter for the image attachments. It is usually given the bean's own addon list, so
     * clearing or adding to that list changes the adapter's data too, and the adapter is then
     * notified.
     */
    private PublishImageMediaAddedAdapterV2 addonAdapter;
    /**
     * Created lazily in the video-cover click branch. The REQ_COVER result reads it, so that
     * result can only be handled after that click has run.
     */
    PublishUtil editUtil;
    /**
     * 选择图片和视频
     */
    public static final int REQ_GALLERY = 0xFF04;
    /**
     * 选择图片和视频===智能按钮式-不可以取消
     */
    public static final int REQ_GALLERY_MUST = 0xFF05;
    /**
     * 选择关联课程
     */
    public static final int REQ_PICK_COURSE = 0xFF06;
    /**
     * 选择封面
     */
    public static final int REQ_COVER = 0xFF00;
    /**
     * Request code for the topic picker. Its result is read with PublishTopicActivity.read and
     * replaces the bean's topic list.
     */
    public static final int REQ_TOPIC = 0xFF02;
    /**
     * 选择关联的人
     */
    public static final int REQ_MENTION = 0xFF03;
    /**
     * Rebuilt from the PublishSpan tags in the edit box after every text change. It is compared
     * against the bean's mention list to detect a deleted mention.
     */
    public List<PublishUser> mentions = new ArrayList<>();

    /**
     * -1 (the default of the "id" extra) means a brand-new post. Any other value is a draft row id
     * that initIntentData copies into viewModel.publishId.
     */
    private long mDraftId;
    /**
     * True when the screen was opened with shared content. It skips the forced opening of the
     * camera and, after a direct publish, sends the user to the main screen's tab 1.
     */
    private boolean isShare;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Runs before super.onCreate so the publish module is set up before any base-class
        // creation work starts.
        PublishInitializer.init(getApplicationContext());
        super.onCreate(savedInstanceState);
    }

    private void handleIntent() {
        Intent intent = getIntent();
        // The -1 default is the "new post" sentinel that initView, initIntentData and
        // handleExtrinsicData all check.
        mDraftId = intent.getLongExtra("id", -1);
        isShare = intent.getBooleanExtra("isShare", false);
    }

    /**
     * Fills a fresh post from the launching intent. The "text" extra goes into the edit box, and a
     * non-empty "path" extra becomes a single image attachment through setImageList, which also
     * clears any video. For example, a path of "/a.jpg" produces one GalleryItem of type "image"
     * and one PublishAddon.
     */
    private void handleExtrinsicData() {
        Intent intent = getIntent();
        String text = intent.getStringExtra("text");
        binding.publishEdit.setText(text);
        String path = intent.getStringExtra("path");
        if (!TextUtils.isEmpty(path)) {
            List<GalleryItem> mDatas = new ArrayList<>();
            GalleryItem item = new GalleryItem();
            item.path = path;
            item.type = "image";
            mDatas.add(item);

            setImageList(mDatas);
        }
    }

    @Override
    public int layoutId() {
        return R.layout.publish_activity_v2;
    }

    /**
     * Order matters here. The bean must exist first, because most of the later steps dereference
     * it. handleIntent must set mDraftId before initAdapter, because initAdapter calls
     * initIntentData, which decides from mDraftId whether to load a draft.
     */
    @Override
    public void initView(Bundle savedInstanceState) {
        if (viewModel.publishBeanLiveData.getValue() == null) {
            viewModel.publishBeanLiveData.setValue(new PublishBean());
        }

        handleIntent();
        initAdapter();


        // Each listener drops repeat taps that come within 1000 ms. A double tap therefore cannot
        // open a picker twice or submit twice.
        binding.clickVideoCover.setOnClickListener(new OnSingleClickListener(this, 1000));
        binding.publishSelectLocationContainer.setOnClickListener(new OnSingleClickListener(this, 1000));
        binding.rlPublishShowState.setOnClickListener(new OnSingleClickListener(this, 1000));
        binding.publishAtPeople.setOnClickListener(new OnSingleClickListener(this, 1000));
        binding.publishTopic.setOnClickListener(new OnSingleClickListener(this, 1000));
        binding.publishSubmit.setOnClickListener(new OnSingleClickListener(this, 1000));
        binding.publishExit.setOnClickListener(new OnSingleClickListener(this, 1000));
        binding.publishDeleteVideo.setOnClickListener(new OnSingleClickListener(this, 1000));
        binding.publishVideoContainer.setOnClickListener(new OnSingleClickListener(this, 1000));

        binding.publishSelectCourse.setOnClickListener(new OnSingleClickListener(this, 1000));
        binding.publishQuitSelectCourse.setOnClickListener(new OnSingleClickListener(this, 1000));

        // Only a new post takes text or an image from the intent. A draft's content arrives later
        // from the database.
        if (mDraftId == -1) {
            handleExtrinsicData();
        }

        // A new post that is not a share opens the camera in picture mode under REQ_GALLERY_MUST.
        // Cancelling there returns null data, and onActivityResult then closes this screen. Drafts
        // and shares stay on the editor.
        if (mDraftId == -1 && !isShare) {
            startCamera(STORY_SELECT_PIC, REQ_GALLERY_MUST);
        } else {
            initGuide();
        }
    }

    /**
     * Dispatches every button registered in initView by view id. Each branch either changes the
     * bean and calls showDataUi, or opens another screen whose result is handled in
     * onActivityResult.
     */
    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.clickVideoCover) {
            if (editUtil == null) {
                editUtil = new PublishUtil();
            }

            if (viewModel.publishBeanLiveData.getValue() != null) {

                // With no video attached there is nothing to choose a cover for, so the tap is
                // ignored.
                PublishAddon item = viewModel.publishBeanLiveData.getValue().getVideoItem();
                if (item == null) {
                    return;
                }
                ArrayList<String> sourceList = item.sourceList;

                String old = viewModel.publishBeanLiveData.getValue().getCoverPath();

                LogUtils.e(TAG, "默认图片封面：" + old);

                Intent intent = new Intent(getContext(), TCVideoCoverActivity.class);
                // The cover picker gets the video path, the current cover if there is one, and the
                // source clips when the video was joined from several. It also gets the previously
                // chosen frame index, which comes back as key_video_corver_index and is stored
                // into item.index.
                intent.putExtra("key_video_editer_path", item.path);

                if (!TextUtils.isEmpty(old)) {
                    intent.putExtra("key_video_default_cover", old);
                }

                if (sourceList != null && sourceList.size() > 0) {
                    intent.putStringArrayListExtra("key_video_join_soure_path", sourceList);
                }
                intent.putExtra("key_video_corver_index", item.index);

                LogUtils.e(TAG, "选封面传的参数：" + item.index);

                intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
                startActivityForResult(intent, REQ_COVER);
            }

        } else if (id == R.id.publish_delete_video) {
            // Removing the video turns the post back into plain text. Subtitle lines are dropped
            // with it, because they only belong to that video.
            PublishBean publishBean = viewModel.publishBeanLiveData.getValue();
            if (publishBean != null) {
                publishBean.setType(DynamicType.MOMENT_TEXT);
                publishBean.setVideoItem(null);
                publishBean.setLinesList(null);
                showDataUi();
            }


        } else if (id == R.id.publish_video_container) {

            List<PublishItemEntity> publishItemEntities = new ArrayList<>();

            PublishBean publishBean = viewModel.publishBeanLiveData.getValue();
            // Preview needs a video path. Without one the tap does nothing.
            if (publishBean == null || publishBean.getVideoItem() == null || publishBean.getVideoItem().path == null) {
                return;
            }
            PublishItemEntity publishItemEntity = new PublishItemEntity();
            publishItemEntity.video = publishBean.getVideoItem().path;

            publishItemEntity.image = "";
            // Subtitle lines are passed along so the preview can show them over the video.
            publishItemEntity.linesList = publishBean.getLinesList();
            LogUtils.e(TAG, "播放视频详情：" + publishItemEntity.video);
            publishItemEntities.add(publishItemEntity);
            startActivity(PublishPreviewActivity.intent(v.getContext(), publishItemEntities));

        } else if (id == R.id.rl_publish_show_state) {
            showSelectStateDialog();
        } else if (id == R.id.publish_select_location_container) {
            // From API 23 location permissions are asked at runtime. Below that they count as
            // granted at install time, so the location screen opens directly.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {

                PermissionUtils.permission(LOCATION_PRE).callback(new PermissionUtils.FullCallback() {

                    @Override
                    public void onGranted(List<String> granted) {
                        PermissionsExplainHelper.hideExplain();
                        LogUtils.e(TAG, "都有了权限");
                        clickLocationRouter();

                    }

                    @Override
                    public void onDenied(List<String> deniedForever, List<String> denied) {
                        PermissionsExplainHelper.hideExplain();
                        // LOCATION_PRE has two entries. If exactly one of them was denied and
                        // neither was denied permanently, the location picker still opens with the
                        // one that was granted. A permanent denial shows the dialog that leads to
                        // settings. Any other outcome is only logged.
                        if (denied != null && denied.size() > 0 && denied.size() < LOCATION_PRE.length && (deniedForever == null
                                || deniedForever.size() <= 0)) {
                            //说明只有部分权限拒绝了
                            LogUtils.e(TAG, "说明只有部分权限拒绝了");
                            clickLocationRouter();
                        } else if (deniedForever != null && deniedForever.size() > 0) {
                            LogUtils.e(TAG, "点击后 弹警告框框");
                            showRefuseLocationPermissionDialog();
                        } else {
                            LogUtils.e(TAG, "说明只有部分权限拒绝了,走了else");
                        }

                    }
                }).explain(new PermissionUtils.OnExplainListener() {
                    @Override
                    public void explain(UtilsTransActivity activity, List<String> deniedList, PermissionUtils.OnExplainListener.ShouldRequest shouldRequest) {

                        // Continues the permission request at once and shows an explanatory banner
                        // after a delay. Both permission callbacks hide the banner again.
                        shouldRequest.start(true);
                        PermissionsExplainHelper.showExplainDelayed(getResources().getString(com.bralatec.lib_common.R.string.common_permission_explain_location));
                    }
                }).request();

            } else {
                LogUtils.e(TAG, "低版本有权限跳转");
                clickLocationRouter();
            }

        } else if (id == R.id.publish_topic) {

            // The topic picker starts from the topics already chosen, or from an empty list when
            // there is no bean.
            if (viewModel.publishBeanLiveData.getValue() != null) {
                Intent intent = PublishTopicActivity.intent(this, viewModel.publishBeanLiveData.getValue().getTopicList());
                intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
                startActivityForResult(intent, REQ_TOPIC);
            } else {
                Intent intent = PublishTopicActivity.intent(this, new ArrayList<>());
                intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
                startActivityForResult(intent, REQ_TOPIC);
            }
        } else if (id == R.id.publish_exit) {
            showSaveDialog();
        } else if (id == R.id.publish_submit) {
            clickSubmit();
        } else if (id == R.id.publish_at_people) {
            selectAtPeople();
        } else if (id == R.id.publish_quit_select_course) {
            // Clears the linked course on the video item and hides the clear button. Both id and
            // name are reset to empty strings, which is how showDataUi and the draft loader detect
            // that no course is set.
            if (viewModel.publishBeanLiveData.getValue() != null && viewModel.publishBeanLiveData.getValue().getVideoItem() != null) {
                viewModel.publishBeanLiveData.getValue().getVideoItem().courseId = "";
                viewModel.publishBeanLiveData.getValue().getVideoItem().courseName = "";

            }
            binding.publishTvSelectCourseName.setText("");
            binding.publishQuitSelectCourse.setVisibility(View.GONE);

        } else if (id == R.id.publish_select_course) {
            Bundle bundle = new Bundle();
            // A course can only be linked to a video post. The picker gets the current id and name
            // so it can preselect them, and its answer comes back under REQ_PICK_COURSE. Without a
            // video a warning is shown instead.
            if (viewModel.publishBeanLiveData.getValue() != null && viewModel.publishBeanLiveData.getValue().getVideoItem() != null) {
                bundle.putString("courseId", viewModel.publishBeanLiveData.getValue().getVideoItem().courseId);
                bundle.putString("courseName", viewModel.publishBeanLiveData.getValue().getVideoItem().courseName);

                ARouter.getInstance()
                        .build("/study/publish-course-picker")
                        .withFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)
                        .with(bundle).navigation(this, REQ_PICK_COURSE);
            } else {
                showDialogPickVideo();
            }
        }

    }

    /**
     * Opens the mention picker with the users already mentioned. It runs from the @ button and
     * also from the text watcher whenever an '@' is typed.
     */
    public void selectAtPeople() {
        if (viewModel.publishBeanLiveData.getValue() != null) {
            LogUtils.e(TAG, "viewModel.clickMentionEvent执行了");
            Intent intent = PublishMentionActivity.intent(this, viewModel.publishBeanLiveData.getValue().getMentionList());
            intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
            startActivityForResult(intent, REQ_MENTION);
        } else {
            Intent intent = PublishMentionActivity.intent(this, new ArrayList<>());
            intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
            startActivityForResult(intent, REQ_MENTION);
        }
    }

    /**
     * Both callbacks are empty, so the dialog only informs the user and dismisses itself.
     */
    public void showDialogPickVideo() {
        PublishWarnDialog publishWarnDialog = PublishWarnDialog.newInstance(null, "仅视频类内容支持关联课程，请添加视频", "Ok", new ConfirmDialog.OnYesOrNoClickListener() {
            @Override
            public void cancel() {

            }

            @Override
            public void confirm() {

            }
        });
        publishWarnDialog.show(getSupportFragmentManager(), "YesOrNoDialog");
    }

    /**
     * Bottom sheet listing every PublishPrivacyEnum value. Picking a row stores it on the bean and
     * redraws the screen.
     */
    public void showSelectStateDialog() {

        PublishBean value = viewModel.publishBeanLiveData.getValue();
        // Creates the bean if it is missing, because each row in the list below reads getOpen()
        // from it.
        if (value == null) {
            viewModel.publishBeanLiveData.setValue(new PublishBean());
        }

        new Dialog(getContext()) {
            @Override
            protected void onCreate(Bundle savedInstanceState) {
                super.onCreate(savedInstanceState);

                List<PublishPrivacyEnum> data = Arrays.asList(PublishPrivacyEnum.values());

                // Used to hide the divider under the last row. For example, with three privacy
                // values, the row at adapter position 2 has no divider.
                int size = data.size();

                PublishPrivacyPickerBinding binding = PublishPrivacyPickerBinding.inflate(LayoutInflater.from(getContext()));
                binding.publishDialogClose.setOnClickListener(v -> dismiss());
                binding.publishDialogList.setAdapter(new BaseQuickAdapter<PublishPrivacyEnum, BaseViewHolder>(R.layout.publish_item_privacy, data) {
                    @Override
                    protected void convert(BaseViewHolder holder, PublishPrivacyEnum entity) {
                        holder.setText(R.id.publish_privacy_label, entity.label);
                        holder.setText(R.id.publish_privacy_label2, entity.label2);
                        // The check mark is shown only on the row that matches the bean's current
                        // privacy value.
                        holder.setGone(R.id.publish_privacy_check, entity != viewModel.publishBeanLiveData.getValue().getOpen());
                        holder.setGone(R.id.publish_privacy_divider, holder.getAdapterPosition() == size - 1);
                        holder.itemView.setOnClickListener(v -> {

                            LogUtils.e(TAG, "原来的值：" + viewModel.publishBeanLiveData.getValue().getOpen());
                            // Stores both the enum and its id string. save2Draft also keeps the
                            // string form, so the stored draft and the screen agree.
                            viewModel.publishBeanLiveData.getValue().setOpen(entity);
                            viewModel.publishBeanLiveData.getValue().setPrivateOpenStr(entity.id);

                            LogUtils.e(TAG, "选择后的值：" + viewModel.publishBeanLiveData.getValue().getOpen());

                            dismiss();
                            showDataUi();
                        });
                    }
                });
                setContentView(binding.getRoot());
                // Together with BOTTOM gravity and a transparent background, the dialog sits as a
                // full-width sheet at the bottom.
                getWindow().getAttributes().width = WindowManager.LayoutParams.MATCH_PARENT;
                getWindow().getAttributes().height = WindowManager.LayoutParams.WRAP_CONTENT;
                getWindow().getAttributes().verticalMargin = 0;
                getWindow().getAttributes().horizontalMargin = 0;
                getWindow().getAttributes().gravity = Gravity.BOTTOM;
                // A colour value of 0 is fully transparent, so only the inflated layout's own
                // background is visible.
                getWindow().setBackgroundDrawable(new ColorDrawable(0));
            }
        }.show();
    }


    /**
     * Validates and publishes. If the text contains Chinese, it is first sent for translation to
     * English and not published. Otherwise the network must be up, and then either a new post is
     * handed to UploadCheckService, or the existing draft row is updated on a worker thread and
     * published afterwards.
     */
    private void clickSubmit() {

        PublishBean publishBean = viewModel.publishBeanLiveData.getValue();
        if (publishBean == null) {
            viewModel.publishBeanLiveData.setValue(new PublishBean());
        }
        // isEnabled is kept in step with the text by the text watcher, so a bean with empty text
        // returns here.
        if (publishBean != null && !publishBean.isEnabled()) {
            return;
        }

        // With no video attached, any course label other than the default "link course" text is
        // cleared, so a stale course name is not shown on a non-video post.
        if (publishBean.getVideoItem() == null && !binding.publishTvSelectCourseName.getText().toString().equals(getResString(R.string.publish_link_course))) {
            binding.publishTvSelectCourseName.setText("");
        }

        // An empty edit box stops the submit before anything is stored or sent.
        if (TextUtils.isEmpty(binding.publishEdit.getText().toString())) {
            ToastUtil.getInstance().showSuccessToastNoIcon("请输入动态内容.");
            return;
        }

        viewModel.publishBeanLiveData.getValue().setSummary(binding.publishEdit.getText().toString());

        // Text with Chinese characters is translated, not published. The translated text replaces
        // the edit box content, and the user has to tap submit again. When the translation comes
        // back identical to the input, the sentence is treated as untranslatable and a toast asks
        // the user to reword it.
        if (viewModel.publishBeanLiveData.getValue() != null && RegexUtil.INSTANCE.containChinese(binding.publishEdit.getText().toString())) {
            // NewInstanceFactory with this activity as owner gives one TranslateViewModel for the
            // whole life of this screen.
            TranslateViewModel translateViewModel = new ViewModelProvider(this, new ViewModelProvider.NewInstanceFactory()).get(TranslateViewModel.class);
            // Removes earlier observers before adding a new one, so repeated submits do not stack
            // several callbacks for one translation.
            translateViewModel.translationToEnglishNotifier.removeObservers(this);
            translateViewModel.translationToEnglishNotifier.observe(this, new Observer<Pair<String, String>>() {
                @Override
                public void onChanged(Pair<String, String> stringStringPair) {
                    if (stringStringPair.second != null && stringStringPair.first != null && stringStringPair.second.equals(stringStringPair.first)) {
                        ToastUtil.getInstance().showToast("该语句无法翻译，请尝试修改语句后重试");

                    } else {
                        binding.publishEdit.setText(stringStringPair.second);
                    }
                }
            });
            translateViewModel.translateToEnglish(binding.publishEdit.getText().toString());
        } else {

            // Checked before anything is stored, so a failed attempt leaves the draft as it is and
            // only shows a toast.
            if (!NetworkHelper.isNetworkAvailable(getApplicationContext())) {
                Toast toast = Toast.makeText(Utils.getApp(), null, Toast.LENGTH_SHORT);
                toast.setText(getResources().getString(R.string.publish_fail_to_publish));
                toast.show();
                return;
            }
            LogUtils.e(TAG, "点击了发布clickSubmit(View v)");

            // Announces which draft is being published. The value is negative when the post was
            // never saved.
            LiveEventBus.get("publish_draft_operate_id").post(viewModel.publishId);


            // A negative publishId means there is no stored draft, so the post is uploaded
            // directly. Otherwise the draft row is updated first and then published.
            if (viewModel.publishId < 0) {// 没有草稿id时直接发布；有草稿id时先更新草稿再发布
                if (publishBean.isEmpty()) {
                    return;
                }
                // Prefers the id in the stored profile. An id of zero or less falls back to
                // UserManager's id.
                final UserManager.UserProfile user = UserStorage.getInstance().getLocalUserProfileSync();
                if (user != null) {
                    long userId = user.idLong;
                    if (userId <= 0) {
                        userId = UserManager.getInstance().getUserId();
                    }
                    LogUtils.e(TAG, "userId=" + userId);
                    publishBean.userId = userId;

                    // submit() validates durations and text and sets the post type. Only when it
                    // returns true is the bean handed to UploadCheckService with taskName "add",
                    // the draft screen told to finish, and this screen closed.
                    if (submit()) {

                        Intent intent = new Intent(Utils.getApp(), UploadCheckService.class);
                        Bundle bundle = new Bundle();
                        bundle.putString("taskName", "add");
                        bundle.putSerializable("taskBean", publishBean);
                        intent.putExtras(bundle);
                        Utils.getApp().startService(intent);


                        LiveEventBus.get("publish_draft_finish").post(true);

                        LogUtils.e(TAG, "submit检验填写内容符合发布所选，关闭保存退出");
                        finish();
                        if (isShare) {
                            //跳转主界面并刷新动态
                            RouterMain.navigateMainScreenForTab(false, 1);
                        }
                    }

                }


            } else {
                LogUtils.e(TAG, "开始执行更新数据库的操作==================》");
                Observable.create(new ObservableOnSubscribe<Boolean>() {
                    @Override
                    public void subscribe(ObservableEmitter<Boolean> e) throws Exception {

                        // Status 0 marks the row as no longer a plain draft before it is written.
                        // The update runs on a new thread and the result is handled on the main
                        // thread.
                        publishBean.status = 0;
                        boolean success = PublishBeanUtil.updatePublishBean(Utils.getApp(), publishBean, viewModel.publishId);
                        e.onNext(success);
                        LogUtils.e(TAG, "子线程保存数据库后");
                    }
                }).subscribeOn(Schedulers.newThread())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new Consumer<Boolean>() {
                            @Override
                            public void accept(Boolean aBoolean) throws Throwable {
                                LogUtils.e(TAG, "数据库更新成功了，后面的提交开始执行了哦");
                                // Gives the bean its row id before validation, so it matches the
                                // stored row.
                                publishBean.id = viewModel.publishId;
                                if (submit()) {

                                    // In this branch the service intent carries no extras.
                                    Intent intent = new Intent(Utils.getApp(), UploadCheckService.class);
                                    Utils.getApp().startService(intent);
                                    LiveEventBus.get("publish_draft_finish").post(true);

                                    LogUtils.e(TAG, "submit检验填写内容符合发布所选，关闭保存退出");
                                    finish();

                                }
                            }
                        });

            }
        }
    }

    /**
     * Final check before upload, returning false after showing a toast. Any attachment more than
     * 200 duration units over MAX_DURATION is rejected. For example, a duration of MAX_DURATION +
     * 200 passes, and MAX_DURATION + 201 fails. It also requires a summary and then sets userId
     * and the post type.
     */
    public boolean submit() {
        if (viewModel.publishBeanLiveData.getValue() == null) {
            return false;
        }

        String error = null;
        List<PublishAddon> addonList = viewModel.publishBeanLiveData.getValue().getAddonList();
        if (addonList != null) {
            for (PublishAddon addon : addonList) {
                if (addon.duration() - 200 > PublishViewModel.MAX_DURATION) {
                    error = "视频时间过长，只能选择5分钟以内的视频";
                    break;
                }
            }
        }

        if (error != null) {
            com.bralatec.lib_base.util.ToastUtil.showCenter(error);
            return false;
        }

        if (TextUtils.isEmpty(viewModel.publishBeanLiveData.getValue().getSummary())) {
            ToastUtil.getInstance().showSuccessToastNoIcon("请输入动态内容.");
            return false;
        }

        viewModel.publishBeanLiveData.getValue().userId = UserManager.getInstance().getUserId();

        PublishBean value = viewModel.publishBeanLiveData.getValue();
        LogUtils.e(TAG, "getOpen发布类型 " + value.getOpen());
        // && binds tighter than ||, so this reads "(non-empty attachment list) or (a video)". A
        // video wins over images. A non-empty list with no video makes an image post, and anything
        // else is text.
        if (value.getAddonList() != null && value.getAddonList().isEmpty() == false || value.getVideoItem() != null) {
            //有附件视频和图片几个字段肯定有一个不为null,
            if (value.getVideoItem() != null) {
                value.setType(DynamicType.MOMENT_VIDEO);
            } else {
                if (value.getAddonList() != null && value.getAddonList().size() > 0) {

                    try {
                        value.setType(DynamicType.MOMENT_IMAGE);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }

        } else {
            value.setType(DynamicType.MOMENT_TEXT);
        }

        return true;

    }

    /**
     * Returns true only when the focused view is an EditText and the touch falls outside its
     * rectangle in window coordinates. The edges are exclusive, so a touch exactly on the left
     * edge counts as outside. A null or non-EditText view returns false.
     */
    public boolean isShouldHideInput(View v, MotionEvent event) {
        if (v instanceof EditText) {
            int[] leftTop = {0, 0};
            //获取输入框当前的location位置
            v.getLocationInWindow(leftTop);
            int left = leftTop[0];
            int top = leftTop[1];
            int bottom = top + v.getHeight();
            int right = left + v.getWidth();
            if (event.getX() > left && event.getX() < right
                    && event.getY() > top && event.getY() < bottom) {
                // 点击的是输入框区域，保留点击EditText的事件
                return false;
            } else {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // On each finger-down, the soft keyboard is hidden when the touch lands outside the
        // focused edit box, and the event then goes through normal dispatch.
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            View view = getCurrentFocus();
            if (isShouldHideInput(view, ev)) {

                InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                if (imm != null) {
                    imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
                }
            }
            return super.dispatchTouchEvent(ev);
        }
        // 必不可少，否则所有的组件都不会有TouchEvent了
        if (getWindow().superDispatchTouchEvent(ev)) {
            return true;
        }
        return onTouchEvent(ev);
    }


    @Override
    public void initViewObservable() {
        // Keeps the bean's summary, mentions, enabled flag and the submit button in step with the
        // edit box, and opens the mention picker when an '@' is typed.
        binding.publishEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {


                // Checks the last inserted character. For example, typing '@' after "hi " gives
                // start=3 and count=1, and charAt(3) is '@'. A paste that ends with '@' triggers
                // it too, while deleting text (count 0) never does.
                if (count > 0 && s.charAt(start + count - 1) == '@') {
                    selectAtPeople();
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
                // The mentions list is rebuilt from the spans now present, so a mention whose span
                // was deleted disappears from it.
                mentions.clear();
                if (viewModel.publishBeanLiveData.getValue() != null) {

                    viewModel.publishBeanLiveData.getValue().setSummary(s.toString());
                    Spannable spannable = binding.publishEdit.getText();
                    PublishSpan[] publishSpans = spannable.getSpans(0, spannable.length(), PublishSpan.class);
                    if (publishSpans != null && publishSpans.length > 0) {
                        for (PublishSpan span : publishSpans) {
                            mentions.add((PublishUser) span.getTag());
                        }
                    }

                    // The stored list only shrinks here, when fewer spans remain than stored
                    // mentions. Mentions are added by the REQ_MENTION result instead, before their
                    // spans exist.
                    if (viewModel.publishBeanLiveData.getValue().getMentionList() == null) {
                        viewModel.publishBeanLiveData.getValue().setMentionList(new ArrayList<>(mentions));
                    } else {
                        if (mentions.size() < viewModel.publishBeanLiveData.getValue().getMentionList().size()) {
                            //标识执行了删除@的操作，这时候不能设置mention集合里面的人名了
                            viewModel.publishBeanLiveData.getValue().setMentionList(new ArrayList<>(mentions));
                        }
                    }
                    // The submit flag follows the text, and clickSubmit returns early while it is
                    // false.
                    viewModel.publishBeanLiveData.getValue().setEnabled(!TextUtils.isEmpty(spannable));
                    if (TextUtils.isEmpty(spannable)) {
                        binding.publishSubmit.setEnabled(false);
                    } else {
                        binding.publishSubmit.setEnabled(true);
                    }

                }
                // Counter shown as "<length>/300", for example "12/300". The limit is not enforced
                // in this method.
                binding.tvTextLength.setText(s.length() + "/" + 300);
            }
        });

        // Redraws the image list from the bean's current addon list whenever the view model
        // signals a change.
        viewModel.updateAddonEvent.observe(this, (data) -> {
            if (viewModel.publishBeanLiveData.getValue() != null) {
                addonAdapter.setList(viewModel.publishBeanLiveData.getValue().getAddonList());
                addonAdapter.notifyDataSetChanged();

                if (data == null) {
                    LogUtils.e(TAG, "updateAddonEvent==> o==null");
                } else {
                    addonAdapter.notifyDataSetChanged();
                }
            }
        });
        // Lets the view model close the screen directly, without the save-draft prompt.
        viewModel.doFinish.observe(this, (aBoolean) -> {
            LogUtils.e(TAG, "-viewModel.doFinish.observe  viewModel.doFinish 发送消息后主界面才会显示侧边栏--->" + (aBoolean == null ? "null" : aBoolean));
            super.finish();
        });

        // The location picker opened by clickLocationRouter reports its choice through this bus
        // event, not through an activity result.
        LiveEventBus.get("lbs_loc_loaded", LbsLocation.class).observe(this, new Observer<LbsLocation>() {
            @Override
            public void onChanged(LbsLocation lbsLocation) {
                if (viewModel.publishBeanLiveData.getValue() != null) {
                    viewModel.publishBeanLiveData.getValue().setLocation(lbsLocation);
                    LogUtils.e(TAG, "为何无法自动更新界面");
                    showDataUi();
                }
            }
        });
    }

    /**
     * Focus has to be requested before showSoftInput, because the input method only opens for the
     * view that has focus.
     */
    private void focusEditAndShowKeyboard() {
        binding.publishEdit.requestFocus();
        InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        imm.showSoftInput(binding.publishEdit, 0);
    }

    /**
     * Passes the current location, possibly null, as "arg_entity" so the location screen can
     * preselect it. The choice comes back through the lbs_loc_loaded event.
     */
    private void clickLocationRouter() {
        if (viewModel.publishBeanLiveData.getValue() != null) {
            LbsLocation location = viewModel.publishBeanLiveData.getValue().getLocation();
            Bundle bundle = new Bundle();
            bundle.putSerializable("arg_entity", location);
            RouteCenter.navigate("/lbs/home", bundle);
        }
    }

    /**
     * Opens the recorder in video mode under REQ_GALLERY, so its result goes through the default
     * branch of onActivityResult.
     */
    public void clickAddVideoEventRouter() {
        startCamera(STORY_SELECT_VIDEO, REQ_GALLERY);
    }

    /**
     * Opens the recorder in picture mode with the current images preselected, also under
     * REQ_GALLERY.
     */
    public void clickAddImageEventRouter() {
        startCamera(STORY_SELECT_PIC, REQ_GALLERY);
    }


    /**
     * Runs on exit and on back. The bean is marked as a draft (status 1). An empty bean closes the
     * screen at once. Otherwise a dialog offers to save: OK saves through save2Draft, and Cancel
     * leaves without saving.
     */
    public void showSaveDialog() {
        PublishBean draft = viewModel.publishBeanLiveData.getValue();
        if (draft != null) {
            draft.status = 1;
        }
        if (draft != null && !draft.isEmpty()) {
            ConfirmDialog confirmDialog = ConfirmDialog.newInstance("温馨提示",
                    getResString(R.string.publish_save_draft),
                    16,
                    "OK",
                    "Cancel",
                    new ConfirmDialog.OnYesOrNoClickListener() {
                        @Override
                        public void cancel() {
                            finish();
                        }

                        @Override
                        public void confirm() {
                            save2Draft(draft);
                        }
                    });
            confirmDialog.show(getSupportFragmentManager(), "ConfirmDialog");
        } else {
            LogUtils.e(TAG, "draft.isEmpty() true 直接退出发布页，告知主界面没有数据要显示");
            LiveEventBus.get("publish_hidden_progress_key").post(" ");
            super.finish();
        }
    }

    /**
     * Stores the bean as a draft. With no row id it inserts a new row and posts the new draft
     * count. With a row id it updates that row. Either way the database work runs on a new thread,
     * and the toast and finish happen on the main thread.
     */
    public void save2Draft(PublishBean draft) {
        LogUtils.e(TAG, "draft=" + draft.toString());
        if (viewModel.publishId < 0) {
            LogUtils.e(TAG, "viewModel.publishId===>" + viewModel.publishId + "  数据库没有，直接插入");
            draft.status = 1;
            // Uses the profile's numeric id when it is positive, and otherwise UserManager's id.
            long userId = UserManager.getInstance().getUserProfile().idLong;
            if (userId <= 0) {
                userId = UserManager.getInstance().getUserId();
            }
            // A draft with no privacy chosen is stored as OPEN, so reloading it always gives a
            // privacy value.
            if (draft.getOpen() != null) {
                draft.setPrivateOpenStr(draft.getOpen().id);
            } else {
                draft.setPrivateOpenStr(PublishPrivacyEnum.OPEN.name());
            }
            draft.userId = userId;
            //数据库不存在时
            Observable.create(new ObservableOnSubscribe<Long>() {
                @Override
                public void subscribe(ObservableEmitter<Long> e) throws Exception {
                    // publishId is set from the insert, so a later submit updates this row and
                    // does not insert again.
                    viewModel.publishId = PublishUtil.insertToDraftDb(draft);
                    int count = PublishDbUtil.get().getPublishBeanDao().getAllCount(draft.userId);
                    LiveEventBus.get("publish_draft_count", Integer.class).post(count);
                    e.onNext(viewModel.publishId);
                    LogUtils.e(TAG, "子线程保存数据库后,查询数据库的数量：" + count);
                }
            }).subscribeOn(Schedulers.newThread())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Consumer<Long>() {
                        @Override
                        public void accept(Long pbId) throws Throwable {

                            // A negative row id from the insert counts as a failed save. The
                            // screen stays open so the user can try again.
                            if (pbId < 0) {
                                ToastUtil.getInstance().showFailureToast(getString(R.string.publish_toast_save_failed));
                            } else {

                                LiveEventBus.get("publish_update_draft_success").post(new PublishDraftUpdateMsg(pbId, true));

                                ToastUtil.getInstance().showSuccessToast(getString(R.string.publish_draft_saved_success));
                                LogUtils.e(TAG, "draft.isEmpty() true 直接退出发布页，告知主界面没有数据要显示");
                                LiveEventBus.get("publish_hidden_progress_key").post("error");
                                finish();
                            }
                        }
                    });
        } else {
            LogUtils.e(TAG, "viewModel.publishId===>" + viewModel.publishId + "  数据库没有，直接插入");
            // Update branch. The bean takes the existing row id, and that row is rewritten in
            // place.
            draft.id = viewModel.publishId;
            Observable.create(new ObservableOnSubscribe<PublishDraftUpdateMsg>() {
                @Override
                public void subscribe(ObservableEmitter<PublishDraftUpdateMsg> e) throws Exception {

                    if (draft.getAddonList() != null) {
                        LogUtils.e(TAG, "子线程保存数据库 getAddonList=>:" + draft.getAddonList().size());
                    }
                    boolean updated = PublishBeanUtil.updatePublishBean(Utils.getApp(), draft, draft.id);
                    e.onNext(new PublishDraftUpdateMsg(draft.id, updated));
                    LogUtils.e(TAG, "子线程保存数据库后");
                }
            }).subscribeOn(Schedulers.newThread())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Consumer<PublishDraftUpdateMsg>() {
                        @Override
                        public void accept(PublishDraftUpdateMsg flag) {
                            // Only a successful update notifies listeners and closes the screen.
                            // On failure a toast is shown and the editor stays open.
                            if (!flag.isUpdateSuccess()) {
                                ToastUtil.getInstance().showSuccessToast(getString(R.string.publish_toast_update_failed));
                            } else {
                                ToastUtil.getInstance().showSuccessToast(getString(R.string.publish_toast_update_success));
                                LiveEventBus.get("publish_update_draft_success").post(flag);
                                LiveEventBus.get("publish_hidden_progress_key").post(" ");
                                finish();

                            }
                        }
                    });

        }
    }


    /**
     * initIntentData runs first, but it only starts an asynchronous load. The adapters are
     * therefore built from the current, possibly empty, bean, and the load callback replaces their
     * lists when it arrives.
     */
    private void initAdapter() {
        initIntentData();
        List<SearchLabelEntity> topicList = null;
        if (viewModel.publishBeanLiveData.getValue() != null) {
            topicList = viewModel.publishBeanLiveData.getValue().getTopicList();
        }


        topicAdapter = new PublishTopicAddedAdapter(topicList);
        // Removing a chip removes it from both the adapter and the bean's topic list, then hides
        // the list once it is empty.
        topicAdapter.setListener((view, entity) -> {
            topicAdapter.remove(entity);
            if (viewModel.publishBeanLiveData.getValue() != null) {
                viewModel.publishBeanLiveData.getValue().getTopicList().remove(entity);
                LogUtils.e(TAG, "registerKeyboardWatcher==>onClick==>" + viewModel.publishBeanLiveData.getValue().getTopicList().size());
            }

            if (topicAdapter != null && topicAdapter.getItemCount() > 0) {
                binding.publishTopicList.setVisibility(View.VISIBLE);
            } else {
                binding.publishTopicList.setVisibility(View.GONE);
            }
        });

        if (topicAdapter != null && topicAdapter.getItemCount() > 0) {
            binding.publishTopicList.setVisibility(View.VISIBLE);
            LogUtils.e(TAG, "显示图片的列表");
        } else {
            LogUtils.e(TAG, "toppicList null or '' ");
            binding.publishTopicList.setVisibility(View.GONE);
        }

        binding.publishTopicList.setAdapter(topicAdapter);

        List<PublishAddon> addonList = null;
        if (viewModel.publishBeanLiveData.getValue() != null) {
            addonList = viewModel.publishBeanLiveData.getValue().getAddonList();
        }

        addonAdapter = new PublishImageMediaAddedAdapterV2(addonList);

        addonAdapter.setOnItemClickListener((adapter, view, position) -> {
            LogUtils.e(TAG, "onItemClick===========>" + position);


            if (viewModel.publishBeanLiveData.getValue() != null) {
                // A row with no image acts as the "add" slot and opens the picture picker.
                if (TextUtils.isEmpty(addonAdapter.getItem(position).image())) {

                    clickAddImageEventRouter();

                } else {
                    List<PublishItemEntity> publishItemEntities = new ArrayList<>();

                    // Previews every image in order and marks the tapped one as current. For
                    // example, with three images and a tap on position 1, three entries go to the
                    // preview and the second is current. Entries without an image are skipped.
                    if (addonAdapter.getData().size() > 0) {
                        LogUtils.e(TAG, "onItemClick===图片");
                        for (int i = 0; i < addonAdapter.getData().size(); i++) {
                            PublishAddon entity = addonAdapter.getItem(i);
                            if (entity == null || entity.image() == null) {
                                continue;
                            }
                            PublishItemEntity publishItemEntity = new PublishItemEntity();
                            publishItemEntity.image = entity.image();
                            if (position == i) {
                                publishItemEntity.current = true;
                            }
                            publishItemEntities.add(publishItemEntity);
                        }
                        LogUtils.e(TAG, "onItemClick===图片 集合长度：" + publishItemEntities.size());
                    } else if (viewModel.publishBeanLiveData.getValue().getVideoItem() == null || TextUtils.isEmpty(viewModel.publishBeanLiveData.getValue().getVideoItem().path)) {

                        LogUtils.e(TAG, "onItemClick===怎么来了else ");
                    } else {
                        PublishItemEntity publishItemEntity = new PublishItemEntity();
                        publishItemEntity.video = viewModel.publishBeanLiveData.getValue().getVideoItem().path;
                        publishItemEntity.current = true;
                        publishItemEntity.linesList = viewModel.publishBeanLiveData.getValue().getLinesList();
                        publishItemEntities.add(publishItemEntity);
                        LogUtils.e(TAG, "onItemClick===s视频 集合长度：" + publishItemEntities.size());
                    }
                    startActivity(PublishPreviewActivity.intent(this, publishItemEntities));

                }

            }


        });
        binding.publishAddonList.setAdapter(addonAdapter);
        showDataUi();

        if (viewModel.publishBeanLiveData.getValue() != null && viewModel.publishBeanLiveData.getValue().getVideoItem() != null) {
            LogUtils.e(TAG, "显示视频的控件摆放");

        }
    }


    /**
     * Copies mDraftId into viewModel.publishId and, for a positive id, loads that draft on a new
     * thread. The load then replaces the bean and refreshes the adapters, the course row, the
     * mention spans and the whole screen on the main thread.
     */
    public void initIntentData() {
        if (mDraftId != -1) {
            viewModel.publishId = mDraftId;
            LogUtils.e(TAG, "当前草稿箱里的id:=" + viewModel.publishId);
            if (viewModel.publishId > 0) {
                Observable.create(new ObservableOnSubscribe<PublishBean>() {
                    @Override
                    public void subscribe(ObservableEmitter<PublishBean> e) throws Exception {
                        LogUtils.e(TAG, "create: " + Thread.currentThread().getName());
                        e.onNext(PublishUtil.getPublishBeanFromDb(viewModel.publishId));
                    }
                }).subscribeOn(Schedulers.newThread())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new Consumer<PublishBean>() {

                            @Override
                            public void accept(PublishBean publishBean) throws Exception {

                                LogUtils.e(TAG, "Consumer: " + Thread.currentThread().getName() + "  getOpen=" + publishBean.getOpen() + "  getPrivateOpenStr=" + publishBean.getPrivateOpenStr());

                                // Setting the value swaps in the loaded bean, but adapters hold
                                // their own lists and are refreshed by hand below.
                                viewModel.publishBeanLiveData.setValue(publishBean);

                                LogUtils.e(TAG, "再一次看用户长度：" + (publishBean.getMentionList() != null ? publishBean.getMentionList().size() : -1));
                                addonAdapter.setList(publishBean.getAddonList());

                                if (publishBean.getAddonList() != null && publishBean.getAddonList().size() > 0) {
                                    binding.publishAddonList.setVisibility(View.VISIBLE);
                                }
                                topicAdapter.setList(publishBean.getTopicList());

                                if (publishBean.getVideoItem() != null) {

                                    // The course row is drawn from the video item, because a
                                    // course can only be linked to a video.
                                    if (!TextUtils.isEmpty(publishBean.getVideoItem().courseName)) {
                                        binding.publishTvSelectCourseName.setText(publishBean.getVideoItem().courseName);
                                        binding.publishQuitSelectCourse.setVisibility(View.VISIBLE);
                                    } else {
                                        binding.publishTvSelectCourseName.setText("");
                                        binding.publishQuitSelectCourse.setVisibility(View.GONE);
                                    }
                                }

                                LogUtils.e(TAG, "再一次看用户长度==========>：" + (publishBean.getMentionList() != null ? publishBean.getMentionList().size() : -1));
                                // Re-applies the mention spans to the loaded summary. setText
                                // there then triggers the text watcher, which rebuilds the
                                // mentions list.
                                updateMentions();
                                showDataUi();

                            }
                        });
            }
        }
    }


    /**
     * 返回按钮
     *
     * @param keyCode
     * @param event
     * @return
     */

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back opens the save prompt. super is not called, so the default back handling does not
        // close the screen, and the prompt decides what happens.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            showSaveDialog();
            return false;
        }
        return super.onKeyDown(keyCode, event);

    }


    /**
     * Merges each picker's result into the bean and redraws. Named request codes have their own
     * cases, and every gallery or camera result falls into default. super is always called last.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {

        LogUtils.e("PublishActivity", "onActivityResult==>reqCode=" + requestCode + "  resCode=" + resultCode + "  data=null ? " + (data == null));
        switch (requestCode) {
            case REQ_MENTION:
                LogUtils.e(TAG, "REQ_MENTION===>");
                // The mention picker returns the whole list, with the newly chosen user last. Only
                // when the list grew is that user's name inserted at the cursor. If the character
                // before the cursor is a typed '@', only the name is added. For example, "hi @"
                // with the cursor at 4 becomes "hi @Ann".
                List<PublishUser> mentionNames = PublishMentionActivity.read(data);
                if (mentionNames != null && viewModel.publishBeanLiveData.getValue() != null) {


                    int size = viewModel.publishBeanLiveData.getValue().getMentionList() == null ? 0 : viewModel.publishBeanLiveData.getValue().getMentionList().size();
                    LogUtils.e(TAG, "REQ_MENTION==list==>" + mentionNames.size() + "  viewModel.publishBeanLiveData.getValue().size=" + size);
                    // Reads the last element before the size check, so the returned list must not
                    // be empty.
                    PublishUser publishUser = mentionNames.get(mentionNames.size() - 1);
                    if (mentionNames.size() > size) {
                        int cursorIndex = binding.publishEdit.getSelectionStart();
                        LogUtils.e(TAG, "光标位置；" + cursorIndex);
                        //获取上一个字符判断是否是'@'
                        if (cursorIndex > 0 && binding.publishEdit.getText().toString().charAt(cursorIndex - 1) == '@') {
                            LogUtils.e(TAG, "最末尾是@");
                            binding.publishEdit.getText().insert(cursorIndex, mentionNames.get(mentionNames.size() - 1).name);
                        } else {
                            LogUtils.e(TAG, "最末尾不是@");
                            binding.publishEdit.getText().insert(cursorIndex, "@" + publishUser.name);
                        }
                        viewModel.publishBeanLiveData.getValue().setMentionList(mentionNames);
                    }
                    LogUtils.e(TAG, "binding.publishEdit.getText()=" + binding.publishEdit.getText().toString());
                    // Syncs the summary with the edited text before updateMentions, which rebuilds
                    // the spans from the summary.
                    viewModel.publishBeanLiveData.getValue().setSummary(binding.publishEdit.getText().toString());
                    updateMentions();
                } else {
                    LogUtils.e(TAG, "按下返回键，没有获取到数据");
                }
                showDataUi();
                break;
            case REQ_COVER:
                // editUtil was created in the cover click branch that opened this picker.
                String path = editUtil.handleCoverResult(data);
                LogUtils.e(TAG, "path=" + path);
                if (viewModel.publishBeanLiveData.getValue() != null && viewModel.publishBeanLiveData.getValue().getVideoItem() != null && !TextUtils.isEmpty(path)) {
                    // The cover path is stored on both the video item and the bean, and the chosen
                    // frame index (default 0) is saved so the picker can preselect it next time.
                    viewModel.publishBeanLiveData.getValue().getVideoItem().coverPath = path;
                    viewModel.publishBeanLiveData.getValue().setCoverPath(path);

                    PublishAddon item = viewModel.publishBeanLiveData.getValue().getVideoItem();
                    if (item != null && data != null) {
                        int index = data.getIntExtra("key_video_corver_index", 0);
                        item.index = index;
                        LogUtils.e(TAG, "index=" + index);
                    }

                    showDataUi();
                }


                break;
            case REQ_TOPIC:
                // A null result means the picker was closed without choosing. The current topics
                // are then kept.
                List<SearchLabelEntity> topicEntities = PublishTopicActivity.read(data);
                if (topicEntities != null) {
                    LogUtils.e("PublishActivity", "选择主题 list==>" + topicEntities.size());
                    if (viewModel.publishBeanLiveData.getValue() != null) {
                        viewModel.publishBeanLiveData.getValue().setTopicList(topicEntities);
                    }

                    topicAdapter.setList(topicEntities);

                    showDataUi();
                } else {
                    LogUtils.e(TAG, "按下返回键，没有获取到数据");
                }


                break;
            case REQ_PICK_COURSE:

                // A course can only attach to a video. Without a video, or without data, the
                // course row is cleared.
                if (viewModel.publishBeanLiveData.getValue() == null || viewModel.publishBeanLiveData.getValue().getVideoItem() == null || data == null) {
                    binding.publishTvSelectCourseName.setText("");
                    binding.publishQuitSelectCourse.setVisibility(View.GONE);
                    LogUtils.e(TAG, "viewModel.publishBeanLiveData.getValue() null 还是 videoItem是null");
                    break;
                }

                String courseId = data.getStringExtra("courseId");
                String courseName = data.getStringExtra("courseName");
                // An empty course name means nothing was picked, and the row is cleared. In that
                // case the video item keeps its previous course id and name.
                if (!TextUtils.isEmpty(courseName)) {
                    LogUtils.e(TAG, "courseId=" + courseId + " courseName=" + courseName);
                    binding.publishTvSelectCourseName.setText(courseName);
                    binding.publishQuitSelectCourse.setVisibility(View.VISIBLE);

                    viewModel.publishBeanLiveData.getValue().getVideoItem().courseId = courseId;
                    viewModel.publishBeanLiveData.getValue().getVideoItem().courseName = courseName;
                } else {
                    LogUtils.e(TAG, "couseItem null");
                    binding.publishTvSelectCourseName.setText("");
                    binding.publishQuitSelectCourse.setVisibility(View.GONE);
                }
                break;
            default:
                LogUtils.e(TAG, "default处理数据");

                // The forced picker opened at start-up must return something. Cancelling it, which
                // gives null data, closes the whole screen.
                if (requestCode == REQ_GALLERY_MUST) {
                    if (data == null) {
                        finish();
                        return;
                    }

                    initGuide();
                }


                if (data != null) {
                    LogUtils.e(TAG, "点击了图片获视频的按钮");

                    // The gallery returns a list under RESULT_KEY. When that is missing, a single
                    // item is read through CallBackHandle with a fixed request code instead.
                    ArrayList<GalleryItem> result = (ArrayList<GalleryItem>) data.getSerializableExtra(GalleryActivity.RESULT_KEY);

                    if (result == null) {

                        GalleryItem galleryItem = new CallBackHandle().onHandleResult(data, 65281);

                        if (galleryItem != null) {
                            result = new ArrayList<>();
                            // A video stands alone. A single photo is appended to the images
                            // already attached, which are converted back to gallery items first,
                            // so result can end up with two or more entries.
                            if (galleryItem.isVideo()) {
                                result.add(galleryItem);
                            } else {

                                if (viewModel.publishBeanLiveData.getValue() != null) {
                                    List<GalleryItem> list = viewModel.publishBeanLiveData.getValue().convertToGalleryItem();
                                    if (list != null) {
                                        result.addAll(list);
                                    }
                                }

                                result.add(galleryItem);


                            }

                        }

                    }

                    if (result != null) {

                        // One item may be a video or a lone image. Two or more go through
                        // setImageList. An empty list changes nothing.
                        if (result.size() == 1) {
                            if (result.get(0) != null) {
                                GalleryItem item = result.get(0);

                                LogUtils.e(TAG, "上传前是否要再一次压缩视频，（是否是直接选了视频就返回没有压缩）：item.directReturnVideo=" + item.directReturnVideo);

                                PublishAddon publishAddon = new PublishAddon();
                                publishAddon.convertFromGalleryItem(item);

                                LogUtils.e(TAG, "是否是直接选了视频就返回没有压缩publishAddon.directReturnVideo：" + publishAddon.directSelectReturn);

                                // A video replaces every image. The addon list is cleared in
                                // place, the image list is hidden and the video layout is shown.
                                if (item.isVideo()) {
                                    LogUtils.e(TAG, "得到的是一个视频 item.directReturnVideo=" + item.directReturnVideo + "  directReturnVideo=true表示直接返回的没有对视频压缩处理");
                                    LogUtils.e(TAG, "得到的是一个视频 item.path=" + item.path);

                                    if (viewModel.publishBeanLiveData.getValue() != null) {

                                        List<PublishAddon> list = viewModel.publishBeanLiveData.getValue().getAddonList();
                                        if (list != null) {
                                            list.clear();
                                            viewModel.publishBeanLiveData.getValue().setAddonList(list);
                                            addonAdapter.setList(list);
                                        }
                                    }

                                    binding.publishAddonList.setVisibility(View.GONE);
                                    binding.publishVideoLayout.setVisibility(View.VISIBLE);

                                    // A clip joined from several sources keeps its source paths,
                                    // so the cover picker can read frames from them.
                                    if (item != null && item.sourceList != null && item.sourceList.size() > 0) {
                                        LogUtils.e(TAG, "得到的是一个合成的视频");
                                        publishAddon.isJoinedVideo = true;
                                        publishAddon.sourceList = item.sourceList;
                                    }


                                    if (viewModel.publishBeanLiveData.getValue() != null && viewModel.publishBeanLiveData.getValue().getAddonList() != null) {
                                        viewModel.publishBeanLiveData.getValue().getAddonList().clear();
                                        addonAdapter.setNewData(viewModel.publishBeanLiveData.getValue().getAddonList());
                                    }

                                    // With no cover path, a cover is prepared on a new thread. The
                                    // bitmap is recycled right away, because only the emitted
                                    // addon is used afterwards. Both onNext and onError attach the
                                    // video with frame index 0, so a failed cover still leaves the
                                    // video attached.
                                    if (TextUtils.isEmpty(publishAddon.coverPath)) {
                                        LogUtils.e(TAG, "视频没有封面，自己获取第一张图片用做封面");
                                        Observable.create(new ObservableOnSubscribe<PublishAddon>() {
                                            @Override
                                            public void subscribe(ObservableEmitter<PublishAddon> e) throws Exception {

                                                Bitmap bitmap = PublishUtil.prepareCover(getContext(), publishAddon, item);
                                                if (bitmap != null) {
                                                    bitmap.recycle();
                                                }
                                                e.onNext(publishAddon);
                                            }
                                        }).subscribeOn(Schedulers.newThread())
                                                .observeOn(AndroidSchedulers.mainThread())
                                                .subscribe(new io.reactivex.rxjava3.core.Observer<PublishAddon>() {
                                                    @Override
                                                    public void onSubscribe(Disposable d) {

                                                    }

                                                    @Override
                                                    public void onNext(PublishAddon addon) {
                                                        addon.index = 0;
                                                        if (viewModel.publishBeanLiveData.getValue() != null) {
                                                            viewModel.publishBeanLiveData.getValue().setVideoItem(addon);
                                                            viewModel.publishBeanLiveData.getValue().updateImageVideoBtnClickable();
                                                        }

                                                        showDataUi();
                                                    }

                                                    @Override
                                                    public void onError(Throwable e) {
                                                        e.printStackTrace();
                                                        publishAddon.index = 0;
                                                        if (viewModel.publishBeanLiveData.getValue() != null) {
                                                            viewModel.publishBeanLiveData.getValue().setVideoItem(publishAddon);
                                                            viewModel.publishBeanLiveData.getValue().updateImageVideoBtnClickable();
                                                        }
                                                        showDataUi();
                                                    }

                                                    @Override
                                                    public void onComplete() {

                                                    }
                                                });
                                    } else {
                                        // The video already has a cover, so it is attached at once
                                        // with frame index 0.
                                        publishAddon.index = 0;
                                        viewModel.publishBeanLiveData.getValue().setVideoItem(publishAddon);
                                        viewModel.publishBeanLiveData.getValue().setVideoItem(publishAddon);
                                        binding.publishAddonList.setVisibility(View.GONE);

                                        viewModel.publishBeanLiveData.getValue().updateImageVideoBtnClickable();
                                        showDataUi();
                                    }


                                    // Takes any subtitles recognised for this video, turns them
                                    // into lines, and then removes them from the shared manager,
                                    // so they cannot attach to a later video. With none, any old
                                    // lines are cleared.
                                    if (viewModel.publishBeanLiveData.getValue() != null) {
                                        List<SubtitleInterface> finalSubtitle = TCRecognizeSubtitleManager.getInstance().getFinalSubtitle();
                                        if (finalSubtitle != null) {

                                            viewModel.publishBeanLiveData.getValue().setLinesList(PublishLinesUtil.forSubtitle(finalSubtitle));
                                            TCRecognizeSubtitleManager.getInstance().removeFinalSubtitle();
                                        } else {
                                            viewModel.publishBeanLiveData.getValue().setLinesList(null);
                                        }
                                    }


                                } else {

                                    // A lone image replaces the whole attachment list with just
                                    // this addon, and the video layout is hidden.
                                    binding.publishAddonList.setVisibility(View.VISIBLE);
                                    binding.publishVideoLayout.setVisibility(View.GONE);

                                    if (viewModel.publishBeanLiveData.getValue() != null && viewModel.publishBeanLiveData.getValue().getAddonList() != null) {
                                        List<PublishAddon> addonList = viewModel.publishBeanLiveData.getValue().getAddonList();
                                        addonList.clear();
                                        addonList.add(publishAddon);
                                        viewModel.publishBeanLiveData.getValue().setAddonList(addonList);
                                        addonAdapter.setList(addonList);

                                    } else {
                                        List<PublishAddon> addonList = new ArrayList<>();
                                        addonList.add(publishAddon);
                                        if (viewModel.publishBeanLiveData.getValue() != null) {
                                            viewModel.publishBeanLiveData.getValue().setAddonList(addonList);
                                            addonAdapter.setList(addonList);
                                        }

                                    }
                                    //原来没有内容的话,直接刷新
                                    addonAdapter.getData();
                                    // An empty adapter is filled with addData, and a non-empty one
                                    // has its whole list replaced.
                                    if (addonAdapter.getData().size() == 0) {
                                        addonAdapter.addData(viewModel.publishBeanLiveData.getValue().getAddonList());
                                    } else {

                                        addonAdapter.setList(viewModel.publishBeanLiveData.getValue().getAddonList());
                                    }
                                    addonAdapter.notifyDataSetChanged();
                                    showDataUi();
                                }


                            } else {
                                LogUtils.e(TAG, "第0个元素是一个null对象");
                            }

                        } else {
                            // Several items mean several images. setImageList replaces the
                            // attachments and clears any video.
                            if (result.size() >= 2) {
                                setImageList(result);
                            } else {
                                LogUtils.e(TAG, "难道去到选图片视频界面还有其他情况？？说明用户直接取消了，点击了回退键");
                            }

                        }

                    }

                } else {

                    LogUtils.e(TAG, "onActivity--->default里获取的data is null ");
                }
                LogUtils.e(TAG, "onActivity--->onActivityResult结束了 ");
                break;
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Replaces all attachments with the given images. Each becomes a PublishAddon whose coverPath
     * is the image path, or "" for a null path. The video and subtitle lines are cleared, because
     * a post carries either images or a video, never both.
     */
    private void setImageList(List<GalleryItem> imageList) {
        if (viewModel.publishBeanLiveData.getValue() != null && viewModel.publishBeanLiveData.getValue().getAddonList() == null) {
            viewModel.publishBeanLiveData.getValue().setAddonList(new ArrayList<>());
        }
        // Assumes a bean exists. The check above only creates the list when the bean is present.
        viewModel.publishBeanLiveData.getValue().getAddonList().clear();

        for (GalleryItem imageItem : imageList) {
            PublishAddon addon = new PublishAddon();
            addon.convertFromGalleryItem(imageItem);
            addon.coverPath = imageItem.path==null?"":imageItem.path;
            viewModel.publishBeanLiveData.getValue().getAddonList().add(addon);
        }

        viewModel.publishBeanLiveData.getValue().setVideoItem(null);
        viewModel.publishBeanLiveData.getValue().setLinesList(null);
        viewModel.publishBeanLiveData.getValue().updateImageVideoBtnClickable();
        binding.publishAddonList.setVisibility(View.VISIBLE);
        addonAdapter.setList(viewModel.publishBeanLiveData.getValue().getAddonList());
        addonAdapter.notifyDataSetChanged();

        LogUtils.e(TAG, " viewModel.addonList.get().size()=" + viewModel.publishBeanLiveData.getValue().getAddonList().size());

        showDataUi();
    }

    /**
     * Redraws the screen from the bean. The post type decides whether the image list or the video
     * block is shown, whether the course row appears and the submit button's label. The privacy
     * label, icon and colour, the topic list's visibility, the location name and the submit
     * button's enabled state are set for every type. With no bean, it falls back to the text-post
     * layout.
     */
    private void showDataUi() {
        PublishBean value = viewModel.publishBeanLiveData.getValue();
        if (value != null) {

            if (value.getType() == DynamicType.MOMENT_VIDEO) {

                binding.publishAddonList.setVisibility(View.GONE);
                binding.publishVideoLayout.setVisibility(View.VISIBLE);
                binding.publishSelectCourse.setVisibility(View.VISIBLE);
                binding.publishSubmit.setText("发布Vlog");
                binding.lineCourse.setVisibility(View.VISIBLE);

                // A post of type MOMENT_VIDEO is expected to carry a video item, because its cover
                // path is read before the null check below.
                PublishAddon addon = viewModel.publishBeanLiveData.getValue().getVideoItem();

                Glide.with(getContext())
                        .load(addon.coverPath)
                        .placeholder(com.bralatec.lib_common.R.drawable.ic_cover_default)
                        .error(com.bralatec.lib_common.R.drawable.ic_cover_default)
                        .centerCrop()
                        .into(binding.publishVideoCorver);

                if (viewModel.publishBeanLiveData.getValue().getVideoItem() != null) {

                    if (!TextUtils.isEmpty(viewModel.publishBeanLiveData.getValue().getVideoItem().courseName)) {
                        binding.publishTvSelectCourseName.setText(viewModel.publishBeanLiveData.getValue().getVideoItem().courseName);
                        binding.publishQuitSelectCourse.setVisibility(View.VISIBLE);
                    } else {
                        binding.publishTvSelectCourseName.setText("");
                        binding.publishQuitSelectCourse.setVisibility(View.GONE);
                    }
                }
            } else if (value.getType() == DynamicType.MOMENT_IMAGE) {
                binding.publishAddonList.setVisibility(View.VISIBLE);
                binding.publishVideoLayout.setVisibility(View.GONE);
                binding.publishSelectCourse.setVisibility(View.GONE);
                binding.lineCourse.setVisibility(View.GONE);
                binding.publishSubmit.setText("发布动态");
            } else {
                binding.publishAddonList.setVisibility(View.VISIBLE);
                binding.publishVideoLayout.setVisibility(View.GONE);
                binding.publishSelectCourse.setVisibility(View.GONE);
                binding.lineCourse.setVisibility(View.GONE);
                binding.publishSubmit.setText("发布动态");
            }
            // Shows label and label2 joined by "·". PRIVATE is drawn in the accent colour, while
            // FRIEND and OPEN use the default icon and colour.
            binding.publishSelectShowState.setText(value.getOpen().label + "·" + value.getOpen().label2);
            if (value.getOpen() == PublishPrivacyEnum.FRIEND) {
                binding.publishIconShowState.setImageResource(R.drawable.publish_show_state_default_v2);
                binding.publishSelectShowState.setTextColor(getResColor(R.color.color_333));
            } else if (value.getOpen() == PublishPrivacyEnum.PRIVATE) {
                binding.publishIconShowState.setImageResource(R.drawable.publish_show_state_private_v2);
                binding.publishSelectShowState.setTextColor(getResColor(R.color.color_ff7385));
            } else if (value.getOpen() == PublishPrivacyEnum.OPEN) {
                binding.publishIconShowState.setImageResource(R.drawable.publish_show_state_default_v2);
                binding.publishSelectShowState.setTextColor(getResColor(R.color.color_333));
            }
            // Visibility follows the adapter's data rather than the bean, because the two are
            // refreshed separately.
            if (topicAdapter.getData().size() > 0) {
                LogUtils.e(TAG, "topicAdapter有数据，显示");
                binding.publishTopicList.setVisibility(View.VISIBLE);
            } else {
                LogUtils.e(TAG, "topicAdapter隐藏");
                binding.publishTopicList.setVisibility(View.GONE);
            }

            LbsLocation location = viewModel.publishBeanLiveData.getValue().getLocation();
            if (location != null) {
                binding.publishSelectLocation.setText(location.name);
            } else {
                binding.publishSelectLocation.setText("");
            }
            // Mirrors the text watcher, so a loaded draft with text also has an active submit
            // button.
            if (TextUtils.isEmpty(value.getSummary())) {
                binding.publishSubmit.setEnabled(false);
            } else {
                binding.publishSubmit.setEnabled(true);
            }


        } else {
            binding.publishSelectCourse.setVisibility(View.GONE);
            binding.lineCourse.setVisibility(View.GONE);
            binding.publishSubmit.setText("发布动态");
        }
    }

    /**
     * Tells the user to enable camera and microphone in the system settings. The confirm button
     * opens the settings page, with repeat taps inside 1000 ms ignored. The window is sized to 85%
     * of the screen width (for example 918 px on a 1080 px screen), and the view is attached after
     * show().
     */
    private void showRefusePermissionDialog() {
        AlertDialog dialog = new AlertDialog.Builder(this).create();
        View view = LayoutInflater.from(this).inflate(R.layout.gallery_refuse_permission_dialog, null);
        TextView txtContent = view.findViewById(R.id.txtContent);
        txtContent.setText("您需要开启相机、麦克风权限, 请前往设置-外文在线-权限设置中开启。");
        view.findViewById(R.id.llConfirm).setOnClickListener(new OnSingleClickListener(v -> {
            SimplePermissionChecker.openPermissionSetting(PublishActivityV2.this);
            LogUtils.e(TAG, "打开权限设置界面");
            dialog.dismiss();
        }, 1000));
        View llCancel = view.findViewById(R.id.llCancel);
        llCancel.setVisibility(View.VISIBLE);
        llCancel.setOnClickListener(v -> dialog.dismiss());

        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        dialog.getWindow().setGravity(Gravity.CENTER_HORIZONTAL);
        WindowManager.LayoutParams params = dialog.getWindow().getAttributes();
        params.gravity = Gravity.CENTER;
        params.width = (int) (DisplayUtils.getScreenWidthPixels(getContext()) * 0.85);

        dialog.getWindow().setAttributes(params);
        dialog.show();
        dialog.setContentView(view);
    }

    /**
     * Same layout and sizing as the camera dialog, with text that asks for location permission.
     * Used when location was denied permanently.
     */
    private void showRefuseLocationPermissionDialog() {
        AlertDialog dialog = new AlertDialog.Builder(this).create();
        View view = LayoutInflater.from(this).inflate(R.layout.gallery_refuse_permission_dialog, null);
        TextView txtContent = view.findViewById(R.id.txtContent);
        txtContent.setText("你需要开启位置权限, 请前往设置-外文在线-权限设置-定位服务中开启。");
        view.findViewById(R.id.llConfirm).setOnClickListener(new OnSingleClickListener(v -> {
            SimplePermissionChecker.openPermissionSetting(PublishActivityV2.this);
            LogUtils.e(TAG, "打开权限设置界面");
            dialog.dismiss();
        }, 1000));
        View llCancel = view.findViewById(R.id.llCancel);
        llCancel.setVisibility(View.VISIBLE);
        llCancel.setOnClickListener(v -> dialog.dismiss());

        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        dialog.getWindow().setGravity(Gravity.CENTER_HORIZONTAL);
        WindowManager.LayoutParams params = dialog.getWindow().getAttributes();
        params.gravity = Gravity.CENTER;
        params.width = (int) (DisplayUtils.getScreenWidthPixels(getContext()) * 0.85);

        dialog.getWindow().setAttributes(params);
        dialog.show();
        dialog.setContentView(view);
    }

    /**
     * Permission request codes. Their results open the picture picker or the video recorder
     * respectively.
     */
    public static final int READ_WRITE_CAMERA_PRE_CODE = 100;
    public static final int READ_WRITE_CAMERA_PRE_CODE_VIDEO = 101;
    /**
     * The camera and microphone permissions checked before the recorder opens.
     */
    private String[] READ_WRITE_CAMERA_PRE = {
            Manifest.permission.CAMERA,
            Manifest.permission.RECORD_AUDIO
    };

    /**
     * Fine and coarse location. Its length of 2 is used in the partial-denial check in onClick.
     */
    private String[] LOCATION_PRE = {Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION};

    /**
     * Hides the permission banner, then opens the matching picker when the camera permissions were
     * granted, or the settings dialog when they were not. The REQ_GALLERY code opens the picture
     * picker without checking the grant results.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        PermissionsExplainHelper.hideExplain();
        switch (requestCode) {
            case READ_WRITE_CAMERA_PRE_CODE: {
                if (PermissionUtils.isGranted(READ_WRITE_CAMERA_PRE)) {
                    clickAddImageEventRouter();
                } else {
                    showRefusePermissionDialog();
                }
                break;
            }
            case READ_WRITE_CAMERA_PRE_CODE_VIDEO: {
                if (PermissionUtils.isGranted(READ_WRITE_CAMERA_PRE)) {
                    clickAddVideoEventRouter();
                } else {
                    showRefusePermissionDialog();
                }
                break;
            }
            case REQ_GALLERY:
                clickAddImageEventRouter();
                break;
        }
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    /**
     * Returns true only when every listed permission is already granted. At the first missing one,
     * a non-zero requestCode shows the storage explanation and requests all the listed permissions
     * together. A requestCode of 0 only checks. Either way it returns false.
     */
    boolean checkPermissions(int requestCode, String... maniFestPermission) {
        for (String pe : maniFestPermission) {
            if (ActivityCompat.checkSelfPermission(this, pe) != PackageManager.PERMISSION_GRANTED) {
                if (requestCode != 0) {
                    PermissionsExplainHelper.showExplainDelayed(getResources().getString(com.bralatec.lib_common.R.string.common_permission_explain_storage));
                    ActivityCompat.requestPermissions(this, maniFestPermission, requestCode);
                }
                return false;
            }
        }
        return true;
    }

    private void updateMentions() {
        if (viewModel.publishBeanLiveData.getValue() != null) {
            List<PublishUser> mentionNames = viewModel.publishBeanLiveData.getValue().getMentionList();
            int size = mentionNames == null ? 0 : mentionNames.size();

            String content = viewModel.publishBeanLiveData.getValue().getSummary();
            int color = getResources().getColor(R.color.publish_mention_text);
            if (size > 0) {

                List<PublishUserEntity> arrayList = new ArrayList<>();
                for (int i = 0; i < mentionNames.size(); i++) {
                    String s1 = "@" + mentionNames.get(i).name;
                    int index = content.indexOf(s1);
                    if (index < 0) {
                        continue;
                    }
                    arrayList.add(new PublishUserEntity(index, index + s1.length()));

                }

                // The stitching below treats the sorted list as being in text order. For example,
                // "hi @Ann and @Bo" gives ranges [3,7) and [12,15), which produce "hi ", a span
                // over "@Ann", " and ", and a span over "@Bo".
                Collections.sort(arrayList);

                SpannableStringBuilder spannableString = new SpannableStringBuilder();
                spannableString.append(content.substring(0, arrayList.isEmpty() ? content.length() : arrayList.get(0).start));
                for (int i = 0; i < arrayList.size(); i++) {
                    String result = content.substring(arrayList.get(i).start, arrayList.get(i).end);
                    // The span's user is found by the name after the '@'. getUserFromListByName
                    // returns the first user with that exact name, or null.
                    PublishSpan mention = new PublishSpan(getUserFromListByName(mentionNames, result.substring(1)), color);
                    spannableString.append(result, mention, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    if (i < arrayList.size() - 1) {
                        if (arrayList.get(i).end < arrayList.get(i + 1).start) {
                            spannableString.append(content.substring(arrayList.get(i).end, arrayList.get(i + 1).start));
                        }
                    } else {
                        if (arrayList.get(i).end < content.length()) {
                            spannableString.append(content.substring(arrayList.get(i).end));
                        }
                    }

                }
                // Keeps the cursor where it was. setText would otherwise move it, and it also
                // fires the text watcher, which reads the new spans.
                int cursorIndex = binding.publishEdit.getSelectionStart();
                binding.publishEdit.setText(spannableString);
                binding.publishEdit.setSelection(cursorIndex);
            } else {
                int cursorIndex = binding.publishEdit.getSelectionStart();
                binding.publishEdit.setText(content);
                binding.publishEdit.setSelection(cursorIndex);
            }
        }
    }

    /**
     * Exact, case-sensitive match on the name. Returns null for an empty name, a null list or no
     * match, and the first user found when names repeat.
     */
    public PublishUser getUserFromListByName(List<PublishUser> mentions, String name) {
        if (!TextUtils.isEmpty(name) && mentions != null) {
            for (PublishUser user : mentions) {
                if (name.equals(user.name)) {
                    return user;
                }
            }
        }
        return null;
    }

    /**
     * Replaces the bean's attachment list with the given one and redraws. The list must not be
     * null, because its size is logged before anything else.
     */
    public void imageVideoBtnEnableChanged(List<PublishAddon> lastestListData) {
        LogUtils.e("BtnEnableChanged", "lastestListData.size=" + lastestListData.size());
        if (viewModel.publishBeanLiveData.getValue() != null) {
            viewModel.publishBeanLiveData.getValue().setAddonList(lastestListData);
            LogUtils.e(TAG, "viewModel.addonList.size=" + viewModel.publishBeanLiveData.getValue().getAddonList().size());
        }

        showDataUi();
    }

    /**
     * Returns false for a null or empty list, and otherwise true only when every addon has a
     * non-null image. For example, [img, img] gives true and [img, null-image] gives false.
     */
    public boolean isAllValidate(List<PublishAddon> value) {
        boolean success = false;
        if (value != null && value.size() != 0) {
            success = true;
            for (PublishAddon publishAddon : value) {
                if (publishAddon.image() == null) {
                    success = false;
                    break;
                }
            }
        }
        //true表示数据都有效,false表示无效
        return success;
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clears any subtitles left in the shared manager, so they cannot attach to a video in the
        // next post.
        TCRecognizeSubtitleManager.getInstance().removeFinalSubtitle();

    }


    /**
     * 选择视频模式
     */
    private static final int STORY_SELECT_VIDEO = 1;

    /**
     * 选图片模式
     */
    private static final int STORY_SELECT_PIC = 0;

    /**
     * Both modes open the recorder with FLAG_ACTIVITY_CLEAR_TOP and return under the given request
     * code. Video mode passes record_config_video_mode 2. Picture mode passes 1, plus the images
     * already attached under PARAM_ITEMS_KEY so the picker can show them as selected.
     */
    void startCamera(int type, int requestCode) {
        if (type == STORY_SELECT_VIDEO) {

            Intent intent = new Intent(this, TCVideoRecordActivity.class);
            intent.putExtra("record_config_video_mode", 2);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivityForResult(intent, requestCode);
        } else {

            Intent intent = new Intent(this, TCVideoRecordActivity.class);
            if (viewModel.publishBeanLiveData.getValue() != null) {
                List<GalleryItem> galleryItems = viewModel.publishBeanLiveData.getValue().convertToGalleryItem();
                if (galleryItems != null) {
                    ArrayList<GalleryItem> list = new ArrayList<>(galleryItems);
                    intent.putExtra(GalleryActivity.PARAM_ITEMS_KEY, list);
                }
            }

            intent.putExtra("record_config_video_mode", 1);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivityForResult(intent, requestCode);
        }
    }


    private void editTextRequestFocus() {
    }

    private void initGuide() {
    }
}
