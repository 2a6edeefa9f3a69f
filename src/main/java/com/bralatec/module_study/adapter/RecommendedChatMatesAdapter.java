/*
 * Binds chat-mate entities into list rows through one static bind method; convert feeds it the
 * entity's own booking status. Because bind is static and package-private, other code in this
 * package can call it with a status it holds instead. Each bind loads the avatar with a fallback
 * image and fills the name, school, teaching-years and status texts. It also installs a
 * single-click listener that routes to the chat-mate profile page, passing the entity as a
 * Serializable extra.
 */
package com.bralatec.module_study.adapter;

import android.os.Bundle;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.bralatec.lib_base.bean.user.ChatmateUserEntity;
import com.bralatec.lib_base.route.RouteCenter;
import com.bralatec.lib_base.util.OnSingleClickListener;
import com.bralatec.lib_base.util.UrlUtils;
import com.bralatec.module_study.R;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

/**
 * Chat-mate cards: avatar, name, school, teaching years and the user's booking; a tap opens the
 * chat-mate's home.
 */
public class RecommendedChatMatesAdapter extends BaseQuickAdapter<ChatmateUserEntity, BaseViewHolder> {

    public RecommendedChatMatesAdapter(int layoutResId, List<ChatmateUserEntity> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, ChatmateUserEntity item) {
        bind(holder, item, item.getBookingStatus());
    }

    static void bind(BaseViewHolder holder, ChatmateUserEntity item, Integer bookingStatus) {
        Glide.with(holder.itemView).load(UrlUtils.fixAvatarUrl(item.getAvatar())).error(R.mipmap.common_default_avatar)
                .into((ImageView) holder.getView(R.id.studyIvAvatar));
        holder.setText(R.id.studyTvName, item.getName());
        holder.setText(R.id.studyTvSchool, item.getSchool());
        // A teach age of 0 gets the novice-teacher label. Any other value is shown as the number
        // with the years-of-teaching suffix, so 3 becomes "3年教龄".
        holder.setText(R.id.studyTvTeachYears, item.getTeachAge() == 0 ? "新手教师" : item.getTeachAge() + "年教龄");
        // bookingStatus is an Integer so that null can stand for "no booking", which shows as
        // bookable. 0 shows as awaiting confirmation and 1 as booked. Any other value, such as 2,
        // falls through to rejected.
        holder.setText(R.id.studyTvStatus, bookingStatus == null ? "可预约" : bookingStatus == 0 ? "待确认" : bookingStatus == 1 ? "已预约" : "已拒绝");
        // The click lambda captures item, so it routes the entity this row was bound to. Rebinding
        // the row replaces the listener with one for the new item.
        holder.itemView.setOnClickListener(new OnSingleClickListener(v -> {
            Bundle bundle = new Bundle();
            // putSerializable requires ChatmateUserEntity to implement Serializable. arg_entity is
            // the key under which the entity travels to the route.
            bundle.putSerializable("arg_entity", item);
            RouteCenter.navigate("/study/chat-mate/profile/home", bundle);
        }, 1000L));
    }
}
