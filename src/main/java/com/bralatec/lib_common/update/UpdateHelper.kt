/*
 * Checks the server for a newer app version and walks the user through updating it. A request from
 * checkAppVersion runs through RxLife, tied to the owning activity, and may show a loading dialog.
 * A successful result can be compared with the installed version code, and if it is newer,
 * notifyUpdate shows a prompt. Confirming the prompt tries an app store first and falls back to an
 * in-app download dialog. Every dialog goes through the activity's fragment manager under one
 * shared tag, and clear() stops late results from touching the UI.
 */
package com.bralatec.lib_common.update

import android.app.Activity
import android.app.Application
import android.content.Intent
import android.content.pm.PackageInfo
import android.net.Uri
import android.os.Build
import android.text.TextUtils
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentTransaction
import androidx.lifecycle.LifecycleOwner
import com.blankj.utilcode.util.RomUtils
import com.blankj.utilcode.util.Utils
import com.rxjava.rxlife.RxLife
import com.bralatec.lib_base.base.Injection
import com.bralatec.lib_base.bean.app.AppVersionEntity
import com.bralatec.lib_base.net.DisposableNetCallback
import com.bralatec.lib_base.net.error.BusinessErrorException
import com.bralatec.lib_base.util.RomUtils as RomUtilsX
import com.bralatec.lib_common.R
import com.bralatec.lib_common.dialog.AppUpdateDialog
import com.bralatec.lib_common.dialog.DownloadProgressDialog
import com.bralatec.lib_common.dialog.LoadingDialog
import io.reactivex.rxjava3.disposables.Disposable
import java.util.Locale

/**
 * App 更新助手
 *
 */
class UpdateHelper(activity: AppCompatActivity) {
  /**
   * Set by clear(); both result callbacks check it and return early, so a response that arrives
   * after clearing is ignored.
   */
  private var mCleared = false
  private var activity: AppCompatActivity = activity
  private var mDisposable: Disposable? = null
  /**
   * The loading dialog of the latest request, kept so that a repeated check can dismiss it along
   * with the cancelled request.
   */
  private var mLoadingDialog: LoadingDialog? = null
  fun clear() {
    // The flag is set before dispose so that a callback already running still sees the cleared
    // state.
    mCleared = true
    if (mDisposable != null) {
      mDisposable!!.dispose()
    }
  }

  /**
   * Asks for the version comparison and a possible prompt (autoDownload = true) but shows no
   * loading dialog.
   */
  fun checkAppVersion() {
    checkAppVersion(true, false, activity)
  }

  fun checkAppVersion(showLoading: Boolean, autoDownload: Boolean) {
    checkAppVersion(autoDownload, showLoading, activity)
  }

  private fun checkAppVersion(
    autoDownload: Boolean, showLoading: Boolean,
    owner: LifecycleOwner
  ) {
    // Cancels a request still in flight, so only the newest one can report back, and closes the
    // loading dialog that belonged to it.
    if (mDisposable != null) {
      mDisposable!!.dispose()
      mLoadingDialog?.dismissAllowingStateLoss()
    }
    var loadingDialog: LoadingDialog? = null
    if (showLoading) {
      loadingDialog = LoadingDialog.newInstance("加载中")
      loadingDialog.show(
        activity.supportFragmentManager,
        LoadingDialog::class.java.name
      )
    }
    mLoadingDialog = loadingDialog
    // RxLife.toMain delivers the result on the main thread and ends the subscription with the
    // owner's lifecycle.
    mDisposable = Injection.getDataRepository().appVersion
      .to(RxLife.toMain(owner))
      .subscribeWith(object : DisposableNetCallback<AppVersionEntity?>() {
        override fun onSuccess(data: AppVersionEntity?) {
          // The activity may be finishing or destroyed by the time the network replies; showing
          // dialogs then would fail, so the result is dropped.
          if (mCleared || activity == null || activity.isFinishing || activity.isDestroyed) {
            return
          }
          // This dismisses the dialog captured for this request, not the field, which a newer call
          // may already have replaced.
          if (loadingDialog != null) {
            loadingDialog.dismissAllowingStateLoss()
          }
          if (data != null && autoDownload) {
            handleAppVersionSuccess(data)
          }
          // The callback runs even when data is null or no prompt was shown, and is read at
          // delivery time, so it must be set before the response arrives.
          if (mUpdateCheckerCallback != null) {
            mUpdateCheckerCallback!!.onCheckSuccess(data)
          }
        }

        override fun onErr(error: BusinessErrorException) {
          if (mCleared || activity == null || activity.isFinishing || activity.isDestroyed) {
            return
          }
          if (loadingDialog != null) {
            loadingDialog.dismissAllowingStateLoss()
          }
          if (mUpdateCheckerCallback != null) {
            mUpdateCheckerCallback!!.onCheckFailure(error)
          }
        }
      })
  }

  /**
   * Shows the update prompt directly, with no version comparison; it still does nothing if
   * updateUrl is empty.
   */
  fun showAppUpdateHint(result: AppVersionEntity) {
    notifyUpdate(result)
  }

  private fun handleAppVersionSuccess(result: AppVersionEntity) {
    val des = result.douVersion
    val pi: PackageInfo
    val versionCode: Double
    // getPackageInfo on the app's own package is expected to succeed; no exception is handled
    // here.
    pi = Utils.getApp().getPackageManager().getPackageInfo(Utils.getApp().getPackageName(), 0)
    // From API 28 (P) the long version code is used, because the int versionCode is deprecated
    // there.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
      versionCode = pi.longVersionCode.toDouble()
    } else {
      versionCode = pi.versionCode.toDouble()
    }
    // Both sides are compared as doubles. For example, installed 105 against douVersion 106.0
    // shows the prompt, while 106 against 106.0 does not.
    if (versionCode < des) {
      notifyUpdate(result)
    }
  }

  /**
   * 校验版本完，弹窗询问是否更新
   */
  private fun notifyUpdate(entity: AppVersionEntity) {
    val app: Application = Utils.getApp()
    // Without a download URL no prompt is shown at all, even though an app store might still be
    // reachable.
    if (TextUtils.isEmpty(entity.updateUrl)) {
      return
    }
    val string: String = Utils.getApp().getResources().getString(R.string.check_app_title_mine)
    val tilte: String = String.format(string, entity.name)
    val msg = entity.notes
    // An updateType of 2 marks a forced update; this flag is handed to the dialog.
    val force = entity.updateType == 2
    val updateDialog: AppUpdateDialog = AppUpdateDialog.newInstance(entity.strVersion,
      msg,
      app.getString(R.string.check_app_yes),
      app.getString(R.string.check_app_no),
      force,
      object : AppUpdateDialog.OnYesOrNoClickListener {
        override fun cancel() {
          dismissUpdateHintDialog()
        }

        override fun confirm() {
          dismissUpdateHintDialog()
          // false means no store could be opened (the browser fallback is off), so the APK is
          // downloaded from entity.updateUrl instead.
          if (!openAppMarket(activity, false)) {
            //缺省则进入自定义下载
            showUpdateDownloadDialog(entity)
          }
        }
      })
    val ft: FragmentTransaction = activity.getSupportFragmentManager().beginTransaction()
    // commitNowAllowingStateLoss adds the dialog at once and does not throw if the activity's
    // state has already been saved.
    ft.add(updateDialog, "javaClass").commitNowAllowingStateLoss()
  }

  private fun showUpdateDownloadDialog(entity: AppVersionEntity) {
    // The same updateType == 2 rule decides whether the download is forced.
    val force = entity.updateType == 2
    val updateUrl = entity.updateUrl
    val app: Application = Utils.getApp()
    val updateDialog: DownloadProgressDialog =
      DownloadProgressDialog.newInstance(force, app.getString(R.string.app_up_data),
        app.getString(R.string.cancel_update_app_no),
        updateUrl,
        object : DownloadProgressDialog.OnYesOrNoClickListener {
          override fun cancel() {
            dismissDownloadDialog()
          }

          override fun confirm() {
            dismissDownloadDialog()
          }
        })
    val ft: FragmentTransaction = activity.getSupportFragmentManager().beginTransaction()
    ft.add(updateDialog, "javaClass").commitNowAllowingStateLoss()
  }

  private fun dismissDownloadDialog() {
    // Both dialogs use the tag "javaClass", so this lookup returns whichever dialog is registered
    // under it; confirm() in the prompt dismisses first for that reason.
    val dialog: DialogFragment? =
      activity.getSupportFragmentManager().findFragmentByTag("javaClass") as DialogFragment?
    if (dialog != null) {
      dialog.dismissAllowingStateLoss()
    }
  }

  private fun dismissUpdateHintDialog() {
    val dialog: DialogFragment? =
      activity.getSupportFragmentManager().findFragmentByTag("javaClass") as DialogFragment?
    if (dialog != null) {
      dialog.dismissAllowingStateLoss()
    }
  }

  /**
   * Lets the caller react to the raw check result; data may be null on success.
   */
  interface UpdateCheckerCallback {
    fun onCheckSuccess(data: AppVersionEntity?)

    fun onCheckFailure(error: BusinessErrorException)
  }

  private var mUpdateCheckerCallback: UpdateCheckerCallback? = null
  fun setUpdateCheckerCallback(callback: UpdateCheckerCallback?) {
    mUpdateCheckerCallback = callback
  }

  private fun openAppMarket(
    context:
    Activity, marketPackage: String?, navigateBrowserWhenFail: Boolean
  ): Boolean {
        val intent: Intent = Intent(Intent.ACTION_VIEW)
        val uri: Uri = Uri.parse("market://details?id=" + context.getPackageName())
        intent.setData(uri)
        if (marketPackage != null) {
          intent.setPackage(marketPackage)
        }
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        // resolveActivity is checked first so that startActivity does not throw when no app can
        // handle the intent.
        if (intent.resolveActivity(context.getPackageManager()) != null) {
          context.startActivity(intent)
          return true
        } else {
          // Clearing the package lets the system pick any installed store.
          intent.setPackage(null)
          if (intent.resolveActivity(context.getPackageManager()) != null) {
            context.startActivity(intent)
            return true
          } else {
            intent.setPackage("com.tencent.android.qqdownloader")
            if (intent.resolveActivity(context.getPackageManager()) != null) {
              context.startActivity(intent)
              return true
            } else {
              if (navigateBrowserWhenFail) {
                // startActivity may throw if nothing handles the web URL; that case is reported as
                // false.
                return try {
                  val uri2: Uri =
                    Uri.parse("https://a.app.qq.com/o/simple.jsp?pkgname=" + context.getPackageName())
                  intent.setData(uri2)
                  context.startActivity(intent)
                  true
                } catch (e: java.lang.Exception) {
                  false
                }
              }
            }
          }
        }
        return false
  }

  private fun openAppMarket(context: Activity, navigateBrowserWhenFail: Boolean): Boolean {
    var marketPackage: String? = null
    // Picks the vendor store that matches the detected ROM; each check uses both RomUtils
    // libraries. Other ROMs get null, and then any store is used.
    if (RomUtils.isHuawei() || RomUtilsX.isHarmonyOs() || RomUtilsX.isHuaweiRom()) {
      marketPackage = "com.huawei.appmarket"
    } else if (RomUtils.isXiaomi() || RomUtilsX.isMiuiRom()) {
      marketPackage = "com.xiaomi.market"
    } else if (RomUtils.isOppo() || RomUtilsX.isOppoRom()) {
      marketPackage = "com.oppo.market"
    } else if (RomUtils.isVivo() || RomUtilsX.isVivoRom()) {
      marketPackage = "com.bbk.appstore"
    }
    return openAppMarket(context, marketPackage, navigateBrowserWhenFail)
  }

  private fun extractMarketInfo(intent: Intent, channelIdOrRom: String) {
    // Locale.ROOT keeps lowercasing independent of the device language, so "Huawei" reliably
    // becomes "huawei".
    val channel: String = channelIdOrRom.lowercase(Locale.ROOT)
    when (channel) {
      "vivo" -> {
        intent.setPackage("com.bbk.appstore")
      }
      "oppo" -> {
        intent.setPackage("com.oppo.market")
      }
      "yingyongbao" -> {
        intent.setPackage("com.tencent.android.qqdownloader")
      }
      "xiaomi" -> {
        intent.setPackage("com.xiaomi.market")
      }
      "huawei" -> {
        intent.setPackage("com.huawei.appmarket")
      }
      "samsung" -> {
        intent.setPackage("com.sec.android.app.samsungapps")
      }
      "wandoujia" -> {
        // For this store both the package and the exact launch activity are set.
        intent.setClassName(
          "com.wandoujia.phoenix2",
          "com.pp.assistant.activity.PPMainActivity"
        )
        intent.setPackage("com.wandoujia.phoenix2")
      }
      "baidu" -> {
        intent.setPackage("com.baidu.appsearch")
      }
      "meizu" -> {
        intent.setPackage("com.meizu.mstore")
      }
      "anzhi" -> {
        intent.setPackage("cn.goapk.market")
      }
      "360" -> {
        intent.setPackage("com.qihoo.appstore")
      }
      else -> {
        // Any unrecognized channel falls back to the Tencent store package.
        intent.setPackage("com.tencent.android.qqdownloader")
      }
    }
  }
}
