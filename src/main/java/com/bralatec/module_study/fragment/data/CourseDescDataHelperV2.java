/*
 * Drives a RecyclerView of at most two rows for a course's introduction. The first is the detail
 * picture, when an image URL was given; the second shows the checked target's plan name, once a
 * plan is set. init binds the adapter and keeps the URL and listener. insertOrUpdateStudyTargets
 * or updateUserTargetItems then set the checked target and plan and refresh the list. Tapping the
 * target row hands the listener all targets and the checked id; the caller reports a new choice
 * back through updateUserTargetItems.
 */
package com.bralatec.module_study.fragment.data;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bralatec.lib_base.bean.common.Tuple2;
import com.bralatec.lib_base.bean.study.StudyTargetEntity;
import com.bralatec.lib_base.bean.study.TargetStudyPlanEntity;
import com.bralatec.lib_base.extension.ImageViewExtKt;
import com.bralatec.module_study.R;

import java.util.ArrayList;
import java.util.List;

/**
 * The rows of a course's introduction: the course's detail picture, then the study target the
 * user picked with its plan (tapping it offers the other targets).
 */
public class CourseDescDataHelperV2 {

    public interface StudyTargetCheckListenerInternal {
        void onTargetClick(List<StudyTargetEntity> allStudyTargetItems, String currentCheckedTargetId);
    }

    private int mSource;
    private String mImageUrl;
    private StudyTargetCheckListenerInternal mListener;
    private final List<StudyTargetEntity> mTargets = new ArrayList<>();
    private String mCheckedTargetId;
    private TargetStudyPlanEntity mCheckedPlan;
    /**
     * Type 0 is the picture and type 1 the target row, each a plain ViewHolder around its inflated
     * layout.
     */
    private final RecyclerView.Adapter<RecyclerView.ViewHolder> mAdapter = new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            int layout = viewType == 0 ? R.layout.study_item_course_desc_image : R.layout.study_item_course_desc_target;
            return new RecyclerView.ViewHolder(LayoutInflater.from(parent.getContext()).inflate(layout, parent, false)) {
            };
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            if (getItemViewType(position) == 0) {
                ImageViewExtKt.load((ImageView) holder.itemView, mImageUrl);
                return;
            }
            ((TextView) holder.itemView.findViewById(R.id.tvDescTargetName)).setText(mCheckedPlan == null ? "" : mCheckedPlan.name);
            holder.itemView.setOnClickListener(v -> {
                if (mListener != null) {
                    // The list passed is the helper's own; the next insertOrUpdateStudyTargets
                    // clears and refills it.
                    mListener.onTargetClick(mTargets, mCheckedTargetId);
                }
            });
        }

        @Override
        public int getItemViewType(int position) {
            // Position 0 is the picture only when there is one; without it the target row takes
            // position 0.
            return position == 0 && hasImage() ? 0 : 1;
        }

        @Override
        public int getItemCount() {
            // An image and a plan give 2 rows, an image alone or a plan alone gives 1, and neither
            // gives 0.
            return (hasImage() ? 1 : 0) + (mCheckedPlan == null ? 0 : 1);
        }
    };

    private boolean hasImage() {
        // Both a null and an empty URL count as no picture.
        return mImageUrl != null && !mImageUrl.isEmpty();
    }

    /** Where the page was opened from (9 bought, 10 not yet). */
    public void setSource(int source) {
        mSource = source;
    }

    public void init(RecyclerView recyclerView, String imageUrl, StudyTargetCheckListenerInternal listener) {
        mImageUrl = imageUrl;
        mListener = listener;
        recyclerView.setLayoutManager(new LinearLayoutManager(recyclerView.getContext()));
        recyclerView.setAdapter(mAdapter);
    }

    /** The targets with their plans; the one asked for (else the first) is shown. */
    public void insertOrUpdateStudyTargets(String checkedTargetId, List<Tuple2<StudyTargetEntity, TargetStudyPlanEntity>> targets) {
        // targets must hold at least one entry, since the first is the default checked one and
        // get(0) throws on an empty list.
        mTargets.clear();
        Tuple2<StudyTargetEntity, TargetStudyPlanEntity> checked = targets.get(0);
        for (Tuple2<StudyTargetEntity, TargetStudyPlanEntity> t : targets) {
            mTargets.add(t.first);
            // A null or unmatched id keeps the first target; if several targets match, the last
            // one wins.
            if (t.first.getIdString().equals(checkedTargetId)) {
                checked = t;
            }
        }
        updateUserTargetItems(checked.first.getIdString(), checked.second);
    }

    public void updateUserTargetItems(String targetId, TargetStudyPlanEntity plan) {
        mCheckedTargetId = targetId;
        // A null plan removes the target row.
        mCheckedPlan = plan;
        mAdapter.notifyDataSetChanged();
    }
}
