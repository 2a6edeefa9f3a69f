/*
 * Lists the lessons of the course given to setCourseEntity, which must happen before the view is
 * created or nothing loads. onViewCreated gets a view model scoped to this fragment, observes its
 * lesson list, asks it to load, and then starts the chosen lesson. Every start goes through
 * switchCoursePeriod, the one place that sets mPlaying. That method redraws the rows and posts a
 * Tuple2 of the course id and a PlayCourseEvent on "play_target_course". Events on
 * "course_play_click" whose first value matches this course's id restart mPlaying. The adapter's
 * convert reads mCourse and mPlaying to label each row.
 */
package com.bralatec.module_study.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bralatec.lib_base.bean.common.Tuple2;
import com.bralatec.lib_base.bean.study.CourseEntity;
import com.bralatec.lib_base.bean.study.CoursePeriodEntity;
import com.bralatec.lib_base.event.business.PlayCourseEvent;
import com.bralatec.module_study.R;
import com.bralatec.module_study.vm.SimpleCourseDetailViewModel;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.jeremyliao.liveeventbus.LiveEventBus;

import java.util.List;

/**
 * A course's lessons. Once loaded, the lesson last studied (else the first) is handed to the
 * detail page to play, and so is a tapped one, each with its neighbours ("play_target_course").
 * A tap on the player's cover hands the playing lesson again ("course_play_click"). Lessons that
 * are neither free nor bought nor open are marked locked.
 */
public class CourseChapterListFragment extends Fragment {
    /**
     * Read by convert for the locked check, so it must be set before any rows are bound.
     */
    private CourseEntity mCourse;
    /**
     * Compared by reference in convert, so only the very object passed to switchCoursePeriod shows
     * as playing.
     */
    private CoursePeriodEntity mPlaying;
    private final BaseQuickAdapter<CoursePeriodEntity, BaseViewHolder> mAdapter =
            new BaseQuickAdapter<CoursePeriodEntity, BaseViewHolder>(R.layout.study_item_course_period) {
                @Override
                protected void convert(@NonNull BaseViewHolder holder, CoursePeriodEntity item) {
                    // Example: a lesson that is not free, in a course neither bought nor open, is
                    // locked. The label order is locked "未解锁", then playing "播放中", then free "试看",
                    // else blank.
                    boolean locked = !item.isFree() && !mCourse.isBought() && !mCourse.isOpen();
                    holder.setText(R.id.tvPeriodName, item.getName())
                            .setText(R.id.tvPeriodState, locked ? "未解锁" : item == mPlaying ? "播放中" : item.isFree() ? "试看" : "");
                    holder.itemView.setSelected(item == mPlaying);
                }
            };

    public void setCourseEntity(CourseEntity course) {
        mCourse = course;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        RecyclerView list = new RecyclerView(inflater.getContext());
        // An id lets the framework save and restore the list's scroll state.
        list.setId(R.id.rvCoursePeriods);
        list.setLayoutManager(new LinearLayoutManager(inflater.getContext()));
        list.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener((adapter, view, position) -> switchCoursePeriod(mAdapter.getItem(position)));
        return list;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        // Without a course, no view model is created and the list stays empty.
        if (mCourse == null) {
            return;
        }
        SimpleCourseDetailViewModel viewModel = new ViewModelProvider(this).get(SimpleCourseDetailViewModel.class);
        viewModel.coursePeriodsSuccessNotifier.observe(getViewLifecycleOwner(), periods -> {
            mAdapter.setList(periods);
            if (periods != null && !periods.isEmpty()) {
                // The loop has no break, so the last lesson whose id equals the last-studied one
                // wins. With no match or no last lesson, the first lesson plays.
                CoursePeriodEntity last = mCourse.getLastStudyPeriod();
                CoursePeriodEntity first = periods.get(0);
                for (CoursePeriodEntity p : periods) {
                    if (last != null && p.getId() != null && p.getId().equals(last.getId())) {
                        first = p;
                    }
                }
                switchCoursePeriod(first);
            }
        });
        viewModel.loadCourseChapters(mCourse.getId(), 0);
        LiveEventBus.get("course_play_click", Tuple2.class).observe(getViewLifecycleOwner(), click -> {
            if (mCourse.getId().equals(click.first)) {
                // If nothing is playing yet, mPlaying is null and switchCoursePeriod returns
                // without posting.
                switchCoursePeriod(mPlaying);
            }
        });
    }

    /**
     * Hands the lesson (with the ones before and after it) to the page to play; null does nothing.
     */
    public void switchCoursePeriod(CoursePeriodEntity period) {
        List<CoursePeriodEntity> periods = mAdapter.getData();
        // indexOf uses equals; a lesson not in the list gives -1 and nothing happens.
        int index = periods.indexOf(period);
        if (period == null || index < 0) {
            return;
        }
        mPlaying = period;
        // Redraws every row so both the old and the new playing lesson change label.
        mAdapter.notifyDataSetChanged();
        // The neighbours are null at the ends. For example, index 0 of 3 lessons gives no previous
        // lesson and lesson 1 as the next.
        PlayCourseEvent event = new PlayCourseEvent(period, index > 0 ? periods.get(index - 1) : null,
                index + 1 < periods.size() ? periods.get(index + 1) : null);
        // The course id travels with the event so receivers can tell which course it is for.
        LiveEventBus.get("play_target_course", Tuple2.class).post(new Tuple2<>(mCourse.getId(), event));
    }
}
