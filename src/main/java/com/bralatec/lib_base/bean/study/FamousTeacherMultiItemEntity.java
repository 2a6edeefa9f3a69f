package com.bralatec.lib_base.bean.study;

import com.chad.library.adapter.base.entity.MultiItemEntity;

/**
 * A row of the famous-teacher study home: its type, what it shows (obj), a row state such as
 * expanded (extra) and its rank among rows of its type (typeIndex).
 */
public class FamousTeacherMultiItemEntity implements MultiItemEntity {
    private final int itemType;
    private final Object obj;
    private Object extra;
    private int typeIndex;

    public FamousTeacherMultiItemEntity(int itemType, Object obj) {
        this.itemType = itemType;
        this.obj = obj;
    }

    @Override
    public int getItemType() {
        return itemType;
    }

    public Object getObj() {
        return obj;
    }

    public Object getExtra() {
        return extra;
    }

    public void setExtra(Object extra) {
        this.extra = extra;
    }

    public int getTypeIndex() {
        return typeIndex;
    }

    public void setTypeIndex(int typeIndex) {
        this.typeIndex = typeIndex;
    }
}
