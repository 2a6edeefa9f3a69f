package com.bralatec.module_study.adapter

import androidx.recyclerview.widget.PagerSnapHelper

/**
 * Snaps the study home's free course pages one at a time.
 */
class MyPagerSnapHelper : PagerSnapHelper()
