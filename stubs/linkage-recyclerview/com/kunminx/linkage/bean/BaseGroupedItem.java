// Replaces kunminx linkage-recyclerview's BaseGroupedItem: one row of the secondary list, a group header or an item.
package com.kunminx.linkage.bean;

import java.io.Serializable;

public abstract class BaseGroupedItem<T extends BaseGroupedItem.ItemInfo> implements Serializable {

    public boolean isHeader;
    public T info;
    public String header;

    public BaseGroupedItem(T info) {
        this.info = info;
    }

    public static class ItemInfo implements Serializable {

        private final String title;
        private final String group;

        public ItemInfo(String title, String group) {
            this.title = title;
            this.group = group;
        }

        public String getTitle() {
            return title;
        }

        public String getGroup() {
            return group;
        }
    }
}
