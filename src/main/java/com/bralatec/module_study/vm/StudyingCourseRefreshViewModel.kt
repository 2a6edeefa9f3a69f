package com.bralatec.module_study.vm

import android.content.Context
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import com.bralatec.lib_base.base.AppViewModelFactory
import com.bralatec.lib_base.bean.common.Tuple5
import com.bralatec.lib_base.bean.study.CourseEntity
import com.bralatec.lib_base.net.error.BusinessErrorException
import com.bralatec.lib_base.util.scanForActivity
import com.bralatec.lib_base.vm.ArgsWrapper

/**
 * Reloads a course the user studies, shared by the pages of one screen so each sees the fresh
 * figures.
 */
class StudyingCourseRefreshViewModel : MyStudyingViewModel() {

    /** With removePrevious the owner's earlier observers of the course go; with alwaysActive results come while stopped too. */
    fun observeCourseDetail(
        courseId: String, owner: LifecycleOwner,
        observer: Observer<Tuple5<String, Boolean, ArgsWrapper<String>, CourseEntity, BusinessErrorException>>,
        removePrevious: Boolean, alwaysActive: Boolean
    ) {
        val tag = TAG_COURSE + courseId
        if (removePrevious) removeObservers(tag, owner)
        observe(tag, owner, observer, alwaysActive)
    }

    companion object {
        /** The screen's (activity's) instance, or the owner's where the context has no activity. */
        @JvmStatic
        fun getSharedViewModel(context: Context, owner: LifecycleOwner): StudyingCourseRefreshViewModel {
            val store = (context.scanForActivity() as? ViewModelStoreOwner) ?: owner as ViewModelStoreOwner
            return ViewModelProvider(store, AppViewModelFactory.getInstance()).get(StudyingCourseRefreshViewModel::class.java)
        }
    }
}
