/*
 * Reads the chat-mate record from the intent, and show() repaints every field from that one
 * record. show() runs at start, after a booking succeeds, and when a "chat_mate_loaded" event
 * carries the same user. The edit icon or the booking bar is shown depending on whether the
 * record's user id equals the signed-in user's. A MediaPlayer plays the voice introduction,
 * playVoice and stopVoice swap the play button and the pause panel, and onDestroy releases the
 * player.
 */
package com.bralatec.module_study.activity.chatmate;

import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.bralatec.lib_base.base.BaseActivity;
import com.bralatec.lib_base.bean.media.RichMediaEntity;
import com.bralatec.lib_base.bean.user.ChatmateUserEntity;
import com.bralatec.lib_base.helper.UserProfileUtils;
import com.bralatec.lib_base.util.ToastUtil;
import com.bralatec.lib_base.util.UrlUtils;
import com.bralatec.lib_common.common.adapter.ViewPagerFmAdapter;
import com.bralatec.lib_common.vm.CommonChatMateViewModel;
import com.bralatec.module_study.R;
import com.bralatec.module_study.databinding.StudyActivityChatPartnerTeacherHomePageBinding;
import com.bralatec.module_study.fragment.RealChatMateHomeFragment;
import com.bumptech.glide.Glide;
import com.google.android.material.tabs.TabLayoutMediator;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.youth.banner.adapter.BannerImageAdapter;
import com.youth.banner.holder.BannerImageHolder;

import java.util.Collections;

/**
 * A chat-mate's home (/study/chat-mate/profile/home, the record under "arg_entity"): the album,
 * name, level, school, teaching years and students, the voice introduction to play, the summary
 * page, and booking the chat-mate; on one's own home, editing the profile instead.
 */
public class ChatPartnerTeacherHomePageActivity extends BaseActivity<StudyActivityChatPartnerTeacherHomePageBinding, CommonChatMateViewModel> {

    /**
     * Indexed by the level value itself, so level 0 shows study_lv1 and level 8 shows study_lv9;
     * the nine entries cover levels 0 to 8.
     */
    private final int[] levelIcon = {R.mipmap.study_lv1, R.mipmap.study_lv2, R.mipmap.study_lv3, R.mipmap.study_lv4,
            R.mipmap.study_lv5, R.mipmap.study_lv6, R.mipmap.study_lv7, R.mipmap.study_lv8, R.mipmap.study_lv9};
    private ChatmateUserEntity bean;
    /**
     * One fragment instance is kept so that show() can hand each new record to the same page the
     * pager displays.
     */
    private final RealChatMateHomeFragment homeFragment = new RealChatMateHomeFragment();
    /**
     * Null whenever no voice is loaded or playing; stopVoice releases the player and clears this
     * field.
     */
    private MediaPlayer player;

    @Override
    public int layoutId() {
        return R.layout.study_activity_chat_partner_teacher_home_page;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        bean = (ChatmateUserEntity) getIntent().getSerializableExtra("arg_entity");
        binding.smartRefreshLayout.setEnableRefresh(false);
        binding.studyIvBack.setOnClickListener(v -> finish());
        binding.studyPager.setAdapter(new ViewPagerFmAdapter(getSupportFragmentManager(), getLifecycle(), Collections.singletonList(homeFragment)));
        new TabLayoutMediator(binding.studyTab, binding.studyPager, (tab, position) -> tab.setText("主页")).attach();
        boolean mine = bean.getUserId() == UserProfileUtils.getUserIdLong();
        binding.studyIvEdit.setVisibility(mine ? View.VISIBLE : View.GONE);
        binding.linApply.setVisibility(mine ? View.GONE : View.VISIBLE);
        // The lambda reads the field when tapped, so the editor receives the latest record, not
        // the one first received.
        binding.studyIvEdit.setOnClickListener(v -> startActivity(new Intent(this, ChatMateTeacherProfileEditionActivity.class).putExtra("arg_entity", bean)));
        binding.tvApply.setOnClickListener(v -> viewModel.bookChatMate(bean.getId()));
        binding.studyIvPlayRecord.setOnClickListener(v -> playVoice());
        binding.studyIvPause.setOnClickListener(v -> stopVoice());
        show();
    }

    @Override
    public void initViewObservable() {
        // A successful booking replaces the record with the returned one, so the button text and
        // its disabled state follow the new booking status; the change is then broadcast on
        // "chatmate_booking_change".
        viewModel.chatMateBookedNotifier.observe(this, booked -> {
            bean = booked;
            show();
            ToastUtil.showCenter("已提交预约");
            LiveEventBus.get("chatmate_booking_change", ChatmateUserEntity.class).post(booked);
        });
        viewModel.chatMateRespErrorNotifier.observe(this, e -> ToastUtil.showCenter(e.getMsg()));
        LiveEventBus.get("chat_mate_loaded", ChatmateUserEntity.class).observe(this, loaded -> {
            // Records for other users are ignored, so a load meant for another home page leaves
            // this one unchanged.
            if (loaded.getUserId() == bean.getUserId()) {
                bean = loaded;
                show();
            }
        });
    }

    private void show() {
        homeFragment.setEntity(bean);
        Glide.with(this).load(UrlUtils.getEntireAvatar(bean.getAvatar())).error(R.mipmap.common_default_avatar).into(binding.studyIvAvatar);
        Glide.with(this).load(UrlUtils.getEntireAvatar(bean.getAvatar())).error(R.mipmap.common_default_avatar).into(binding.studyIvSmallAvatar);
        binding.studyTvName.setText(bean.getName());
        binding.studyTvNameAtTitleBar.setText(bean.getName());
        if (bean.getLevel() != null) {
            binding.studyIvLvl.setImageResource(levelIcon[bean.getLevel()]);
        }
        binding.studyTvSchool.setText(bean.getSchool());
        // A teaching age of 0 shows the newcomer text; any other value is formatted into
        // study_cn_n_teach_year, e.g. 3 fills in 3.
        binding.studyTvTeachYears.setText(bean.getTeachAge() == 0 ? getString(R.string.study_newer) : getString(R.string.study_cn_n_teach_year, bean.getTeachAge()));
        binding.studyTvStudentCount.setText(bean.studentCount + "位学员");
        // The album banner is hidden for a null or empty album list, and a new adapter is built on
        // each show() call.
        binding.banner.setVisibility(bean.getAlbums() == null || bean.getAlbums().isEmpty() ? View.GONE : View.VISIBLE);
        if (bean.getAlbums() != null) {
            binding.banner.setAdapter(new BannerImageAdapter<RichMediaEntity>(bean.getAlbums()) {
                @Override
                public void onBindView(BannerImageHolder holder, RichMediaEntity data, int position, int size) {
                    holder.imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
                    Glide.with(holder.imageView).load(UrlUtils.fixImageUrl(data.getUri())).placeholder(R.drawable.study_video_cover_default).into(holder.imageView);
                }
            });
        }
        binding.studyIvPlayRecord.setVisibility(TextUtils.isEmpty(bean.getVoice()) ? View.GONE : View.VISIBLE);
        Integer status = bean.getBookingStatus();
        // A null booking status means not booked yet and is the only state with the button
        // enabled; 0 reads as waiting for confirmation, 1 as booked, and any other value as
        // refused.
        binding.tvApply.setText(status == null ? "预约陪练" : status == 0 ? "已预约，等待确认" : status == 1 ? "已预约" : "已拒绝");
        binding.tvApply.setEnabled(status == null);
    }

    private void playVoice() {
        // Any earlier player is released first, so two recordings never play at once.
        stopVoice();
        player = new MediaPlayer();
        try {
            player.setDataSource(UrlUtils.fixVoiceUrl(bean.getVoice()));
            player.setOnPreparedListener(MediaPlayer::start);
            player.setOnCompletionListener(mp -> stopVoice());
            // Playback starts from the prepared callback, and completion calls stopVoice, which
            // brings the play button back.
            player.prepareAsync();
            binding.studyConPause.setVisibility(View.VISIBLE);
            binding.studyIvPlayRecord.setVisibility(View.GONE);
            // The duration is shown followed by a double quote, e.g. 15 shows as 15".
            binding.studyTvTimeLeft.setText(bean.getVoiceDuration() + "\"");
        } catch (Exception e) {
            // If the data source cannot be set, the new player is released and the buttons are
            // reset instead of leaving the pause panel up.
            stopVoice();
        }
    }

    private void stopVoice() {
        if (player != null) {
            player.release();
            player = null;
        }
        binding.studyConPause.setVisibility(View.GONE);
        // The play button reappears only when the record has a voice URL.
        binding.studyIvPlayRecord.setVisibility(TextUtils.isEmpty(bean.getVoice()) ? View.GONE : View.VISIBLE);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        stopVoice();
    }
}
