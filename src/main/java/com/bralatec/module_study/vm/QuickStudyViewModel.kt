package com.bralatec.module_study.vm

import com.bralatec.lib_base.base.BaseViewModel

/**
 * The quick study pages' view model; the study plan H5 page asks nothing of it.
 */
class QuickStudyViewModel : BaseViewModel()
