package com.bralatec.module_study.adapter;

import com.luck.picture.lib.entity.LocalMedia;

import java.util.List;

/**
 * The videos of the chat-mate application form (shown by their first frame), with the add tile.
 */
public class StudyUploadVideoAdapter extends StudyUploadImageAdapter {

    public StudyUploadVideoAdapter(int layoutResId, List<LocalMedia> data) {
        super(layoutResId, data);
    }

    public void setMaxSelectCount(int maxSelectCount) {
        this.maxSelectCount = maxSelectCount;
    }
}
