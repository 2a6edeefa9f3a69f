/*
 * Shows one picture for editing and lets the user open the music and subtitle screens. Its state
 * is shared through the TCSinglePicManager singleton rather than through intents. onCreate stores
 * the incoming image path there, onResume redraws the image from it, a music pick is read back
 * from it, and onDestroy clears it.
 */
package com.tencent.qcloud.ugckit.module.singlepic;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.tencent.qcloud.ugckit.R;

@Deprecated
public class TCSinglePicEditorActivityV2 extends BaseSinglePicActivity implements View.OnClickListener {
    String TAG= TCSinglePicEditorActivityV2.class.getSimpleName();
    private ImageView mImageView;
    private LinearLayout mAddMusic;
    private LinearLayout mAddSubtitle;
    private ImageView btnBack;
    private Button btnOk;
    private String mSpeakPath;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tcsingle_pic_editor_v2);
        initView();
        initListener();

        if (getIntent() != null) {
            // The path stored here is what getShowBitmap decodes in onResume; a missing extra
            // stores null and leaves the image empty.
            String imagePath = getIntent().getStringExtra("fragment_single_pic");
            TCSinglePicManager.getInstance().setImagePath(imagePath);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Posting defers drawing until the view has been laid out, so the bitmap can be scaled to
        // the view's actual size; it runs on every resume, so a picture changed in the subtitle
        // screen shows on return.
        mImageView.post(new Runnable() {
            @Override
            public void run() {
                Bitmap source = TCSinglePicManager.getInstance().getShowBitmap();
                mImageView.setImageBitmap(SinglePicUtils.scaleBitmapByView(mImageView, source));
            }
        });

        startSubtitleSpeaking(2);
    }

    @Override
    protected void onPause() {
        super.onPause();


    }

    private void initView() {
        mImageView = (ImageView) findViewById(R.id.imageView);
        mAddMusic = (LinearLayout) findViewById(R.id.add_music);
        mAddSubtitle = (LinearLayout) findViewById(R.id.add_subtitle);
        btnBack = (ImageView) findViewById(R.id.btn_back);
        btnOk = (Button) findViewById(R.id.btn_ok);
    }

    private void initListener() {
        mAddMusic.setOnClickListener(this);
        mAddSubtitle.setOnClickListener(this);
        btnBack.setOnClickListener(this);
        btnOk.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        int viewId = v.getId();
        if (viewId == R.id.add_music) {
            selectMusic();
        } else if (viewId == R.id.add_subtitle) {
            Intent intent = new Intent(this, TCSinglePicSubtitleActivityV2.class);
            startActivity(intent);
        }else if(viewId == R.id.btn_back){
            onBack();
        }else if(viewId == R.id.btn_ok){
            // Confirming hands the speech path to the shared manager for later screens, while back
            // leaves it unchanged.
            TCSinglePicManager.getInstance().setSpeakPath(mSpeakPath);
            finish();
        }
    }


    private void selectMusic() {
        Intent intent = new Intent(this, TCSinglePicMusicActivity.class);
        // Request code 1 is matched in onActivityResult; the chosen track is not carried in the
        // result intent.
        startActivityForResult(intent, 1);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if(requestCode==1){
            // Reads the track from the shared manager whatever the resultCode, so a cancelled pick
            // still plays whatever path is stored, and an empty path stops playback.
            String bgmPath = TCSinglePicManager.getInstance().getBgmPath();
            if(!TextUtils.isEmpty(bgmPath)){
                playBgm(bgmPath);
            }else {
                releasePlay();
            }
        }
    }

    private void startSubtitleSpeaking(int language){
        TCSinglePicManager.getInstance().getAllTextEn();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Wipes the shared image, composite, music and bubble state, so an editor opened
        // afterwards starts empty.
        TCSinglePicManager.getInstance().clear();
    }
}
