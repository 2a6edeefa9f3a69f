package com.bralatec.lib_base.bean.label;

/**
 * A topic label as search and pickers show it: cover picture, how many moments and snippets carry
 * it, and the keyword it was found by.
 */
public class SearchLabelEntity extends LabelEntity {
    private String imageUrl;
    private String cover;
    private String summary;
    private String uri;
    private int momentCount;
    private int snippetCount;
    private String searchKeyword;
    private transient boolean selected;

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

    public String getSearchKeyword() {
        return searchKeyword;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
