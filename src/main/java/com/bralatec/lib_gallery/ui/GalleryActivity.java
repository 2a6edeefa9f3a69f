/*
 * Shows the device's pictures and videos a folder at a time, in a four-column grid. Each picked
 * item is marked with its 1-based place in the picked list. picked is the single state: the
 * adapter, the done button and the result all read it, and items are matched by path. Picture
 * folders arrive through the helper's listener; video folders are appended after them, and the
 * first folder is shown. Done numbers the picked items and returns them.
 */
package com.bralatec.lib_gallery.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.loader.app.LoaderManager;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bralatec.lib_base.bean.gallery.GalleryFolder;
import com.bralatec.lib_base.bean.gallery.GalleryItem;
import com.bralatec.lib_gallery.util.GalleryFileGetHelper;
import com.bralatec.module_publish.R;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.ArrayList;
import java.util.List;

/**
 * Picks pictures and videos of the device: a folder at a time, up to a maximum, in the order
 * tapped; items handed in are picked already. The result is the picked list under RESULT_KEY.
 */
public class GalleryActivity extends AppCompatActivity {
    public static final String PARAM_ITEMS_KEY = "gallery_param_items";
    public static final String PARAM_MAX_COUNT_KEY = "gallery_param_max_count";
    public static final String RESULT_KEY = "gallery_result_items";

    final List<GalleryFolder> folders = new ArrayList<>();
    final ArrayList<GalleryItem> picked = new ArrayList<>();
    int maxCount;
    BaseQuickAdapter<GalleryItem, BaseViewHolder> adapter;
    TextView folderView;
    TextView doneView;

    @SuppressWarnings("unchecked")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        DataBindingUtil.setContentView(this, R.layout.gallery_activity);
        // Without the extra, up to 9 items can be picked.
        maxCount = getIntent().getIntExtra(PARAM_MAX_COUNT_KEY, 9);
        // Items handed in start picked, in their given order. They are later matched to loaded
        // items by path, not by identity.
        List<GalleryItem> given = (List<GalleryItem>) getIntent().getSerializableExtra(PARAM_ITEMS_KEY);
        if (given != null) {
            picked.addAll(given);
        }
        folderView = findViewById(R.id.gallery_folder);
        doneView = findViewById(R.id.gallery_done);
        adapter = new BaseQuickAdapter<GalleryItem, BaseViewHolder>(R.layout.gallery_item) {
            @Override
            protected void convert(BaseViewHolder holder, GalleryItem item) {
                // The item's place in picked gives its number: the third picked item shows "3",
                // and an unpicked item shows an empty string.
                int order = indexOf(item);
                holder.setText(R.id.gallery_item_check, order < 0 ? "" : String.valueOf(order + 1));
                holder.setGone(R.id.gallery_item_video, !item.isVideo());
                Glide.with(holder.itemView).load(item.path).into((android.widget.ImageView) holder.getView(R.id.gallery_item_image));
            }
        };
        adapter.setOnItemClickListener((a, view, position) -> toggle(adapter.getItem(position)));
        RecyclerView list = findViewById(R.id.gallery_list);
        list.setLayoutManager(new GridLayoutManager(this, 4));
        list.setAdapter(adapter);
        // The folder picker gets the same folders list, and showFolder then shows whichever folder
        // it left marked selected.
        folderView.setOnClickListener(v -> new GalleryFolderPicker(this).setData(folders).setCallback(this::showFolder).show());
        doneView.setOnClickListener(v -> done());
        findViewById(R.id.gallery_back).setOnClickListener(v -> finish());
        // Called before loading, so the button already counts the handed-in items.
        updateDone();
        GalleryFileGetHelper helper = GalleryFileGetHelper.getInstance();
        helper.getPictures(this, new GalleryFileGetHelper.OnLoadFinishedlistener() {
            @Override
            public void onLoadImageListener(List<GalleryFolder> loaded) {
                folders.clear();
                folders.addAll(loaded);
                // Video folders from getLocalAllVideo go after the picture folders, so folder 0 is
                // always a picture folder when any exist.
                folders.addAll(helper.getLocalAllVideo(GalleryActivity.this));
                if (!folders.isEmpty()) {
                    // Marks the first folder so showFolder has one to show. If nothing loaded, the
                    // grid stays empty.
                    folders.get(0).selected = true;
                }
                showFolder(folders);
            }

            @Override
            public void onLoadVideoListener(List<GalleryFolder> loaded) {
            }
        });
        // Starts the load under loader id 1, with the helper as the loader's callbacks.
        LoaderManager.getInstance(this).initLoader(1, null, helper);
    }

    int indexOf(GalleryItem item) {
        for (int i = 0; i < picked.size(); i++) {
            // Picked items with a null path never match, so tapping their loaded twin adds it
            // again instead of removing it.
            if (picked.get(i).path != null && picked.get(i).path.equals(item.path)) {
                return i;
            }
        }
        return -1;
    }

    /** Shows the folder marked selected. */
    void showFolder(List<GalleryFolder> all) {
        // The first selected folder is shown. If none is marked, the grid and the title stay as
        // they were.
        for (GalleryFolder folder : all) {
            if (folder.selected) {
                // A folder without a name is shown under the "all" label.
                folderView.setText(folder.name == null ? getString(R.string.gallery_all) : folder.name);
                adapter.setList(folder.items);
                return;
            }
        }
    }

    /**
     * Picks or unpicks one item. A video is picked alone; pictures go up to the maximum.
     */
    void toggle(GalleryItem item) {
        int index = indexOf(item);
        if (index >= 0) {
            picked.remove(index);
        } else if (item.isVideo() || (!picked.isEmpty() && picked.get(0).isVideo())) {
            picked.clear();
            picked.add(item);
        } else if (picked.size() < maxCount) {
            picked.add(item);
        }
        // Refreshes the whole grid, because removing one item shifts the number shown on every
        // later item.
        adapter.notifyDataSetChanged();
        updateDone();
    }

    void updateDone() {
        doneView.setEnabled(!picked.isEmpty());
        // The label is formatted with the picked count and the maximum, for example 3 and 9.
        doneView.setText(getString(R.string.gallery_done, picked.size(), maxCount));
    }

    void done() {
        for (int i = 0; i < picked.size(); i++) {
            // Each item gets a 0-based index and a 1-based order string just before the list is
            // returned.
            picked.get(i).index = i;
            picked.get(i).order = String.valueOf(i + 1);
        }
        setResult(Activity.RESULT_OK, new Intent().putExtra(RESULT_KEY, picked));
        finish();
    }
}
