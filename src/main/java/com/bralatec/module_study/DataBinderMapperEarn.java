/*
 * Binds four study layouts to their binding classes and maps their root tags back to layout ids. A
 * layout id is first turned into a small internal number through a sparse array; that number
 * together with an exact tag match picks the binding class. getLayoutId answers from a separate
 * tag map filled in the same static block. Unregistered ids give null and unregistered tags give
 * 0.
 */
package com.bralatec.module_study;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.bralatec.module_study.databinding.StudyActivityChallengeRecordsV2BindingImpl;
import com.bralatec.module_study.databinding.StudyActivityRealnameVerifyBindingImpl;
import com.bralatec.module_study.databinding.StudyActivityWithdrawRecordsBindingImpl;
import com.bralatec.module_study.databinding.StudyFragmentChallengeRecordBindingImpl;

import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Study layouts the study module's DataBinderMapperImpl does not list: the challenge records screen, the
 * real-name verification and the withdraw records.
 */
public class DataBinderMapperEarn extends DataBinderMapper {

    /**
     * Internal numbers start at 1 because SparseIntArray.get returns 0 for a missing key, and
     * getDataBinder reads 0 as not handled. They need only be distinct and positive.
     */
    private static final int LAYOUT_CHALLENGE_RECORDS_V2 = 1;
    private static final int LAYOUT_CHALLENGE_RECORD_FRAGMENT = 2;
    private static final int LAYOUT_REALNAME_VERIFY = 3;
    private static final int LAYOUT_WITHDRAW_RECORDS = 4;

    /**
     * Initial capacity matches the four registrations; SparseIntArray grows if more are put.
     */
    private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(4);
    /**
     * Tag to layout id for getLayoutId; it must list the same four layouts as the sparse array,
     * though the static block fills the two in mixed order.
     */
    private static final Map<String, Integer> TAGS = new HashMap<>();

    static {
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.study_activity_challenge_records_v2, LAYOUT_CHALLENGE_RECORDS_V2);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.study_fragment_challenge_record, LAYOUT_CHALLENGE_RECORD_FRAGMENT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.study_activity_realname_verify, LAYOUT_REALNAME_VERIFY);
        TAGS.put("layout/study_activity_realname_verify_0", R.layout.study_activity_realname_verify);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.study_activity_withdraw_records, LAYOUT_WITHDRAW_RECORDS);
        TAGS.put("layout/study_activity_withdraw_records_0", R.layout.study_activity_withdraw_records);
        TAGS.put("layout/study_activity_challenge_records_v2_0", R.layout.study_activity_challenge_records_v2);
        TAGS.put("layout/study_fragment_challenge_record_0", R.layout.study_fragment_challenge_record);
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        // Example: R.layout.study_activity_realname_verify gives 3, so only the third test below
        // can match, and only if the tag reads "layout/study_activity_realname_verify_0".
        int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
        if (localizedLayoutId > 0) {
            Object tag = view.getTag();
            if (tag == null) {
                // Checked before the tests below so that a missing tag gets its own message
                // instead of the generic invalid-tag one.
                throw new RuntimeException("view must have a tag");
            }
            if (localizedLayoutId == LAYOUT_CHALLENGE_RECORDS_V2 && "layout/study_activity_challenge_records_v2_0".equals(tag)) {
                return new StudyActivityChallengeRecordsV2BindingImpl(component, view);
            }
            if (localizedLayoutId == LAYOUT_CHALLENGE_RECORD_FRAGMENT && "layout/study_fragment_challenge_record_0".equals(tag)) {
                return new StudyFragmentChallengeRecordBindingImpl(component, view);
            }
            if (localizedLayoutId == LAYOUT_REALNAME_VERIFY && "layout/study_activity_realname_verify_0".equals(tag)) {
                return new StudyActivityRealnameVerifyBindingImpl(component, view);
            }
            if (localizedLayoutId == LAYOUT_WITHDRAW_RECORDS && "layout/study_activity_withdraw_records_0".equals(tag)) {
                return new StudyActivityWithdrawRecordsBindingImpl(component, view);
            }
            // Reached when the id is registered but the tag belongs to another layout or differs
            // in any character; the message carries the numeric id, not the layout name.
            throw new IllegalArgumentException("The tag for layout " + layoutId + " is invalid. Received: " + tag);
        }
        // Unregistered ids fall through to null so that other mappers can be asked.
        return null;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        // No multi-root layouts are handled here; the array form yields null for every id.
        return null;
    }

    @Override
    public int getLayoutId(String tag) {
        // A null or unknown tag gives 0; "layout/study_activity_withdraw_records_0" gives
        // R.layout.study_activity_withdraw_records.
        Integer id = tag == null ? null : TAGS.get(tag);
        return id == null ? 0 : id;
    }

    @Override
    public String convertBrIdToString(int localId) {
        // No binding variable names are registered; always null.
        return null;
    }

    @Override
    public List<DataBinderMapper> collectDependencies() {
        // No dependency mappers, so the four layouts above are all this instance resolves.
        return Collections.emptyList();
    }
}
