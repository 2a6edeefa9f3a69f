package com.bralatec.lib_base.bean.label;

/**
 * A topic label as search lists it: cover picture, how many moments and snippets carry it, and
 * the keyword it was found by.
 */
public class SearchLabelEntity extends LabelEntity {
    private String imageUrl;
    private int momentCount;
    private int snippetCount;
    private String searchKeyword;

    public String getName() {
        return name;
    }

    public String getImageUrl() {
        return imageUrl;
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
}
