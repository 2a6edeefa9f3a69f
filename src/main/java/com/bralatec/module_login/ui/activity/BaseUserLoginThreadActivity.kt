package com.bralatec.module_login.ui.activity

import androidx.databinding.ViewDataBinding
import com.bralatec.lib_base.base.BaseViewModel

/**
 * A step of the login thread (login, invite code, ...): the screens from login to the main screen.
 */
abstract class BaseUserLoginThreadActivity<V : ViewDataBinding, VM : BaseViewModel> : BaseUserModuleActivity<V, VM>()
