package com.bralatec.module_video.adapter;

import com.bralatec.lib_base.bean.label.LabelEntity;
import com.bralatec.module_study.adapter.LabelAdapterOneLine;

import java.util.List;

/**
 * A course's labels on one line in the study-room cart, between the list's left and right edges.
 */
public class StudyRoomLabelAdapterOneLine extends LabelAdapterOneLine {
    public StudyRoomLabelAdapterOneLine(int layoutResId, List<LabelEntity> data) {
        super(layoutResId, data);
    }

    public void setRvRight(int right) {
        setRvRightPos(right);
    }

    public void setRvleft(int left) {
        setRvLeftPos(left);
    }
}
