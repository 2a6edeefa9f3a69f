/*
 * Handles a tap on a study target header item. It first looks for that target's plan in the view
 * model, through getStudyTargetCourses and then findTargetPlan. If a plan is found, the helper
 * updates the target items at once. If not, it asks the view model to load the plan and hands over
 * a CourseDetailTargetPlanObserver, which applies the loaded plan later through this listener's
 * helper.
 */
package com.bralatec.module_study.activity.course;

import com.bralatec.lib_base.bean.study.TargetStudyPlanEntity;
import com.bralatec.module_study.fragment.data.CommonItems;
import com.bralatec.module_study.fragment.data.CourseDetailDataHelper;

class CourseDetailTargetClickListener implements CommonItems.StudyTargetCheckListenerInternal {
  final CourseDetailTargetsObserver parent;
  final CourseDetailDataHelper helper;

  CourseDetailTargetClickListener(final CourseDetailTargetsObserver parent, final CourseDetailDataHelper helper) {
    this.parent = parent;
    this.helper = helper;
  }

  @Override
  public void onTargetClick(final CommonItems.StudyTargetHeaderContainerItem container,
      final CommonItems.StudyTargetHeaderItemEntity target) {
    // Both lookups use the tapped item's id, and the second runs only when the first returns null.
    TargetStudyPlanEntity planEntity = this.parent.viewModel.getStudyTargetCourses(target.getId());
    if(planEntity == null) {
      planEntity = this.parent.viewModel.findTargetPlan(target.getId());
    }

    if(planEntity != null) {
      this.helper.updateUserTargetItems(target,planEntity);
    } else {
      // The observer keeps this listener so that it can reach the same helper once the load
      // completes.
      final CourseDetailTargetPlanObserver observer = new CourseDetailTargetPlanObserver(this,target);
      this.parent.viewModel.loadStudyTargetCourses(true,target.getId(),true,this.parent.activity,observer);
    }
  }
}
