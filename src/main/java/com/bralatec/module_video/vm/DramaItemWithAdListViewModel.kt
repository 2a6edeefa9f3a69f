/*
 * Serves many category pages from one instance by keying its state with the category id. The
 * per-category LiveData for feed pages, recommended pages and subtitle lines are created on first
 * use by data(), so a page may start observing before or after its first load. Page counters
 * advance only on success, and a plain list cache lets a page save and restore its feed. Likes,
 * follows and wish-list changes are announced through event helpers instead of this class's
 * LiveData.
 */
package com.bralatec.module_video.vm

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import com.bralatec.lib_base.base.BaseViewModel
import com.bralatec.lib_base.bean.comment.CommentEntity
import com.bralatec.lib_base.bean.common.Tuple2
import com.bralatec.lib_base.bean.dynamic.DynamicCollectEntity
import com.bralatec.lib_base.bean.media.DramaEntity
import com.bralatec.lib_base.bean.media.DramaWithAdvertiseEntity
import com.bralatec.lib_base.bean.study.SimpleAdvertiseCourseEntity
import com.bralatec.lib_base.data.pojo.VideoCategories
import com.bralatec.lib_base.data.pojo.VideoLinesEntity
import com.bralatec.lib_base.event.CommonEventHelper
import com.bralatec.lib_base.event.UserFollowEventHelper
import com.bralatec.lib_base.event.entity.CourseCartEventObj
import com.bralatec.lib_base.net.error.BusinessErrorException
import com.bralatec.lib_base.net.error.ErrorHandler
import com.bralatec.lib_base.net.error.ExceptionHandel
import com.bralatec.module_video.ui.helper.CourseItemBottomLayoutHelper
import com.bralatec.module_video.ui.helper.VideoItemBottomLayoutHelper
import com.rxjava.rxlife.RxLife

/**
 * Shared by every category page of the drama tab (through the parent's store), so its data and
 * notifiers are kept per category: the feed page by page, the recommended snippets shown when the
 * feed is empty, subtitle lines and rolling comments of the playing item, and the user's liked lines.
 */
class DramaItemWithAdListViewModel : BaseViewModel() {

    /**
     * One page answer: isRefresh tells the page whether to replace or append. On failure, data is
     * null and error is set.
     */
    class DramaPageResult(val isSuccess: Boolean, val data: List<DramaWithAdvertiseEntity>?, val isRefresh: Boolean, val error: BusinessErrorException?)

    private val dramaData = HashMap<String, MutableLiveData<DramaPageResult>>()
    private val recommendedData = HashMap<String, MutableLiveData<DramaPageResult>>()
    private val videoLines = HashMap<String, MutableLiveData<Tuple2<String, List<VideoLinesEntity>>>>()
    /**
     * The last page loaded successfully for each category; there is no entry before the first
     * success.
     */
    private val pages = HashMap<String, Int>()
    private val recommendedPages = HashMap<String, Int>()
    /**
     * Lists the pages save and read back by category, separate from the LiveData answers.
     */
    private val cache = HashMap<String, List<DramaWithAdvertiseEntity>>()

    /** The drama tab's categories, or the error that kept them. */
    val categories = MutableLiveData<Tuple2<List<VideoCategories>?, BusinessErrorException?>>()
    val rollingComments = MutableLiveData<Tuple2<String, List<CommentEntity>>>()
    val userLikeLinesVideoSuccess = MutableLiveData<Tuple2<String, List<DynamicCollectEntity>>>()

    /**
     * getOrPut creates the LiveData on first use by either an observer or a loader, so both end up
     * on the same instance.
     */
    private fun <T> data(map: HashMap<String, MutableLiveData<T>>, key: String) = map.getOrPut(key) { MutableLiveData() }

    fun loadCategories() {
        model.getVideoCategories("SNIPPET")
            .to(RxLife.toMain(this))
            .subscribe({ categories.value = Tuple2(it, null) }, { categories.value = Tuple2(null, ExceptionHandel.handleException(it)) })
    }

    /**
     * Returns null for a category that was never saved or was last saved as null.
     */
    fun getDramaCacheData(categoryId: String): List<DramaWithAdvertiseEntity>? = cache[categoryId]

    fun saveDramaData(categoryId: String, list: List<DramaWithAdvertiseEntity>?) {
        // The list is copied into a new ArrayList, so later changes to the caller's list do not
        // alter the cache; a null list removes the entry.
        if (list == null) cache.remove(categoryId) else cache[categoryId] = ArrayList(list)
    }

    fun observeDramaData(categoryId: String, owner: LifecycleOwner, observer: Observer<DramaPageResult>) {
        data(dramaData, categoryId).observe(owner, observer)
    }

    fun observeRecommendedDramaData(categoryId: String, owner: LifecycleOwner, observer: Observer<DramaPageResult>) {
        data(recommendedData, categoryId).observe(owner, observer)
    }

    fun observerVideoLines(categoryId: String, owner: LifecycleOwner, observer: Observer<Tuple2<String, List<VideoLinesEntity>>>) {
        data(videoLines, categoryId).observe(owner, observer)
    }

    /** The next page of the category's feed, or its first page again with refresh. */
    @JvmOverloads
    fun getSnippetList(categoryId: String, refresh: Boolean = false) {
        // Pages count from 0. A category with no entry asks for page 0, and a refresh also asks
        // for 0. For example, after pages 0 and 1 succeed the next call asks for 2; if that fails,
        // the counter stays at 1, so the following call asks for 2 again.
        val page = if (refresh) 0 else (pages[categoryId] ?: -1) + 1
        model.getSnippetList(categoryId, page, PAGE_SIZE)
            .to(RxLife.toMain(this))
            .subscribe({
                pages[categoryId] = page
                // Only this category's LiveData changes, so pages of other categories are not
                // called.
                data(dramaData, categoryId).value = DramaPageResult(true, it, refresh, null)
            }, {
                data(dramaData, categoryId).value = DramaPageResult(false, null, refresh, ExceptionHandel.handleException(it))
            })
    }

    fun getRecommendedSnippet(categoryId: String, refresh: Boolean) {
        // Counts pages the same way as the feed, with its own counter for each category.
        val page = if (refresh) 0 else (recommendedPages[categoryId] ?: -1) + 1
        model.getRecommendedSnippets(categoryId, page, PAGE_SIZE)
            .to(RxLife.toMain(this))
            .subscribe({
                recommendedPages[categoryId] = page
                data(recommendedData, categoryId).value = DramaPageResult(true, it, refresh, null)
            }, {
                data(recommendedData, categoryId).value = DramaPageResult(false, null, refresh, ExceptionHandel.handleException(it))
            })
    }

    /**
     * The answer is tagged with the category id because userLikeLinesVideoSuccess is shared by all
     * pages; a failure posts nothing.
     */
    fun getLikeLinesVideo(categoryId: String, subject: String, page: Int, size: Int) {
        model.getLikeLinesCollections(subject, page, size)
            .to(RxLife.toMain(this))
            .subscribe({ userLikeLinesVideoSuccess.value = Tuple2(categoryId, it) }, {})
    }

    fun loadVideoLines(categoryId: String, videoId: String) {
        model.getVideoLines(videoId)
            .to(RxLife.toMain(this))
            .subscribe({ data(videoLines, categoryId).value = Tuple2(videoId, it) }, {})
    }

    /** The first comments of the item, keyed by the item's own id; a failure answers none. */
    fun loadRollingComment(subjectId: String, subject: String, uniqueItemId: String) {
        // Asks for the first page (0) with up to 20 comments; rollingComments is shared by all
        // categories and told apart by uniqueItemId.
        model.getComments(subject, subjectId, 0, 20)
            .to(RxLife.toMain(this))
            .subscribe({ rollingComments.value = Tuple2(uniqueItemId, it) },
                { rollingComments.value = Tuple2<String, List<CommentEntity>>(uniqueItemId, null) })
    }

    /** Likes the snippet, or takes the like back; the rows showing it bind again. */
    fun starVideoDrama(drama: DramaEntity, position: Int) {
        // The new state is the opposite of the current one, and it is written to the entity only
        // after the request succeeds.
        val like = !drama.like
        model.likeSnippet(drama.id, like)
            .to(RxLife.toMain(this))
            .subscribe({
                drama.like = like
                // The statistic returned by the server replaces the entity's own, so the like
                // count comes from the answer.
                drama.snippetStatistic = it
                VideoItemBottomLayoutHelper.notifyItemChanged(drama)
            }, { ErrorHandler.showErrorMessage(ExceptionHandel.handleException(it)) })
    }

    fun followUser(userId: Long?) {
        // A null user id makes the call do nothing.
        val id = userId ?: return
        model.followUser(id)
            .to(RxLife.toMain(this))
            .subscribe({ UserFollowEventHelper.postUserFollowEvent(id.toString(), it.imId, true) },
                { ErrorHandler.showErrorMessage(ExceptionHandel.handleException(it)) })
    }

    /** Puts the advertised course in the wish list or takes it out; pages showing it hear of it. */
    fun addOrRemoveCourseToCart(course: SimpleAdvertiseCourseEntity, position: Int) {
        val add = !course.isInCourseCart
        // Adds the course when it is not in the wish list; otherwise it is removed as a
        // one-element id list.
        val request = if (add) model.addCourseCart(course.id) else model.removeCourseCart(listOf(course.id))
        request
            .to(RxLife.toMain(this))
            .subscribe({
                // The event names only this course and whether it was added.
                CommonEventHelper.postCourseCartChanged(CourseCartEventObj().apply {
                    changedCourseIds = listOf(course.id)
                    courseAdded = add
                })
                CourseItemBottomLayoutHelper.notifyItemChanged(course)
            }, { ErrorHandler.showErrorMessage(ExceptionHandel.handleException(it)) })
    }

    companion object {
        /**
         * Sent as the size of every feed and recommended page request.
         */
        const val PAGE_SIZE = 10
    }
}
