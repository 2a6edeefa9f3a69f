/*
 * Builds one BaseEnglishLevelTestFragment per level-test question, with the page kind taken from
 * the question's runtime class, and only the shown page is resumed.
 */
package com.bralatec.module_study.activity.test

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter
import com.bralatec.lib_base.bean.study.OralTranslationTestEntity
import com.bralatec.lib_base.bean.study.WordReadingTestEntity
import com.bralatec.module_study.activity.test.model.EnglishLevelQuestionWrapper

/**
 * The level test's pages: a question page of the question's kind for each question.
 */
class FragmentAdapter(fm: FragmentManager, private val questions: List<EnglishLevelQuestionWrapper>) :
    FragmentStatePagerAdapter(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {

    override fun getCount(): Int = questions.size

    override fun getItem(position: Int): Fragment {
        // WordReadingTestEntity gives 12, OralTranslationTestEntity gives 14, and any other class,
        // including a null question, gives 11.
        val type = when (questions[position].question) {
            is WordReadingTestEntity -> 12
            is OralTranslationTestEntity -> 14
            else -> 11
        }
        // The page is given only its position and kind.
        return BaseEnglishLevelTestFragment.newInstance(position, type)
    }
}
