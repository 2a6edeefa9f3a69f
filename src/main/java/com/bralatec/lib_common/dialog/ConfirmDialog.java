/*
 * A confirm/cancel dialog fragment whose text, icon, button labels, sizes and styling all travel
 * in its arguments Bundle, filled either by the deprecated static factories or by the nested
 * IntentBuilder. The view is inflated and its widgets cached in onCreateView, then init reads the
 * Bundle in onViewCreated and shows, hides and sizes each part, and onStart fixes the window
 * width. Each button can carry an English and a Chinese label, and the default text sizes depend
 * on whether both labels appear. Button taps call the listener held in a field, which is set
 * directly on the instance rather than stored in the Bundle, then close the dialog.
 */
package com.bralatec.lib_common.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentManager;

import com.blankj.utilcode.util.SizeUtils;
import com.ruffian.library.widget.RLinearLayout;
import com.bralatec.lib_common.R;

import java.util.Objects;

public class ConfirmDialog extends BaseDialogFragment {

    /**
     * Argument keys shared by the factories, the builder and init; the EN/CN pairs hold the two
     * labels of each button.
     */
    static final String KEY_CONFIRM_EN = "_confirm_text_";

    static final String KEY_CONFIRM_CN = "_confirm_text_cn_";

    static final String KEY_CANCEL_EN = "_cancel_text_";

    static final String KEY_CANCEL_CN = "_cancel_text_cn_";

    static final String KEY_CONTENT = "_content_text_";

    static final String KEY_TITLE = "_title_text_";

    static final String KEY_HAS_CLOSE_VIEW = "_has_close_view_";

    static final String KEY_TITLE_ICON = "_title_icon_";

    static final String KEY_CONTENT_TEXT_SIZE = "_content_text_size_";

    static final String KEY_BUTTON_TEXT_SIZE_EN = "_button_text_size_en_";

    static final String KEY_BUTTON_TEXT_SIZE_CN = "_button_text_size_cn_";

    static final String KEY_BUTTON_STYLE_FULL_CIRCLE = "_key_button_full_circle_";

    static final String KEY_CANCELABLE = "_key_cancelable_";

    /**
     * Default button text sizes in sp, since TextView.setTextSize(float) uses sp; TOGETHER applies
     * when a button shows both labels, SINGLE when it shows one.
     */
    static final float DEFAULT_BUTTON_SIZE_EN_TOGETHER = 14f;

    static final float DEFAULT_BUTTON_SIZE_CN_TOGETHER = 10f;

    static final float DEFAULT_BUTTON_SIZE_EN_SINGLE = 15f;

    static final float DEFAULT_BUTTON_SIZE_CN_SINGLE = 14f;

    static final float DEFAULT_CONTENT_SIZE = 14f;

    /**
     * View references filled by extractView, so they are non-null only after onCreateView has run.
     */
    private RLinearLayout cancelContainer;

    private TextView btnConfirmEn;

    private TextView btnConfirmCn;

    private RLinearLayout confirmContainer;

    private TextView btnCancelEn;

    private TextView btnCancelCn;

    private TextView titleView;

    private TextView contentView;

    private View viewClose;

    private LinearLayout layoutButtonContainer;

    /**
     * Receives confirm or cancel; it lives only in this field and is not written to the arguments
     * Bundle.
     */
    protected OnYesOrNoClickListener clickListener;

    private View rootView;

    /**
     * Optional styled content that, when set before init runs, replaces the plain content text; it
     * is also held outside the Bundle.
     */
    @Deprecated
    private SpannableStringBuilder spannableStringBuilder;

    /**
     * Non-cancelable dialog with an optional close view and title icon, using only the English
     * label of each button.
     */
    @Deprecated
    public static ConfirmDialog newInstance(int titleIconRes, boolean showCloseView, CharSequence title, CharSequence content, CharSequence confirmStr, CharSequence cancelStr, OnYesOrNoClickListener clickListener) {
        ConfirmDialog dialog = new ConfirmDialog();
        dialog.setOnYesOrNoClickListener(clickListener);
        Bundle bundle = new Bundle();
        bundle.putBoolean(KEY_HAS_CLOSE_VIEW, showCloseView);
        bundle.putInt(KEY_TITLE_ICON, titleIconRes);
        bundle.putCharSequence(KEY_TITLE, title);
        bundle.putCharSequence(KEY_CONTENT, content);
        bundle.putCharSequence(KEY_CONFIRM_EN, confirmStr);
        bundle.putCharSequence(KEY_CANCEL_EN, cancelStr);
        dialog.setArguments(bundle);
        dialog.setCancelable(false);
        return dialog;
    }

    /**
     * Same as the previous factory but without the close view, so KEY_HAS_CLOSE_VIEW is absent and
     * init reads it as false.
     */
    @Deprecated
    public static ConfirmDialog newInstance(@DrawableRes int titleIconRes, CharSequence title, CharSequence content, CharSequence confirmStr, CharSequence cancelStr, OnYesOrNoClickListener clickListener) {
        ConfirmDialog dialog = new ConfirmDialog();
        dialog.setOnYesOrNoClickListener(clickListener);
        Bundle bundle = new Bundle();
        bundle.putInt(KEY_TITLE_ICON, titleIconRes);
        bundle.putCharSequence(KEY_TITLE, title);
        bundle.putCharSequence(KEY_CONTENT, content);
        bundle.putCharSequence(KEY_CONFIRM_EN, confirmStr);
        bundle.putCharSequence(KEY_CANCEL_EN, cancelStr);
        dialog.setArguments(bundle);
        dialog.setCancelable(false);
        return dialog;
    }

    /**
     * No title icon is stored, so init reads 0 and clears any title drawable.
     */
    @Deprecated
    public static ConfirmDialog newInstance(CharSequence title, CharSequence content, CharSequence confirmStr, CharSequence cancelStr, OnYesOrNoClickListener clickListener) {
        ConfirmDialog dialog = new ConfirmDialog();
        dialog.setOnYesOrNoClickListener(clickListener);
        Bundle bundle = new Bundle();
        bundle.putCharSequence(KEY_TITLE, title);
        bundle.putCharSequence(KEY_CONTENT, content);
        bundle.putCharSequence(KEY_CONFIRM_EN, confirmStr);
        bundle.putCharSequence(KEY_CANCEL_EN, cancelStr);
        dialog.setArguments(bundle);
        dialog.setCancelable(false);
        return dialog;
    }

    /**
     * The int content size is stored as a float and applied without the positive check the builder
     * uses.
     */
    @Deprecated
    public static ConfirmDialog newInstance(CharSequence title, CharSequence content, int contentSize, CharSequence confirmStr, CharSequence cancelStr, OnYesOrNoClickListener clickListener) {
        ConfirmDialog dialog = new ConfirmDialog();
        dialog.setOnYesOrNoClickListener(clickListener);
        Bundle bundle = new Bundle();
        bundle.putCharSequence(KEY_TITLE, title);
        bundle.putCharSequence(KEY_CONTENT, content);
        bundle.putFloat(KEY_CONTENT_TEXT_SIZE, contentSize);
        bundle.putCharSequence(KEY_CONFIRM_EN, confirmStr);
        bundle.putCharSequence(KEY_CANCEL_EN, cancelStr);
        dialog.setArguments(bundle);
        dialog.setCancelable(false);
        return dialog;
    }

    /**
     * Stores both English and Chinese labels, so each button shows two lines and takes the
     * TOGETHER default sizes.
     */
    @Deprecated
    public static ConfirmDialog newInstance(CharSequence title, CharSequence content, CharSequence confirmEnStr, CharSequence confirmCnStr, CharSequence cancelEnStr, CharSequence cancelCnStr, OnYesOrNoClickListener clickListener) {
        ConfirmDialog dialog = new ConfirmDialog();
        dialog.setOnYesOrNoClickListener(clickListener);
        Bundle bundle = new Bundle();
        bundle.putCharSequence(KEY_TITLE, title);
        bundle.putCharSequence(KEY_CONTENT, content);
        bundle.putCharSequence(KEY_CONFIRM_EN, confirmEnStr);
        bundle.putCharSequence(KEY_CONFIRM_CN, confirmCnStr);
        bundle.putCharSequence(KEY_CANCEL_EN, cancelEnStr);
        bundle.putCharSequence(KEY_CANCEL_CN, cancelCnStr);
        dialog.setArguments(bundle);
        dialog.setCancelable(false);
        return dialog;
    }

    /**
     * Single-button form: no cancel text is stored, so the cancel container is hidden, the lone
     * confirm button gets 60dp side padding, and the close view is forced on.
     */
    @Deprecated
    public static ConfirmDialog newInstance(CharSequence title, CharSequence content, CharSequence confirmStr, OnYesOrNoClickListener clickListener) {
        ConfirmDialog dialog = new ConfirmDialog();
        dialog.setOnYesOrNoClickListener(clickListener);
        Bundle bundle = new Bundle();
        bundle.putBoolean(KEY_HAS_CLOSE_VIEW, true);
        bundle.putCharSequence(KEY_TITLE, title);
        bundle.putCharSequence(KEY_CONTENT, content);
        bundle.putCharSequence(KEY_CONFIRM_EN, confirmStr);
        dialog.setArguments(bundle);
        dialog.setCancelable(false);
        return dialog;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // A transparent window background lets the inflated layout's own shape show;
        // requireNonNull throws if the dialog or its window is missing.
        Objects.requireNonNull(Objects.requireNonNull(getDialog()).getWindow()).setBackgroundDrawable(new ColorDrawable(0));
        rootView = inflater.inflate(R.layout.dialog_confirm, null);
        extractView(rootView);
        return rootView;
    }

    /**
     * Caches every widget init touches; a subclass overriding this with another layout must still
     * fill all of these fields, because init dereferences each one.
     */
    protected void extractView(View rootView) {
        titleView = rootView.findViewById(R.id.txtTitle);
        contentView = rootView.findViewById(R.id.txtContent);

        cancelContainer = rootView.findViewById(R.id.llCancel);
        btnConfirmEn = rootView.findViewById(R.id.btnConfirm);
        btnConfirmCn = rootView.findViewById(R.id.btnConfirmCn);
        confirmContainer = rootView.findViewById(R.id.llConfirm);
        btnCancelEn = rootView.findViewById(R.id.btnCancel);
        btnCancelCn = rootView.findViewById(R.id.btnCancelCn);
        viewClose = rootView.findViewById(R.id.iv_title_close);

        layoutButtonContainer = rootView.findViewById(R.id.llBtnContainer);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        init();
    }

    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        if (dialog != null) {
            // Width is 75% of the smaller screen side; for 1080x2340 portrait, 810 against 1755
            // gives 810, and in landscape 1755 against 810 also gives 810, so the width is the
            // same in both orientations.
            DisplayMetrics dm = requireContext().getResources().getDisplayMetrics();

            int w = (int) ((dm.widthPixels) * 0.75);
            int h = (int) ((dm.heightPixels) * 0.75);
            int dialogWidth = Math.min(w, h);
            // setLayout is applied in onStart because the dialog window exists and is attached by
            // then; height follows the content.
            Objects.requireNonNull(
                dialog.getWindow()).setLayout(dialogWidth, WindowManager.LayoutParams.WRAP_CONTENT
            );
        }
    }

    /**
     * Applies the arguments to the views; each factory and the builder set arguments before
     * showing, so the Bundle is read without a null check.
     */
    protected void init() {
        Bundle bundle = getArguments();
        final boolean hasCloseView = bundle.getBoolean(KEY_HAS_CLOSE_VIEW);
        final int titleIconRes = bundle.getInt(KEY_TITLE_ICON);
        final CharSequence title = bundle.getCharSequence(KEY_TITLE);
        final CharSequence content = bundle.getCharSequence(KEY_CONTENT);
        final CharSequence confirmStr = bundle.getCharSequence(KEY_CONFIRM_EN);
        final CharSequence confirmCnStr = bundle.getCharSequence(KEY_CONFIRM_CN);
        final CharSequence cancelStr = bundle.getCharSequence(KEY_CANCEL_EN);
        final CharSequence cancelCnStr = bundle.getCharSequence(KEY_CANCEL_CN);
        // A missing content size falls back to 14sp; button sizes fall back to -1, which the code
        // below treats as not set.
        final float contentSize = bundle.getFloat(KEY_CONTENT_TEXT_SIZE, DEFAULT_CONTENT_SIZE);
        final boolean isFullCircleStyle = bundle.getBoolean(KEY_BUTTON_STYLE_FULL_CIRCLE);
        final float buttonSizeCn = bundle.getFloat(KEY_BUTTON_TEXT_SIZE_CN, -1f);
        final float buttonSizeEn = bundle.getFloat(KEY_BUTTON_TEXT_SIZE_EN, -1f);

        // Only the builder writes this key, so the deprecated factories keep the
        // setCancelable(false) they applied themselves.
        if (bundle.containsKey(KEY_CANCELABLE)) {
            setCancelable(bundle.getBoolean(KEY_CANCELABLE));
        }

        if (hasCloseView) {
            viewClose.setVisibility(View.VISIBLE);
            // The close view dismisses without calling the listener, so neither confirm nor cancel
            // fires; disabling it first stops a second tap from dismissing again.
            viewClose.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    viewClose.setEnabled(false);
                    dismissAllowingStateLoss();
                }
            });
        } else {
            viewClose.setVisibility(View.GONE);
        }

        if (TextUtils.isEmpty(title)) {
            titleView.setVisibility(View.GONE);
        } else {
            titleView.setVisibility(View.VISIBLE);
            titleView.setText(title);
        }

        // The icon is drawn at the start side of the title; 0 or below clears any drawable, and
        // with an empty title the icon is hidden along with it.
        if (titleIconRes > 0) {
            titleView.setCompoundDrawablesRelativeWithIntrinsicBounds(titleIconRes, 0, 0, 0);
        } else {
            titleView.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, 0, 0);
        }

        // When the styled text is present, the content size and the empty-content hiding below are
        // skipped.
        if (getSpannableStringBuilder() != null) {
            contentView.setText(getSpannableStringBuilder());
        } else {
            contentView.setText(content);
            contentView.setTextSize(contentSize);
            if (TextUtils.isEmpty(content)) {
                contentView.setVisibility(View.GONE);
            }
        }

        // The confirm container is hidden only when both labels are empty; otherwise its corners
        // are 25dp for the pill style or 8dp.
        if (TextUtils.isEmpty(confirmStr) && TextUtils.isEmpty(confirmCnStr)) {
            confirmContainer.setVisibility(View.GONE);
        } else {
            confirmContainer.setVisibility(View.VISIBLE);

            RLinearLayout container = this.confirmContainer;
            if (isFullCircleStyle) {
                container.getHelper().setCornerRadius(SizeUtils.dp2px(25));
            } else {
                container.getHelper().setCornerRadius(SizeUtils.dp2px(8));
            }

            // true only when both the English and the Chinese text are shown
            boolean together = false;

            // Trace: EN "OK" and CN empty gives together true then false, so EN takes 15sp; both
            // present keeps it true, so EN 14sp and CN 10sp.
            if (TextUtils.isEmpty(confirmStr)) {
                btnConfirmEn.setVisibility(View.GONE);
            } else {
                together = true;
                btnConfirmEn.setText(confirmStr);
            }

            if (TextUtils.isEmpty(confirmCnStr)) {
                btnConfirmCn.setVisibility(View.GONE);
                together = false;
            } else {
                btnConfirmCn.setText(confirmCnStr);
            }

            // A positive override from the arguments wins over both defaults, and the same
            // override is applied to the cancel buttons too.
            if (buttonSizeCn > 0) {
                btnConfirmCn.setTextSize(buttonSizeCn);
            } else {
                if (together) {
                    btnConfirmCn.setTextSize(DEFAULT_BUTTON_SIZE_CN_TOGETHER);
                } else {
                    btnConfirmCn.setTextSize(DEFAULT_BUTTON_SIZE_CN_SINGLE);
                }
            }

            if (buttonSizeEn > 0) {
                btnConfirmEn.setTextSize(buttonSizeEn);
            } else {
                if (together) {
                    btnConfirmEn.setTextSize(DEFAULT_BUTTON_SIZE_EN_TOGETHER);
                } else {
                    btnConfirmEn.setTextSize(DEFAULT_BUTTON_SIZE_EN_SINGLE);
                }
            }
        }

        // Mirrors the confirm branch with the cancel labels, using the same corner radius and size
        // rules.
        if (TextUtils.isEmpty(cancelStr) && TextUtils.isEmpty(cancelCnStr)) {
            cancelContainer.setVisibility(View.GONE);
        } else {
            cancelContainer.setVisibility(View.VISIBLE);

            RLinearLayout container = this.cancelContainer;
            if (isFullCircleStyle) {
                container.getHelper().setCornerRadius(SizeUtils.dp2px(25));
            } else {
                container.getHelper().setCornerRadius(SizeUtils.dp2px(8));
            }

            // true only when both the English and the Chinese text are shown
            boolean together = false;

            // An empty EN label hides its view and leaves together false, so even a lone CN label
            // takes the 14sp SINGLE size.
            if (TextUtils.isEmpty(cancelStr)) {
                btnCancelEn.setVisibility(View.GONE);
            } else {
                together = true;
                btnCancelEn.setText(cancelStr);
            }

            if (TextUtils.isEmpty(cancelCnStr)) {
                btnCancelCn.setVisibility(View.GONE);
                together = false;
            } else {
                btnCancelCn.setText(cancelCnStr);
            }

            if (buttonSizeCn > 0) {
                btnCancelCn.setTextSize(buttonSizeCn);
            } else {
                if (together) {
                    btnCancelCn.setTextSize(DEFAULT_BUTTON_SIZE_CN_TOGETHER);
                } else {
                    btnCancelCn.setTextSize(DEFAULT_BUTTON_SIZE_CN_SINGLE);
                }
            }


            if (buttonSizeEn > 0) {
                btnCancelEn.setTextSize(buttonSizeEn);
            } else {
                if (together) {
                    btnCancelEn.setTextSize(DEFAULT_BUTTON_SIZE_EN_TOGETHER);
                } else {
                    btnCancelEn.setTextSize(DEFAULT_BUTTON_SIZE_EN_SINGLE);
                }
            }
        }

        // Two visible buttons share the row with 24dp side padding; a single button, or none, gets
        // 60dp so a lone button is narrower.
        if (cancelContainer.getVisibility() == View.VISIBLE && confirmContainer.getVisibility() == View.VISIBLE) {
            int pd = SizeUtils.dp2px(24);
            layoutButtonContainer.setPadding(pd, 0, pd, 0);
        } else {
            int pd = SizeUtils.dp2px(60);
            layoutButtonContainer.setPadding(pd, 0, pd, 0);
        }

        // The listener runs before dismissal; both containers are then disabled so a quick second
        // tap cannot fire another callback, and dismissAllowingStateLoss still closes after the
        // host has saved its state.
        confirmContainer.setOnClickListener(view -> {
            if (clickListener != null) {
                clickListener.confirm();
            }
            cancelContainer.setEnabled(false);
            confirmContainer.setEnabled(false);
            dismissAllowingStateLoss();
        });

        cancelContainer.setOnClickListener(view -> {
            if (clickListener != null) {
                clickListener.cancel();
            }
            cancelContainer.setEnabled(false);
            confirmContainer.setEnabled(false);
            dismissAllowingStateLoss();
        });
    }

    /**
     * Call before the dialog is shown, because the click handlers read this field when tapped.
     */
    public void setOnYesOrNoClickListener(OnYesOrNoClickListener clickListener) {
        this.clickListener = clickListener;
    }

    /**
     * Exactly one of these is called per button tap; closing through the close view calls neither.
     */
    public interface OnYesOrNoClickListener {
        void confirm();

        void cancel();
    }

    /**
     * Returned to init to choose between styled and plain content.
     */
    @Deprecated
    public SpannableStringBuilder getSpannableStringBuilder() {
        return spannableStringBuilder;
    }

    @Deprecated
    public void setSpannableStringBuilder(SpannableStringBuilder spannableStringBuilder) {
        this.spannableStringBuilder = spannableStringBuilder;
    }

    /**
     * True only for the four fixed landscape request constants; sensor-driven, unspecified or
     * portrait requests return false.
     */
    public static boolean isFixedOrientationLandscape(Activity activity) {
        int or = activity.getRequestedOrientation();
        return or == ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
            || or == ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE
            || or == ActivityInfo.SCREEN_ORIENTATION_REVERSE_LANDSCAPE
            || or == ActivityInfo.SCREEN_ORIENTATION_USER_LANDSCAPE;
    }

    /****************************************
     * 弹框构建者
     ****************************************/

    public static class IntentBuilder {

        /**
         * Stored at construction and returned by getContext; building the Bundle does not use it.
         */
        private final Context context;

        /**
         * One Bundle per builder, filled in place by getIntent each time it runs.
         */
        private final Bundle intent;
        protected OnYesOrNoClickListener callback;
        private boolean hasCloseView = false;
        private int titleIconRes = 0;
        private CharSequence title;
        private CharSequence content;
        /**
         * The -1 sizes mean not set; getIntent writes a size key only when its value is positive.
         */
        private float contentTextSize = -1;

        private float buttonTextSizeEn = -1;

        private float buttonTextSizeCn = -1;
        private CharSequence confirmButtonTextEn;
        private CharSequence confirmButtonTextCn;
        private CharSequence cancelButtonTextEn;
        private CharSequence cancelButtonTextCn;
        /**
         * Defaults to false, and since getIntent always writes this key, a built dialog is
         * non-cancelable unless this is set.
         */
        private boolean cancelable;
        private boolean isFullCircleStyleButton;

        public IntentBuilder(Context context) {
            this.context = context;
            this.intent = new Bundle();
        }

        public IntentBuilder setHasCloseView(boolean hasCloseView) {
            this.hasCloseView = hasCloseView;
            return this;
        }

        public IntentBuilder setTitleIcon(@DrawableRes int titleIconRes) {
            this.titleIconRes = titleIconRes;
            return this;
        }

        public IntentBuilder setTitle(CharSequence title) {
            this.title = title;
            return this;
        }

        public IntentBuilder setContent(CharSequence content) {
            this.content = content;
            return this;
        }

        public IntentBuilder setContentTextSize(float sizeInSp) {
            this.contentTextSize = sizeInSp;
            return this;
        }

        public IntentBuilder setButtonTextSize(float sizeEnInSp, float sizeCnInSp) {
            this.buttonTextSizeEn = sizeEnInSp;
            this.buttonTextSizeCn = sizeCnInSp;
            return this;
        }

        /**
         * The first argument goes to the Chinese line and the second to the English line; passing
         * null or empty for either hides that line.
         */
        public IntentBuilder setConfirmButtonText(CharSequence cn, CharSequence enOrFallback) {
            this.confirmButtonTextCn = cn;
            this.confirmButtonTextEn = enOrFallback;
            return this;
        }

        public IntentBuilder setCancelButtonText(CharSequence cn, CharSequence enOrFallback) {
            this.cancelButtonTextCn = cn;
            this.cancelButtonTextEn = enOrFallback;
            return this;
        }

        public IntentBuilder setCancelable(boolean cancelable) {
            this.cancelable = cancelable;
            return this;
        }

        public IntentBuilder setCallback(OnYesOrNoClickListener callback) {
            this.callback = callback;
            return this;
        }

        public IntentBuilder setIsFullCircleStyleButton(boolean isFullCircleStyleButton) {
            this.isFullCircleStyleButton = isFullCircleStyleButton;
            return this;
        }

        /**
         * Fills the shared Bundle with every field; repeated calls overwrite the same keys, and a
         * size key written once stays in the Bundle even if the size is later reset to a
         * non-positive value.
         */
        public Bundle getIntent() {
            Bundle intent = this.intent;
            intent.putBoolean(KEY_HAS_CLOSE_VIEW, hasCloseView);
            intent.putInt(KEY_TITLE_ICON, titleIconRes);
            intent.putCharSequence(KEY_TITLE, title);
            intent.putCharSequence(KEY_CONTENT, content);
            intent.putCharSequence(KEY_CONFIRM_EN, confirmButtonTextEn);
            intent.putCharSequence(KEY_CONFIRM_CN, confirmButtonTextCn);
            intent.putCharSequence(KEY_CANCEL_CN, cancelButtonTextCn);
            intent.putCharSequence(KEY_CANCEL_EN, cancelButtonTextEn);
            intent.putBoolean(KEY_CANCELABLE, cancelable);
            intent.putBoolean(KEY_BUTTON_STYLE_FULL_CIRCLE, isFullCircleStyleButton);

            if (contentTextSize > 0) {
                intent.putFloat(KEY_CONTENT_TEXT_SIZE, contentTextSize);
            }

            if (buttonTextSizeCn > 0) {
                intent.putFloat(KEY_BUTTON_TEXT_SIZE_CN, buttonTextSizeCn);
            }

            if (buttonTextSizeEn > 0) {
                intent.putFloat(KEY_BUTTON_TEXT_SIZE_EN, buttonTextSizeEn);
            }

            return intent;
        }

        /**
         * Builds a fresh dialog on each call; showNow commits the fragment transaction
         * immediately, whereas show below commits it asynchronously.
         */
        public void showNow(@NonNull FragmentManager manager, @Nullable String tag) {
            ConfirmDialog confirmDialog = new ConfirmDialog();
            confirmDialog.setOnYesOrNoClickListener(callback);
            confirmDialog.setArguments(getIntent());
            confirmDialog.showNow(manager, tag);
        }

        public void show(@NonNull FragmentManager manager, @Nullable String tag) {
            ConfirmDialog confirmDialog = new ConfirmDialog();
            confirmDialog.setOnYesOrNoClickListener(callback);
            confirmDialog.setArguments(getIntent());
            confirmDialog.show(manager, tag);
        }

        /**
         * Package-private accessor for the context passed to the constructor.
         */
        Context getContext() {
            return context;
        }
    }
}
