package com.bralatec.module_my.fragment;

import com.alibaba.android.arouter.facade.template.ISyringe;
import com.bralatec.lib_base.constant.PageArgsConstants;

/**
 * Copies the user centre's arguments (RouterUserCenter's keys) into UserCenterFragment's fields
 * when its base class calls ARouter inject in onCreate.
 */
public class UserCenterFragment$$ARouter$$Autowired implements ISyringe {
  @Override
  public void inject(Object target) {
    UserCenterFragment substitute = (UserCenterFragment)target;
    if (substitute.getArguments() == null) {
      return;
    }
    substitute.mUserIdString = substitute.getArguments().getString(PageArgsConstants.UserCenterConstants.KEY_USER_ID, substitute.mUserIdString);
    substitute.mIsInSeparateActivity = substitute.getArguments().getBoolean(PageArgsConstants.UserCenterConstants.KEY_IN_SEPARATE_ACTIVITY, substitute.mIsInSeparateActivity);
  }
}
