/*
 * Shows a course card message with cover, title, label chips and an enrollment sentence.
 * onSetUpView takes the course JSON from the ext attribute, falling back to the body params when
 * ext has none, and hands it to handleJson. handleJson parses it into a CourseEntity and fills the
 * views.
 */
package com.hyphenate.easeim.section.chat.row;

import android.content.Context;
import android.text.TextUtils;
import android.widget.BaseAdapter;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.hyphenate.chat.EMCustomMessageBody;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.easeui.R;
import com.hyphenate.easeui.widget.chatrow.EaseChatRow;
import com.ruffian.library.widget.RImageView;
import com.bralatec.lib_base.bean.study.CourseEntity;
import com.bralatec.lib_base.util.ToastUtil;
import com.bralatec.lib_common.common.adapter.StudyCourseLabelAdapter;
import com.bralatec.lib_common.utils.BaseGlideRequestHelper;
import com.bralatec.lib_common.utils.FlexboxLayoutManagerUtil;
import com.bralatec.lib_common.utils.RecyclerViewUtils;
import com.bralatec.lib_common.utils.TextViewUtils;

import rxhttp.wrapper.utils.GsonUtil;

/**
 * 课程卡片消息
 */
public class EaseChatRowCourse extends EaseChatRow {

    private TextView tvTitle;
    private TextView imTvCount;
    private RImageView ivBg;
    private RecyclerView recyclerView;

    public EaseChatRowCourse(Context context, boolean isSender) {
        super(context, isSender);
    }

    public EaseChatRowCourse(Context context, EMMessage message, int position, BaseAdapter adapter) {
        super(context, message, position, adapter);
    }

    @Override
    protected void onInflateView() {
        // The sent or received layout is chosen by showSenderStyle.
        inflater.inflate(showSenderStyle ? R.layout.ease_row_sent_course : R.layout.ease_row_received_course, this);
    }

    @Override
    protected void onFindViewById() {
        ivBg = (RImageView) findViewById(R.id.ivBg);
        tvTitle = (TextView) findViewById(R.id.tvTitle);
        imTvCount = (TextView) findViewById(R.id.imTvCount);
        // The title's bold style is applied once when the views are found, not on each bind.
        TextViewUtils.setMidBold(tvTitle);

        recyclerView = (RecyclerView) findViewById(R.id.recyclerView);
    }

    @Override
    public void onSetUpView() {
        try {
            if (message.getType() == EMMessage.Type.CUSTOM) {
                EMCustomMessageBody body = (EMCustomMessageBody) message.getBody();
                String event = body.event();

                if ("DT:courseMsg".equals(event)) {
                    // Only a null ext value falls back to the params; an empty string in ext is
                    // still passed to handleJson.
                    String document = (String) message.ext().get("course");
                    if (document != null)
                    {
                        handleJson(document);
                    }
                    else
                    {
                        document = (String) body.getParams().get("course");
                        // An empty or missing params value leaves the card unfilled.
                        if (!TextUtils.isEmpty(document))
                            handleJson(document);
                    }
                }
            }
        } catch (Exception e) {
            ToastUtil.showCenter("数据异常");
        }
    }

    private void handleJson(String document)
    {
        CourseEntity course = GsonUtil.fromJson(document, CourseEntity.class);
        if (course != null) {
            BaseGlideRequestHelper.showAvatar(ivBg, course.getCover(), 8);
            tvTitle.setText(course.getName());

            // The layout manager, decorations and adapter are replaced on every bind, because rows
            // can be rebound to other messages.
            recyclerView.setLayoutManager(new FlexboxLayoutManagerUtil().getFlexboxLayoutManager(getContext()));
            // Clears old decorations first so repeated binds do not stack extra spacing.
            while (recyclerView.getItemDecorationCount() > 0)
                recyclerView.removeItemDecorationAt(0);
            recyclerView.addItemDecoration(RecyclerViewUtils.getItemDecoration(0,8));
            StudyCourseLabelAdapter labelAdapter = new StudyCourseLabelAdapter(R.layout.study_adapter_label, course.getLabels());
            recyclerView.setAdapter(labelAdapter);

            // A missing statistic is shown as 0; for example, an applyCount of 12 puts 12 into the
            // same sentence.
            if (course.getCourseStatistic() != null) {
                int count = course.getCourseStatistic().getApplyCount();
                imTvCount.setText("已有" + count + "人报名了这门课程，快来和我一起学习吧");
            } else {
                imTvCount.setText("已有0人报名了这门课程，快来和我一起学习吧");
            }
        }
    }

}
