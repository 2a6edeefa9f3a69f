package com.bralatec.lib_common.dialog;

import android.app.Dialog;
import android.content.Context;
import android.media.MediaPlayer;
import android.view.View;
import android.widget.TextView;

import com.bralatec.lib_base.util.UrlUtils;
import com.bralatec.lib_common.R;

/**
 * A recorded voice introduction: its length, played when asked, and a button to record it again.
 */
public class VoiceRecordDialog extends Dialog {

    private final TextView tvDuration;
    private String voiceUrl;
    private MediaPlayer player;
    private View.OnClickListener onDialogClickListener;

    public VoiceRecordDialog(Context context) {
        super(context);
        setContentView(R.layout.common_dialog_voice_record);
        tvDuration = findViewById(R.id.tv_voice_duration);
        findViewById(R.id.tv_rerecord).setOnClickListener(v -> {
            dismiss();
            releaseVoice();
            if (onDialogClickListener != null) {
                onDialogClickListener.onClick(v);
            }
        });
        findViewById(R.id.tv_voice_play).setOnClickListener(v -> playVoice());
        setOnDismissListener(d -> releaseVoice());
    }

    public void setOnDialogClickListener(View.OnClickListener listener) {
        onDialogClickListener = listener;
    }

    public void setVoiceDuration(int seconds) {
        tvDuration.setText(seconds + "\"");
    }

    public void setVoiceUrl(String url) {
        voiceUrl = url;
    }

    /** Plays the voice from its start, stopping a play still going. */
    public void playVoice() {
        releaseVoice();
        player = new MediaPlayer();
        try {
            player.setDataSource(UrlUtils.fixVoiceUrl(voiceUrl));
            player.setOnPreparedListener(MediaPlayer::start);
            player.prepareAsync();
        } catch (Exception e) {
            releaseVoice();
        }
    }

    public void releaseVoice() {
        if (player != null) {
            player.release();
            player = null;
        }
    }
}
