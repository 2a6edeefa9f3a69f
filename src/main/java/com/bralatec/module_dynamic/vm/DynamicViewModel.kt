/*
 * Runs the moments feed requests. Each loader hands a model request to load, which subscribes
 * through RxLife bound to this view model and writes the result into its LiveData. Paged results
 * go out as a pair of the requested page and its rows. All those loaders share failure for errors,
 * while follow and like requests answer to the caller's own callback.
 */
package com.bralatec.module_dynamic.vm

import androidx.lifecycle.MutableLiveData
import com.bralatec.lib_base.bean.dynamic.CommonMomentWrapperEntity
import com.bralatec.lib_base.bean.dynamic.DynamicWrapperEntity
import com.bralatec.lib_base.bean.dynamic.MomentCommentEntity
import com.bralatec.lib_base.bean.label.SearchLabelEntity
import com.bralatec.lib_base.bean.user.RelationUserEntity
import com.bralatec.lib_base.net.NetCallback
import com.bralatec.lib_base.net.error.BusinessErrorException
import com.bralatec.lib_base.vm.CommonUserViewModel
import com.rxjava.rxlife.RxLife
import io.reactivex.rxjava3.core.Observable

/**
 * The moments feed: square, topic and user pages one page at a time (pages count from 1), a
 * moment's detail with its comments, likes and follows. Failures go to [failure].
 */
class DynamicViewModel : CommonUserViewModel() {

    /**
     * The pair's first value is the page that was asked for, not one read from the answer, so
     * observers can tell replace from append.
     */
    val momentsPage = MutableLiveData<Pair<Int, List<CommonMomentWrapperEntity>>>()
    val userMomentsPage = MutableLiveData<Pair<Int, List<DynamicWrapperEntity>>>()
    val topic = MutableLiveData<SearchLabelEntity>()
    val detail = MutableLiveData<CommonMomentWrapperEntity>()
    val commentsPage = MutableLiveData<Pair<Int, List<MomentCommentEntity>>>()
    val commentPosted = MutableLiveData<MomentCommentEntity>()
    val deletedMomentId = MutableLiveData<String>()
    val failure = MutableLiveData<BusinessErrorException>()

    fun followUser(userId: Long, callback: NetCallback<RelationUserEntity>) {
        // RxLife.toMain delivers the callback on the main thread and ends the request with this
        // view model.
        model.followUser(userId).to(RxLife.toMain(this)).subscribe(callback)
    }

    fun markLikeOrUnLike(like: Boolean, id: String, subject: String, callback: NetCallback<Boolean>) {
        model.markLikeOrUnLike(subject, id, like).to(RxLife.toMain(this)).subscribe(callback)
    }

    fun loadSquare(page: Int) = load(model.getSquareMoments(page, PAGE_SIZE)) { momentsPage.value = page to it }

    fun loadTopic(topicId: String?, addressName: String?, page: Int) =
        load(model.getTopicMoments(topicId, addressName, page, PAGE_SIZE)) { momentsPage.value = page to it }

    fun loadTopicInfo(topicId: String) = load(model.getLabelInfo(topicId)) { topic.value = it }

    fun loadUserMoments(userId: String, type: Int, page: Int) =
        load(model.getUserMoments(userId, type, page, PAGE_SIZE)) { userMomentsPage.value = page to it }

    fun loadDetail(momentId: String) = load(model.getMomentDetail(momentId)) { detail.value = it }

    fun loadComments(momentId: String, page: Int) =
        load(model.getMomentComments(momentId, page, PAGE_SIZE)) { commentsPage.value = page to it }

    fun comment(momentId: String, content: String) = load(model.commentMoment(momentId, content)) { commentPosted.value = it }

    /**
     * The id emitted is the one passed in, not anything read from the answer.
     */
    fun deleteMoment(momentId: String, userId: Long) = load(model.deleteMoment(momentId, userId)) { deletedMomentId.value = momentId }

    private fun <T : Any> load(request: Observable<T>, onData: (T) -> Unit) {
        request.to(RxLife.toMain(this)).subscribe(object : NetCallback<T>() {
            override fun onSuccess(data: T) = onData(data)

            override fun onErr(error: BusinessErrorException) {
                failure.value = error
            }
        })
    }

    companion object {
        /**
         * Rows per request; pages shorter than this are treated by the fragments as the last.
         */
        const val PAGE_SIZE = 10
    }
}
