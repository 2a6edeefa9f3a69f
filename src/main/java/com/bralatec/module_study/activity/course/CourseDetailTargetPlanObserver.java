/*
 * Receives the result of a study target plan load and forwards the loaded plan to the helper of
 * the click listener that started the load. The target captured at construction is the one that
 * gets updated.
 */
package com.bralatec.module_study.activity.course;

import androidx.lifecycle.Observer;

import com.bralatec.lib_base.bean.common.Tuple5;
import com.bralatec.lib_base.bean.study.TargetStudyPlanEntity;
import com.bralatec.lib_base.net.error.BusinessErrorException;
import com.bralatec.lib_base.vm.ArgsWrapper;
import com.bralatec.module_study.fragment.data.CommonItems;

class CourseDetailTargetPlanObserver implements Observer<Tuple5<String, Boolean, ArgsWrapper<String>, TargetStudyPlanEntity, BusinessErrorException>> {
  final CourseDetailTargetClickListener parent;
  final CommonItems.StudyTargetHeaderItemEntity target;

  CourseDetailTargetPlanObserver(final CourseDetailTargetClickListener parent,
      final CommonItems.StudyTargetHeaderItemEntity target) {
    this.parent = parent;
    this.target = target;
  }

  @Override
  public void onChanged(final Tuple5<String, Boolean, ArgsWrapper<String>, TargetStudyPlanEntity, BusinessErrorException> result) {
    // The items are updated only when the tuple's second element is true, and the plan passed on
    // is its fourth element. In any other case the result is ignored.
    if(result.second) {
      this.parent.helper.updateUserTargetItems(this.target,result.forth);
    }
  }
}
