/*
 * A view model for exam results and word actions that fetches a word test's statistics, an English
 * level test result, recommended courses and batch word likes. Each load method follows the same
 * steps. It builds a tag, may wrap the caller's observer in AutoRemoveObserver, and swaps it in
 * under that tag. It then builds the request from the model and hands it to the base class helpers
 * together with the same tag. The word test tag can also be observed on its own through
 * observeWordTestResult. That lets a screen attach before or apart from the load.
 */
package com.bralatec.module_study.vm

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer

import com.bralatec.lib_base.base.AutoRemoveObserver
import com.bralatec.lib_base.bean.address.LbsLocation
import com.bralatec.lib_base.bean.common.Tuple5
import com.bralatec.lib_base.bean.study.CourseEntity
import com.bralatec.lib_base.bean.study.EnglishLevelTestResultEntity
import com.bralatec.lib_base.bean.study.SingleWordTestStaticsEntity
import com.bralatec.lib_base.net.error.BusinessErrorException
import com.bralatec.lib_base.vm.ArgsWrapper

class WordTestResultsViewModel : BaseStudyViewModel() {

    private val mTagPrefixLoadTestResult = "tag_pre_test_result"
    private val mTagPrefixLoadEnglishLevelResult = "tag_pre_english_level_result"
    private val mTagBatchMarkLike = "tag_batch_mark_like"
    private val mTagWordRecommendedCourses = "tag_word_recommended_courses"

    /**
     * Appends the examId straight after the prefix with no separator, so examId "42" gives
     * "tag_pre_test_result42". The observe and load methods must both build their tag here for
     * their observers to meet.
     */
    private fun retrieveLoadWordTestResultTag(examId: String): String {
        return String.format("%s%s", mTagPrefixLoadTestResult, examId)
    }

    /**
     * Attaches an observer to an exam's result tag without starting a request, so a screen can
     * listen to results that another caller loads.
     */
    fun observeWordTestResult(
        examId: String,
        lifecycleOwner: LifecycleOwner,
        observer: Observer<Tuple5<String, Boolean, ArgsWrapper<String>, SingleWordTestStaticsEntity, BusinessErrorException>>,
        autoRemove: Boolean,
        alwaysActive: Boolean
    ) {
        val tag = retrieveLoadWordTestResultTag(examId)
        // Removes only this owner's earlier observers on the tag before adding the new one, so
        // re-observing from the same owner does not stack handlers.
        removeObservers(tag, lifecycleOwner)

        val finalObserver = if (autoRemove) {
            AutoRemoveObserver.wrap(this, observer)
        } else {
            observer
        }
        observe(tag, lifecycleOwner, finalObserver, alwaysActive)
    }

    fun loadWordTestResult(
        showLoading: Boolean,
        examId: String,
        location: LbsLocation?,
        autoRemove: Boolean,
        owner: LifecycleOwner?,
        observer: Observer<Tuple5<String, Boolean, ArgsWrapper<String>, SingleWordTestStaticsEntity, BusinessErrorException>>?
    ) {

        val tag = retrieveLoadWordTestResultTag(examId)
        // Wrapping applies only when autoRemove is set and an observer is given, and it binds the
        // wrapper to this view model. A null observer skips registration but the request is still
        // sent.
        val finalResultHandler = if (autoRemove && observer != null) {
            AutoRemoveObserver.wrap(this, observer)
        } else {
            observer
        }

        if (finalResultHandler != null) {
            // Unlike observeWordTestResult, this removes observers on the tag without naming an
            // owner before registering the new handler.
            removeObservers(tag)

            // With no owner, the handler is registered with observeForever, so it is not tied to
            // any lifecycle.
            if (owner == null) {
                observeForever(tag, finalResultHandler)
            } else {
                observe(tag, owner, finalResultHandler)
            }
        }

        // A null location sends null for province, city and area alike. A non-null location passes
        // each of its fields as it stands.
        val request = model.getSingleWordTestStatics(
            examId,
            location?.province,
            location?.city,
            location?.area
        )

        // The request is sent under the same tag the handler was just registered on, with the
        // examId carried in the ArgsWrapper.
        requestDataInternal(
            request,
            showLoading,
            tag,
            0,
            ArgsWrapper(examId, false),
            false,
            null,
            true,
            null
        )
    }


    /**
     * Fetches an English level test result by examId, registering and dispatching in the same way
     * as loadWordTestResult but with no location.
     */
    fun loadEnglishLevelTestResult(
        showLoading: Boolean,
        examId: String,
        autoRemove: Boolean,
        owner: LifecycleOwner?,
        observer: Observer<Tuple5<String, Boolean, ArgsWrapper<String>, EnglishLevelTestResultEntity, BusinessErrorException>>?
    ) {

        // Uses its own tag per examId, separate from the word test result tag.
        val tag = String.format("%s%s", mTagPrefixLoadEnglishLevelResult, examId)
        val finalResultHandler = if (autoRemove && observer != null) {
            AutoRemoveObserver.wrap(this, observer)
        } else {
            observer
        }

        if (finalResultHandler != null) {
            removeObservers(tag)

            if (owner == null) {
                observeForever(tag, finalResultHandler)
            } else {
                observe(tag, owner, finalResultHandler)
            }
        }

        val request = model.getEnglishLevelTestResult(examId)

        requestDataInternal(
            request,
            showLoading,
            tag,
            0,
            ArgsWrapper(examId, false),
            false,
            null,
            true,
            null
        )
    }


    /**
     * Marks the given words as liked by calling doLikeOrCancel with true and type "WORD".
     */
    fun batchMarkLike(
        showLoading: Boolean,
        wordIds: List<String>,
        autoRemove: Boolean,
        owner: LifecycleOwner?,
        observer: Observer<Tuple5<String, Boolean, ArgsWrapper<String>, String, BusinessErrorException>>?
    ) {

        // The tag is fixed rather than built per call, so a later call replaces the observer
        // registered by an earlier one.
        val tag = mTagBatchMarkLike
        val finalResultHandler = if (autoRemove && observer != null) {
            AutoRemoveObserver.wrap(this, observer)
        } else {
            observer
        }

        if (finalResultHandler != null) {
            removeObservers(tag)

            if (owner == null) {
                observeForever(tag, finalResultHandler)
            } else {
                observe(tag, owner, finalResultHandler)
            }
        }

        val request = model.doLikeOrCancel(true, wordIds, "WORD")

        requestDataInternal(
            request,
            showLoading,
            tag,
            0,
            ArgsWrapper(wordIds, false),
            false,
            null,
            true,
            null
        )
    }


    /**
     * Fetches up to size recommended courses. It uses requestOrLoadData instead of
     * requestDataInternal and passes userRefresh both inside the ArgsWrapper and negated as a
     * separate argument.
     */
    fun loadWordRecommendedCourses(
        size: Int,
        showLoading: Boolean,
        userRefresh: Boolean,
        autoRemoveObserver: Boolean,
        owner: LifecycleOwner?,
        observer: Observer<Tuple5<String, Boolean, ArgsWrapper<String>, List<CourseEntity>, BusinessErrorException>>?
    ) {

        val tag = mTagWordRecommendedCourses
        val finalResultHandler = if (autoRemoveObserver && observer != null) {
            AutoRemoveObserver.wrap(this, observer)
        } else {
            observer
        }

        if (finalResultHandler != null) {
            removeObservers(tag)

            if (owner == null) {
                observeForever(tag, finalResultHandler)
            } else {
                observe(tag, owner, finalResultHandler)
            }
        }

        // The first argument is always 0 here, and only size varies between calls.
        val request = model.getWordRecommendedCourses(0, size)

        requestOrLoadData(
            request,
            showLoading,
            tag,
            0,
            ArgsWrapper(null, userRefresh),
            true,
            !userRefresh,
            null,
            false,
            null
        )
    }
}
