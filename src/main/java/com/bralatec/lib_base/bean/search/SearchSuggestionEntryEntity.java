package com.bralatec.lib_base.bean.search;

import com.bralatec.lib_base.bean.base.BaseEntity;

/**
 * A word offered while the user types a search: the word and its short Chinese meaning.
 */
public class SearchSuggestionEntryEntity extends BaseEntity {
    private String word;
    private String meaning;

    public String getWord() {
        return word;
    }

    public String getMeaning() {
        return meaning;
    }
}
