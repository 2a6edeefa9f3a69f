package com.bralatec.module_study.vm;

import com.bralatec.lib_base.vm.BaseRequestViewModel;

/**
 * The course order screens' model; the challenge records screen hosts its pages with it.
 */
public class CourseOrderViewModel extends BaseRequestViewModel {
}
