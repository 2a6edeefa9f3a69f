/*
 * Screen with one text field, filled from the English text TCSinglePicManager already holds.
 * Confirm splits the text at newlines, drops blank lines, wraps each trimmed line in a bubble info
 * and replaces the manager's bubbles with them; back closes without saving.
 */
package com.tencent.qcloud.ugckit.module.singlepic;

import android.os.Bundle;
import android.widget.EditText;

import androidx.fragment.app.FragmentActivity;

import com.tencent.qcloud.ugckit.R;
import com.tencent.qcloud.ugckit.module.effect.bubble.TCBubbleViewInfo;
import com.tencent.qcloud.ugckit.module.effect.bubble.TCBubbleViewParams;

import java.util.ArrayList;
import java.util.List;

/** English subtitle of the picture, one bubble a line, kept in TCSinglePicManager. */
public class TCSinglePicSubtitleActivityV2 extends FragmentActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_single_pic_subtitle_v2);
        EditText edit = findViewById(R.id.ugckit_subtitle_edit);
        edit.setText(TCSinglePicManager.getInstance().getAllTextEn());
        findViewById(R.id.btn_back).setOnClickListener(v -> finish());
        findViewById(R.id.btn_ok).setOnClickListener(v -> {
            List<TCBubbleViewInfo> bubbles = new ArrayList<>();
            // e.g. "Hi\n\n  there " gives two bubbles, "Hi" and "there"; empty text saves an empty
            // list.
            for (String line : edit.getText().toString().split("\n")) {
                if (!line.trim().isEmpty()) {
                    TCBubbleViewParams params = new TCBubbleViewParams();
                    params.textEn = line.trim();
                    TCBubbleViewInfo info = new TCBubbleViewInfo();
                    info.setViewParams(params);
                    bubbles.add(info);
                }
            }
            TCSinglePicManager.getInstance().setBubbles(bubbles);
            finish();
        });
    }
}
