/*
 * Renders a custom chat message that carries a teacher card, with an avatar, a name and up to four
 * qualification tags, all filled from JSON stored in the message extension. A row is bound only
 * when the message is custom, its body event is "DT:teacherMsg" and its "teacher" extension is
 * present. Any exception thrown while parsing or binding is caught and shown as a centered toast
 * instead.
 */
package com.hyphenate.easeim.section.chat.row;

import android.content.Context;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.hyphenate.chat.EMCustomMessageBody;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.easeui.R;
import com.hyphenate.easeui.widget.chatrow.EaseChatRow;
import com.ruffian.library.widget.RImageView;
import com.ruffian.library.widget.RTextView;
import com.bralatec.lib_base.bean.study.TeacherEntity;
import com.bralatec.lib_base.util.ToastUtil;
import com.bralatec.lib_common.utils.BaseGlideRequestHelper;
import com.bralatec.lib_common.utils.TextViewUtils;

import java.util.ArrayList;
import java.util.List;

import rxhttp.wrapper.utils.GsonUtil;

public class EaseChatRowCourseTeacher extends EaseChatRow {
    RImageView studyIvAvatar;
    TextView studyTvName;
    /**
     * Fixed pool of four tag views; qualifications beyond the fourth have no view and are never
     * shown.
     */
    RTextView[] qualificationTvs;

    public EaseChatRowCourseTeacher(Context context, boolean isSender) {
        super(context, isSender);
    }
    public EaseChatRowCourseTeacher(Context context, EMMessage message, int position, BaseAdapter adapter){
        super(context, message, position, adapter);
    }
    @Override
    protected void onInflateView() {
        // showSenderStyle picks the sent or received layout, and both layouts must define every ID
        // looked up in onFindViewById.
        inflater.inflate(showSenderStyle ? R.layout.ease_row_sent_course_teacher : R.layout.ease_row_received_course_teacher, this);
    }

    @Override
    protected void onFindViewById() {
        studyIvAvatar = (RImageView)findViewById(R.id.studyIvAvatar);
        studyTvName = findViewById(R.id.studyTvName);
        qualificationTvs = new RTextView[]{findViewById(R.id.studyTvTag1),findViewById(R.id.studyTvTag2),
                findViewById(R.id.studyTvTag3),findViewById(R.id.studyTvTag4),};

        TextViewUtils.setMidBold(studyTvName);
    }

    @Override
    public void onSetUpView() {
        try {
            if(message.getType() == EMMessage.Type.CUSTOM) {
                if ("DT:teacherMsg".equals(((EMCustomMessageBody) message.getBody()).event())){
                    // The extension value is cast to String, so a value of any other type throws
                    // and ends in the catch below.
                    String json =  (String) message.ext().get("teacher");
                    if (json!=null){
                        TeacherEntity entity = GsonUtil.fromJson(json,TeacherEntity.class);
                        if (entity!=null){
                            BaseGlideRequestHelper.showAvatar(studyIvAvatar,entity.getAvatar(),3);
                            studyTvName.setText(entity.getName());

                            List<String> temp = entity.getQualifications();
                            // A missing qualification list is treated as empty, which hides all
                            // four tags.
                            if (temp==null){
                                temp = new ArrayList<>();
                            }
                            // Example: with qualifications ["A","B"], tags 1 and 2 become visible
                            // with A and B, while tags 3 and 4 are set GONE, so no tag keeps text
                            // from an earlier binding of this view.
                            for (int i = 0; i < qualificationTvs.length; i++) {
                                if (i < temp.size()){
                                    qualificationTvs[i].setVisibility(VISIBLE);
                                    qualificationTvs[i].setText(temp.get(i));
                                }else {
                                    qualificationTvs[i].setVisibility(GONE);
                                }
                            }
                        }
                    }
                }
            }
        } catch (Exception e) {
            ToastUtil.showCenter("数据异常");
        }
    }
}
