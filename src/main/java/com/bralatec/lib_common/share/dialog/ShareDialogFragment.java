/*
 * Shares one object, either through a bottom dialog whose pager holds a third-party page and, for
 * non-image objects, an in-app page switched by two tabs, or straight through one third-party
 * channel with no dialog. onCreate injects the arguments, picks the share object, and decides
 * whether to show at all. onViewCreated sizes and places the window and then calls init, which
 * subclasses override to build their own pages. Pages close the dialog by posting share_finish on
 * the share_dialog_fragment LiveEventBus key.
 */
package com.bralatec.lib_common.share.dialog;

import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.Px;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.ConvertUtils;
import com.blankj.utilcode.util.LogUtils;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.ruffian.library.widget.helper.RBaseHelper;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.bralatec.lib_base.base.BaseFragmentPagerAdapter;
import com.bralatec.lib_base.bean.share.ParcelableShareData;
import com.bralatec.lib_base.bean.share.SerializableShareData;
import com.bralatec.lib_base.bean.share.ShareImageEntity;
import com.bralatec.lib_base.util.FixedNetworkUtils;
import com.bralatec.lib_common.R;
import com.bralatec.lib_common.databinding.ShareFragmentShareDialogBinding;
import com.bralatec.lib_common.share.fragment.ShareStationFragment;
import com.bralatec.lib_common.share.fragment.ShareThirdFragment;
import com.bralatec.lib_common.share.utils.BaseShareHelper;
import com.bralatec.lib_common.share.utils.ThirdShareHelper;
import com.bralatec.lib_common.utils.ToastUtil;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 分享弹窗
 * <p>
 * 如果指定了三方渠道，则直接通过三方分享
 */
public class ShareDialogFragment extends DialogFragment implements View.OnClickListener {

    String TAG = "ShareDialogFragment";

    protected ShareFragmentShareDialogBinding binding;

    private RBaseHelper helperOther;

    private RBaseHelper helperDiptok;

    /**
     * The object being shared; it stays null when no argument yields one, and onCreate then
     * dismisses the fragment.
     */
    protected Object shareData;

    ParcelableShareData<?> shareDataParcelable;

    SerializableShareData<?> shareDataSerializable;

    Serializable shareRawData;

    /**
     * Read from the arguments together with mShareDirectlyChannel; the dialog is skipped only when
     * this is true and a channel is given.
     */
    boolean mShareDirectlyViaThird = false;

    /**
     * Must be the name of a SHARE_MEDIA constant, since valueOf throws for any other non-null
     * string.
     */
    String mShareDirectlyChannel;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(null);
        // Injection must come before the checks below, because the fields they read are only set
        // by it.
        ARouter.getInstance().inject(this);

        // The raw object wins over both wrapped forms: if raw and parcelable arguments are both
        // present, the parcelable one is ignored.
        if (shareRawData != null) {
            shareData = shareRawData;
        }
        else if (shareDataParcelable != null) {
            shareData = shareDataParcelable.getShareData();
        }
        else if (shareDataSerializable != null) {
            shareData = shareDataSerializable.getShareData();
        }

        if (shareData == null) {
            // With showsDialog off, DialogFragment creates no dialog window, so nothing empty is
            // shown before the dismiss.
            setShowsDialog(false);
            dismissAllowingStateLoss();
            Log.e(TAG, "share data is NULL");
        }
        else if (mShareDirectlyViaThird && mShareDirectlyChannel != null) {
            // No dialog window is created; the share starts right away from onCreate.
            setShowsDialog(false);

            SHARE_MEDIA shareMedia = SHARE_MEDIA.valueOf(mShareDirectlyChannel);
            Fragment parentFragment = getParentFragment();
            // The helper is tied to the parent fragment when there is one, else to the hosting
            // activity, which must then be an AppCompatActivity for the cast.
            ThirdShareHelper shareHelper = parentFragment != null ? new ThirdShareHelper(parentFragment) : new ThirdShareHelper((AppCompatActivity) getActivity());

            // The channel argument is derived from the same SHARE_MEDIA value via BaseShareHelper.
            shareHelper.shareContent(shareData, shareMedia, BaseShareHelper.convertShareMediaToShareChannel(shareMedia));
        }
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        binding = ShareFragmentShareDialogBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        return super.onCreateDialog(savedInstanceState);
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // getDialog() is null when showsDialog was turned off in onCreate; window setup is then
        // skipped, but init still runs.
        Dialog dialog = getDialog();
        if (dialog != null) {
            int type = 0;
            if (getArguments() != null) {
                type = getArguments().getInt("type");
            }
            Window window = dialog.getWindow();
            WindowManager.LayoutParams attributes = window.getAttributes();

            // Set the dialog width and height as needed
            attributes.width = WindowManager.LayoutParams.MATCH_PARENT;

            // Height follows the content: an image with the report option shown gets 300dp, an
            // image without it 180dp, and any other object 370dp, which also gets the in-app page
            // and top tabs from init.
            if (shareData instanceof ShareImageEntity) {
                ShareImageEntity imageEntity = (ShareImageEntity) shareData;

                if (imageEntity.getShowReport()) {
                    attributes.height = ConvertUtils.dp2px(300);
                }
                else {
                    attributes.height = ConvertUtils.dp2px(180);
                }
            }
            else {
                attributes.height = ConvertUtils.dp2px(370);
            }

            // Offsets default to 0 when xoff or yoff is absent from the arguments.
            attributes.x = getArguments().getInt("xoff");
            attributes.y = getArguments().getInt("yoff");
            attributes.gravity = Gravity.BOTTOM;
            attributes.windowAnimations = R.style.dialog_fragment_animation;
            window.setAttributes(attributes);
            // A transparent window background leaves only the inflated layout's own drawing
            // visible.
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            // Set cancelable and touch outside cancelable
            dialog.setCanceledOnTouchOutside(true);
            dialog.setCancelable(true);
        }
        else {
            LogUtils.e(TAG, "dialog == null");
        }
        init();
    }

    /**
     * Builds the pager with the third-party page at position 0 and, for non-image shares, the
     * in-app page at position 1. Subclasses that call super and then set another adapter keep the
     * tab, page and close listeners and the share_finish observer registered here.
     */
    protected void init() {
        // These helpers drive the tab background colors in setTextViewColor, so they must be set
        // before any page change.
        helperOther = binding.tvOther.getHelper();
        helperDiptok = binding.tvDiptok.getHelper();

        List<Fragment> list = new ArrayList<>();
        list.add(new ShareThirdFragment(shareData));

        // 如果是图片，则去掉站内分享
        if (!(shareData instanceof ShareImageEntity)) {

            list.add(new ShareStationFragment(shareData));

            binding.clTop.setVisibility(View.VISIBLE);
            binding.tvShareTitle.setVisibility(View.GONE);
        }
        else {
            binding.clTop.setVisibility(View.GONE);
            binding.tvShareTitle.setVisibility(View.VISIBLE);
        }

        // Pages are added through the child fragment manager, so they belong to this dialog
        // fragment.
        binding.viewPager.setAdapter(new BaseFragmentPagerAdapter(getChildFragmentManager(), list));
        binding.viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, @Px int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                // Swipes and tab taps both go through setSelectBtnBg, so the tab colors follow the
                // visible page.
                setSelectBtnBg(position);

            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });

        binding.tvOther.setOnClickListener(this);
        binding.tvDiptok.setOnClickListener(this);
        binding.ivClose.setOnClickListener(this);

        // Observed with this fragment as lifecycle owner, so the subscription ends with the
        // fragment.
        LiveEventBus.get("share_dialog_fragment", String.class).observe(this, s -> {
            if ("share_finish".equals(s)) {
                dismiss();
            }
        });
    }

    /**
     * Starts at 0 to match the pager's first page; since position 0 is never re-applied, the first
     * tab colors come from the layout.
     */
    private int currentPosition = 0;

    /**
     * The early return stops re-entry: tapping tvDiptok sets currentPosition to 1, then
     * setCurrentItem(1) fires onPageSelected(1), which finds the same value and returns.
     */
    private void setSelectBtnBg(int position) {
        LogUtils.e(TAG, "setSelectBtnBg==>position=" + position + " currentPosition=" + currentPosition);
        if (currentPosition == position) {
            return;
        }
        currentPosition = position;
        // Position 0 gives tvOther the white background and highlight text and dims tvDiptok; any
        // other position swaps the two.
        if (position == 0) {
            setTextViewColor(R.color.white, R.color.color_f2f2f2, R.color.color_ffff7385, R.color.color_999);
        }
        else {
            setTextViewColor(R.color.color_f2f2f2, R.color.white, R.color.color_999, R.color.color_ffff7385);
        }
        // Going offline only shows a toast; the page still switches.
        if (!FixedNetworkUtils.isNetworkAvailable()) {
            ToastUtil.getInstance().showToast(getString(R.string.no_network_tip));
        }
        binding.viewPager.setCurrentItem(position);
    }

    /**
     * color1 and color2 are the normal background colors of tvOther and tvDiptok, and color3 and
     * color4 their text colors, all as color resource ids.
     */
    private void setTextViewColor(int color1, int color2, int color3, int color4) {
        helperOther.setBackgroundColorNormal(getResources().getColor(color1));
        helperDiptok.setBackgroundColorNormal(getResources().getColor(color2));
        binding.tvOther.setTextColor(getResources().getColor(color3));
        binding.tvDiptok.setTextColor(getResources().getColor(color4));
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        LogUtils.e(TAG, "onCLick点击了");
        if (id == R.id.tvOther) {
            setSelectBtnBg(0);
        }
        else if (id == R.id.tvDiptok) {
            setSelectBtnBg(1);
        }
        else if (id == R.id.ivClose) {
            dismiss();
        }
    }

    private DialogInterface.OnDismissListener mOnDismissListener;

    @Override
    public void onDismiss(@NonNull DialogInterface dialog) {
        // The external listener runs after DialogFragment's own dismiss handling.
        super.onDismiss(dialog);
        if (mOnDismissListener != null) {
            mOnDismissListener.onDismiss(dialog);
        }
    }

    /**
     * Only one listener is kept, and a later call replaces it; it is held in a field, not in the
     * arguments.
     */
    public void setOnDismissListener(DialogInterface.OnDismissListener onDismissListener) {
        this.mOnDismissListener = onDismissListener;
    }

}
