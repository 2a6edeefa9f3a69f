package com.bralatec.module_study.activity.order;

import com.alibaba.android.arouter.facade.template.ISyringe;
import com.bralatec.lib_base.bean.study.OrderPrepareEntity;

/**
 * Copies the order prepare page's extras into its fields, with the keys the first version's
 * injector reads; a missing extra keeps the field's value (the prepare entity becomes null).
 */
public class OrderPrepareActivityV2$$ARouter$$Autowired implements ISyringe {

  @Override
  public void inject(Object target) {
    OrderPrepareActivityV2 substitute = (OrderPrepareActivityV2)target;
    substitute.sourceAction = substitute.getIntent().getIntExtra("arg_from", substitute.sourceAction);
    substitute.mCoursePrepareOrderDetailsEntity = (OrderPrepareEntity)substitute.getIntent().getSerializableExtra("arg_order_prepare_meta");
    substitute.mIsFreeCourseOrder = substitute.getIntent().getBooleanExtra("arg_order_is_free_course", substitute.mIsFreeCourseOrder);
    substitute.mInitialCouponId = substitute.getIntent().getExtras() == null ? substitute.mInitialCouponId : substitute.getIntent().getExtras().getString("arg_order_initial_coupon", substitute.mInitialCouponId);
  }
}
