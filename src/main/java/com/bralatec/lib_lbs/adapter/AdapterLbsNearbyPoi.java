/*
 * Binds a list of map POI items into rows that show each item's title and a concatenated
 * region-plus-snippet address. It marks one row as selected by POI id: the chosen row gets a
 * visible point icon and highlight text color, while all other rows get the icon hidden and the
 * default color.
 */
package com.bralatec.lib_lbs.adapter;

import android.widget.TextView;

import com.amap.api.services.core.PoiItem;
import com.blankj.utilcode.util.ColorUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.tencent.cos.xml.utils.StringUtils;
import com.bralatec.lib_common.utils.TextViewUtils;
import com.bralatec.lib_lbs.R;

public class AdapterLbsNearbyPoi extends BaseQuickAdapter<PoiItem, BaseViewHolder> {

    /**
     * POI id of the highlighted row; callers may set it, and an empty value is filled in during
     * binding.
     */
    public String selectedId;
    public AdapterLbsNearbyPoi(int layoutResId) {
        super(R.layout.adapter_lbs_nearby_poi);
        selectedId = "";
    }

    @Override
    protected void convert(BaseViewHolder holder, PoiItem poiItem) {
        TextView tvName = holder.getView(R.id.lbsTvPlaceName);
        TextViewUtils.setMidBold(tvName);
        // When nothing is selected yet, the first item bound takes the selection, so an empty
        // selectedId means the first row drawn is highlighted.
        if (StringUtils.isEmpty(selectedId)){
            selectedId = poiItem.getPoiId();
        }
        if (poiItem.getPoiId().equals(selectedId)){
            holder.setVisible(R.id.lbsIvPoint , true);
            holder.setTextColor(R.id.lbsTvPlaceName , ColorUtils.getColor(R.color.color_ff7385));
        }else {
            holder.setVisible(R.id.lbsIvPoint , false);
            holder.setTextColor(R.id.lbsTvPlaceName , ColorUtils.getColor(R.color.color_333));
        }
        // Joins the region parts and snippet with no separator, e.g. a province, city, district
        // and street are run together into one string.
        String addressName = poiItem.getProvinceName() + poiItem.getCityName() + poiItem.getAdName() + poiItem.getSnippet();
        holder.setText(R.id.lbsTvPlaceName , poiItem.getTitle());
        holder.setText(R.id.lbsTvPlaceAddress , addressName);
    }


}
