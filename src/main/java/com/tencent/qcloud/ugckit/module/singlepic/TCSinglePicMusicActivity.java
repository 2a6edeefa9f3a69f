/*
 * Builds two parallel lists, paths and names, where index 0 is "no music" with an empty path and
 * the rest are device music from MediaStore sorted by title. Tapping a row saves that path and
 * name to TCSinglePicManager, sets RESULT_OK and closes; back closes with no result set.
 */
package com.tencent.qcloud.ugckit.module.singlepic;

import android.app.Activity;
import android.database.Cursor;
import android.os.Bundle;
import android.provider.MediaStore;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import androidx.fragment.app.FragmentActivity;

import com.tencent.qcloud.ugckit.R;

import java.util.ArrayList;
import java.util.List;

/** Background music for the picture: none, or a piece of music on the device. */
public class TCSinglePicMusicActivity extends FragmentActivity {
    /**
     * Index i of mPaths and mNames is the same track, so the two lists must always be added to
     * together.
     */
    private final List<String> mPaths = new ArrayList<>();
    private final List<String> mNames = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_single_pic_music);
        mPaths.add("");
        mNames.add(getString(R.string.ugckit_music_none));
        loadDeviceMusic();
        ListView list = findViewById(R.id.ugckit_music_list);
        list.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, mNames));
        list.setOnItemClickListener((parent, view, position, id) -> {
            // For the "no music" row the saved name is empty, not the label shown.
            TCSinglePicManager.getInstance().saveBgm(mPaths.get(position), position == 0 ? "" : mNames.get(position));
            setResult(Activity.RESULT_OK);
            finish();
        });
        findViewById(R.id.btn_back).setOnClickListener(v -> finish());
    }

    private void loadDeviceMusic() {
        String[] columns = {MediaStore.Audio.Media.DATA, MediaStore.Audio.Media.TITLE};
        // Only rows with IS_MUSIC not zero, sorted by title; try-with-resources closes the cursor,
        // and the loop checks it for null.
        try (Cursor cursor = getContentResolver().query(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, columns,
                MediaStore.Audio.Media.IS_MUSIC + " != 0", null, MediaStore.Audio.Media.TITLE)) {
            while (cursor != null && cursor.moveToNext()) {
                // Column indexes follow the columns array: 0 is the file path and 1 the title.
                mPaths.add(cursor.getString(0));
                mNames.add(cursor.getString(1));
            }
        } catch (RuntimeException e) {
            // no readable media store: only "no music" is offered
        }
    }
}
