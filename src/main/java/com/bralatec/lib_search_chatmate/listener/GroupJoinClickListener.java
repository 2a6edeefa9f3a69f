/*
 * Callback for a join tap in a SearchGroupAdapter row, given the view and position.
 */
package com.bralatec.lib_search_chatmate.listener;

import android.view.View;

import com.bralatec.lib_search_chatmate.adapter.SearchGroupAdapter;

public interface GroupJoinClickListener {
    void onJoinClick(SearchGroupAdapter adapter, View view, int pos);
}
