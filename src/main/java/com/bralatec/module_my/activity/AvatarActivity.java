/*
 * The avatar url and the editable flag come from intent extras; the change button shows only when
 * editable. A picture picked from the gallery returns in onActivityResult. SelectAvatarUtils
 * uploads it and switches the loading view. The uploaded url is then sent as the profile's avatar
 * field. The update's observer shows the avatar from the saved profile and refreshes the cached
 * user.
 */
package com.bralatec.module_my.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.bralatec.lib_base.base.BaseActivity;
import com.bralatec.lib_base.base.UserManager;
import com.bralatec.lib_base.constant.PageArgsConstants;
import com.bralatec.lib_base.extension.ImageViewExtKt;
import com.bralatec.lib_base.net.error.ErrorHandler;
import com.bralatec.lib_common.utils.SelectAvatarUtils;
import com.bralatec.module_login.R;
import com.bralatec.module_login.databinding.MyActivityAvatarBinding;
import com.bralatec.module_my.vm.UserProfileSettingViewModel;

import java.util.Collections;

/**
 * An avatar shown large (/user/profile/avatar). When it may be edited, 更换头像 picks a picture
 * from the gallery, uploads it and saves it as the user's avatar.
 */
public class AvatarActivity extends BaseActivity<MyActivityAvatarBinding, UserProfileSettingViewModel> {

    private static final int REQUEST_CODE_PICK = 1;

    @Override
    public int layoutId() {
        return R.layout.my_activity_avatar;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        binding.ivBack.setOnClickListener(v -> finish());
        showAvatar(getIntent().getStringExtra(PageArgsConstants.AvatarPageConstants.KEY_URL));
        boolean editable = getIntent().getBooleanExtra(PageArgsConstants.AvatarPageConstants.KEY_EDITABLE, false);
        binding.tvChangeAvatar.setVisibility(editable ? View.VISIBLE : View.GONE);
        binding.tvChangeAvatar.setOnClickListener(v -> startActivityForResult(
                new Intent(Intent.ACTION_GET_CONTENT).setType("image/*"), REQUEST_CODE_PICK));
        viewModel.observeUpdateUserProfile(this, result -> {
            if (result.second) {
                // The picture shown is the one the saved profile returns, so the screen matches
                // what was stored.
                showAvatar(result.forth.getUserEntity().getAvatar());
                UserManager.getInstance().fetchUser(0L);
            } else {
                ErrorHandler.showErrorMessage(result.fifth);
            }
        });
    }

    private void showAvatar(String url) {
        // The default avatar is passed in all three picture slots of load, so every fallback shows
        // the same picture.
        int placeholder = R.mipmap.common_default_avatar;
        ImageViewExtKt.load(binding.ivAvatar, url, placeholder, placeholder, placeholder);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A foreign request, a cancelled pick or data that fails the avatar check returns quietly
        // with no upload.
        if (requestCode != REQUEST_CODE_PICK || resultCode != RESULT_OK || !SelectAvatarUtils.checkAvatarValid(data)) {
            return;
        }
        SelectAvatarUtils.newInstant().uploadAvatarUrl(data, new SelectAvatarUtils.LoadingStatusListener() {
            @Override
            public void onStatusUpdated(boolean isShow) {
                // Each status change is posted to the UI thread, whichever thread the upload
                // reports from.
                runOnUiThread(() -> {
                    if (isShow) {
                        showLoading(null);
                    } else {
                        dismissLoading();
                    }
                });
            }

            @Override
            public void onUploadFinished(String url) {
                // Only the avatar key is sent; the result goes to the observer registered in
                // initView.
                runOnUiThread(() -> viewModel.requestUpdateUserProfile(true, Collections.<String, Object>singletonMap("avatar", url)));
            }
        });
    }
}
