/*
 * Runs the screen where the user enters a four-character code to create a face-to-face chat group
 * from their current position. actionStart opens the screen only after location permission is
 * granted. Completing the code calls checkPermissionAndNext, which either asks the user to turn on
 * GPS (returning through onActivityResult) or requests location permission. On grant,
 * extractParametersAndCreateChatGroup starts a location helper and sends the code and first usable
 * coordinates to the view model, then opens the chat page on success. The location helper is
 * created lazily, shared across attempts and released in onDestroy.
 */
package com.bralatec.module_im.ui.activity;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.provider.Settings;
import android.view.WindowManager;

import androidx.annotation.Nullable;
import androidx.lifecycle.Observer;

import com.blankj.utilcode.util.PermissionUtils;
import com.blankj.utilcode.util.UtilsTransActivity;
import com.hyphenate.easeim.databinding.ImFacetofaceCreatgroupActivityBinding;
import com.bralatec.lib_base.base.BaseActivity;
import com.bralatec.lib_base.base.Result;
import com.bralatec.lib_base.bean.address.LbsLocation;
import com.bralatec.lib_base.bean.im.ChatGroupEntity;
import com.bralatec.lib_base.net.error.BusinessErrorException;
import com.bralatec.lib_base.net.error.ErrorHandler;
import com.bralatec.lib_base.route.RouteCenter;
import com.bralatec.lib_base.util.StatusBarUtil;
import com.bralatec.lib_base.util.ToastUtil;
import com.bralatec.lib_common.R;
import com.bralatec.lib_common.common.PermissionsExplainHelper;
import com.bralatec.lib_common.dialog.ConfirmDialog;
import com.bralatec.lib_common.utils.GpsUtil;
import com.bralatec.lib_common.utils.permisson.PermissionRequester;
import com.bralatec.lib_common.widget.VerificationCodeView;
import com.bralatec.lib_lbs.interfacee.LocationCallBack;
import com.bralatec.lib_lbs.util.LocationHelperV2;
import com.bralatec.module_im.vm.EnglishCornerViewModel;

import java.util.List;

public class MessageFaceToFaceGroupActivity extends BaseActivity<ImFacetofaceCreatgroupActivityBinding, EnglishCornerViewModel> {
    /**
     * Created on the first attempt that passes the permission check and reused on later attempts;
     * stopped after a result or error and released in onDestroy.
     */
    private LocationHelperV2 mLocationUtils;
    /**
     * The last complete code entered; the location callback reads it when a fix arrives, so it
     * always sends the newest code.
     */
    private String mPassword;
    /**
     * Passed to startActivityForResult when opening location settings; onActivityResult uses it to
     * recognise the return from that screen, so both uses must share this value.
     */
    private int                   mRequestCode    = 256;

    /**
     * Gates entry to the screen: the activity is started only when both coarse and fine location
     * are granted, and nothing happens when they are not.
     */
    public static void actionStart(Context context) {

        // 先检查一下权限是否开启，权限开启了，才可以进行下一步操作
        PermissionRequester requester = new PermissionRequester();
        requester.setDenyRetryDialogMessage("面对面建需要开启位置权限，请前往设置-外文在线-权限设置-定位服务中开启。");
        requester.addPermission(Manifest.permission.ACCESS_COARSE_LOCATION);
        requester.addPermission(Manifest.permission.ACCESS_FINE_LOCATION);
        requester.setCallback(new PermissionRequester.PermissionCallback() {

            @Override
            public void onAllGranted() {
                Intent intent = new Intent(context, MessageFaceToFaceGroupActivity.class);
                context.startActivity(intent);
            }

            @Override
            public void onNotAllGranted() {
                // Do nothing.
            }
        });
        // The string resource is the explanation shown while the permission check runs.
        requester.startCheck(context.getResources().getString(R.string.common_permission_explain_location));
    }

    @Override
    public int layoutId() {
        return com.hyphenate.easeim.R.layout.im_facetoface_creatgroup_activity;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        StatusBarUtil.setStatusBarTransparentAndWhiteText(this);

        // Focus is set on the code view's edit text so typing goes straight into it, and the soft
        // input mode below keeps the keyboard open on entry.
        binding.imFacetofaceCodeview.getEditText().setFocusable(true);
        binding.imFacetofaceCodeview.getEditText().setFocusableInTouchMode(true);
        binding.imFacetofaceCodeview.getEditText().requestFocus();

        //弹出键盘
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The helper only exists if a create attempt got as far as starting location, so it may
        // still be null here.
        if(mLocationUtils != null) {
            mLocationUtils.stopLocation();
            mLocationUtils.destroy();
            mLocationUtils = null;
        }
    }

    @Override
    public void initData() {

    }

    @Override
    public void initViewObservable() {
        super.initViewObservable();
        binding.topbar.getLeftImageView().setOnClickListener(v -> finish());
        // inputAllComplete fires each time every slot is filled, so re-entering the code restarts
        // the whole flow; deletions are ignored.
        binding.imFacetofaceCodeview.setInputAllCompleteListener(new VerificationCodeView.InputAllCompleteListener() {
            @Override
            public void inputAllComplete() {
                // 输入完成
                checkPermissionAndNext();
            }

            @Override
            public void deleteContent() {

            }
        });
    }

    private void checkPermissionAndNext() {

        // With GPS off, the user is sent to the system location settings instead of a permission
        // request; Cancel simply closes the dialog and leaves the code as entered.
        boolean isOPen = GpsUtil.isOPen(MessageFaceToFaceGroupActivity.this);
        if(!isOPen) {
            ConfirmDialog confirmDialog = ConfirmDialog.newInstance("前往开启GPS", "请开启GPS，确保精准面对面建群!", "Ok", "Cancel", new ConfirmDialog.OnYesOrNoClickListener() {
                @Override
                public void confirm() {
                    Intent intent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
                    startActivityForResult(intent, mRequestCode);
                }

                @Override
                public void cancel() {

                }
            });
            confirmDialog.show(getSupportFragmentManager(), "confirmDialog");

        }else{

            // Both outcomes hide the explanation first and then stop if the screen is no longer
            // active, so no toast or group request runs after the user has left.
            PermissionUtils.permission(Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION)
                    .callback(new PermissionUtils.FullCallback() {
                        @Override
                        public void onGranted(List<String> granted) {
                            PermissionsExplainHelper.hideExplain();

                            if (!isUiActive()) {
                                return;
                            }

                            extractParametersAndCreateChatGroup();
                        }

                        @Override
                        public void onDenied(List<String> deniedForever, List<String> denied) {
                            PermissionsExplainHelper.hideExplain();

                            if (!isUiActive()) {
                                return;
                            }

                            ToastUtil.showCenter("请前往设置授权使用!");
                        }
                    })
                    .explain(new PermissionUtils.OnExplainListener() {
                        @Override
                        public void explain(UtilsTransActivity activity, List<String> denied, PermissionUtils.OnExplainListener.ShouldRequest shouldRequest) {
                            // The request goes ahead at once, and the explanation is shown with a
                            // delay while the system dialog is up.
                            shouldRequest.start(true);
                            PermissionsExplainHelper.showExplainDelayed(getResources().getString(R.string.common_permission_explain_location));
                        }
                    })
                    .request();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The GPS state is not checked again on return from settings; whatever the user chose
        // there, the flow goes on to the same permission request as checkPermissionAndNext.
        if(requestCode == mRequestCode) {

            PermissionUtils.permission(Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION)
                    .callback(new PermissionUtils.FullCallback() {
                        @Override
                        public void onGranted(List<String> granted) {
                            PermissionsExplainHelper.hideExplain();

                            if (!isUiActive()) {
                                return;
                            }

                            extractParametersAndCreateChatGroup();
                        }

                        @Override
                        public void onDenied(List<String> deniedForever, List<String> denied) {
                            PermissionsExplainHelper.hideExplain();

                            if (!isUiActive()) {
                                return;
                            }

                            ToastUtil.showCenter("请前往设置授权使用!");
                        }
                    })
                    .explain(new PermissionUtils.OnExplainListener() {
                        @Override
                        public void explain(UtilsTransActivity activity, List<String> denied, PermissionUtils.OnExplainListener.ShouldRequest shouldRequest) {
                            shouldRequest.start(true);
                            PermissionsExplainHelper.showExplainDelayed(getResources().getString(R.string.common_permission_explain_location));
                        }
                    })
                    .request();
        }
    }

    private void extractParametersAndCreateChatGroup() {
        String str = binding.imFacetofaceCodeview.getInputContent();
        // Only a code of exactly four characters proceeds; a partial code such as "12" returns
        // silently without starting location.
        if(str == null || str.length() != 4) {
            return;
        }

        mPassword = str;
        // The callback is registered only once; later attempts reuse the same helper and only call
        // startLocation again, and the callback reads mPassword so it sends the newest code.
        if(mLocationUtils == null) {
            mLocationUtils = new LocationHelperV2();
            mLocationUtils.setLocationCallBack(new LocationCallBack() {
                @Override
                public void onLocationUpdated(LbsLocation location) {
                    if (!isUiActive()) {
                        return;
                    }

                    // The code is copied into a local so the request and the bundle built from its
                    // result carry the same value even if mPassword changes in between.
                    String password = mPassword;
                    double latitude = location.latitude;
                    double longitude = location.longitude;
                    // A fix with latitude or longitude exactly zero is treated as unusable and
                    // skipped; for example (0, 116.4) sends nothing and waits for the next update.
                    if(latitude == 0 || longitude == 0) {
                        return;
                    }

                    ToastUtil.showCenter("正在建群...");
                    // The observer removes itself on its first change, so each registration
                    // handles a single result of faceCreateChatGroupNotifier.
                    viewModel.faceCreateChatGroupNotifier.observe(MessageFaceToFaceGroupActivity.this, new Observer<Result<ChatGroupEntity>>() {
                        @Override
                        public void onChanged(Result<ChatGroupEntity> result) {
                            viewModel.faceCreateChatGroupNotifier.removeObserver(this);

                            if (!isUiActive()) {
                                return;
                            }

                            // Location is stopped once any result comes back, success or error.
                            if(mLocationUtils != null) {
                                mLocationUtils.stopLocation();
                                mLocationUtils.destroy();
                            }

                            // On success, the chat page is opened as a new face-to-face group,
                            // with the code, the conversation id taken from getRongYunGroupId and
                            // chat type 2, and this screen closes; on error, the exception is cast
                            // to BusinessErrorException and its message shown; other result types
                            // do nothing.
                            if (result instanceof Result.Success) {
                                ChatGroupEntity chatGroupEntity = ((Result.Success<ChatGroupEntity>) result).getData();

                                Bundle bundle = new Bundle();
                                bundle.putSerializable("key_chat_object", chatGroupEntity);
                                bundle.putBoolean("key_is_f2f_new_group", true);
                                bundle.putString("key_f2f_code", password);
                                bundle.putString("key_conversation_id", chatGroupEntity.getRongYunGroupId());
                                bundle.putInt("key_chat_type", 2);

                                RouteCenter.navigate("/message/chat-page", bundle);
                                finish();
                            } else if (result instanceof Result.Error) {
                                ErrorHandler.showErrorMessage((BusinessErrorException) ((Result.Error) result).getException());
                            }
                        }
                    });
                    viewModel.faceToFaceCreateChatGroup(password, latitude, longitude);
                }

                @Override
                public void onLocationError(int code, String errorMsg) {
                    if (!isUiActive()) {
                        return;
                    }

                    ToastUtil.showCenter("无法获取当前定位信息");
                    if(mLocationUtils != null) {
                        mLocationUtils.stopLocation();
                        mLocationUtils.destroy();
                    }
                }
            });
        }
        // Runs on every call, including when the helper was created on an earlier attempt.
        mLocationUtils.startLocation(this);
    }
}
