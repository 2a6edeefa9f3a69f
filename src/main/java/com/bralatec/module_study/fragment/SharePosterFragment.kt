/*
 * Turns the poster view a subclass supplies into a PNG, then either shares it or saves it to the
 * album. checkPermissionAndSharePoster asks for the storage permissions, and saveOrSharePoster
 * runs only when all of them are granted. It takes the bitmap on the main thread, writes the file
 * on the io scheduler and handles the result back on the main thread. For sharing, the file's path
 * goes to sharePoster, which subclasses may override; the default opens the routed share dialog.
 */
package com.bralatec.module_study.fragment

import android.Manifest
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.os.Bundle
import android.view.View
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.DialogFragment
import com.blankj.utilcode.util.ImageUtils
import com.bralatec.lib_base.base.BaseActivity
import com.bralatec.lib_base.base.BaseViewModel
import com.bralatec.lib_base.bean.share.ShareImageEntity
import com.bralatec.lib_base.route.RouteCenter
import com.bralatec.lib_base.util.ToastUtil
import com.bralatec.lib_base.util.ViewUtil
import com.bralatec.lib_common.base.BaseStateFragment
import com.bralatec.lib_common.utils.permisson.PermissionRequester
import com.bralatec.module_study.R
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.schedulers.Schedulers
import java.io.File
import java.util.UUID

/**
 * SharePosterActivity's poster work for a page that is a fragment: the poster view is drawn to a
 * picture that is shared through the share dialog or saved to the album, after the storage
 * permissions.
 */
abstract class SharePosterFragment<V : ViewDataBinding, VM : BaseViewModel> : BaseStateFragment<V, VM>() {
    abstract fun getPosterView(): View?

    /**
     * @param isShare true shares the poster, false saves it
     */
    protected fun checkPermissionAndSharePoster(isShare: Boolean) {
        val requester = PermissionRequester()
        requester.addPermission(Manifest.permission.READ_EXTERNAL_STORAGE)
        requester.addPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE)
        requester.setCallback(object : PermissionRequester.PermissionCallback {
            override fun onAllGranted() {
                // A null poster view ends the flow here without any message.
                saveOrSharePoster(isShare, getPosterView() ?: return)
            }

            override fun onNotAllGranted() {
            }
        })
        requester.startCheck(resources.getString(R.string.common_permission_explain_storage))
    }

    private fun saveOrSharePoster(isShare: Boolean, posterView: View) {
        val host = activity as? BaseActivity<*, *>
        host?.showLoading(if (isShare) "正在加载中" else "正在保存")
        // The view becomes a bitmap here, on the main thread, before the work moves to the io
        // scheduler.
        val bitmap: Bitmap = ViewUtil.getCacheBitmapFromView(posterView)
        val cacheDir = requireContext().externalCacheDir
        Observable.fromCallable {
            var file: File? = null
            // Sharing first writes to the external cache dir under the first nine characters of a
            // random UUID. With no cache dir or a failed write, the picture goes to the album as
            // it does for saving. If that also returns null, the thrown exception reaches the
            // error callback.
            if (isShare && cacheDir != null) {
                file = File(cacheDir, UUID.randomUUID().toString().substring(0..8))
                if (!ImageUtils.save(bitmap, file, Bitmap.CompressFormat.PNG)) file = null
            }
            file ?: ImageUtils.save2Album(bitmap, Bitmap.CompressFormat.PNG) ?: throw Exception("save failure")
        }.subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                host?.dismissLoading()
                if (isShare) {
                    // The share dialog needs the child fragment manager, so it is skipped if the
                    // fragment left its activity while the file was written.
                    if (isAdded) sharePoster(it.absolutePath)
                } else {
                    // The scan broadcast makes the saved file show up in the gallery.
                    posterView.context.sendBroadcast(Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(it)))
                    ToastUtil.showCenter("图片已保存到相册")
                }
            }, {
                host?.dismissLoading()
                ToastUtil.showCenter(if (isShare) "分享失败，图片保存失败" else "保存失败")
            })
    }

    protected open fun sharePoster(imagePath: String) {
        val bundle = Bundle()
        bundle.putSerializable("key_share_raw_obj", ShareImageEntity(imagePath))
        // The picture's path reaches the dialog as a ShareImageEntity under key_share_raw_obj.
        val dialog = RouteCenter.navigate("/share/share-dialog", bundle) as DialogFragment
        dialog.show(childFragmentManager, "ShareDialogFragment")
    }
}
