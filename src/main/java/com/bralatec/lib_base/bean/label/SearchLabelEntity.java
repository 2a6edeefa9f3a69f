package com.bralatec.lib_base.bean.label;

import com.bralatec.lib_base.bean.base.BaseEntity;

/**
 * A topic label as search and pickers show it, with how many moments and snippets carry it.
 */
public class SearchLabelEntity extends BaseEntity {
    private String name;
    private String imageUrl;
    private String cover;
    private String summary;
    private String uri;
    private int momentCount;
    private int snippetCount;
    private transient boolean selected;

    public String getName() {
        return name;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public String getCover() {
        return cover;
    }

    public String getSummary() {
        return summary;
    }

    public String getUri() {
        return uri;
    }

    public int getMomentCount() {
        return momentCount;
    }

    public int getSnippetCount() {
        return snippetCount;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
