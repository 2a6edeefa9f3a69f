/*
 * Shows a short rolling feed of comments in a RecyclerView and keeps recent comment lists in a
 * small per-item cache. ItemRolling works like a ticker: every 2 s a main-thread handler appends
 * the next comment, and when three are already shown it first fades out and removes the oldest,
 * then adds the new one 500 ms later. Because LOOP is true, the position wraps back to the start
 * of the list. Three handlers share the pause flag and position, and pause, stop and resume cancel
 * all of their pending work. The companion attaches the adapter once and builds an ItemRolling
 * started with a 2 s delay.
 */
package com.bralatec.lib_common.ui.comment

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ObjectAnimator
import android.content.Context
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.util.LruCache
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.bralatec.lib_base.bean.comment.CommentEntity
import com.bralatec.lib_common.R
import com.bralatec.lib_common.widget.PendantAvatarWrapperLayout

import kotlin.jvm.JvmStatic

class RollingMessageRvHelper2 {

    /**
     * Holds at most 20 item ids; past that, the least recently used list is evicted.
     */
    private val commentCacheContainer = LruCache<String, List<CommentEntity>>(20)

    fun cacheComments(itemId: String, list: List<CommentEntity>) {
        commentCacheContainer.put(itemId, list)
    }

    /**
     * Returns null for an id that was never cached or has been evicted.
     */
    fun retrieveComments(itemId: String): List<CommentEntity>? {
        return commentCacheContainer.get(itemId)
    }

    /**
     * mPos starts at -1 (see init), so checkData fails and nothing is added until startAutoScroll
     * sets it to 0.
     */
    class ItemRolling(recyclerView: RecyclerView, adapter: MessageAdapter?, data: List<CommentEntity>) {
        private var mPaused = false
        private var mStopped = false
        private var mRecyclerView: RecyclerView? = recyclerView
        private var mData: List<CommentEntity>? = data
        private var mAdapter: MessageAdapter? = adapter
        private var mPos: Int
        private val mMaxCount = 3
        private val mMainHandler = object : Handler(Looper.getMainLooper()){
            override fun handleMessage(msg: Message) {
                super.handleMessage(msg)
                if (!checkData()) return
                if(mPaused) return
                // Runs only when LOOP is false: once every comment has been shown, it hands over
                // to mRemoveHandler to drain the list.
                if (!LOOP && mPos >= mData!!.size) {
                    mRemoveHandler.sendEmptyMessageDelayed(0, 0L)
                    return
                }
                // When the list is full, fade out the oldest item before adding the next one
                val preIsFull = mAdapter!!.itemCount >= mMaxCount
                // removeFirst starts a 300 ms fade; the 500 ms delay below gives the fade time to
                // finish and the row to be removed before the new one is added.
                if (preIsFull) {
                    removeFirst()
                }
                // Wraps the position: with 5 comments, after index 4 is shown mPos becomes 5 and
                // is reset here, so the sixth tick shows comment 0 again.
                if (mPos >= mData!!.size) {
                    mPos = 0
                }
                if (preIsFull) {
                    // The delayed add checks the data and pause state again, because stopAll or
                    // pauseAutoScroll may run during the 500 ms wait.
                    mNormalHandler.postDelayed({
                        if(!checkData()) return@postDelayed
                        if (mPaused) return@postDelayed
                        mAdapter!!.addData(mData!![mPos])
                        // Clears any queued ticks so that only one next tick is pending; with a
                        // full list, ticks land 2.5 s apart (a 0.5 s wait plus 2 s).
                        removeCallbacksAndMessages(null)
                        sendEmptyMessageDelayed(1, 2000L)
                        mPos++
                    }, 500L)
                } else {
                    mAdapter!!.addData(mData!![mPos])
                    removeCallbacksAndMessages(null)
                    sendEmptyMessageDelayed(1, 2000L)
                    mPos++
                }
            }
        }

        private fun checkData(): Boolean{

            // False if the data is null or empty, the position is negative or the adapter is gone
            // after stopAll. The last test only counts when LOOP is false.
            return  if(mData == null || mData!!.isEmpty() || mPos < 0 || mMaxCount < 0 || mAdapter == null) false else !(!LOOP && mPos > mData!!.size)

        }

        /**
         * Fades out the first child view, then drops adapter item 0.
         */
        private fun removeFirst() {
            if (mPaused) return
            if (mRecyclerView == null) return
            if (mRecyclerView!!.childCount <= 0) return
            if (mAdapter == null) return
            val view = mRecyclerView!!.getChildAt(0)
            val animator = ObjectAnimator.ofFloat(view, "alpha", 1f, 0f)
            animator.duration = 300
            animator.start()
            // The removal runs on both cancel and end, so the row is still removed when the fade
            // is cut short.
            animator.addListener(object : AnimatorListenerAdapter(){
                override fun onAnimationCancel(animation: Animator) {
                    super.onAnimationCancel(animation)
                    if(mAdapter != null){
                        mAdapter!!.removeAt(0)
                    }
                }

                override fun onAnimationEnd(animation: Animator) {
                    super.onAnimationEnd(animation)
                    if(mAdapter != null)
                    mAdapter!!.removeAt(0)
                }
            })
        }

        /**
         * Appends only when the list is a MutableList at runtime; otherwise the new comments are
         * ignored without notice.
         */
        fun appendData(appended : List<CommentEntity>){
            if(mData == null) return
            if(mData!! is MutableList<CommentEntity>) {
                (mData!! as MutableList<CommentEntity>).addAll(appended)
            }
        }

        /**
         * Acts only when paused. A delay under 500 ms is raised to 500, so passing 100 resumes
         * after 500 ms.
         */
        fun resumeAutoScrollIfNecessary(delay : Long){
            if(isPaused()){
                mMainHandler.removeCallbacksAndMessages(null)
                mRemoveHandler.removeCallbacksAndMessages(null)
                mMainHandler.sendEmptyMessageDelayed(1,delay.coerceAtLeast(500))
                mPaused = false
            }
        }


        /**
         * Restarts from the first comment but keeps the rows already shown.
         */
        fun startAutoScroll(delay: Long){
            mPos = 0
            mMainHandler.removeCallbacksAndMessages(null)
            mRemoveHandler.removeCallbacksAndMessages(null)
            mMainHandler.sendEmptyMessageDelayed(1,delay.coerceAtLeast(500))
        }

        fun resumeAutoScroll() {
            // Returns early if the view has no adapter, the data is null or the position is
            // negative, so this can't restart a rolling that was never started.
            if(mRecyclerView == null || mRecyclerView!!.adapter == null || mAdapter == null || mData == null || mPos < 0 ){
                return
            }
            if(!LOOP && mPos > mData!!.size)
                return
            mRecyclerView!!.adapter!!.itemCount
            mPaused = false
            mNormalHandler.removeCallbacksAndMessages(null)
            mMainHandler.removeCallbacksAndMessages(null)
            mRemoveHandler.removeCallbacksAndMessages(null)
            mMainHandler.sendEmptyMessageDelayed(1, 500L)
        }

        fun pauseAutoScroll() {
            // The flag makes any callback that is already running return early, and clearing all
            // three handlers drops the ticks, delayed adds and removals still queued.
            mPaused = true
            mNormalHandler.removeCallbacksAndMessages(null)
            mMainHandler.removeCallbacksAndMessages(null)
            mRemoveHandler.removeCallbacksAndMessages(null)
        }

        fun stopAll(){
            pauseAutoScroll()
            // With the adapter cleared, checkData fails from now on, so ticks that still arrive do
            // nothing.
            mRecyclerView?.adapter = null
            mAdapter = null
            mStopped = true
        }
        fun isStopped() = mStopped
        fun isPaused(): Boolean {
            return mPaused
        }

        init {
            mPos = -1
        }

        private val mNormalHandler = Handler(Looper.getMainLooper())

        /**
         * Used only when LOOP is false: it removes one row every 2 s until the adapter or the view
         * has no items left.
         */
        private val mRemoveHandler = object : Handler(Looper.getMainLooper()){
            override fun handleMessage(msg: Message) {
                super.handleMessage(msg)
                if(mPaused) return
                if (mAdapter == null || mAdapter!!.itemCount <= 0 || mRecyclerView == null || mRecyclerView!!.childCount <= 0) return
                removeFirst()
                sendEmptyMessageDelayed(0, 2000L)
            }
        }
    }

    class MessageAdapter : BaseQuickAdapter<CommentEntity, BaseViewHolder>(R.layout.layout_item_rolling_comment) {
        override fun convert(holder: BaseViewHolder, item: CommentEntity) {
            holder.getView<TextView>(R.id.tv_message_content).text = item.content
            holder.getView<PendantAvatarWrapperLayout>(R.id.tv_user_avatar).displayAvatar(item.user.avatar)
        }
    }

    companion object {
        @JvmStatic
        fun setupCommentsUiIfNecessary(context: Context, messageView: RecyclerView) {
            // Keeps any adapter that is already attached, so repeated calls don't reset the view.
            if(messageView.adapter != null) return;
            val adapter = MessageAdapter()
            messageView.layoutManager =  RollingLayoutManager(messageView.context)
            adapter.adapterAnimation = MyAnimation()
            // Lets the adapter animation play for every added comment, not only the first.
            adapter.isAnimationFirstOnly = false
            adapter.animationEnable = true
            messageView.adapter = adapter
        }

        @JvmStatic
        fun populateComments(messageView: RecyclerView, data: List<CommentEntity>, animate: Boolean): ItemRolling? {
            setupCommentsUiIfNecessary(messageView.context,messageView)
            // The attached adapter must be a MessageAdapter; any other type would make this cast
            // throw.
            val adapter = messageView.adapter as MessageAdapter
            if (animate) {
                val rolling = ItemRolling(messageView, adapter, data)
                rolling.startAutoScroll(2000)
                return rolling
            }
            // Without animation, the adapter is attached but no comments are added.
            return null
        }

        @JvmStatic
        fun clearMessages(context: Context, messageView: RecyclerView) {
            if (messageView.adapter == null) return
            // Detaching the adapter lets the next setupCommentsUiIfNecessary call attach a fresh,
            // empty one.
            messageView.adapter = null
        }

        /**
         * Makes ItemRolling wrap back to the first comment instead of draining the list.
         */
        val LOOP = true
    }
}
