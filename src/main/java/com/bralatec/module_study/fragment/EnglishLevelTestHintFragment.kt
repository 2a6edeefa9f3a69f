/*
 * Shows a test hint page whose only behavior is to forward taps on ivTest to a callback the host
 * sets.
 */
package com.bralatec.module_study.fragment

import android.os.Bundle
import com.bralatec.lib_base.base.BaseFragment
import com.bralatec.module_study.R
import com.bralatec.module_study.databinding.StudyFragmentTestBinding
import com.bralatec.module_study.vm.BeginnerViewModel

@Deprecated("无用了")
class EnglishLevelTestHintFragment : BaseFragment<StudyFragmentTestBinding, BeginnerViewModel>() {

    private var onTestClickListener: (() -> Unit)? = null

    override fun layoutId() = R.layout.study_fragment_test

    override fun initView(savedInstanceState: Bundle?) {
        binding.ivTest.setOnClickListener{
            onTestClickListener?.invoke()
        }
    }

    /**
     * Passing null removes the callback, and taps then do nothing.
     */
    fun setOnTestClickListener(l : (() -> Unit)?){
        onTestClickListener = l
    }
}
