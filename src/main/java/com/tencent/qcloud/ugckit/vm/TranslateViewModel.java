/*
 * Adds nothing to BaseTranslateViewModel; it gives this module its own subclass of it.
 */
package com.tencent.qcloud.ugckit.vm;

import com.bralatec.lib_common.vm.BaseTranslateViewModel;

public class TranslateViewModel extends BaseTranslateViewModel {
}
