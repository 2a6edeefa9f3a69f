/*
 * Builds bubble popups for video lines and comments, each styled with the same dark BubbleLayout
 * and anchored to a view or, in one overload, a touch point. Every builder wires one click
 * listener that maps the tapped view id to a callback method, passes the caller's data back
 * unchanged, and then dismisses the popup. When a callback is given, a dismiss listener reports
 * onPopupDismiss with the same data, holding the callback only through a WeakReference. The dialog
 * is returned without being shown, so the caller decides when to show it.
 */
package com.bralatec.module_video.ui.common

import android.content.Context
import android.content.DialogInterface
import android.graphics.Color
import android.view.View

import com.blankj.utilcode.util.ConvertUtils
import com.bralatec.lib_common.ui.comment.CommentActionsDialog
import com.bralatec.module_video.R
import com.bralatec.module_video.ui.dialog.LinesOperateDialog
import com.xujiaji.happybubble.Auto
import com.xujiaji.happybubble.BubbleLayout

import java.lang.ref.WeakReference

/**
 * Returns a lines popup pointing at anchorView with a vertical offset of 8dp; share, copy and sync
 * taps call the matching callback method with data.
 */
fun <T> createVideoLinesBubbleDialog(context: Context,
                                     anchorView: View, data: T,
                                     callback: VideoLinePopupCallback<T>?) : LinesOperateDialog{

    val bubbleLayout = BubbleLayout(context)
    // The dp2px calls below turn dp sizes into pixels for the current screen density, so the
    // arrow, corners and padding keep their visual size across devices.
    bubbleLayout.setBubbleColor(Color.parseColor("#333333"))
    //三角边长
    bubbleLayout.setLookLength(ConvertUtils.dp2px(10f))
    //三角宽度
    bubbleLayout.setLookWidth(ConvertUtils.dp2px(12f))
    //圆角
    bubbleLayout.setBubbleRadius(ConvertUtils.dp2px(8f))
    bubbleLayout.setBubblePadding(ConvertUtils.dp2px(2f))

        val linesOperateDialog = LinesOperateDialog(context)
            .setClickedView<LinesOperateDialog>(anchorView)
        .setBubbleLayout<LinesOperateDialog>(bubbleLayout)
            .setOffsetY<LinesOperateDialog>(ConvertUtils.dp2px(8f))
        // Runs for every click the dialog forwards; a null callback or an unmatched id still ends
        // in dismiss.
        linesOperateDialog.setClickListener { v: View? ->
            when (v?.id) {
                R.id.tv_lines_pop_share -> {
                    callback?.onShareClick(data)
                }

                R.id.tv_lines_pop_copy -> {
                    callback?.onCopyClick(data)
                }

                R.id.tv_lines_pop_sync -> {
                    callback?.onSynClick(data)
                }
            }
            // Dismissing after the callback means that, when a callback exists, a tapped action is
            // followed by onPopupDismiss through the listener below.
            linesOperateDialog.dismiss()
        }

    // With no callback there is nothing to notify on dismiss, so no dismiss listener is set.
    if (callback != null) {
        // Holds the callback weakly so the dialog does not keep it alive
        class WeakOnDismissListener(c: VideoLinePopupCallback<T>, private var d: T) :
            DialogInterface.OnDismissListener {
            /**
             * If the callback has been garbage collected by dismiss time, get returns null and the
             * dismiss notice is dropped; d itself stays strongly held.
             */
            private val mRef: WeakReference<VideoLinePopupCallback<T>> = WeakReference(c)

            override fun onDismiss(dialog: DialogInterface) {
                mRef.get()?.onPopupDismiss(d)
            }
        }
        linesOperateDialog.setOnDismissListener(WeakOnDismissListener(callback, data))
    }

    return linesOperateDialog
}

/**
 * Comment popup anchored to anchorView; showDeleteMenu and showTranslateMenu go to
 * CommentActionsDialog, and Auto.UP_AND_DOWN lets the bubble be placed above or below the anchor.
 */
fun <T> createCommentBubbleDialog(context: Context,
                                     anchorView: View,
                                     showDeleteMenu: Boolean,
                                     showTranslateMenu: Boolean,
                                     data: T,
                                     callback: CommentPopupCallback<T>?) : CommentActionsDialog{

    val bubbleLayout = BubbleLayout(context)
    bubbleLayout.setBubbleColor(Color.parseColor("#333333"))
    //三角边长
    bubbleLayout.setLookLength(ConvertUtils.dp2px(10f))
    //三角宽度
    bubbleLayout.setLookWidth(ConvertUtils.dp2px(12f))
    //圆角
    bubbleLayout.setBubbleRadius(ConvertUtils.dp2px(8f))
    bubbleLayout.setBubblePadding(ConvertUtils.dp2px(2f))

    val linesOperateDialog = CommentActionsDialog(context, showDeleteMenu, showTranslateMenu)
        .setClickedView<CommentActionsDialog>(anchorView)
        .autoPosition<CommentActionsDialog>(Auto.UP_AND_DOWN)
        .setBubbleLayout<CommentActionsDialog>(bubbleLayout)
        .setOffsetY<CommentActionsDialog>(ConvertUtils.dp2px(4f))
    // Copy, translate and delete map to their callback methods, and any click then dismisses the
    // popup.
    linesOperateDialog.setClickListener { v: View? ->
            when (v?.id) {
                R.id.tv_comment_pop_copy -> {
                    callback?.onCopyClick(data)
                }

                R.id.tv_comment_pop_translate -> {
                    callback?.onTranslateClick(data)
                }

                R.id.ll_comment_pop_delete -> {
                    callback?.onDeleteClick(data)
                }
            }
            linesOperateDialog.dismiss()
        }

    if (callback != null) {
        // Holds the callback weakly so the dialog does not keep it alive
        class WeakOnDismissListener(c: CommentPopupCallback<T>, private var d: T) :
            DialogInterface.OnDismissListener {
            private val mRef: WeakReference<CommentPopupCallback<T>> = WeakReference(c)

            override fun onDismiss(dialog: DialogInterface) {
                // Same weak hand-off as the lines popup: a collected callback means no dismiss
                // notice.
                mRef.get()?.onPopupDismiss(d)
            }
        }
        linesOperateDialog.setOnDismissListener(WeakOnDismissListener(callback, data))
    }

    return linesOperateDialog
}

/**
 * Overload that can point the bubble at a touch point posX, posY instead of at anchorView.
 */
fun <T> createCommentBubbleDialog(context: Context,
                                  anchorView: View,
                                  posX : Int,
                                  posY: Int,
                                  showDeleteMenu: Boolean,
                                  showTranslateMenu: Boolean,
                                  data: T,
                                  callback: CommentPopupCallback<T>?) : CommentActionsDialog{

    val bubbleLayout = BubbleLayout(context)
    bubbleLayout.setBubbleColor(Color.parseColor("#333333"))
    //三角边长
    bubbleLayout.setLookLength(ConvertUtils.dp2px(10f))
    //三角宽度
    bubbleLayout.setLookWidth(ConvertUtils.dp2px(12f))
    //圆角
    bubbleLayout.setBubbleRadius(ConvertUtils.dp2px(8f))
    bubbleLayout.setBubblePadding(ConvertUtils.dp2px(2f))

    val linesOperateDialog = CommentActionsDialog(context, showDeleteMenu, showTranslateMenu)
        .setClickedPosition<CommentActionsDialog>(posX, posY)
        .autoPosition<CommentActionsDialog>(Auto.UP_AND_DOWN)
        .setBubbleLayout<CommentActionsDialog>(bubbleLayout)
        .setOffsetY<CommentActionsDialog>(ConvertUtils.dp2px(4f))

    // Both coordinates must be positive to use the point: (120, 300) uses the position, while (0,
    // 300) or (-1, -1) falls back to anchorView.
    if (posX > 0 && posY > 0) {
        linesOperateDialog.setClickedPosition<CommentActionsDialog>(posX, posY)
    } else {
        linesOperateDialog.setClickedView<CommentActionsDialog>(anchorView)
    }

    linesOperateDialog.setClickListener { v: View? ->
            when (v?.id) {
                R.id.tv_comment_pop_copy -> {
                    callback?.onCopyClick(data)
                }

                R.id.tv_comment_pop_translate -> {
                    callback?.onTranslateClick(data)
                }

                R.id.ll_comment_pop_delete -> {
                    callback?.onDeleteClick(data)
                }
            }
            linesOperateDialog.dismiss()
        }

    if (callback != null) {
        // Holds the callback weakly so the dialog does not keep it alive
        class WeakOnDismissListenerV1(c: CommentPopupCallback<T>, private var d: T) :
            DialogInterface.OnDismissListener {
            private val mRef: WeakReference<CommentPopupCallback<T>> = WeakReference(c)

            override fun onDismiss(dialog: DialogInterface) {
                mRef.get()?.onPopupDismiss(d)
            }
        }
        // Passes data so onPopupDismiss receives the same item the click callbacks got.
        linesOperateDialog.setOnDismissListener(WeakOnDismissListenerV1(callback, data))
    }

    return linesOperateDialog
}
