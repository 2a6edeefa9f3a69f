package com.bralatec.module_study.vm

import com.bralatec.lib_base.vm.BaseRequestViewModel

/**
 * The study pages' view models: requests by tag (BaseRequestViewModel) to the data layer (model).
 */
open class BaseStudyViewModel : BaseRequestViewModel()
