/*
 * Copies launch-intent extras into the pay-result activity's package-private fields, keeping each
 * field's current value whenever its extra or the whole extras bundle is missing. The error-code
 * and error-message keys match the activity's key constants, and arg_id and arg_action match those
 * its success intent writes.
 */
package com.bralatec.module_study.activity.order;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class CoursesPayResultActivity$$ARouter$$Autowired implements ISyringe {

  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    CoursesPayResultActivity substitute = (CoursesPayResultActivity)target;
    substitute.mErrorCode = substitute.getIntent().getIntExtra("_arg_error_code_", substitute.mErrorCode);
    substitute.mErrorMessage = substitute.getIntent().getExtras() == null ? substitute.mErrorMessage : substitute.getIntent().getExtras().getString("_arg_error_msg_", substitute.mErrorMessage);
    substitute.mOrderId = substitute.getIntent().getExtras() == null ? substitute.mOrderId : substitute.getIntent().getExtras().getString("arg_id", substitute.mOrderId);
    substitute.mShowUiAction = substitute.getIntent().getIntExtra("arg_action", substitute.mShowUiAction);
  }
}
