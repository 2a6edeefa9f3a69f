package com.bralatec.module_login.ui.activity

import androidx.databinding.ViewDataBinding
import com.bralatec.lib_base.base.BaseActivity
import com.bralatec.lib_base.base.BaseViewModel

/**
 * Base of the user module's screens (login, splash, report, ...).
 */
abstract class BaseUserModuleActivity<V : ViewDataBinding, VM : BaseViewModel> : BaseActivity<V, VM>()
