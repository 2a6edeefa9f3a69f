/*
 * Hosts a video trimming screen. It loads the incoming video path and UGCKitResult from the
 * launching intent into the cut view, and plays the selected range while resumed. When a cut
 * succeeds, or directNext is called, it opens the editor screen for a result. The editor's result
 * is passed back to this screen's caller, with its compress flag kept only on the untrimmed path.
 * The cut view is then detached from its listener, cancelled, released and the activity finishes.
 * The cut listener is attached in onResume and cleared before every release.
 */
package com.tencent.qcloud.ugckit.ui;

import android.content.Intent;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.RelativeSizeSpan;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;

import androidx.fragment.app.FragmentActivity;

import com.tencent.qcloud.ugckit.R;
import com.tencent.qcloud.ugckit.UGCKitVideoCut;
import com.tencent.qcloud.ugckit.basic.UGCKitResult;
import com.tencent.qcloud.ugckit.component.slider.VideoCutView;
import com.tencent.qcloud.ugckit.module.PlayerManagerKit;
import com.tencent.qcloud.ugckit.module.cut.IVideoCutKit;
import com.tencent.qcloud.ugckit.module.cut.VideoCutLayout;
import com.tencent.qcloud.ugckit.module.effect.VideoEditerSDK;
import com.tencent.qcloud.ugckit.utils.ToastUtil;
import com.bralatec.lib_base.logger.LogUtils;

import java.lang.ref.WeakReference;

public class TCVideoCutActivity extends FragmentActivity implements View.OnClickListener {

    private static String TAG = TCVideoCutActivity.class.getSimpleName();

    private String         mInVideoPath;
    private UGCKitVideoCut mUGCKitVideoCut;
    /**
     * 直接跳转编辑页（未剪切）时为 true，此时编辑页返回的压缩标识才会被保留
     */
    boolean uploadShouldCompress = false;

    /**
     * Skips trimming and opens the editor on the original file. Setting uploadShouldCompress first
     * is what lets onActivityResult keep the editor's "key_video_compress" value for this path.
     */
    public void directNext() {
        uploadShouldCompress = true;
        Intent intent = new Intent(this, TCVideoEditorActivity.class);
        intent.putExtra("key_video_editer_path", mInVideoPath);
        intent.putExtra("key_video_data", ugcKitResult);
        intent.putExtra("is_original", true);
        startActivityForResult(intent, REQ_NEXT);
    }

    UGCKitResult ugcKitResult;


    /**
     * Both editor launches use this one request code, so onActivityResult handles them alike;
     * 0xff01 stays within the lower 16 bits that FragmentActivity allows for request codes.
     */
    static final int REQ_NEXT = 0xff01;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_video_cut);
        // The listener reaches this activity only through a weak reference, and it is attached to
        // the cut view in onResume, not here.
        mOnCutListener = new MyCutListener(this);
        mUGCKitVideoCut = findViewById(R.id.video_cutter_layout);
        mInVideoPath = getIntent().getStringExtra("key_video_editer_path");
        ugcKitResult = (UGCKitResult) getIntent().getSerializableExtra("key_video_data");

        Button rightButton = mUGCKitVideoCut.getTitleBar().getRightButton();
        Spannable spannable = new SpannableString("NEXT 下一步");
        // "NEXT " is five characters, so the span from index 5 to the end shrinks only the text
        // after it to 65% of the button's size.
        spannable.setSpan(new RelativeSizeSpan(0.65f), 5, spannable.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        rightButton.setText(spannable);


        viewCutLayout = mUGCKitVideoCut.getVideoCutLayout();
        videoCutView = viewCutLayout.getVideoCutView();
        // The title bar's back button reaches onClick, which tears the cut view down and finishes.
        mUGCKitVideoCut.getTitleBar().setOnBackClickListener(this);
        mUGCKitVideoCut.setVideoPath(mInVideoPath);
    }

    public VideoCutLayout viewCutLayout;
        public VideoCutView videoCutView;

    @Override
    public void onClick(View v) {
        backFinishAndRelease();
    }

    /**
     * The listener is detached before cancelCut and release, so no cut callback reaches this
     * screen during teardown.
     */
    public void backFinishAndRelease() {
        if (mUGCKitVideoCut != null) {
            mUGCKitVideoCut.setOnCutListener(null);
            mOnCutListener = null;
            mUGCKitVideoCut.stopPlay();
            mUGCKitVideoCut.cancelCut();
            mUGCKitVideoCut.release();
        }
        finish();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == REQ_NEXT) {
            if (resultCode == RESULT_OK) {
                UGCKitResult ugcKitResult1 = (UGCKitResult) data.getSerializableExtra("key_video_data");

                String outputPath = data.getStringExtra("key_video_editer_path");

                /**
                 * 真实的压缩过的标识
                 */
                boolean flagResult = data.getBooleanExtra("key_video_compress",
                        false) && uploadShouldCompress;


                LogUtils.e(TAG, "onActivityResult==》视频路径：" + outputPath + " 压缩过返回false(上传的时候就不必要再压缩了) flagResult=" + flagResult);

                // The adjusted flag overwrites the editor's own value in the same intent, which is
                // then forwarded unchanged otherwise.
                data.putExtra("key_video_compress", flagResult);

                setResult(resultCode, data);
            }

            // Teardown runs for any result code from the editor, including cancel, so returning
            // from the editor always closes this screen.
            if (mUGCKitVideoCut != null) {
                mUGCKitVideoCut.setOnCutListener(null);
                mOnCutListener = null;
                mUGCKitVideoCut.cancelCut();
                mUGCKitVideoCut.release();
                mUGCKitVideoCut.getTitleBar().setRightButtonClickable(true);
            }

            finish();
            return;
        }

        // Results for any other request code also release the cut view and finish this screen.
        if (mUGCKitVideoCut != null) {

            mUGCKitVideoCut.setOnCutListener(null);
            mOnCutListener = null;
            mUGCKitVideoCut.release();

        }
        finish();
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // While the cut view reports it is not completed, the back key is consumed and does
            // nothing.
            if (!mUGCKitVideoCut.isCompleted()) {
                return true;
            }
        }

        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The listener is re-attached on each resume because the teardown paths set it to null.
        mUGCKitVideoCut.setOnCutListener(mOnCutListener);
        long currentCutStartTime = VideoEditerSDK.getInstance().getCutterStartTime();
        long currentCutEndTime = VideoEditerSDK.getInstance().getCutterEndTime();
        // Playback resumes only for a non-empty range: a start of 0 and an end of 5000 plays,
        // while an end equal to the start does not.
        if (currentCutEndTime > currentCutStartTime) {
            mUGCKitVideoCut.startPlay();;
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (mUGCKitVideoCut != null) {
            mUGCKitVideoCut.stopPlay();
        }
        // Release happens here when the activity is finishing, since onDestroy adds no cleanup of
        // its own.
        if (isFinishing()) {
            if (mUGCKitVideoCut != null) {
                mUGCKitVideoCut.setOnCutListener(null);
                mOnCutListener = null;
                mUGCKitVideoCut.cancelCut();
                mUGCKitVideoCut.release();
            }
        }
    }


    private IVideoCutKit.OnCutListener mOnCutListener;

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    /**
     * 获取视频方向
     */
    public int getRotation() {
        // Depends on viewCutLayout, which is only assigned in onCreate.
        return viewCutLayout.getmRotation();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    class MyCutListener implements IVideoCutKit.OnCutListener {

        WeakReference<TCVideoCutActivity> wrf;

        MyCutListener(TCVideoCutActivity activity) {
            wrf = new WeakReference<>(activity);
        }

        @Override
        public void onCutterCompleted(UGCKitResult result) {
            Log.e(TAG, "onCutterCompleted====>" + result.errorCode);
            // The callback may arrive after the activity is gone, so it returns early when the
            // weak reference is empty.
            TCVideoCutActivity activity = wrf == null ? null : wrf.get();
            if (activity == null) {
                return;
            }

            // An error code of 0 counts as success. The editor then opens on the trimmed output,
            // and uploadShouldCompress is cleared so the editor's compress flag is discarded on
            // return.
            if (result.errorCode == 0) {
                Intent intent = new Intent(activity, TCVideoEditorActivity.class);
                uploadShouldCompress = false;
                intent.putExtra("key_video_editer_path", result.outputPath);
                intent.putExtra("key_video_data", result);
                activity.startActivityForResult(intent, REQ_NEXT);
            } else {
                // On failure the user stays on the cut screen with a toast showing the code and
                // message.
                ToastUtil.getInstance().toastShortMessage("cut video failed. error code:" + result.errorCode + ",desc msg:" + result.descMsg);
            }
        }

        @Override
        public void onCutterCanceled() {
            long currentCutStartTime = VideoEditerSDK.getInstance().getCutterStartTime();
            long currentCutEndTime = VideoEditerSDK.getInstance().getCutterEndTime();
            // The player state is examined only when the SDK still holds a non-empty cut range and
            // the activity and its cut view are still present.
            TCVideoCutActivity activity = wrf == null ? null : wrf.get();
            if (currentCutEndTime > currentCutStartTime) {
                if (activity != null && activity.mUGCKitVideoCut != null) {
                    if (PlayerManagerKit.getInstance().getCurrentState() != PlayerManagerKit.PLAYSTATE_RESUME
                            && PlayerManagerKit.getInstance().getCurrentState() != PlayerManagerKit.PLAYSTATE_PLAY) {
                        PlayerManagerKit.getInstance().getCurrentState();
                    }
                }
            }
        }
    }
}
