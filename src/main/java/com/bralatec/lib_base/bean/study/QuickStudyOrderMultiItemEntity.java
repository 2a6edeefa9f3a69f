package com.bralatec.lib_base.bean.study;

import com.chad.library.adapter.base.entity.MultiItemEntity;

/**
 * A row of the quick-study order list: 1 a category, 2 its course, 3 no plan.
 */
public class QuickStudyOrderMultiItemEntity implements MultiItemEntity {
    private final int itemType;
    public final Object obj;

    public QuickStudyOrderMultiItemEntity(int itemType) {
        this(itemType, null);
    }

    public QuickStudyOrderMultiItemEntity(int itemType, Object obj) {
        this.itemType = itemType;
        this.obj = obj;
    }

    @Override
    public int getItemType() {
        return itemType;
    }
}
