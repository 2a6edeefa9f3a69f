/*
 * Shows one teacher's profile and courses through two independent repository calls, both started
 * in onCreate and both keyed by the id in the PAGE_ARG_COURSES_ID extra. The profile call fills
 * the header and stores the entity in teacher; the courses call fills the list adapter directly.
 * Sharing depends on that stored entity, so the share button does nothing until the profile has
 * arrived. If either call fails, it shows its handled error message and leaves its part of the
 * screen unfilled.
 */
package com.bralatec.module_study.activity.course

import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bralatec.lib_base.base.Injection
import com.bralatec.lib_base.bean.study.TeacherEntity
import com.bralatec.lib_base.extension.load
import com.bralatec.lib_base.net.error.ErrorHandler
import com.bralatec.lib_base.net.error.ExceptionHandel
import com.bralatec.lib_base.route.RouteCenter
import com.bralatec.module_study.R
import com.bralatec.module_study.adapter.CommonCourseListAdapterV2
import com.bralatec.module_study.constants.StudyConstantsInternal
import com.rxjava.rxlife.RxLife

/**
 * A teacher's home (/study/teacher-home, the teacher's id as "arg_id"): who the teacher is, the
 * qualifications, the courses the teacher gives (tapping one opens it) and sharing the teacher.
 */
class TeacherHomeActivity : AppCompatActivity() {

    /**
     * Null until the profile loads; share() reads it.
     */
    private var teacher: TeacherEntity? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.study_activity_teacher_home)
        // A missing extra becomes an empty id, and that empty id is still sent to both requests.
        val teacherId = intent.getStringExtra(StudyConstantsInternal.PAGE_ARG_COURSES_ID) ?: ""
        findViewById<View>(R.id.tvTeacherBack).setOnClickListener { finish() }
        findViewById<View>(R.id.tvTeacherShare).setOnClickListener { share() }
        val courses = findViewById<RecyclerView>(R.id.rvTeacherCourses)
        courses.layoutManager = LinearLayoutManager(this)
        // SOURCE_TEACHER_HOME is passed to the shared course adapter as the source of this list.
        val adapter = CommonCourseListAdapterV2(mutableListOf(), SOURCE_TEACHER_HOME)
        courses.adapter = adapter

        val repository = Injection.getDataRepository()
        repository.getTeacher(teacherId)
            .to(RxLife.toMain(this))
            .subscribe({ show(it) }, { ErrorHandler.showErrorMessage(ExceptionHandel.handleException(it)) })
        // Runs alongside the profile request and neither waits for the other, so the course list
        // may fill before the header does.
        repository.getTeacherCourses(teacherId)
            .to(RxLife.toMain(this))
            .subscribe({ adapter.setList(it) }, { ErrorHandler.showErrorMessage(ExceptionHandel.handleException(it)) })
    }

    private fun show(entity: TeacherEntity) {
        teacher = entity
        findViewById<ImageView>(R.id.ivTeacherAvatar).load(entity.avatar, R.mipmap.common_default_avatar,
            R.mipmap.common_default_avatar, R.mipmap.common_default_avatar, true)
        findViewById<TextView>(R.id.tvTeacherName).text = entity.name
        // Qualifications are joined with two spaces between them; a null list shows as blank text.
        findViewById<TextView>(R.id.tvTeacherQualifications).text = entity.qualifications?.joinToString("  ") ?: ""
    }

    /** The share sheet for the teacher, once loaded. */
    private fun share() {
        // A tap before the profile has loaded returns here and opens nothing.
        val entity = teacher ?: return
        val bundle = Bundle()
        bundle.putSerializable("key_share_raw_obj", entity)
        // The route's result is shown only if it is a DialogFragment; any other result is dropped.
        val dialog = RouteCenter.navigate("/share/share-dialog", bundle) as? androidx.fragment.app.DialogFragment
        dialog?.show(supportFragmentManager, "ShareDialogFragment")
    }

    companion object {
        const val SOURCE_TEACHER_HOME = 51
    }
}
