package com.bralatec.lib_common.ui.viewholder;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

/**
 * A list row holder keeping the row's view binding.
 */
public class ViewHolder extends RecyclerView.ViewHolder {

    public final ViewBinding binding;

    public ViewHolder(@NonNull ViewBinding binding) {
        super(binding.getRoot());
        this.binding = binding;
    }
}
