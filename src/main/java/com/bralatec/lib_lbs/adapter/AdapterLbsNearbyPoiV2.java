/*
 * Binds LbsLocation entries into the same nearby-place row layout, showing each entry's name and
 * address. It highlights the row whose POI id equals selectedId and draws every other row plainly;
 * unlike the first-item rule elsewhere, nothing is chosen automatically.
 */
package com.bralatec.lib_lbs.adapter;

import android.text.TextUtils;
import android.widget.TextView;

import com.blankj.utilcode.util.ColorUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.bralatec.lib_base.bean.address.LbsLocation;
import com.bralatec.lib_common.utils.TextViewUtils;
import com.bralatec.lib_lbs.R;

public class AdapterLbsNearbyPoiV2 extends BaseQuickAdapter<LbsLocation, BaseViewHolder> {

    /**
     * POI id of the highlighted row; it starts empty, and while it stays empty no row is
     * highlighted.
     */
    public String selectedId;
    public AdapterLbsNearbyPoiV2() {
        super(R.layout.adapter_lbs_nearby_poi);
        selectedId = "";
    }

    @Override
    protected void convert(BaseViewHolder holder, LbsLocation lbsLocation) {
        TextView tvName = holder.getView(R.id.lbsTvPlaceName);
        TextViewUtils.setMidBold(tvName);
        // An entry with an empty POI id is never highlighted, even when selectedId is also empty.
        if (!TextUtils.isEmpty(lbsLocation.getPoiId()) && lbsLocation.getPoiId().equals(selectedId)){
            holder.setVisible(R.id.lbsIvPoint, true);
            holder.setTextColor(R.id.lbsTvPlaceName, ColorUtils.getColor(R.color.color_ff7385));
        } else {
            holder.setVisible(R.id.lbsIvPoint, false);
            holder.setTextColor(R.id.lbsTvPlaceName, ColorUtils.getColor(R.color.color_333));
        }

        holder.setText(R.id.lbsTvPlaceName, lbsLocation.getName());
        holder.setText(R.id.lbsTvPlaceAddress, lbsLocation.address);
    }


}
