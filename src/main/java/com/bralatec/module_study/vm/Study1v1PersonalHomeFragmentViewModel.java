package com.bralatec.module_study.vm;

import com.bralatec.lib_base.base.BaseViewModel;

/**
 * The chat-mate home's summary page; it shows the record its host hands it and requests nothing.
 */
public class Study1v1PersonalHomeFragmentViewModel extends BaseViewModel {
}
