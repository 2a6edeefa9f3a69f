/*
 * Loads the vlog tab's moments page by page, loads single vlogs by id, likes them and follows
 * their posters, and hands each answer to the screen through LiveData. Every request runs through
 * RxLife.toMain, so results are set on the main thread, as the direct .value writes need. Detail
 * answers go to a per-id LiveData in details, which either observeLoadVlogDetail or loadVlogDetail
 * creates first, so a screen may observe before or after asking. The page counter is shared
 * between successive loadVlogs calls.
 */
package com.bralatec.module_vlog.vm

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import com.bralatec.lib_base.base.BaseViewModel
import com.bralatec.lib_base.bean.common.Tuple5
import com.bralatec.lib_base.bean.dynamic.DynamicWrapperEntity
import com.bralatec.lib_base.bean.media.VLogMediaInterface
import com.bralatec.lib_base.event.UserFollowEventHelper
import com.bralatec.lib_base.net.error.BusinessErrorException
import com.bralatec.lib_base.net.error.ErrorHandler
import com.bralatec.lib_base.net.error.ExceptionHandel
import com.rxjava.rxlife.RxLife

/**
 * Vlogs: the video moments of the vlog tab page by page, one vlog by id, liking one and following
 * its poster. A detail answer is (vlog id, success, refresh, the moment, the error).
 */
class BaseVlogViewModel : BaseViewModel() {

    /**
     * One LiveData per vlog id, so a screen watching one vlog never gets another vlog's answer;
     * entries are never removed here.
     */
    private val details = HashMap<String, MutableLiveData<Tuple5<String, Boolean, Boolean, DynamicWrapperEntity?, BusinessErrorException?>>>()

    /** The page's vlogs (null on failure) and whether it is the first page. */
    val vlogs = MutableLiveData<Pair<List<DynamicWrapperEntity>?, Boolean>>()

    /** A vlog whose like changed. */
    val likeChanged = MutableLiveData<VLogMediaInterface>()
    /**
     * Index of the last page that loaded. It only changes on success, so after a failed load-more
     * the next call asks for the same page again: with page 2, a load-more asks for 3; if that
     * fails, the next one asks for 3 again.
     */
    private var page = 0

    fun observeLoadVlogDetail(vlogId: String, owner: LifecycleOwner,
                              observer: Observer<Tuple5<String, Boolean, Boolean, DynamicWrapperEntity?, BusinessErrorException?>>) {
        details.getOrPut(vlogId) { MutableLiveData() }.observe(owner, observer)
    }

    fun loadVlogDetail(refresh: Boolean, showLoading: Boolean, vlogId: String) {
        if (showLoading) {
            showLoading("加载中")
        }
        model.getVlogDetail(vlogId)
            .to(RxLife.toMain(this))
            .subscribe({
                dismissLoading()
                details.getOrPut(vlogId) { MutableLiveData() }.value = Tuple5(vlogId, true, refresh, it, null)
            }, {
                dismissLoading()
                details.getOrPut(vlogId) { MutableLiveData() }.value = Tuple5(vlogId, false, refresh, null, ExceptionHandel.handleException(it))
            })
    }

    fun loadVlogs(refresh: Boolean) {
        // A refresh restarts at page 0 whatever page was reached.
        val next = if (refresh) 0 else page + 1
        model.getVlogList(next, PAGE_SIZE)
            .to(RxLife.toMain(this))
            .subscribe({
                page = next
                vlogs.value = it to refresh
            }, { vlogs.value = null to refresh })
    }

    fun likeVlog(item: VLogMediaInterface) {
        val id = item.id() ?: return
        // The request asks for the opposite of the current state, and the item itself changes only
        // after the server agrees.
        val like = !item.isLiked()
        model.likeMoment(id, like)
            .to(RxLife.toMain(this))
            .subscribe({
                item.setLiked(like)
                // With no statistic object only the liked flag changes; the count comes from the
                // server answer, not from adding or subtracting one.
                item.statistic()?.likeCount = it.likeCount
                likeChanged.value = item
            }, { ErrorHandler.showErrorMessage(ExceptionHandel.handleException(it)) })
    }

    fun followUser(item: VLogMediaInterface) {
        // A missing or non-numeric poster id makes this return without a request.
        val userId = item.videoUserId()?.toLongOrNull() ?: return
        model.followUser(userId)
            .to(RxLife.toMain(this))
            .subscribe({
                item.setFollowUser(true)
                UserFollowEventHelper.postUserFollowEvent(userId.toString(), it.imId, true)
            }, { ErrorHandler.showErrorMessage(ExceptionHandel.handleException(it)) })
    }

    companion object {
        const val PAGE_SIZE = 10
    }
}
