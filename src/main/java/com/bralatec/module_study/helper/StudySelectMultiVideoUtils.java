package com.bralatec.module_study.helper;

import android.app.Activity;
import android.content.Intent;

import com.bralatec.lib_common.utils.SelectVideoUtils;

import java.util.Collections;

/**
 * Picks and uploads a chat-mate's intro videos (several at once, up to the most allowed).
 */
public class StudySelectMultiVideoUtils extends SelectVideoUtils {

    public interface Callback extends SelectVideoUtils.Callback {
    }

    public StudySelectMultiVideoUtils(Activity activity) {
    }

    /** The page pads its list with empty slots (null), which are no videos to upload. */
    @Override
    public void reupload() {
        selectedList.removeAll(Collections.singleton(null));
        super.reupload();
    }

    /** The picker answers through the activity result registry, so nothing comes here. */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }
}
