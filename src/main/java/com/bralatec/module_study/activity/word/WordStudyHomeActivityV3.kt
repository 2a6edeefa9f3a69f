/*
 * Loads today's recitation task and fills an inflated plan card with its book, daily count and
 * progress, or with a prompt when there is no book. The task field keeps the last task loaded; the
 * test buttons, change book and change plan read it and go to choosing a book while it has none.
 * The task reloads when a plan is set, when the word book changes, and on an error retry.
 */
package com.bralatec.module_study.activity.word

import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import com.bralatec.lib_base.base.BaseViewModel
import com.bralatec.lib_base.bean.study.ReciteWordTaskEntity
import com.bralatec.lib_base.extension.load
import com.bralatec.lib_base.net.error.ExceptionHandel
import com.bralatec.lib_base.route.RouteCenter
import com.bralatec.lib_common.base.BaseStateActivity
import com.bralatec.lib_common.common.WordMarkHelper
import com.bralatec.module_study.R
import com.bralatec.module_study.data.WordTestData
import com.bralatec.module_study.databinding.StudyActivityWordHomeV3Binding
import com.bralatec.module_study.databinding.StudyLayoutWordsStatusBinding
import com.jeremyliao.liveeventbus.LiveEventBus
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers

/**
 * 背单词 (/study/recite-words): today's plan on the user's word book, the five word tests of the
 * day, and the ways to the plan, the user's words and word search. Without a plan the card asks to
 * choose a book first. "arg_id" names a word shared to the user, whose detail opens at once.
 */
class WordStudyHomeActivityV3 : BaseStateActivity<StudyActivityWordHomeV3Binding, BaseViewModel>() {

    /**
     * Inflated into layoutPlanCard in initView, before any load can fill it.
     */
    private lateinit var planCard: StudyLayoutWordsStatusBinding
    /**
     * Null until the first load returns. Until then, a test tap or change book leads to choosing a
     * book, and change plan does nothing.
     */
    private var task: ReciteWordTaskEntity? = null

    override fun layoutId(): Int = R.layout.study_activity_word_home_v3

    override fun getLoadingUiRoot(): View = binding.layoutContent

    override fun initView(savedInstanceState: Bundle?) {
        binding.widgetTopBar.centerTitleView.text = "背单词"
        binding.widgetTopBar.setOnBackClickListener { finish() }
        planCard = StudyLayoutWordsStatusBinding.inflate(layoutInflater, binding.layoutPlanCard, true)

        // Each test type maps to its button. Every type that getWordTestData lists needs an entry
        // here, because getValue fails on a missing key.
        val tests = mapOf(
            WordTestData.ACTION_LISTENING to binding.tvTestListening,
            WordTestData.ACTION_READING to binding.tvTestReading,
            WordTestData.ACTION_PICK_WORD to binding.tvTestPicker,
            WordTestData.ACTION_PICK_SENTENCE_MEANING to binding.tvTestSentence,
            WordTestData.ACTION_WRITING to binding.tvTestWriting
        )
        WordTestData.getWordTestData().forEach { type ->
            val view = tests.getValue(type)
            view.text = WordTestData.getWordTestName(type)
            view.setOnClickListener {
                // Without a loaded task that has a book, a test cannot start, and the user is sent
                // to choose a book.
                if (task?.plan?.book == null) {
                    chooseBook()
                } else {
                    startActivity(BaseWordTestActivity.getLaunchIntent(this, type))
                }
            }
        }
        binding.tvChangePlan.setOnClickListener { changePlan() }
        planCard.ivMore.setOnClickListener { changeBook() }
        binding.tvMyWords.setOnClickListener { RouteCenter.navigate("/study/my-word") }
        binding.tvSearchWord.setOnClickListener { startActivity(android.content.Intent(this, SearchWordActivity::class.java)) }
        binding.tvStudyCalendar.setOnClickListener { startActivity(android.content.Intent(this, StudyCalendarActivity::class.java)) }

        // The shared word's detail opens on top right away, without waiting for the task.
        intent.getStringExtra("arg_id")?.let {
            RouteCenter.navigate("/study/word-detail", Bundle().apply { putString("word_id", it) })
        }
        loadTask()
    }

    override fun initViewObservable() {
        // Setting a plan elsewhere reloads the card.
        LiveEventBus.get<Any>("recite_word_plan_set").observe(this) { loadTask() }
        WordMarkHelper.observeWordBookChangeEvent(this) { loadTask() }
    }

    override fun onPageErrorRetryClick() {
        loadTask()
    }

    private fun loadTask() {
        showPageLoading()
        viewModel.addSubscribe(viewModel.model.getStudyTasksToday()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                showPageContent()
                populateTask(it)
            }, {
                showPageError(ExceptionHandel.handleException(it).msg)
            }))
    }

    private fun populateTask(task: ReciteWordTaskEntity) {
        this.task = task
        val plan = task.plan
        val book = plan?.book
        // With no book, the card shows the prompt, and the progress bar is not touched.
        if (book == null) {
            planCard.tvName.text = "还没有单词计划"
            planCard.tvNumberDay.text = "选一本词书，开始背单词吧"
            planCard.tvTotal.text = ""
            planCard.ivMore.text = "选书"
            planCard.tvSetting.visibility = View.GONE
            return
        }
        planCard.ivBg.load(book.cover, R.drawable.ic_cover_default, R.drawable.ic_cover_default, R.drawable.ic_cover_default)
        planCard.tvName.text = book.name
        planCard.tvNumberDay.text = getString(R.string.study_recite_word_everyday_number, plan.dayWordStudyCount)
        val finished = plan.planStatistic?.finishWordCount ?: 0
        planCard.tvTotal.text = "$finished/${book.wordCount}"
        planCard.ivMore.text = "换书"
        planCard.tvSetting.visibility = View.VISIBLE
        // When the finished count reaches the book's word count, the book is shown as done; a book
        // with 0 words always counts as done.
        planCard.tvSetting.text = if (finished >= book.wordCount) "已完成" else "当前在学"
        // The width is set after layout, because the container's width is not known before then. A
        // 600 px container with 150 of 1000 words done gives 90 px.
        planCard.studyProgress.post {
            val lp = planCard.studyProgress.layoutParams as FrameLayout.LayoutParams
            lp.width = if (book.wordCount > 0) planCard.progressLayout.width * finished / book.wordCount else 0
            planCard.studyProgress.layoutParams = lp
        }
    }

    private fun chooseBook() {
        // The extra flag goes to the book home along with the launch.
        startActivity(VocabularyBookHomeActivity.getLaunchIntent(this).putExtra("arg_ext_bool", true))
    }

    private fun changeBook() {
        // With no book, this falls back to choosing one.
        val book = task?.plan?.book ?: return chooseBook()
        // The settings page gets the current book's id.
        RouteCenter.navigate("/study/book-settings", Bundle().apply { putString("arg_id", book.id) })
    }

    /** The plan page with today's plan, able to change the book; with no plan, choosing a book comes first. */
    private fun changePlan() {
        val task = this.task ?: return
        if (task.plan?.book == null) {
            chooseBook()
            return
        }
        val bundle = Bundle()
        // The whole task goes to the plan page, so it starts from today's plan.
        bundle.putSerializable("arg_entity", task)
        bundle.putBoolean("show_change_plan", true)
        RouteCenter.navigate("/study/plan", bundle)
    }
}
