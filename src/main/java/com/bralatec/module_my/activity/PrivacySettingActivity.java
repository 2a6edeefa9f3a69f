/*
 * Screen for privacy settings: a "contacts friends" switch and an entry to the blacklist screen.
 * Settings are loaded through the view model, and the switch shows on only when the stored flag is
 * set and READ_CONTACTS is granted. Turning the switch on asks for the permission if it is
 * missing; the result handler then sets the switch and sends the update. The loaded entity is
 * shared by the load observers and the update path, which needs its id. The isManualUpdateCheckBox
 * flag lets code set the switch without the listener acting on it.
 */
package com.bralatec.module_my.activity;

import android.Manifest;
import android.app.AlertDialog;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.text.Html;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.lifecycle.Observer;

import com.bralatec.lib_base.base.BaseActivity;
import com.bralatec.lib_base.bean.common.Tuple5;
import com.bralatec.lib_base.bean.settings.PrivacySettingsEntity;
import com.bralatec.lib_base.net.error.BusinessErrorException;
import com.bralatec.lib_base.util.OnSingleClickListener;
import com.bralatec.lib_common.common.PermissionsExplainHelper;
import com.bralatec.lib_common.utils.DisplayUtils;
import com.bralatec.lib_common.utils.permisson.SimplePermissionChecker;
import com.bralatec.module_login.R;
import com.bralatec.module_login.databinding.MyActivityPrivacySettingBinding;
import com.bralatec.module_my.vm.PrivacySettingModel;

public class PrivacySettingActivity extends BaseActivity<MyActivityPrivacySettingBinding, PrivacySettingModel> implements View.OnClickListener {

    /**
     * Request code passed to requestPermissions and matched again in onRequestPermissionsResult.
     */
    private final int reqReadContactCode = 201;
    /**
     * True only while makePrivacySettingsUiEnable sets the switch, so the change listener returns
     * early for changes made by code.
     */
    private boolean isManualUpdateCheckBox = false;
    /**
     * Stays null until a settings load succeeds; updatePrivacySettings reads its id, so it loads
     * the settings first when this is null.
     */
    private PrivacySettingsEntity mSettingPrivacyModel;

    @Override
    public int layoutId() {
        return R.layout.my_activity_privacy_setting;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        setStatusBarWhite();
        viewModel.loadPrivacySettings(true);
        binding.contactsFriends.setEditingTipsText(Html.fromHtml(getString(R.string.contacts_friends)));
    }

    /**
     * 设置富文本两行的样式
     */
    public static SpannableString makesStyleTextTwoLine(String textString) {
        SpannableString spannableString = new SpannableString(textString);
        // Only the first newline splits the text; text without one is returned unstyled. Example:
        // "Title\nSub" gives index 5, full size over 0..5, and 0.7 size plus grey over 6..9,
        // leaving the newline itself unstyled.
        if (textString.contains("\n")) {
            //设置标题
            RelativeSizeSpan relativeSizeSpan = new RelativeSizeSpan(1f);
            //设置副标题
            RelativeSizeSpan sizeSpan = new RelativeSizeSpan(0.7f);
            //拿到换行符的下标
            int positionSymbol = textString.indexOf("\n");
            //设置主标题
            spannableString.setSpan(relativeSizeSpan, 0, positionSymbol, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            //设置副标题
            spannableString.setSpan(sizeSpan, positionSymbol + 1, textString.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            //设置副标题的颜色
            spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#999999")),
                    positionSymbol + 1, textString.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return spannableString;
    }

    @Override
    public void initViewObservable() {

        // The Boolean in second marks success and forth carries the entity; a failed load leaves
        // the switch as it was.
        viewModel.observePrivacySettings(this, tuple5 -> {
            if (tuple5.second) {
                mSettingPrivacyModel = (PrivacySettingsEntity) tuple5.forth;

                // If the permission was revoked in system settings, the switch shows off even when
                // the stored flag is on.
                boolean available = mSettingPrivacyModel.isBookFriends() &&
                        (getPackageManager().checkPermission(Manifest.permission.READ_CONTACTS, getPackageName()) == PackageManager.PERMISSION_GRANTED);

                makePrivacySettingsUiEnable(available);
            }
        });

        SpannableString text = makesStyleTextTwoLine("通讯录好友\n开启后，会为您推荐通讯录中的好友");
        binding.contactsFriends.setEditingTipsText(text);
        // Only user changes reach the body, because changes made by code return early on the flag.
        binding.contactsFriends.setSwitchCheckedChangeListener((CompoundButton buttonView, boolean isChecked) -> {
            if (isManualUpdateCheckBox) {
                return;
            }

            if (isChecked) {
                // Below API level M, permissions are granted at install, so the update is sent at
                // once.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    if (getPackageManager().checkPermission(Manifest.permission.READ_CONTACTS, getPackageName()) == PackageManager.PERMISSION_GRANTED) {

                        updatePrivacySettings(true, isChecked, true);
                    } else {
                        // The explanation is hidden again in onRequestPermissionsResult.
                        PermissionsExplainHelper.showExplainDelayed(getResources().getString(com.bralatec.lib_common.R.string.common_permission_explain_contacts));
                        requestPermissions(new String[]{Manifest.permission.READ_CONTACTS}, reqReadContactCode);
                    }
                } else {
                    updatePrivacySettings(true, isChecked, true);
                }
            } else {
                updatePrivacySettings(true, isChecked, true);
            }
        });
        binding.blackName.setOnClickListener(this);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        PermissionsExplainHelper.hideExplain();
        // An empty grantResults, as when the request is cancelled, takes the refused branch.
        if (requestCode == reqReadContactCode && grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            makePrivacySettingsUiEnable(true);
            updatePrivacySettings(true, true, true);
        } else {
            makePrivacySettingsUiEnable(false);
            // Passing false for recoverCheckboxIfFail keeps a failed update from turning the
            // switch back on when the permission is missing.
            updatePrivacySettings(true, false, false);
            showRefusePermissionDialog();
        }
    }

    private void showRefusePermissionDialog() {
        AlertDialog showPermissionDialog = new AlertDialog.Builder(this).create();
        View view = LayoutInflater.from(this).inflate(R.layout.gallery_refuse_permission_dialog, null);
        ((TextView) view.findViewById(R.id.txtContent)).setText("您需要开启通讯录权限, 请前往设置-外文在线-权限设置-通讯录中开启。");
        // Confirming opens the app's permission settings; OnSingleClickListener is given a 1000 ms
        // interval.
        view.findViewById(R.id.llConfirm).setOnClickListener(new OnSingleClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SimplePermissionChecker.openPermissionSetting(PrivacySettingActivity.this);
                showPermissionDialog.dismiss();
            }
        }, 1000));

        View llCancel = view.findViewById(R.id.llCancel);
        llCancel.setVisibility(View.VISIBLE);
        llCancel.setOnClickListener(v -> showPermissionDialog.dismiss());
        showPermissionDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        showPermissionDialog.getWindow().setGravity(Gravity.CENTER_HORIZONTAL);
        WindowManager.LayoutParams wla = showPermissionDialog.getWindow().getAttributes();
        wla.gravity = Gravity.CENTER;
        // The dialog is 85% of the screen width; a 1080 px wide screen gives 918 px.
        wla.width = (int) (DisplayUtils.getScreenWidthPixels(getContext()) * 0.85);
        showPermissionDialog.getWindow().setAttributes(wla);
        showPermissionDialog.show();
        // The custom view replaces the dialog's content only after show().
        showPermissionDialog.setContentView(view);
    }

    private void makePrivacySettingsUiEnable(boolean enable) {
        // The flag is set around the switch change so the listener ignores it, then cleared so
        // later user taps are handled.
        isManualUpdateCheckBox = true;
        binding.contactsFriends.setSwitchChecked(enable);
        isManualUpdateCheckBox = false;
    }

    private void updatePrivacySettings(boolean ensureDataLoaded, boolean enable, boolean recoverCheckboxIfFail) {
        // With no entity yet, the settings are loaded first; on success the call repeats with
        // ensureDataLoaded false, so it goes straight to the update and cannot loop.
        if (ensureDataLoaded && mSettingPrivacyModel == null) {
            ensureDataLoaded(new Runnable() {
                @Override
                public void run() {
                    updatePrivacySettings(false, enable, recoverCheckboxIfFail);
                }
            }, new Runnable() {
                @Override
                public void run() {
                    if (recoverCheckboxIfFail) {
                        // If loading fails, the switch goes back to the state it had before the
                        // attempted change.
                        makePrivacySettingsUiEnable(!enable);
                    }
                }
            });

        } else {
            // The observer is added before the request so the result is seen; on failure the
            // switch is set back to !enable when recovery is asked for.
            viewModel.observeUpdatePrivacySetting(this, new Observer<Tuple5<Object, Boolean, Object, Object, BusinessErrorException>>() {
                @Override
                public void onChanged(Tuple5<Object, Boolean, Object, Object, BusinessErrorException> tuple5) {
                    if (!tuple5.second && recoverCheckboxIfFail) {
                        makePrivacySettingsUiEnable(!enable);
                    }
                }
            });
            viewModel.updatePrivacySetting(mSettingPrivacyModel.getId(), enable, true);
        }
    }

    private boolean ensureDataLoaded(Runnable onSuccess, Runnable onFail) {
        // Returns true when the entity is already loaded, without running onSuccess; the caller
        // must go ahead itself.
        if (mSettingPrivacyModel != null) {
            return true;
        }

        // Exactly one of the two callbacks runs, once the reload started below reports success or
        // failure; false is returned at once because the load is still pending.
        viewModel.observePrivacySettings(this, tuple5 -> {
            if (tuple5.second) {
                mSettingPrivacyModel = (PrivacySettingsEntity) tuple5.forth;

                if (onSuccess != null) {
                    onSuccess.run();
                }
            } else {
                if (onFail != null) {
                    onFail.run();
                }
            }
        });
        viewModel.loadPrivacySettings(true);

        return false;
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        // Only blackName is registered with this listener.
        if (id == R.id.blackName) {
            navigateActivityScreen(this, null, null, BlackListActivity.class);
        }
    }
}
