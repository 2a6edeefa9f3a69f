package com.bralatec.module_study.adapter;

import com.bralatec.lib_common.common.adapter.UploadImageAdapter;
import com.luck.picture.lib.entity.LocalMedia;

import java.util.List;

/**
 * The pictures of the chat-mate application form, with the add tile while editing.
 */
public class StudyUploadImageAdapter extends UploadImageAdapter {

    public StudyUploadImageAdapter(int layoutResId, List<LocalMedia> data) {
        super(layoutResId, data);
    }
}
