/*
 * Lets the user choose a cover image for a video and returns its path to the caller. For a video
 * joined from source pictures, the pictures themselves fill the thumbnail strip and the chosen
 * source path is returned directly. Otherwise the Task thread samples up to 15 frames from the
 * video file, and the chosen frame is written out as a JPEG. Background threads decode images and
 * hand them to the adapter through the main-thread handler. selectedIndex and selectBitmap, shared
 * by the adapter, the preview and the confirm button, track the current choice.
 */
package com.tencent.qcloud.ugckit.ui;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.MediaMetadataRetriever;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.tencent.qcloud.ugckit.R;
import com.tencent.qcloud.ugckit.component.dialog.ProgressDialogUtil;
import com.tencent.qcloud.ugckit.module.effect.VideoEditerSDK;
import com.tencent.qcloud.ugckit.utils.BitmapUtils;
import com.bralatec.lib_base.logger.LogUtils;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

public class TCVideoCoverActivity extends AppCompatActivity {

    public static String TAG = TCVideoCoverActivity.class.getSimpleName();

    //选中的bitmap，外面的图片先渲染出来
    public Bitmap selectBitmap = null;

    //选中图片的保存地址
    public String selectCoverPath = null;


    public RecyclerView vRecyclerView;

    public ImageView vImage;

    public ProgressDialogUtil progressDialog;


    /**
     * Reassigned in onCreate before any thread starts, so every later read sees the onCreate
     * instance.
     */
    TheImageAdapter adapter = new TheImageAdapter();

    List<String> sourceList = null;
    //传入的视频地址
    public String videoPath;

    //默认封面
    String defaultCover = null;

    //当前选中的默认封面索引
    int selectedIndex = -1;

    /**
     * Still empty when handed to the adapter; thumbnails arrive later through addData.
     */
    List<Bitmap> bitmapList = new ArrayList<Bitmap>();

    boolean firstCome = true;

    /**
     * Bound to the main looper so worker threads can post view and adapter updates onto the UI
     * thread.
     */
    public Handler mHandler = new Handler(Looper.getMainLooper());

    ProgressDialogUtil getProgressDialog() {
        if (progressDialog == null) {
            progressDialog = new ProgressDialogUtil(this);
        }
        return progressDialog;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        VideoEditerSDK.getInstance().releaseSDK();//释放sdk
        VideoEditerSDK.getInstance().clear();
    }

    /**
     * Milliseconds between sampled frames: 1000, or 100 for a video shorter than a second.
     */
    public int DEFAULT_DURATION = 1000;

    /**
     * Saves the cover as a JPEG at quality 80 in a txrtmp folder under the app's external files
     * directory, named by the current time in milliseconds. Returns its absolute path, or null if
     * storage is unavailable or writing fails. It is called from a worker thread because
     * compression and disk I/O block.
     */
    private String writeCoverIntoDesk(Bitmap cover) {
        File sdcardDir = getApplication().getExternalFilesDir(null);
        if (sdcardDir == null) {
            LogUtils.e(TAG, "sdcardDir is null");
            return null;
        }
        String path = sdcardDir + File.separator + "txrtmp";
        File dirFile = new File(path);
        if (!dirFile.exists()) {
            dirFile.mkdirs();
        }

        String coverPathTemp = System.currentTimeMillis() + ".jpg";
        File rec = new File(dirFile, coverPathTemp);
        // A name clash within the same millisecond replaces the old file.
        if (rec.exists()) {
            rec.delete();
            try {
                rec.createNewFile();
            } catch (IOException e) {
                e.printStackTrace();
                return null;
            }
        }
        try {
            FileOutputStream stream = new FileOutputStream(rec);
            cover.compress(Bitmap.CompressFormat.JPEG, 80, stream);
            stream.flush();
            stream.close();
        } catch (FileNotFoundException e) {
            e.printStackTrace();
            return null;
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
        return rec.getAbsolutePath();
    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        videoPath = getIntent().getStringExtra("key_video_editer_path");
        defaultCover = getIntent().getStringExtra("key_video_default_cover");
        sourceList = getIntent().getStringArrayListExtra("key_video_join_soure_path");//合成视频的源图片列表
        // Defaults to 0 when the caller passes no index, which makes the first thumbnail the
        // selection.
        selectedIndex = getIntent().getIntExtra("key_video_corver_index", 0);

        LogUtils.e(TAG, "selectedIndex===>" + selectedIndex);

        setContentView(R.layout.activity_video_cover);
        vImage = findViewById(R.id.ugc_cover_image);
        vRecyclerView = (RecyclerView) findViewById(R.id.ugc_cover_list);
        vRecyclerView.setItemAnimator(null);
        adapter.setHasStableIds(true);
        // Every item uses view type 1, so capping its pool at zero, together with
        // setIsRecyclable(false), keeps scrapped thumbnail views from being reused.
        vRecyclerView.getRecycledViewPool().setMaxRecycledViews(1, 0);


        View vTitleLeftGroup = findViewById(R.id.page_title_left_icon);
        vTitleLeftGroup.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });


        findViewById(R.id.page_title_right_group).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                LogUtils.e(TAG, "adapter.getItemCount()==" + adapter.getItemCount());
                // Nothing is returned until a cover has been chosen or a default has been decoded.
                if (selectBitmap == null) {
                    return;
                }

                //合成的视频，直接使用待选择的照片
                if (sourceList != null && sourceList.size() > 0) {
                    LogUtils.e(TAG, "设置为默认位置的图片就好了");
                    Intent intent = new Intent();
                    // For joined videos the source path is returned as is and no file is written;
                    // selectedIndex must lie within sourceList here.
                    selectCoverPath = sourceList.get(selectedIndex);
                    intent.putExtra("coverpath", selectCoverPath);
                    intent.putExtra("key_video_corver_index", selectedIndex);
                    setResult(RESULT_OK, intent);
                    finish();
                    return;
                }

                // JPEG writing runs off the main thread; the result is set and the screen closed
                // back on the main thread through mHandler. If writing fails, coverpath is null.
                new Thread(() -> {
                    selectCoverPath = writeCoverIntoDesk(selectBitmap);
                    mHandler.post(() -> {
                        Intent intent = new Intent();
                        intent.putExtra("coverpath", selectCoverPath);
                        intent.putExtra("key_video_corver_index", selectedIndex);
                        setResult(RESULT_OK, intent);
                        LogUtils.e(TAG, "返回给界面的封面：" + selectCoverPath);

                        finish();
                    });
                }).start();
            }
        });


        adapter = new TheImageAdapter();
        adapter.setData(bitmapList);

        //合成的视频，直接使用待选择的照片
        if (sourceList != null && sourceList.size() > 0) {
            LogUtils.e(TAG, "合成的视频，就直接使用本地的图片===================>" + defaultCover);
            if (!TextUtils.isEmpty(defaultCover)) {
                // getDefaultIndex returns 0 when the cover is not among the sources, so the
                // selection falls back to the first picture while the preview shows the default
                // cover file.
                int corverIndex = getDefaultIndex(sourceList, defaultCover);
                if (corverIndex >= 0) {
                    selectedIndex = corverIndex;
                    selectBitmap = BitmapFactory.decodeFile(defaultCover);
                    vImage.setImageBitmap(selectBitmap);
                }
            } else {
                //默认第一张图片
                selectedIndex = 0;
                selectBitmap = BitmapFactory.decodeFile(sourceList.get(0));
                vImage.setImageBitmap(selectBitmap);
            }

            // Decodes every source picture off the main thread and posts each to the adapter in
            // order, so thumbnail positions match sourceList indices. A picture that fails to
            // decode is added as null.
            new Thread() {
                @Override
                public void run() {
                    super.run();
                    List<Bitmap> dataList = new ArrayList<>();
                    for (int i = 0; i < sourceList.size(); i++) {
                        Bitmap decodeFile = BitmapFactory.decodeFile(sourceList.get(i));
                        dataList.add(decodeFile);
                        mHandler.post(new Runnable() {
                            @Override
                            public void run() {
                                adapter.addData(decodeFile);
                                adapter.notifyDataSetChanged();
                            }
                        });
                    }

                }
            }.start();
        } else {
            LogUtils.e(TAG, "解析视频中的图片 videoPath=" + videoPath);
            LogUtils.e(TAG, "解析视频中的图片 defaultCover=" + defaultCover);
            LogUtils.e(TAG, "解析视频中的图片 selectedIndex=" + selectedIndex);

            if (!TextUtils.isEmpty(defaultCover)) {
                selectBitmap = BitmapFactory.decodeFile(defaultCover);
                vImage.setImageBitmap(selectBitmap);
            }

            //如果是自己录制的视频，走这里
            Task task = new Task(this, mHandler);
            task.start();
        }
        LogUtils.e(TAG, "=====完毕！！！");
        vRecyclerView.setAdapter(adapter);
    }

    /**
     * Returns the index of the first path equal to defaultCover, -1 for an empty cover or list,
     * and 0 when no path matches. For example, the list [a, b, c] with cover b gives 1, and cover
     * d gives 0.
     */
    public int getDefaultIndex(List<String> vList, String defaultCover) {
        if (TextUtils.isEmpty(defaultCover)) {
            return -1;
        }

        if (vList == null || vList.size() <= 0) {
            return -1;
        }

        for (int i = 0; i < vList.size(); i++) {
            String videoPath = vList.get(i);
            if (defaultCover.equals(videoPath)) {
                return i;
            }
        }
        return 0;
    }


    @Override
    protected void onResume() {
        super.onResume();
        LogUtils.e(TAG, "onResume()");
    }

    /**
     * Samples thumbnail frames from the video on its own thread. It reads the activity and handler
     * through weak references and stops early if the activity reference is cleared.
     */
    class Task extends Thread {
        WeakReference<TCVideoCoverActivity> host;
        WeakReference<Handler> handler;

        public Task(TCVideoCoverActivity activity, Handler h) {
            host = new WeakReference<>(activity);
            handler = new WeakReference<>(h);
        }

        @Override
        public void run() {
            loadList();
        }

        void loadList() {
            TCVideoCoverActivity activity = host.get();
            if (activity == null) return;

            String path = activity.videoPath;

            LogUtils.e(TAG, "path=" + path);
            MediaMetadataRetriever retriever = new MediaMetadataRetriever();
            retriever.setDataSource(path);
            // Duration metadata is in milliseconds; missing metadata leaves duration at 0.
            String v = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
            int duration = 0;
            if (!TextUtils.isEmpty(v)) {
                duration = Integer.parseInt(v) - 0;
            }

            //视频太小，不必分析了
            if (duration < 100) {
                Handler handler1 = handler.get();
                if (handler1 != null) {
                    handler1.post(() -> {
                        Toast.makeText(activity, "视频太短啦！", Toast.LENGTH_SHORT).show();
                    });
                }
            } else if (duration < 1000) {
                // Shorter clips are sampled every 100 ms, e.g. 600 ms gives 6 frames.
                DEFAULT_DURATION = 100;
            }


            // Caps the strip at 15 thumbnails: 25000 ms with a 1000 ms step gives min(15, 25) =
            // 15, and 8000 ms gives 8.
            int count = Math.min(15, duration / DEFAULT_DURATION);

            Handler handler1 = handler.get();

            if (handler1 != null) {
                LogUtils.e(TAG, "会显示的图片数量count=====>" + count);
                for (int i = 0; i < count; i++) {
                    // getFrameAtTime takes microseconds, hence the factor 1000L. For 25000 ms and
                    // 15 frames the step is 25000 / 15 = 1666 ms, so frame i is taken at i *
                    // 1666000 µs, starting at 0.
                    Bitmap bitmap = retriever.getFrameAtTime(duration / count * 1000L * i);
                    // A frame that cannot be read is left out of the list.
                    if (bitmap != null) {
                        LogUtils.e(TAG, "width=" + bitmap.getWidth() + "  height=" + bitmap.getHeight());

                        // Frames up to 1000 px on both sides go to the adapter unchanged; larger
                        // ones are scaled first.
                        if (bitmap.getWidth() <= 1000 && bitmap.getHeight() <= 1000) {
                            handler1.post(() -> {
                                adapter.addData(bitmap);
                            });
                        } else {
                            //图片太大了，压缩下，不然显示不出来
                            int target = 480;
                            int min = Math.min(bitmap.getWidth(), bitmap.getHeight());
                            // Ratio of 480 to the shorter side, e.g. 1920x1080 gives 480 / 1080 ≈
                            // 0.444.
                            float scale = (target + 0f) / min;

                            LogUtils.e(TAG, "图片裁剪比例：" + scale);

                            Bitmap bitmap1 = BitmapUtils.scaleBitmap(bitmap, scale);
                            handler1.post(() -> {
                                adapter.addData(bitmap1);
                            });
                        }
                    }

                    // This runnable is posted after every addData for the earlier frames, so on
                    // the main queue it runs once all thumbnails are in the list. It is queued
                    // even when the last frame was unreadable.
                    if (i == count - 1) {
                        handler1.post(() -> {
                            LogUtils.e(TAG, "adapter.getItemCount()==" + adapter.getItemCount());
                            adapter.notifyItemRangeChanged(0, count - 1);

                            // Index 0 selects the first thumbnail, and an index from 1 up to the
                            // list size selects that one; an index past the list keeps the current
                            // preview.
                            if (selectedIndex == 0 && !adapter.list.isEmpty()) {
                                selectedIndex = 0;
                                selectBitmap = adapter.list.get(selectedIndex);
                                vImage.setImageBitmap(selectBitmap);
                            }

                            if (selectedIndex >= 1 && selectedIndex < adapter.list.size()) {
                                selectBitmap = adapter.list.get(selectedIndex);
                                vImage.setImageBitmap(selectBitmap);
                            }

                            adapter.notifyItemChanged(selectedIndex);
                        });
                    }
                }
            }
        }
    }

    /**
     * Holds thumbnails in display order and marks the one at selectedIndex with a red border;
     * positions double as stable IDs.
     */
    class TheImageAdapter extends RecyclerView.Adapter<TheImageAdapter.ImageViewHolder> {

        private List<Bitmap> list = new ArrayList<>();

        public void setData(List<Bitmap> d) {
            list.addAll(d);
        }

        /**
         * Notifies only the appended position; callers must add in order on the main thread so
         * positions stay aligned with frame or source order.
         */
        public void addData(Bitmap d) {
            list.add(d);
            notifyItemChanged(list.size() - 1);
        }

        @NonNull
        @Override
        public ImageViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View imgView = LayoutInflater.from(TCVideoCoverActivity.this).inflate(R.layout.item_video_cover, parent, false);
            ImageViewHolder holder = new ImageViewHolder(imgView);
            holder.setIsRecyclable(false);
            return holder;
        }

        @Override
        public void onBindViewHolder(@NonNull ImageViewHolder holder, int position) {
            if (position == selectedIndex) {
                firstCome = true;

                holder.itemView.setBackgroundResource(R.drawable.selected_red_bg_border);
            } else {
                holder.itemView.setBackgroundResource(R.drawable.selected_translucent_bg_border);
            }
            Bitmap bitmap = list.get(position);
            holder.getImageView().setImageBitmap(bitmap);
            // Tapping a thumbnail makes it both the preview and the selection. It then rebinds the
            // old and new positions so only the new one keeps the red border.
            holder.itemView.setOnClickListener(v -> {
                selectBitmap = bitmap;
                vImage.setImageBitmap(bitmap);

                int old = selectedIndex;
                selectedIndex = position;
                LogUtils.e(TAG, "--->p=" + position);
                notifyItemChanged(old);
                notifyItemChanged(selectedIndex);
            });
        }

        @Override
        public int getItemCount() {
            return list.size();
        }

        @Override
        public long getItemId(int position) {
            // Position as ID suits setHasStableIds(true) because items are only appended, never
            // removed or reordered.
            return position;
        }

        @Override
        public int getItemViewType(int position) {
            return 1;
        }

        public class ImageViewHolder extends RecyclerView.ViewHolder {

            ImageView imageView;

            public ImageView getImageView() {
                return imageView;
            }

            public ImageViewHolder(@NonNull View itemView) {
                super(itemView);
                imageView = itemView.findViewById(R.id.ugc_cover_image);
            }
        }

    }
}
