/*
 * Binds one card per user profile from a list the caller owns and edits. The adapter keeps that
 * same list, so changes need a notify call to show. A full bind resets the voice row to its idle
 * look, while a bind with a payload only rewrites the course line. That lets the host refresh the
 * course without disturbing a voice clip shown as playing. Taps go out through two listeners: the
 * voice row hands its own views to the play listener to animate, and a card tap hands over the
 * profile.
 */
package com.bralatec.module_chatmate.adapter;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bralatec.lib_base.bean.user.UserProfileEntity;
import com.bralatec.lib_base.util.UrlUtils;
import com.bumptech.glide.Glide;
import com.hyphenate.easeim.R;
import com.shuyu.waveview.AudioWaveView;

import java.util.List;

/**
 * The finder's cards: a user's avatar, name, sex, age, city and signature, the course the user is
 * studying and, when the user recorded one, the voice introduction to play.
 */
public class ChatMateFindMateMatchAdapterV2 extends RecyclerView.Adapter<ChatMateFindMateMatchAdapterV2.Holder> {

    public interface OnItemChildClickListener {
        void onClick(RecyclerView.Adapter adapter, View view, UserProfileEntity bean);
    }

    public interface OnPlayClickListener {
        void onClick(ImageView ivPlayIcon, TextView tvPlayStatus, AudioWaveView voiceLine);
    }

    private final List<UserProfileEntity> data;
    private OnItemChildClickListener onItemChildClickListener;
    private OnPlayClickListener onPlayClickListener;

    public ChatMateFindMateMatchAdapterV2(List<UserProfileEntity> data) {
        this.data = data;
    }

    public void setOnItemChildClickListener(OnItemChildClickListener listener) {
        onItemChildClickListener = listener;
    }

    public void setOnPlayClickListener(OnPlayClickListener listener) {
        onPlayClickListener = listener;
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(parent.getContext()).inflate(R.layout.chatmate_item_find_mate_v2, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {
        UserProfileEntity bean = data.get(position);
        Glide.with(holder.itemView).load(UrlUtils.getEntireAvatar(bean.getAvatar())).error(R.mipmap.common_default_avatar).into(holder.avatar);
        holder.name.setText(bean.getName());
        // Any sex other than WOMAN, including null, shows the male label. For example, WOMAN, age
        // 25 and city Chengdu gives 女 · 25岁 · Chengdu, and an empty city drops the last part.
        holder.info.setText(("WOMAN".equals(bean.getSex()) ? "女" : "男") + " · " + bean.getAge() + "岁"
                + (TextUtils.isEmpty(bean.city) ? "" : " · " + bean.city));
        holder.signature.setText(bean.getSignature());
        bindCourse(holder, bean);
        holder.voice.setVisibility(TextUtils.isEmpty(bean.getVoice()) ? View.GONE : View.VISIBLE);
        // Reset on every full bind, because a recycled holder may still show another user's
        // playing state.
        holder.playStatus.setText("播放语音");
        holder.playIcon.setImageResource(R.mipmap.chatmate_voice_pause);
        holder.waveView.setVisibility(View.INVISIBLE);
        // Listeners are read at tap time, so setting them after binding still works. The play
        // listener gets no profile, only this row's views.
        holder.voice.setOnClickListener(v -> {
            if (onPlayClickListener != null) {
                onPlayClickListener.onClick(holder.playIcon, holder.playStatus, holder.waveView);
            }
        });
        holder.itemView.setOnClickListener(v -> {
            if (onItemChildClickListener != null) {
                onItemChildClickListener.onClick(this, v, bean);
            }
        });
    }

    /** A payload only refreshes the studying course. */
    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position, @NonNull List<Object> payloads) {
        // An empty payload list means a full rebind; any payload at all, whatever it holds,
        // refreshes only the course.
        if (payloads.isEmpty()) {
            onBindViewHolder(holder, position);
        } else {
            bindCourse(holder, data.get(position));
        }
    }

    private static void bindCourse(Holder holder, UserProfileEntity bean) {
        // A null course hides the line; its text is set only when the line is shown.
        holder.course.setVisibility(bean.getStudyingCourse() == null ? View.GONE : View.VISIBLE);
        if (bean.getStudyingCourse() != null) {
            holder.course.setText("正在学习：" + bean.getStudyingCourse().getName());
        }
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    static class Holder extends RecyclerView.ViewHolder {
        final ImageView avatar;
        final TextView name;
        final TextView info;
        final TextView signature;
        final TextView course;
        final View voice;
        final ImageView playIcon;
        final TextView playStatus;
        final AudioWaveView waveView;

        Holder(View itemView) {
            super(itemView);
            avatar = itemView.findViewById(R.id.chatmateIvAvatar);
            name = itemView.findViewById(R.id.chatmateTvName);
            info = itemView.findViewById(R.id.chatmateTvInfo);
            signature = itemView.findViewById(R.id.chatmateTvSignature);
            course = itemView.findViewById(R.id.chatmateTvCourse);
            voice = itemView.findViewById(R.id.chatmateLinVoice);
            playIcon = itemView.findViewById(R.id.chatMateIvVoice);
            playStatus = itemView.findViewById(R.id.tvPlayStatus);
            waveView = itemView.findViewById(R.id.voiceLine);
        }
    }
}
