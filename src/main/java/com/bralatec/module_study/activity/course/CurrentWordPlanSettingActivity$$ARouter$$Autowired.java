/*
 * Fills the fields of a CurrentWordPlanSettingActivity from its launch intent.
 */
package com.bralatec.module_study.activity.course;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.bralatec.lib_base.bean.study.ReciteWordTaskEntity;

public class CurrentWordPlanSettingActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    CurrentWordPlanSettingActivity substitute = (CurrentWordPlanSettingActivity)target;
    // This has no default: when "arg_entity" is missing, getSerializableExtra returns null and the
    // field becomes null.
    substitute.reciteWordTaskEntity = (ReciteWordTaskEntity) substitute.getIntent().getSerializableExtra("arg_entity");
    // The two booleans use the current field values as their defaults.
    substitute.isFirst = substitute.getIntent().getBooleanExtra("arg_ext_bool", substitute.isFirst);
    substitute.showChangePlanButton = substitute.getIntent().getBooleanExtra("show_change_plan", substitute.showChangePlanButton);
  }
}
