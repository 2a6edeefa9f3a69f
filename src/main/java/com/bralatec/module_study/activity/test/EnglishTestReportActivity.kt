/*
 * Shows an English level report and saves the level into the user's profile. The two launch
 * intents pick the mode: an exam id fetches the report and shows its level and score, while a
 * level entity is shown at once and the score line marks it as self-assessed. In both modes,
 * showLevel sends the level, and the study target when it is non-empty, to updateUserProfile. The
 * plan button opens PromotionActivity and closes this page.
 */
package com.bralatec.module_study.activity.test

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.lifecycle.Observer
import com.bralatec.lib_base.bean.common.LanguageLevelEntity
import com.bralatec.lib_common.base.BaseStateActivity
import com.bralatec.module_study.R
import com.bralatec.module_study.databinding.StudyActivityEnglishTestReportBinding
import com.bralatec.module_study.vm.WordTestResultsViewModel

/**
 * The English level report: the level the test's score reaches (with the score), or the level the
 * user chose in the self-evaluation. The level and the study target become the user's; from here
 * the plan made for them.
 */
class EnglishTestReportActivity : BaseStateActivity<StudyActivityEnglishTestReportBinding, WordTestResultsViewModel>() {

    companion object {
        private const val KEY_EXAM_ID = "_key_exam_id_"
        private const val KEY_FROM = "_key_from_"
        private const val KEY_STUDY_TARGET = "_key_study_target_"
        private const val KEY_LEVEL = "_key_level_"

        @JvmStatic
        fun getLaunchIntent(context: Context, examId: String, pageFrom: Int, studyTargetId: String): Intent {
            return Intent(context, EnglishTestReportActivity::class.java)
                .putExtra(KEY_EXAM_ID, examId).putExtra(KEY_FROM, pageFrom).putExtra(KEY_STUDY_TARGET, studyTargetId)
        }

        @JvmStatic
        fun getLaunchIntent(context: Context, pageFrom: Int, studyTargetId: String, level: LanguageLevelEntity): Intent {
            return Intent(context, EnglishTestReportActivity::class.java)
                .putExtra(KEY_FROM, pageFrom).putExtra(KEY_STUDY_TARGET, studyTargetId).putExtra(KEY_LEVEL, level)
        }
    }

    override fun layoutId(): Int = R.layout.study_activity_english_test_report

    override fun getLoadingUiRoot(): View = binding.layoutContent

    override fun initView(savedInstanceState: Bundle?) {
        binding.widgetTopBar.centerTitleView.text = "测评报告"
        binding.widgetTopBar.setOnBackClickListener { finish() }
        binding.tvFinish.setOnClickListener { finish() }
        binding.tvShowPlan.setOnClickListener {
            startActivity(Intent(this, PromotionActivity::class.java))
            finish()
        }
        // Whether the level extra is present decides the mode.
        val level = intent.getSerializableExtra(KEY_LEVEL) as LanguageLevelEntity?
        if (level != null) {
            showLevel(level)
            binding.tvScore.text = "自评水平"
        } else {
            loadReport()
        }
    }

    /**
     * Retry is only offered after the report fetch failed, so it fetches again.
     */
    override fun onPageErrorRetryClick() {
        loadReport()
    }

    private fun loadReport() {
        showPageLoading()
        // In the observed tuple, second flags success, forth is the report and fifth is the error
        // whose message the error page shows. A success without a report counts as an error.
        viewModel.loadEnglishLevelTestResult(false, intent.getStringExtra(KEY_EXAM_ID) ?: "", false, this, Observer {
            val report = it.forth
            if (it.second && report != null) {
                showPageContent()
                // A report without a level leaves the level text blank and saves nothing, but the
                // score is still shown.
                report.languageLevel?.let { level -> showLevel(level) }
                // For example, a score of 80 with 16 of 20 right gives "得分 80（答对16/20题）".
                binding.tvScore.text = "得分 ${report.score}（答对${report.rightCount}/${report.questionCount}题）"
            } else {
                showPageError(it.fifth?.msg)
            }
        })
    }

    private fun showLevel(level: LanguageLevelEntity) {
        binding.tvLevelName.text = level.name
        binding.tvLevelSummary.text = level.summary
        // The level number and level id are always sent, with a null id sent as an empty string.
        val fields = mutableMapOf<String, Any>("languageLevel" to level.level, "languageLevelId" to (level.id ?: ""))
        intent.getStringExtra(KEY_STUDY_TARGET)?.takeIf { it.isNotEmpty() }?.let { fields["studyTargetIds"] = it }
        // The update result is ignored, and a failure leaves the report on screen unchanged.
        viewModel.addSubscribe(viewModel.model.updateUserProfile(fields).subscribe({}, {}))
    }
}
