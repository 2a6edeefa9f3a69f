/*
 * Handles the result of loading a course's study targets together with their plans. On success
 * with a non-empty list, it works out which target starts checked and has the activity's
 * CourseDetailDataHelper fill the single target-package header. The click listener it creates
 * holds this observer, and through it the activity and view model, so later target clicks can look
 * up or load plans.
 */
package com.bralatec.module_study.activity.course;

import androidx.lifecycle.Observer;

import com.bralatec.lib_base.bean.common.Tuple2;
import com.bralatec.lib_base.bean.common.Tuple5;
import com.bralatec.lib_base.bean.study.StudyTargetEntity;
import com.bralatec.lib_base.bean.study.TargetStudyPlanEntity;
import com.bralatec.lib_base.net.error.BusinessErrorException;
import com.bralatec.lib_base.vm.ArgsWrapper;
import com.bralatec.module_study.fragment.data.CourseDetailDataHelper;
import com.bralatec.module_study.vm.CourseDescViewModel;

import java.util.List;

class CourseDetailTargetsObserver implements Observer<Tuple5<String, Boolean, ArgsWrapper<Object>, List<Tuple2<StudyTargetEntity, TargetStudyPlanEntity>>, BusinessErrorException>> {
  /**
   * The activity supplies the helper, the binding, the course id, the initial plan id and
   * childIndex that onChanged reads.
   */
  final CourseDetailActivity activity;
  final CourseDescViewModel viewModel;

  CourseDetailTargetsObserver(final CourseDetailActivity activity,
      final CourseDescViewModel viewModel) {
    this.activity = activity;
    this.viewModel = viewModel;
  }

  @Override
  public void onChanged(final Tuple5<String, Boolean, ArgsWrapper<Object>, List<Tuple2<StudyTargetEntity, TargetStudyPlanEntity>>, BusinessErrorException> result) {
    // Nothing is populated on failure, or when the target list is null or empty.
    if(result.second) {
      final boolean refreshAfterLoaded = result.third.isRefreshAfterLoaded;
      final CourseDetailDataHelper helper = this.activity.mCourseDetailDataHelper;
      final List<Tuple2<StudyTargetEntity, TargetStudyPlanEntity>> targets = result.forth;
      if(targets != null && !targets.isEmpty()) {
        // A negative result is raised to 0 so the first target is checked, e.g. -1 becomes 0.
        final int check = CourseDescViewModel.extractInitialCheckIndex(this.activity.initialCheckedTargetPlanId,targets);
        final int index = check < 0 ? 0 : check;
        // A new listener is made on each successful result and handed to the helper together with
        // the data it shows.
        helper.populateData(this.activity.getBinding().studyCourseDetailTargetPackageSingle,this.activity.courseId,index,targets,new CourseDetailTargetClickListener(this,helper));
        // Any childIndex other than -1 collapses the app bar at once, with no animation.
        if(this.activity.childIndex != -1) {
          this.activity.getBinding().appBarLayout.setExpanded(false,false);
        }
      }
    }
  }
}
