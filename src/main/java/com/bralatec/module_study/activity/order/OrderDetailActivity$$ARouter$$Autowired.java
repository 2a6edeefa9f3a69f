package com.bralatec.module_study.activity.order;

import com.alibaba.android.arouter.facade.template.ISyringe;

/**
 * Copies intent extras into the activity's fields: the order id and what the page shows (201 an
 * order waiting for payment). Each field's current value is the default when its extra is missing.
 */
public class OrderDetailActivity$$ARouter$$Autowired implements ISyringe {

  @Override
  public void inject(Object target) {
    OrderDetailActivity substitute = (OrderDetailActivity)target;
    substitute.mCourseOrderId = substitute.getIntent().getExtras() == null ? substitute.mCourseOrderId : substitute.getIntent().getExtras().getString("arg_id", substitute.mCourseOrderId);
    substitute.mShowUiAction = substitute.getIntent().getIntExtra("arg_action", substitute.mShowUiAction);
  }
}
