/*
 * Copies launch extras from the intent of a CourseDetailActivity into its fields, and each field
 * keeps its current value when its extra is missing. The string extras are read through
 * getExtras() and are skipped when the intent carries no extras bundle. The int, boolean and float
 * extras use the intent's typed getters, with the field's value as the default. The target passed
 * in must be a CourseDetailActivity whose intent is already set.
 */
package com.bralatec.module_study.activity.course;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class CourseDetailActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    CourseDetailActivity substitute = (CourseDetailActivity)target;
    // getExtras() returns null for an intent that has no extras, so it is checked first, and
    // getString is given the field as its default. For example, with no "arg_id" key, courseId
    // stays as it was.
    substitute.courseId = substitute.getIntent().getExtras() == null ? substitute.courseId : substitute.getIntent().getExtras().getString("arg_id", substitute.courseId);
    substitute.initialCheckedTargetPlanId = substitute.getIntent().getExtras() == null ? substitute.initialCheckedTargetPlanId : substitute.getIntent().getExtras().getString("_target_id_", substitute.initialCheckedTargetPlanId);
    substitute.sourcePage = substitute.getIntent().getIntExtra("arg_action", substitute.sourcePage);
    substitute.sourceId = substitute.getIntent().getExtras() == null ? substitute.sourceId : substitute.getIntent().getExtras().getString("arg_other_id", substitute.sourceId);
    substitute.childIndex = substitute.getIntent().getIntExtra("arg_child_index", substitute.childIndex);
    substitute.isToZero = substitute.getIntent().getBooleanExtra("_to_zero_", substitute.isToZero);
    substitute.initialAmount = substitute.getIntent().getFloatExtra("_initial_amount_", substitute.initialAmount);
  }
}
