package com.bralatec.lib_common.utils;

/**
 * Picking and uploading media for a form: the callback its pickers report to.
 */
public class SelectVideoUtils {

    public interface Callback {

        /** The picked items were added to the caller's list. */
        void onSelected();

        /** Every upload has ended; an uploaded item holds its address as its cut path. */
        void onUploadFinish();
    }
}
