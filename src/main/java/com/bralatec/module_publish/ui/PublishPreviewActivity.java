/*
 * Pages through PublishItemEntity items horizontally. The list travels as a Serializable ArrayList
 * extra, each page loads the item's image, or its video when it has no image, into one ImageView
 * with Glide, and PagerSnapHelper snaps one page at a time. After the adapter is set, the pager
 * jumps to the first item marked current.
 */
package com.bralatec.module_publish.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.PagerSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.bralatec.lib_base.bean.publish.PublishItemEntity;
import com.bralatec.module_publish.R;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.ArrayList;
import java.util.List;

/**
 * Shows the post's pictures (or its video's cover frame) one page each, opening at the current one.
 */
public class PublishPreviewActivity extends AppCompatActivity {
    static final String KEY_ITEMS = "items";

    public static Intent intent(Context context, List<PublishItemEntity> items) {
        Intent intent = new Intent(context, PublishPreviewActivity.class);
        // Copied into an ArrayList so the extra is Serializable; items must not be null, or the
        // copy throws.
        intent.putExtra(KEY_ITEMS, new ArrayList<>(items));
        return intent;
    }

    @SuppressWarnings("unchecked")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.publish_activity_preview);
        // A missing extra becomes an empty list, so the pager shows nothing instead of failing.
        List<PublishItemEntity> items = (List<PublishItemEntity>) getIntent().getSerializableExtra(KEY_ITEMS);
        if (items == null) {
            items = new ArrayList<>();
        }
        RecyclerView pager = findViewById(R.id.publish_preview_pager);
        pager.setLayoutManager(new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false));
        new PagerSnapHelper().attachToRecyclerView(pager);
        pager.setAdapter(new BaseQuickAdapter<PublishItemEntity, BaseViewHolder>(R.layout.publish_item_preview, items) {
            @Override
            protected void convert(BaseViewHolder holder, PublishItemEntity item) {
                ImageView image = holder.getView(R.id.publish_preview_image);
                // A null or empty image falls back to the video source.
                Glide.with(image).load(TextUtils.isEmpty(item.image) ? item.video : item.image).into(image);
            }
        });
        // Only the first item with current set is used; if none is set, the pager stays at page 0.
        for (int i = 0; i < items.size(); i++) {
            if (items.get(i).current) {
                pager.scrollToPosition(i);
                break;
            }
        }
        findViewById(R.id.publish_preview_close).setOnClickListener(v -> finish());
    }
}
