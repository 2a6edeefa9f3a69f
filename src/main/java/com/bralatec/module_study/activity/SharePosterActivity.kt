/*
 * Turns a poster view supplied by a subclass into a PNG file, then either shares it or saves it to
 * the album. checkPermissionAndSharePoster asks for storage read and write permissions. Once both
 * are granted, it calls saveOrSharePoster, which fetches the view from getPosterView and hands it
 * to the View overload. That overload shows a loading state, snapshots the view and writes the
 * file on an io thread. It delivers the result on the main thread to the share dialog or the media
 * scanner. Pending saves are held in posterDisposables and cleared in onDestroy.
 */
package com.bralatec.module_study.activity

import android.Manifest
import android.annotation.SuppressLint
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.os.Bundle
import android.view.View

import androidx.databinding.ViewDataBinding
import androidx.fragment.app.DialogFragment

import com.blankj.utilcode.util.ImageUtils
import com.bralatec.lib_base.base.BaseViewModel
import com.bralatec.lib_base.bean.share.ShareImageEntity
import com.bralatec.lib_base.route.RouteCenter
import com.bralatec.lib_base.util.ToastUtil
import com.bralatec.lib_base.util.ViewUtil
import com.bralatec.lib_common.base.BaseStateActivity
import com.bralatec.lib_common.utils.permisson.PermissionRequester
import com.bralatec.module_study.R

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.schedulers.Schedulers

import java.io.File
import java.util.UUID

abstract class SharePosterActivity<V : ViewDataBinding, VM : BaseViewModel> : BaseStateActivity<V, VM>() {
    /**
     * Returning null makes saveOrSharePoster(isShare, token) stop without showing loading or any
     * message.
     */
    abstract fun getPosterView(): View?

    private val posterDisposables = CompositeDisposable()

    override fun onDestroy() {
        // Cleared before super.onDestroy so a save finishing later does not dismiss loading, show
        // a toast or open a dialog on the destroyed activity.
        posterDisposables.clear()
        super.onDestroy()
    }

    /**
     * 检查图片读写权限
     * @param isShare true 分享图片，false 保存图片
     */
    @SuppressLint("CheckResult")
    protected fun checkPermissionAndSharePoster(isShare: Boolean, token: Any? = null) {
        val requester = PermissionRequester()
        requester.addPermission(Manifest.permission.READ_EXTERNAL_STORAGE)
        requester.addPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE)

        requester.setCallback(object : PermissionRequester.PermissionCallback {
            override fun onAllGranted() {
                saveOrSharePoster(isShare, token)
            }

            override fun onNotAllGranted() {
            }
        })

        requester.startCheck(resources.getString(R.string.common_permission_explain_storage))
    }


    /**
     * Open so subclasses can use token, which arrives from checkPermissionAndSharePoster; this
     * version only fetches getPosterView and delegates.
     */
    protected open fun saveOrSharePoster(isShare: Boolean, token: Any?) {
        val posterView = getPosterView() ?: return
        saveOrSharePoster(isShare, posterView)
    }

    protected fun saveOrSharePoster(isShare: Boolean, posterView: View) {
        if (isShare) {
            showLoading("正在加载中")
        } else {
            showLoading("正在保存")
        }

        // The bitmap is taken from the view on the calling thread, before the io work starts.
        val bitmap: Bitmap = ViewUtil.getCacheBitmapFromView(posterView)

        posterDisposables.add(Observable.create<File> {
            var saved = false
            var sharePath: File

            if (isShare) {
                // 优先保存到外部缓存目录，失败时退回保存到相册
                if (externalCacheDir != null) {
                    // substring(0..8) is inclusive, so the name is the first nine characters of
                    // the UUID text, for example eight hex digits plus the first hyphen, with no
                    // file extension.
                    sharePath = File(externalCacheDir, UUID.randomUUID().toString().substring(0..8))
                    saved = ImageUtils.save(bitmap, sharePath, Bitmap.CompressFormat.PNG)
                } else {
                    // Placeholder only: saved stays false on this path unless the album fallback
                    // below replaces sharePath, so this file is never emitted.
                    sharePath = File("")
                }

                if (!saved) {
                    val saveFile = ImageUtils.save2Album(bitmap, Bitmap.CompressFormat.PNG)
                    if (saveFile != null) {
                        saved = true
                        sharePath = saveFile
                    }
                }
            } else {
                val saveFile = ImageUtils.save2Album(bitmap, Bitmap.CompressFormat.PNG)
                if (saveFile != null) {
                    saved = true
                    sharePath = saveFile
                } else {
                    sharePath = File("")
                }
            }

            // onNext fires only when saved is true, and every branch that sets saved also assigns
            // a real saved file to sharePath.
            if (saved) {
                it.onNext(sharePath)
                it.onComplete()
            } else {
                it.onError(Exception("save failure"))
            }
        }.subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                // Both outcomes dismiss loading first, and they run on the main thread because of
                // observeOn.
                dismissLoading()
                if (isShare) {
                    sharePoster(it.absolutePath)
                } else {
                    addImageToMedia(it)
                    ToastUtil.showCenter("图片已保存到相册")
                }

            }, {
                dismissLoading()
                if (isShare) {
                    ToastUtil.showCenter("分享失败，图片保存失败")

                } else {
                    ToastUtil.showCenter("保存失败")
                }
            }))
    }

    /**
     * Sends the media scanner broadcast with the file's URI so the gallery can list the newly
     * saved image.
     */
    private fun addImageToMedia(file: File) {
        var localIntent = Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE)
        localIntent.data = Uri.fromFile(file)
        sendBroadcast(localIntent)
    }

    protected open fun sharePoster(imagePath: String) {
        sharePoster(ShareImageEntity(imagePath))
    }

    /**
     * 分享图片
     */
    protected open fun sharePoster(shareImageEntity: ShareImageEntity) {
        val bundle = Bundle()
        bundle.putSerializable("key_share_raw_obj", shareImageEntity)
        // The route must resolve to a DialogFragment; the as cast throws otherwise, including when
        // navigate returns null.
        val dialog =
            RouteCenter.navigate("/share/share-dialog", bundle) as DialogFragment
        dialog.show(supportFragmentManager, "ShareDialogFragment")
    }
}
