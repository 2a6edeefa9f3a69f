/*
 * Lets the user pick one video from the device and uploads it to cloud object storage through
 * COSManager. select() first checks the read-storage permission: if it is granted the
 * PictureSelector gallery opens, otherwise the permissions are requested, or a snackbar is shown
 * when asking is disabled. The host activity must forward its onActivityResult to this object so
 * the chosen media path reaches upload(). upload() shows a loading dialog, and the COS callbacks
 * post the access URL on the LiveEventBus key study_apply_update_video and close the dialog
 * through dismissDialog on the main thread.
 */
package com.bralatec.module_study.helper;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import androidx.core.app.ActivityCompat;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.StringUtils;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.tencent.cos.xml.exception.CosXmlClientException;
import com.tencent.cos.xml.exception.CosXmlServiceException;
import com.tencent.cos.xml.listener.CosXmlResultListener;
import com.tencent.cos.xml.model.CosXmlRequest;
import com.tencent.cos.xml.model.CosXmlResult;
import com.bralatec.lib_base.util.GlideEngine;
import com.bralatec.lib_base.util.ToastUtil;
import com.bralatec.lib_common.dialog.LoadingDialog;
import com.bralatec.lib_common.third.tencentos.upload.COSManager;
import com.bralatec.lib_common.utils.permisson.PermissionsHelper;
import com.bralatec.lib_common.utils.permisson.SimplePermissionChecker;
import com.bralatec.module_study.R;

import java.util.List;

/**
 * 选择视频的帮助类
 * 1. 检查权限并跳转页面
 * 2. 接收选择结果并上传
 */

public class StudySelectVideoUtils {
    /**
     * Request code passed to forResult; onActivityResult ignores results that carry any other
     * code.
     */
    public static final int REQUEST_CODE_ACTIVITY = 778838339;
    /**
     * Request code used by requestPermission when it asks for all three permissions at once.
     */
    public static final int REQUEST_CODE_PERMISSION = 115;

    /**
     * Only index 0, read storage, is checked before the gallery opens, but requestPermission asks
     * for all three entries together.
     */
    public final String[] PERMISSIONS_EXTERNAL_STORAGE = {Manifest.permission.READ_EXTERNAL_STORAGE,Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA};

    /**
     * Host activity: it starts the picker, supplies the fragment manager for the dialog and runs
     * runOnUiThread work inside the upload callbacks.
     */
    FragmentActivity mContext;
    /**
     * Set in upload() and cleared together with mFragmentManager in dismissDialog; dismissDialog
     * does nothing while this is null.
     */
    LoadingDialog mLoadingDialog = null;
    FragmentManager mFragmentManager = null;
    //上传中标记
    boolean isUploading = false;
    /**
     * Set on success to the part of the access URL from "temp/" onward, e.g. a URL ending in
     * /temp/a.mp4 yields temp/a.mp4.
     */
    private String url = "";

    public StudySelectVideoUtils(FragmentActivity context){
        mContext = context;
    }

    public void select(){
        checkPermission();
    }

    /**
     * First-time and previously-denied outcomes both lead to the same system request; the disabled
     * case cannot prompt, so it only shows a snackbar on the top activity, if there is one.
     */
    public void checkPermission(){
        SimplePermissionChecker.checkPermission(mContext,
                PERMISSIONS_EXTERNAL_STORAGE[0], new SimplePermissionChecker.PermissionAskListener() {
                    @Override
                    public void onPermissionAsk() {
                        requestPermission();
                    }

                    @Override
                    public void onPermissionPreviouslyDenied() {
                        requestPermission();
                    }

                    @Override
                    public void onPermissionDisabled() {
                        Activity activity = ActivityUtils.getTopActivity();
                        if (activity != null) {
                            PermissionsHelper.showPermissionSnackBar(activity, null, activity.getString(R.string.study_permission_tips_storage));
                        }
                    }

                    @Override
                    public void onPermissionGranted() {
                        goToAlbum();
                    }
                });
    }

    /**
     * Configured for exactly one video, since min and max selection are both 1, with a camera
     * button; isAndroidQTransform makes the picker copy the file into the app sandbox, which
     * processAvatar prefers. The result returns to the host activity under REQUEST_CODE_ACTIVITY.
     */
    private void goToAlbum() {
        PictureSelector.create(mContext)
                .openGallery(PictureMimeType.ofVideo())               //全部.ofAll() 、图片.ofImage()、视频.ofVideo()或音频.ofAudio()
                .imageEngine(GlideEngine.createGlideEngine())                       // 外部传入图片加载引擎
                .isCamera(true)//是否显示拍照按钮 ture or false
                .isWithVideoImage(true)//选图时是否可以选择视频
                .maxSelectNum(1) //最大图片选择数量 int
                .minSelectNum(1) //最小选择数量 int
                .maxVideoSelectNum(1)//视频选择最大数量
                .imageSpanCount(4)//每行显示个数 int
                .isReturnEmpty(false)//当未选择数据时，点击按钮是否可以返回
                .isAndroidQTransform(true)//是否需要处理Android Q 拷贝至应用沙盒的操作
                .setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED)//设置横竖屏显示
                .cropCompressQuality(30)//裁剪压缩质量 int
                .cutOutQuality(30)//裁剪输出质量 int
                .isZoomAnim(true)//开启图片选择缩放效果
                .isCompress(true)// 是否压缩
                .synOrAsy(false)//同步true或异步false 压缩
                .minimumCompressSize(100)// 小于100kb的图片不压缩
                .rotateEnabled(false) // 裁剪是否可旋转图片
                .isDragFrame(false)// 是否可拖动裁剪框(固定)
                .cutOutQuality(20)// 裁剪输出质量
                .forResult(REQUEST_CODE_ACTIVITY);//结果回调onActivityResult code
    }

    /**
     * 选择结果回调
     */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Cancelled picks, where resultCode is not RESULT_OK, and foreign request codes are
        // ignored, so nothing is uploaded.
        if (resultCode == Activity.RESULT_OK && requestCode == REQUEST_CODE_ACTIVITY) {
            processAvatar(data);
        }
    }

    private void processAvatar(Intent data) {
        // An empty result list does nothing; because selection is capped at 1, only the first item
        // is used.
        List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
        if (selectList.size() > 0) {
            LocalMedia media = selectList.get(0);
            // This is the sandbox copy path, which isAndroidQTransform(true) asks the picker to
            // produce on Android Q; other versions use the media path.
            String path = media.getAndroidQToPath();
            if (StringUtils.isEmpty(path)) {
                path = media.getPath();
            }
            upload(path);
        }
    }

    //上传到服务器
    public void upload(String path) {
        // Fetched on each upload because dismissDialog nulls it after every upload.
        mFragmentManager = mContext.getSupportFragmentManager();
        mLoadingDialog = LoadingDialog.newInstance(StringUtils.getString(R.string.study_uploadding));
        mLoadingDialog.show(mFragmentManager, "dialog");
        isUploading = true;
        //上传
        COSManager.getInstance().uploadSSECOS(path, null
                , new CosXmlResultListener() {
                    @Override
                    public void onSuccess(CosXmlRequest cosXmlRequest, CosXmlResult cosXmlResult) {
                        // Only the trimmed path is kept in url; the event below carries the full
                        // accessUrl.
                        url = cosXmlResult.accessUrl.substring(cosXmlResult.accessUrl.indexOf("temp/"));
                        isUploading = false;
                        // Posted from the UI thread, so subscribers to study_apply_update_video
                        // receive the full URL there.
                        mContext.runOnUiThread(() -> LiveEventBus.get("study_apply_update_video").post(cosXmlResult.accessUrl));
                        dismissDialog();
                    }

                    @Override
                    public void onFail(CosXmlRequest cosXmlRequest, CosXmlClientException e, CosXmlServiceException e1) {
                        // 客户端异常与服务端异常只会有一个非空
                        String message = e != null ? e.getMessage() : (e1 != null ? e1.getMessage() : null);
                        Log.e(StudySelectVideoUtils.class.getSimpleName(), "onFail: "+message);
                        // The user sees a generic toast; the detailed client or service message
                        // goes only to the log.
                        ToastUtil.showCenter(mContext.getString(R.string.study_error_upload));
                        isUploading = false;
                        dismissDialog();
                    }
                }, null);


    }

    void dismissDialog(){
        // Posting to the main looper makes the dismissal run on the main thread whichever thread
        // calls this, and the null check makes a second call harmless.
        new Handler(Looper.getMainLooper()).post(()->{
            if(null != mLoadingDialog){
                // Looks the dialog up by the same "dialog" tag that upload() used when showing it.
                Fragment prev = mFragmentManager.findFragmentByTag("dialog");
                if(prev != null){
                    ((DialogFragment)prev).dismiss();
                }
                mFragmentManager = null;
                mLoadingDialog.onDestroy();
                mLoadingDialog = null;
            }
        });
    }

    public void requestPermission(){
        // The grant result goes to the host activity's permission callback; this class does not
        // reopen the gallery, so select() has to be called again.
        ActivityCompat.requestPermissions(mContext, PERMISSIONS_EXTERNAL_STORAGE, REQUEST_CODE_PERMISSION);
    }
}
