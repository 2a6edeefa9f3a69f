/*
 * Holds no members of its own; all behaviour comes from BaseViewModel.
 */
package com.bralatec.module_study.vm;

import com.bralatec.lib_base.base.BaseViewModel;

public class StudyWordDetailViewModel extends BaseViewModel {
}
