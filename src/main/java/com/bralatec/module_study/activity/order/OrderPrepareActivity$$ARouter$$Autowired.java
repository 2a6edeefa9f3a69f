/*
 * Copies launch extras from the target activity's intent into its fields when ARouter injection
 * runs, and casts the target to OrderPrepareActivity. The int, boolean and string fields pass
 * their current value as the default, so they keep it when a key is absent.
 */
package com.bralatec.module_study.activity.order;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.bralatec.lib_base.bean.study.OrderPrepareEntity;

public class OrderPrepareActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    OrderPrepareActivity substitute = (OrderPrepareActivity)target;
    substitute.sourceAction = substitute.getIntent().getIntExtra("arg_from", substitute.sourceAction);
    // This field has no default, so it becomes null when the extra is missing.
    substitute.mCoursePrepareOrderDetailsEntity = (OrderPrepareEntity)substitute.getIntent().getSerializableExtra("arg_order_prepare_meta");
    substitute.mIsFreeCourseOrder = substitute.getIntent().getBooleanExtra("arg_order_is_free_course", substitute.mIsFreeCourseOrder);
    // The string is read only when the extras bundle exists. A null bundle leaves the field
    // unchanged.
    substitute.mInitialCouponId = substitute.getIntent().getExtras() == null ? substitute.mInitialCouponId : substitute.getIntent().getExtras().getString("arg_order_initial_coupon", substitute.mInitialCouponId);
  }
}
