/*
 * User result page: each row shows the user name, with "已关注" under it when the user is followed,
 * and a tap opens that user's center page by its string id. Passing false to the constructor turns
 * off load more, because the base reads the flag in initView.
 */
package com.bralatec.module_search.fragment;

import com.bralatec.lib_base.bean.user.CommonFriendUserEntity;
import com.bralatec.lib_common.router.RouterUserCenter;

/**
 * Users whose name holds the keyword; a tap opens the user's page.
 */
public class SearchUserFragment extends SearchResultListFragment {

    public SearchUserFragment() {
    }

    public SearchUserFragment(boolean loadMoreEnabled) {
        this.loadMoreEnabled = loadMoreEnabled;
    }

    @Override
    protected void request(String keyword, int page, int size) {
        viewModel.searchUsers(keyword, page, size);
    }

    @Override
    protected String title(Object item) {
        return ((CommonFriendUserEntity) item).getUserName();
    }

    @Override
    protected String subtitle(Object item) {
        return ((CommonFriendUserEntity) item).isFollow() ? "已关注" : "";
    }

    @Override
    protected void open(Object item) {
        RouterUserCenter.navigateUserCenterScreen(((CommonFriendUserEntity) item).getUserIdString());
    }
}
