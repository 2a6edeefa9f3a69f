package com.bralatec.module_main.vm

import com.bralatec.lib_base.base.BaseViewModel

/**
 * View model of the home tab; the tab's state is shared with the main screen through MainViewModel.
 */
class HomeViewModel : BaseViewModel()
