/*
 * Takes a test kind and a question from its launch intent and shows the question's word with the
 * kind's name. On submit, it sends the checked reason and the typed note to
 * reportWordQuestionError. A reason must be checked before anything is sent. On success the page
 * thanks the user and closes; on failure it shows the error message and stays open.
 */
package com.bralatec.module_study.activity.word

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.RadioButton
import com.bralatec.lib_base.base.AbsBaseActivity
import com.bralatec.lib_base.base.BaseActivity
import com.bralatec.lib_base.base.BaseViewModel
import com.bralatec.lib_base.bean.study.BaseEnglishTestEntity
import com.bralatec.lib_base.net.error.ExceptionHandel
import com.bralatec.lib_base.util.ToastUtil
import com.bralatec.module_study.R
import com.bralatec.module_study.data.WordTestData
import com.bralatec.module_study.databinding.StudyActivityWordErrorReportBinding
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers

/**
 * Reports a mistake in a word test question: a kind of mistake and a note.
 */
class WordErrorReportActivity : BaseActivity<StudyActivityWordErrorReportBinding, BaseViewModel>() {

    companion object {
        private const val KEY_TYPE = "_key_test_type_"
        private const val KEY_QUESTION = "_key_question_"

        @JvmStatic
        fun getLaunchIntent(context: Context, testType: Int, question: BaseEnglishTestEntity): Intent {
            val bundle = Bundle()
            bundle.putInt(KEY_TYPE, testType)
            bundle.putSerializable(KEY_QUESTION, question)
            // The kind and the question travel as a bundle through the shared activity intent
            // helper.
            return AbsBaseActivity.getActivityIntent(context, null, bundle, WordErrorReportActivity::class.java)
        }
    }

    override fun layoutId(): Int = R.layout.study_activity_word_error_report

    override fun initView(savedInstanceState: Bundle?) {
        // A missing kind reads as 0.
        val type = intent.getIntExtra(KEY_TYPE, 0)
        // The question extra is required, and getLaunchIntent always puts it.
        val question = intent.getSerializableExtra(KEY_QUESTION) as BaseEnglishTestEntity
        binding.widgetTopBar.centerTitleView.text = "题目报错"
        binding.widgetTopBar.setOnBackClickListener { finish() }
        binding.tvQuestion.text = "${WordTestData.getWordTestName(type)}：${question.getTargetEnglishWord()}"
        binding.tvSubmit.setOnClickListener {
            // With no button checked, the id is -1, which finds no view, so the null check stops
            // the submit.
            val checked = findViewById<RadioButton?>(binding.rgReason.checkedRadioButtonId)
            if (checked == null) {
                ToastUtil.showCenter("请选择错误类型")
                return@setOnClickListener
            }
            // The reason and the trimmed note are joined with a full-width colon, dropping empty
            // parts: reason A with note B gives "A：B", and a blank note leaves "A".
            val reason = listOf(checked.text, binding.etReason.text.toString().trim()).filter { it.isNotEmpty() }.joinToString("：")
            // A null exam id is sent as an empty string.
            viewModel.addSubscribe(viewModel.model.reportWordQuestionError(question.examId ?: "", question.getTestQuestionId(), type, reason)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    ToastUtil.showCenter("感谢反馈，我们会尽快核实")
                    finish()
                }, { ToastUtil.showCenter(ExceptionHandel.handleException(it).msg) }))
        }
    }
}
