/*
 * Adapter over the pasters added so far, reusing the base adapter's footer and click handling. On
 * each bind a row decodes its icon from the file path and gets a 4-px red border only when it is
 * at mCurrentSelectedPos.
 */
package com.tencent.qcloud.ugckit.module.effect.paster;

import android.content.Context;
import android.graphics.BitmapFactory;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.tencent.qcloud.ugckit.R;
import com.tencent.qcloud.ugckit.module.effect.BaseRecyclerAdapter;

import java.util.List;

import de.hdodenhof.circleimageview.CircleImageView;

/** The pasters added so far, by icon, the selected one ringed. */
public class AddPasterAdapter extends BaseRecyclerAdapter<TCPasterInfo> {
    private final Context mContext;
    /**
     * -1 means nothing is selected, since no row has that position.
     */
    private int mCurrentSelectedPos = -1;

    public AddPasterAdapter(List<TCPasterInfo> list, Context context) {
        super(list);
        mContext = context;
    }

    public void setCurrentSelectedPos(int pos) {
        mCurrentSelectedPos = pos;
        // Rebinds every row so the previously selected one loses its ring.
        notifyDataSetChanged();
    }

    @Override
    protected RecyclerView.ViewHolder onCreateItemViewHolder(ViewGroup parent) {
        return new IconHolder(LayoutInflater.from(mContext).inflate(R.layout.item_add, parent, false));
    }

    @Override
    protected void onBindItemViewHolder(RecyclerView.ViewHolder holder, int position) {
        CircleImageView icon = holder.itemView.findViewById(R.id.add_paster_image);
        // decodeFile gives null for an unreadable file, which leaves the icon without an image.
        icon.setImageBitmap(BitmapFactory.decodeFile(mData.get(position).getIconPath()));
        // The width is set on every bind because holders are reused; 0 hides the border on rows
        // that are not selected.
        icon.setBorderWidth(position == mCurrentSelectedPos ? 4 : 0);
        icon.setBorderColor(mContext.getResources().getColor(R.color.ugckit_red));
    }

    static class IconHolder extends RecyclerView.ViewHolder {
        IconHolder(View itemView) {
            super(itemView);
        }
    }
}
