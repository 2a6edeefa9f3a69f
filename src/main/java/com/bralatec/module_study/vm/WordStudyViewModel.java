package com.bralatec.module_study.vm;

import com.bralatec.lib_base.base.BaseViewModel;

/**
 * The view model of word study pages; the article poster asks nothing of it.
 */
public class WordStudyViewModel extends BaseViewModel {
}
