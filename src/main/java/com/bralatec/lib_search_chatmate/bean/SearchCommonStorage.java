package com.bralatec.lib_search_chatmate.bean;

/**
 * The keyword of the search in progress, shared by the search box and every result page.
 */
public class SearchCommonStorage {
    public static String keyword = "";
}
