/*
 * Records microphone audio into a WAV file in the cache directory, uploads it to cloud storage and
 * stores its address and length through the data repository. Tapping the record view asks for the
 * microphone permission and starts a background thread that streams 16-bit mono samples into the
 * file. A second tap clears the volatile flag, waits for that thread and works out the duration.
 * Save is enabled only after a recording of at least one rounded second left a file; it uploads,
 * then on the main thread sends either a profile update or a chat-mate edit, and finishes with
 * result 1.
 */
package com.bralatec.module_my.activity;

import android.Manifest;
import android.annotation.SuppressLint;
import android.media.AudioFormat;
import android.media.AudioRecord;
import android.media.MediaRecorder;
import android.os.Bundle;
import android.os.SystemClock;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.blankj.utilcode.util.PermissionUtils;
import com.bralatec.lib_base.base.Injection;
import com.bralatec.lib_base.util.ToastUtil;
import com.bralatec.lib_common.dialog.LoadingPopupWindow;
import com.bralatec.lib_common.third.tencentos.upload.COSManager;
import com.bralatec.module_my.R;
import com.rxjava.rxlife.RxLife;
import com.tencent.cos.xml.exception.CosXmlClientException;
import com.tencent.cos.xml.exception.CosXmlServiceException;
import com.tencent.cos.xml.listener.CosXmlResultListener;
import com.tencent.cos.xml.model.CosXmlRequest;
import com.tencent.cos.xml.model.CosXmlResult;

import java.io.File;
import java.io.RandomAccessFile;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.HashMap;
import java.util.Map;

import io.reactivex.rxjava3.core.Observable;

/**
 * Recording a voice introduction (/user/profile/voice): a 16 kHz mono WAV of at most a minute,
 * uploaded and saved as the user's voice, or with "arg_action" 1 as the voice of the chat-mate
 * record "arg_id" (result 1 then tells the profile page to reload).
 */
public class VoiceIntroductionActivity extends AppCompatActivity {

    private static final int SAMPLE_RATE = 16000;
    private static final int MAX_SECONDS = 60;

    private TextView tvRecord;
    private TextView tvDuration;
    private TextView tvSave;
    /**
     * The field is volatile because the UI thread clears it and the recording thread reads it on
     * each loop pass.
     */
    private volatile boolean recording;
    private Thread recorder;
    private long startedAt;
    private int duration;
    private File file;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.my_activity_voice_introduction);
        tvRecord = findViewById(R.id.myTvRecord);
        tvDuration = findViewById(R.id.myTvDuration);
        tvSave = findViewById(R.id.myTvSave);
        file = new File(getCacheDir(), "voice_introduction.wav");
        tvSave.setEnabled(false);
        tvRecord.setOnClickListener(v -> {
            if (recording) {
                stopRecording();
            } else {
                PermissionUtils.permission(Manifest.permission.RECORD_AUDIO).callback(new PermissionUtils.SimpleCallback() {
                    @Override
                    public void onGranted() {
                        startRecording();
                    }

                    @Override
                    public void onDenied() {
                        ToastUtil.showCenter("需要录音权限");
                    }
                }).request();
            }
        });
        tvSave.setOnClickListener(v -> upload());
    }

    private void startRecording() {
        recording = true;
        startedAt = SystemClock.elapsedRealtime();
        tvRecord.setText("停止录制");
        tvRecord.setSelected(true);
        // Save is disabled while recording, so the file being written, whose header is still
        // zeros, cannot be uploaded.
        tvSave.setEnabled(false);
        recorder = new Thread(this::record, "voice-introduction");
        recorder.start();
    }

    private void stopRecording() {
        recording = false;
        try {
            // Waits until the thread has written the header and closed the file, so the file check
            // below sees the finished recording.
            recorder.join();
        } catch (InterruptedException ignored) {
        }
        // The duration is rounded to whole seconds of elapsed time and capped at 60. For example,
        // 2.4 s gives 2, 0.4 s gives 0 and keeps save disabled, and 75 s gives 60.
        duration = (int) Math.min(MAX_SECONDS, Math.round((SystemClock.elapsedRealtime() - startedAt) / 1000.0));
        tvDuration.setText(duration + "s");
        tvRecord.setText("重新录制");
        tvRecord.setSelected(false);
        tvSave.setEnabled(duration > 0 && file.exists());
    }

    @SuppressLint("MissingPermission")
    private void record() {
        // The buffer is at least 3200 bytes, which is 1600 16-bit samples or 100 ms at 16 kHz.
        int bufferSize = Math.max(AudioRecord.getMinBufferSize(SAMPLE_RATE, AudioFormat.CHANNEL_IN_MONO, AudioFormat.ENCODING_PCM_16BIT), 3200);
        AudioRecord audio = new AudioRecord(MediaRecorder.AudioSource.MIC, SAMPLE_RATE, AudioFormat.CHANNEL_IN_MONO, AudioFormat.ENCODING_PCM_16BIT, bufferSize);
        // 16000 samples a second times 2 bytes times 60 seconds gives at most 1,920,000 bytes of
        // audio.
        int maxBytes = SAMPLE_RATE * 2 * MAX_SECONDS;
        try (RandomAccessFile out = new RandomAccessFile(file, "rw")) {
            out.setLength(0);
            // Reserves room for the 44-byte header, which is written once the audio length is
            // known.
            out.write(new byte[44]);
            byte[] buffer = new byte[bufferSize];
            int written = 0;
            audio.startRecording();
            while (recording && written < maxBytes) {
                // A read never goes past maxBytes, so the last read may be shorter than the
                // buffer; reads that return zero or a negative code add nothing.
                int n = audio.read(buffer, 0, Math.min(buffer.length, maxBytes - written));
                if (n > 0) {
                    out.write(buffer, 0, n);
                    written += n;
                }
            }
            // Both length fields depend on written. For a full minute, the data length is
            // 1,920,000 and the earlier field 1,920,036; the byte rate is 32000 and each sample
            // frame is 2 bytes.
            out.seek(0);
            out.write(ByteBuffer.allocate(44).order(ByteOrder.LITTLE_ENDIAN)
                    .putInt(0x46464952).putInt(36 + written).putInt(0x45564157)
                    .putInt(0x20746d66).putInt(16).putShort((short) 1).putShort((short) 1)
                    .putInt(SAMPLE_RATE).putInt(SAMPLE_RATE * 2).putShort((short) 2).putShort((short) 16)
                    .putInt(0x61746164).putInt(written).array());
        } catch (Exception e) {
            // A failed write leaves no file, so stopRecording keeps save disabled.
            file.delete();
            runOnUiThread(() -> ToastUtil.showCenter("录音失败，请重试"));
        } finally {
            if (audio.getState() == AudioRecord.STATE_INITIALIZED) {
                audio.stop();
            }
            audio.release();
        }
    }

    private void upload() {
        LoadingPopupWindow.show();
        COSManager.getInstance().uploadSSECOS(file.getPath(), null, new CosXmlResultListener() {
            @Override
            public void onSuccess(CosXmlRequest request, CosXmlResult result) {
                // The upload callback is not tied to the main thread, and save touches views and
                // the activity result, so it is posted back.
                runOnUiThread(() -> save(result.accessUrl));
            }

            @Override
            public void onFail(CosXmlRequest request, CosXmlClientException clientException, CosXmlServiceException serviceException) {
                runOnUiThread(() -> {
                    LoadingPopupWindow.cancel();
                    ToastUtil.showCenter("上传失败，请重试");
                });
            }
        }, null);
    }

    private void save(String voice) {
        Map<String, Object> request = new HashMap<>();
        request.put("voice", voice);
        request.put("voiceDuration", duration);
        Observable<?> edit;
        // Action 1 edits the chat-mate record named by arg_id with edit type VOICE_SET; any other
        // value updates the user's own profile.
        if (getIntent().getIntExtra("arg_action", 0) == 1) {
            request.put("id", getIntent().getSerializableExtra("arg_id"));
            request.put("editType", "VOICE_SET");
            edit = Injection.INSTANCE.getDataRepository().editChatPartnerInfo(request);
        } else {
            edit = Injection.INSTANCE.getDataRepository().updateUserProfile(request);
        }
        edit.to(RxLife.toMain(this)).subscribe(o -> {
            LoadingPopupWindow.cancel();
            ToastUtil.showCenter("修改成功");
            // Result 1 is set only on success; a failed save keeps the page open with the loading
            // popup closed.
            setResult(1);
            finish();
        }, e -> {
            LoadingPopupWindow.cancel();
            ToastUtil.showCenter("保存失败，请重试");
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clearing the flag makes a running recording thread leave its loop and finish the file.
        recording = false;
        LoadingPopupWindow.cancel();
    }
}
