/*
 * Adds nothing to BaseViewModel: it has no fields and an empty constructor.
 */
package com.bralatec.module_im.vm;

import com.bralatec.lib_base.base.BaseViewModel;

public class ImMainViewModel extends BaseViewModel {

    public ImMainViewModel() {
        
    }

}
