/*
 * Binds teacher profiles into list rows: each row loads the avatar through Glide with the default
 * avatar for both loading and failure, and shows the name. The divider under the final row is
 * hidden. On tap, visitors are sent to the login route and everyone else to the teacher home page
 * with the teacher's id.
 */
package com.bralatec.module_study.adapter;

import android.os.Bundle;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.bralatec.lib_base.bean.user.ChatmateUserEntity;
import com.bralatec.lib_base.helper.UserProfileUtils;
import com.bralatec.lib_base.route.RouteCenter;
import com.bralatec.lib_base.util.AntiShakeHelper;
import com.bralatec.lib_base.util.OnSingleClickListener;
import com.bralatec.lib_base.util.UrlUtils;
import com.bralatec.module_study.R;
import com.bralatec.module_study.constants.StudyConstantsInternal;

import java.util.List;

public class TeacherAdapter extends BaseQuickAdapter<ChatmateUserEntity, BaseViewHolder> {

    public TeacherAdapter(int layoutResId, List<ChatmateUserEntity> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, ChatmateUserEntity teacherBean) {
        Glide.with(getContext()).load(UrlUtils.fixAvatarUrl(teacherBean.getAvatar()))
                .placeholder(R.mipmap.common_default_avatar).error(R.mipmap.common_default_avatar)
                .into((ImageView) holder.getView(R.id.ivAvatar));
        holder.setText(R.id.tvName, teacherBean.getName());
        // Both branches set visibility, so a recycled row that was once last gets its divider
        // back.
        if (holder.getLayoutPosition() == (getData().size() - 1)) {
            holder.setVisible(R.id.tvDivider, false);
        } else {
            holder.setVisible(R.id.tvDivider, true);
        }

        // The listener wrapper is given a 1000 ms value. The throttle check keyed on "itemView"
        // can also end the tap early.
        holder.itemView.setOnClickListener(new OnSingleClickListener(v -> {
            if (AntiShakeHelper.newInstance().checkIfTooFast("itemView")) {
                return;
            }
            if (UserProfileUtils.isVisitor()) {
                RouteCenter.navigate("/login/login");
                return;
            }
            Bundle args = new Bundle();
            // The teacher id travels under the PAGE_ARG_COURSES_ID key, so the teacher home page
            // has to read that key.
            args.putString(StudyConstantsInternal.PAGE_ARG_COURSES_ID, teacherBean.getId());
            RouteCenter.navigate("/study/teacher-home", args);
        },1000L));
    }
}
