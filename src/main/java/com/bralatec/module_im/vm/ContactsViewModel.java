package com.bralatec.module_im.vm;

import com.bralatec.lib_base.base.BaseViewModel;

/**
 * Phone contacts screens.
 */
public class ContactsViewModel extends BaseViewModel {
}
