/*
 * A dialog that lists GalleryFolder entries in a RecyclerView and lets the user select exactly one
 * of them. setData may run before or after onCreate: update does nothing until the list view
 * exists, and onCreate calls it again. Each row binding receives this dialog as its vm, so a row
 * tap reaches clickItem. clickItem changes the selection, reports the whole list and closes the
 * dialog.
 */
package com.bralatec.lib_gallery.ui;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.bralatec.lib_base.bean.gallery.GalleryFolder;
import com.bralatec.lib_common.ui.viewholder.BindingViewHolder;
import com.bralatec.module_publish.R;
import com.bralatec.module_publish.databinding.GalleryItemFolderBinding;

import java.util.List;

public class GalleryFolderPicker extends Dialog {

    private RecyclerView vList;
    private List<GalleryFolder> mData;
    private Callback mCallback;
    /**
     * The list is kept by reference, so clickItem later changes the selected flags on the caller's
     * own GalleryFolder objects.
     */
    public GalleryFolderPicker setData(List<GalleryFolder> data) {
        this.mData = data;
        update();
        return this;
    }
    public GalleryFolderPicker setCallback(Callback callback) {
        this.mCallback = callback;
        return this;
    }
    public GalleryFolderPicker(Context context) {
        super(context);
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.gallery_folder_dialog);
        // Tapping the area outside the list closes the dialog without a selection.
        findViewById(R.id.gallery_folder_margin).setOnClickListener(v -> dismiss());
        vList = findViewById(R.id.gallery_folder_list);
        update();
    }
    @Override
    protected void onStart() {
        super.onStart();
        // Set in onStart, once the window exists, so the list hangs full-width from the top with a
        // transparent background and no dimming.
        getWindow().getAttributes().horizontalMargin = 0;
        getWindow().getAttributes().gravity = Gravity.TOP;
        getWindow().getAttributes().width = ViewGroup.LayoutParams.MATCH_PARENT;
        getWindow().getAttributes().height = ViewGroup.LayoutParams.WRAP_CONTENT;
        getWindow().getAttributes().dimAmount = 0;
        getWindow().setBackgroundDrawable(new ColorDrawable(0));
    }
    /**
     * The adapter is created only once, on the first call. Setting it again on later calls makes
     * the RecyclerView rebind every row against the current mData.
     */
    void update() {
        if (vList == null) return;
        RecyclerView.Adapter adapter = vList.getAdapter();
        if (adapter == null) {
            adapter = new RecyclerView.Adapter() {
                @Override
                public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                    View view = getLayoutInflater().inflate(R.layout.gallery_item_folder, parent, false);
                    return new BindingViewHolder(view);
                }
                @Override
                public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
                    BindingViewHolder holder2 = (BindingViewHolder) holder;
                    GalleryItemFolderBinding binding = (GalleryItemFolderBinding) holder2.getDataBinding();
                    // A row whose view has no data binding is left unbound instead of failing the
                    // cast chain.
                    if (binding == null) return;
                    binding.setIt(mData.get(position));
                    binding.setVm(GalleryFolderPicker.this);
                }
                @Override
                public int getItemCount() {
                    return mData == null ? 0 : mData.size();
                }
            };
        }
        vList.setAdapter(adapter);
    }
    /**
     * Tapping the folder that is already selected only closes the dialog, without calling back.
     * Otherwise the old flags are cleared before the new one is set, so exactly one folder stays
     * selected.
     */
    public void clickItem(GalleryFolder item) {
        if (!item.selected) {
            for (GalleryFolder it : mData) it.selected = false;
            item.selected = true;
            if (mCallback != null) {
                mCallback.onResult(mData);
            }
        }
        dismiss();
    }
    public interface Callback {
        void onResult(List<GalleryFolder> folders);
    }

}
