package com.bralatec.module_my.vm;

import com.bralatec.lib_base.vm.BaseRequestViewModel;

/**
 * The view model of the user's coupon and publish pages; their requests run by tag.
 */
public class CouponsViewModel extends BaseRequestViewModel {
}
