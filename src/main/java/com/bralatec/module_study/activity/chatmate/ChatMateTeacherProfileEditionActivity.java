/*
 * Shows a chat-mate teacher's profile for editing and keeps it in step with the server. The
 * injected entity fills the level badge, avatar, nickname, voice label, a four-column album grid
 * and a video banner. The avatar is edited in place through an event that carries an uploaded key.
 * The other sections open sub-pages with request code 1. A successful avatar edit, or a sub-page
 * returning result code 1, reloads the profile through StudyModel; its observer replaces the
 * entity, redraws every section and rebroadcasts it. initView must run before initViewObservable,
 * because the latter observes the StudyModel that initView creates last.
 */
package com.bralatec.module_study.activity.chatmate;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.GridLayoutManager;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.SizeUtils;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.bralatec.lib_base.base.BaseActivity;
import com.bralatec.lib_base.bean.media.RichMediaEntity;
import com.bralatec.lib_base.bean.user.ChatmateUserEntity;
import com.bralatec.lib_base.logger.LogUtils;
import com.bralatec.lib_base.net.NetCallback;
import com.bralatec.lib_base.net.error.BusinessErrorException;
import com.bralatec.lib_base.route.RouteCenter;
import com.bralatec.lib_base.util.OnSingleClickListener;
import com.bralatec.lib_base.util.StatusBarUtil;
import com.bralatec.lib_base.util.ToastUtil;
import com.bralatec.lib_base.util.UrlUtils;
import com.bralatec.lib_common.dialog.LoadingPopupWindow;
import com.bralatec.lib_common.dialog.VoiceRecordDialog;
import com.bralatec.lib_common.utils.RecyclerViewUtils;
import com.bralatec.module_study.R;
import com.bralatec.module_study.activity.UrlVideoPlayerActivity;
import com.bralatec.module_study.adapter.StudyChatPartnerEditAlbumAdapter;
import com.bralatec.module_study.databinding.StudyActivityChatPartnerTeacherEditBinding;
import com.bralatec.module_study.helper.StudySelectAvatarUtils;
import com.bralatec.module_study.helper.StudyViewGlideUtil;
import com.bralatec.module_study.vm.ChatMateTeacherViewModel;
import com.bralatec.module_study.vm.StudyModel;
import com.youth.banner.adapter.BannerAdapter;
import com.youth.banner.config.IndicatorConfig;
import com.youth.banner.indicator.RectangleIndicator;

import java.util.HashMap;
import java.util.Map;

public class ChatMateTeacherProfileEditionActivity extends BaseActivity<StudyActivityChatPartnerTeacherEditBinding, ChatMateTeacherViewModel> {
    String TAG = ChatMateTeacherProfileEditionActivity.class.getSimpleName();
    /**
     * The entity's level is used directly as an index into these badges. Level 0 shows study_lv1
     * and level 3 shows study_lv4, so only levels 0 through 8 have an icon.
     */
    int[] levelIcon = {
            R.mipmap.study_lv1, R.mipmap.study_lv2, R.mipmap.study_lv3, R.mipmap.study_lv4, R.mipmap.study_lv5,
            R.mipmap.study_lv6, R.mipmap.study_lv7, R.mipmap.study_lv8, R.mipmap.study_lv9
    };

    /**
     * Injected by ARouter in initView from the "arg_entity" extra. The reload observer replaces it
     * wholesale, so every update method reads this field afresh instead of keeping its own
     * reference.
     */
    @Autowired(name = "arg_entity")
    ChatmateUserEntity bean;
    /**
     * Created on the first tap of the voice row when a voice exists, then reused; its player is
     * released in onDestroy.
     */
    VoiceRecordDialog voiceDialog;
    /**
     * Built the first time the video list is non-empty; later reloads only swap its data.
     */
    private BannerAdapter bannerAdapter;

    StudyChatPartnerEditAlbumAdapter albumAdapter;
    /**
     * Null until the avatar is first tapped, which is why onActivityResult checks it before
     * forwarding picker results.
     */
    StudySelectAvatarUtils avatarUtils;

    /**
     * Used both as the request code for every sub-page and as the result code that means the
     * sub-page changed something.
     */
    private final int Request_code_1 = 1;
    private StudyModel studyModel;

    @Override
    public int layoutId() {
        return R.layout.study_activity_chat_partner_teacher_edit;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        ARouter.getInstance().inject(this);
        StatusBarUtil.setStatusBarTextDarkMode(this);

        if (bean.getLevel() != null) {
            binding.studyIvLvl.setImageResource(levelIcon[bean.getLevel()]);
        }


        updateAvatar();

        // Receives the key of a newly uploaded avatar and submits it as an AVATAR_SET edit for
        // this profile id. On success the whole profile is reloaded rather than just the image, so
        // the avatar shown is the one the server stored.
        LiveEventBus.get("study_apply_update_avatar", String.class).observe(this, tempKey -> {
            Map<String, Object> map = new HashMap<>();
            map.put("id", bean.getId());
            map.put("editType", "AVATAR_SET");
            map.put("avatar", tempKey);
            viewModel.submitEditInfo(map, new NetCallback<String>() {
                @Override
                public void onSuccess(String o) {
                    // The toast and the reload are run through runOnUiThread instead of directly
                    // in the callback.
                    runOnUiThread(() -> {
                        updateWholeInfoFromNet();
                        ToastUtil.showCenter("修改成功");
                    });
                }

                @Override
                public void onErr(BusinessErrorException e) {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            ToastUtil.showCenter(getString(R.string.study_submit_fail_retry));
                        }
                    });
                }
            });
        });

        binding.studyTvNickname.setText(bean.getName());

        updateVoice();


        binding.banner.setIndicator(new RectangleIndicator(ChatMateTeacherProfileEditionActivity.this))
                .setIndicatorMargins(new IndicatorConfig.Margins(0, 0, 0, SizeUtils.dp2px(12)))
                .setIndicatorNormalWidth(SizeUtils.dp2px(4))
                .setIndicatorSelectedWidth(SizeUtils.dp2px(16))
                .setIndicatorRadius(SizeUtils.dp2px(2))
                .setIndicatorHeight(SizeUtils.dp2px(4))
                .setIndicatorNormalColorRes(R.color.color_f2f2f2)
                .setIndicatorSelectedColorRes(R.color.color_ffff7385);

        // The spacing decoration is added once here and not in updateAlbums, so repeated refreshes
        // do not stack extra gaps.
        binding.studyRvAlbum.addItemDecoration(RecyclerViewUtils.getItemDecoration(8, 8));
        updateAlbums();

        updateVideoBanner();

        // Created last, yet initViewObservable observes it, so that method must run after this
        // one.
        studyModel = new StudyModel();
    }

    private void updateVoice() {
        // A voice counts as recorded only when it has both a URL and a non-zero duration. The
        // voice row's click handler uses the same test to choose between recording and playback.
        if (TextUtils.isEmpty(bean.getVoice()) || bean.getVoiceDuration() == 0) {
            binding.studyTvVoice.setText("未录制");
        } else {
            binding.studyTvVoice.setText(getString(R.string.x_second, bean.getVoiceDuration()));
        }
    }

    private void updateAvatar() {
        Glide.with(getContext())
                .load(UrlUtils.getEntireAvatar(bean.getAvatar()))
                .into(binding.studyIvAvatar);
    }

    private void updateVideoBanner() {

        // With no videos the card is hidden and the divider below it takes its place; with videos
        // the divider is hidden instead.
        if (bean.getVideos().size() == 0) {
            binding.studyVideoCardView.setVisibility(View.GONE);
            binding.studyDividerBellowVideo.setVisibility(View.VISIBLE);

        } else {
            binding.studyVideoCardView.setVisibility(View.VISIBLE);
            binding.studyDividerBellowVideo.setVisibility(View.GONE);

            // The adapter is built and bound once. After a reload the existing adapter is given
            // the new list and told to redraw, so the banner keeps the same adapter.
            if (bannerAdapter == null) {
                bannerAdapter = new BannerAdapter<RichMediaEntity, BaseViewHolder>(bean.getVideos()) {

                    @Override
                    public BaseViewHolder onCreateHolder(ViewGroup parent, int viewType) {
                        View view = LayoutInflater.from(ChatMateTeacherProfileEditionActivity.this).inflate(R.layout.study_adapter_videoview_only, parent, false);
                        return new BaseViewHolder(view);
                    }

                    @Override
                    public void onBindView(BaseViewHolder holder, RichMediaEntity data, int position, int size) {
                        ImageView video = holder.getView(R.id.video);
                        StudyViewGlideUtil.showChatMateVideoCover(video, data.getCover());
                        // Each cover opens its video's fixed-up URL in the player, through
                        // OnSingleClickListener with an interval of 1000.
                        video.setOnClickListener(new OnSingleClickListener(v -> UrlVideoPlayerActivity.start(ChatMateTeacherProfileEditionActivity.this, UrlUtils.fixUrl(data.getUri())), 1000));
                    }
                };
                binding.banner.setAdapter(bannerAdapter);
            } else {
                bannerAdapter.setDatas(bean.getVideos());
                bannerAdapter.notifyDataSetChanged();
            }
        }

    }

    private void updateAlbums() {
        // Unlike the video banner, a null album list is treated the same as an empty one. A new
        // adapter and layout manager are set on every call, so a reload replaces the grid's
        // contents entirely.
        if (bean.getAlbums() == null || bean.getAlbums().size() == 0) {
            binding.studyRvAlbum.setVisibility(View.GONE);
        } else {
            binding.studyRvAlbum.setVisibility(View.VISIBLE);
            albumAdapter = new StudyChatPartnerEditAlbumAdapter(R.layout.study_item_apply1v1_photo, bean.getAlbums());
            binding.studyRvAlbum.setLayoutManager(new GridLayoutManager(this, 4));
            binding.studyRvAlbum.setAdapter(albumAdapter);
        }
    }

    @Override
    public void initViewObservable() {
        binding.studyIvAvatar.setOnClickListener(new OnSingleClickListener(v -> {
            // The picker helper is created lazily and kept, so that onActivityResult can hand it
            // the picked image.
            if (avatarUtils == null) {
                avatarUtils = new StudySelectAvatarUtils(ChatMateTeacherProfileEditionActivity.this);
            }
            avatarUtils.selectAvatar();
        }, 1000));

        binding.studyLinVoiceIntroduce.setOnClickListener(new OnSingleClickListener(v -> {
            // With no recorded voice the tap goes straight to the recording page. Otherwise the
            // dialog plays the existing clip, and its re-record button opens that same page.
            if (TextUtils.isEmpty(bean.getVoice()) || bean.getVoiceDuration() == 0) {
                routeToVoiceActivity();
            } else {
                if (voiceDialog == null) {
                    voiceDialog = new VoiceRecordDialog(this);
                    // The click listener is attached only once, when the dialog is first created.
                    voiceDialog.setOnDialogClickListener(view -> {
                        if (view.getId() == R.id.tv_rerecord) {
                            routeToVoiceActivity();
                        }
                    });
                }
                voiceDialog.show();
                // Duration and URL are set again on every show, so after a reload the new clip is
                // the one played.
                voiceDialog.setVoiceDuration(bean.getVoiceDuration());
                voiceDialog.setVoiceUrl(bean.getVoice());
                voiceDialog.playVoice();
            }

        }, 1000));

        binding.studyLinEditProfile.setOnClickListener(new OnSingleClickListener(v -> {
            Bundle bundle = new Bundle();
            // Sub-pages receive the current entity under the same "arg_entity" key this page is
            // injected from. Request code 1 routes their results into onActivityResult.
            bundle.putSerializable("arg_entity", bean);
            RouteCenter.navigate("/study/chat-mate/profile/nickname", bundle, Request_code_1, this);
        }, 1000));

        binding.studyTvTagAlbum.setOnClickListener(new OnSingleClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                bundle.putSerializable("arg_entity", bean);
                RouteCenter.navigate("/study/chat-mate/profile/album", bundle, Request_code_1, ChatMateTeacherProfileEditionActivity.this);
            }
        }, 1000));

        binding.studyTvTagVideo.setOnClickListener(new OnSingleClickListener(v -> {
            Bundle bundle = new Bundle();
            bundle.putSerializable("arg_entity", bean);
            RouteCenter.navigate("/study/chat-mate/profile/video", bundle, Request_code_1, this);
        }, 1000));


        // Observes the entity loaded by StudyModel. A null value is ignored. Otherwise it becomes
        // this page's entity, every section is redrawn, and it is posted on "chat_mate_loaded" for
        // other listeners.
        studyModel.chatmateSuccess.observe(this, chatmateUserEntity -> {
            if (chatmateUserEntity != null) {
                bean = chatmateUserEntity;
                Log.e(TAG, "Bean observe :" + bean.getVoice());
                binding.studyTvNickname.setText(bean.getName());
                updateVoice();
                updateAvatar();
                updateAlbums();
                updateVideoBanner();
                LiveEventBus.get("chat_mate_loaded").post(bean);
                LogUtils.debug("new ChatmateUserEntity post ChatPartnerTeacherEditActivity");
            }

        });

    }

    private void routeToVoiceActivity() {
        Bundle bundle = new Bundle();
        // Opens the recording page with action 1 and this profile's id; its result returns under
        // request code 1.
        bundle.putInt("arg_action", 1);
        bundle.putSerializable("arg_id", bean.getId());
        RouteCenter.navigate("/user/profile/voice", bundle, Request_code_1, ChatMateTeacherProfileEditionActivity.this);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Sub-pages report a change with result code 1; reload the whole profile then
        if (requestCode == Request_code_1) {
            if (resultCode == Request_code_1) {
                updateWholeInfoFromNet();
            }
            // Any other result from a sub-page, including a cancel, also returns here, so sub-page
            // results never reach the avatar helper.
            return;
        }

        // Other requests, such as the avatar picker's, are forwarded only on RESULT_OK and only if
        // avatarUtils has been created.
        if (resultCode != RESULT_OK) {
            return;
        }

        if (avatarUtils != null)
            avatarUtils.onActivityResult(requestCode, resultCode, data);

    }

    void updateWholeInfoFromNet() {
        // Reloads by the user id, not by the profile id used in edit requests; the loaded entity
        // arrives through the chatmateSuccess observer.
        studyModel.getChatmatesInfo(bean.getUserId());
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Dismisses any loading popup, releases the voice player if it was ever created, and
        // removes the banner's indicator before destroying the banner.
        LoadingPopupWindow.cancel();
        if (voiceDialog != null)
            voiceDialog.releaseVoice();
        binding.banner.removeIndicator();
        binding.banner.onDestroy(this);

    }
}
