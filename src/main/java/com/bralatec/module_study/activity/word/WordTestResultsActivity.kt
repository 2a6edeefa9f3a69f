/*
 * Shows a finished word test exam's results. initView reads the exam id from the launch intent,
 * then loads the result, with loading and retryable error states, and separately asks the view
 * model for recommended courses. populate keeps the loaded result in a field that markWrongWords
 * and startNextTest read; before it has loaded, both find nothing to act on. Each observer gets an
 * object whose second tells success, forth holds the data and fifth the error.
 */
package com.bralatec.module_study.activity.word

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.lifecycle.Observer
import com.bralatec.lib_base.base.AbsBaseActivity
import com.bralatec.lib_base.bean.study.SingleWordTestStaticsEntity
import com.bralatec.lib_base.util.ToastUtil
import com.bralatec.lib_common.base.BaseStateActivity
import com.bralatec.module_study.R
import com.bralatec.module_study.data.WordTestData
import com.bralatec.module_study.databinding.StudyActivityWordTestResultsBinding
import com.bralatec.module_study.vm.WordTestResultsViewModel

/**
 * The result of a word test exam: right answers out of all, the words answered wrong (which can
 * all be kept as favourites), courses for the words, and the next test of the day.
 */
class WordTestResultsActivity : BaseStateActivity<StudyActivityWordTestResultsBinding, WordTestResultsViewModel>() {

    companion object {
        private const val KEY_EXAM_ID = "_key_exam_id_"
        private const val RECOMMENDED_COURSES = 3

        @JvmStatic
        fun getLaunchIntent(context: Context, examId: String): Intent {
            // The exam id travels under KEY_EXAM_ID and is read back in initView.
            val bundle = Bundle()
            bundle.putString(KEY_EXAM_ID, examId)
            return AbsBaseActivity.getActivityIntent(context, null, bundle, WordTestResultsActivity::class.java)
        }
    }

    private lateinit var examId: String
    private var result: SingleWordTestStaticsEntity? = null

    override fun layoutId(): Int = R.layout.study_activity_word_test_results

    override fun getLoadingUiRoot(): View = binding.layoutContent

    override fun initView(savedInstanceState: Bundle?) {
        // A missing extra becomes an empty string, so examId is set before loadResult reads it.
        examId = intent.getStringExtra(KEY_EXAM_ID) ?: ""
        binding.widgetTopBar.centerTitleView.text = "测试结果"
        binding.widgetTopBar.setOnBackClickListener { finish() }
        binding.tvFinish.setOnClickListener { finish() }
        binding.tvMarkWrongWords.setOnClickListener { markWrongWords() }
        binding.tvNextTest.setOnClickListener { startNextTest() }
        loadResult()
        viewModel.loadWordRecommendedCourses(RECOMMENDED_COURSES, false, true, false, this, Observer {
            val courses = it.forth
            // The courses section stays hidden unless the call succeeded with a non-empty list;
            // each course name takes one line.
            if (it.second && !courses.isNullOrEmpty()) {
                binding.tvCoursesTitle.visibility = View.VISIBLE
                binding.tvCourses.visibility = View.VISIBLE
                binding.tvCourses.text = courses.joinToString("\n") { c -> c.name }
            }
        })
    }

    /**
     * Retrying from the error state reloads only the result, not the courses.
     */
    override fun onPageErrorRetryClick() {
        loadResult()
    }

    private fun loadResult() {
        showPageLoading()
        viewModel.loadWordTestResult(false, examId, null, false, this, Observer {
            if (it.second) {
                showPageContent()
                populate(it.forth)
            } else {
                showPageError(it.fifth?.msg)
            }
        })
    }

    private fun populate(result: SingleWordTestStaticsEntity) {
        this.result = result
        binding.tvTestName.text = WordTestData.getWordTestName(result.testType)
        // For example, 7 right answers of 10 questions shows "7/10".
        binding.tvRightCount.text = "${result.rightCount}/${result.questionCount}"
        binding.tvSummary.text = "答对${result.rightCount}题，答错${result.wrongCount}题"
        val wrongWords = result.wrongWords.orEmpty()
        // The wrong-words title, the list and the keep-as-favourite button share one visibility,
        // so all three are gone when no word was answered wrong.
        binding.tvWrongWordsTitle.visibility = if (wrongWords.isEmpty()) View.GONE else View.VISIBLE
        binding.tvWrongWords.visibility = binding.tvWrongWordsTitle.visibility
        binding.tvMarkWrongWords.visibility = binding.tvWrongWordsTitle.visibility
        // A word with no meaning shows only the word and its trailing spaces.
        binding.tvWrongWords.text = wrongWords.joinToString("\n") { "${it.word}  ${it.meaning ?: ""}" }
        val next = nextTestType(result.testType)
        binding.tvNextTest.text = if (next == null) "完成今日测试" else "下一项：${WordTestData.getWordTestName(next)}"
    }

    private fun markWrongWords() {
        // Wrong words without an id are skipped; when none remain, or no result has loaded yet,
        // nothing is sent.
        val ids = result?.wrongWords.orEmpty().mapNotNull { it.id }
        if (ids.isEmpty()) return
        viewModel.batchMarkLike(true, ids, true, this, Observer {
            if (it.second) {
                ToastUtil.showCenter("已收藏${ids.size}个错词")
                // Hiding the button after success leaves no way to send the same words twice.
                binding.tvMarkWrongWords.visibility = View.GONE
            } else {
                ToastUtil.showCenter(it.fifth?.msg ?: "收藏失败")
            }
        })
    }

    /** The test after this one in the day's order; null after the last. */
    private fun nextTestType(type: Int): Int? {
        val tests = WordTestData.getWordTestData()
        val index = tests.indexOf(type)
        // For example, with the order [a, b, c], type b gives c; type c, or a type not in the
        // list, gives null.
        return if (index >= 0 && index + 1 < tests.size) tests[index + 1] else null
    }

    private fun startNextTest() {
        val next = result?.let { nextTestType(it.testType) }
        if (next != null) {
            startActivity(BaseWordTestActivity.getLaunchIntent(this, next))
        }
        // The page closes in every case; with no next test, the button only closes it.
        finish()
    }
}
