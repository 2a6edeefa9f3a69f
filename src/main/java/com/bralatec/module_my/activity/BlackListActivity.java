/*
 * The list is a RecyclerView built in code and added to the binding's root. One adapter feeds it
 * and shows each user's name in a stock one-line row. load fetches the whole list once when the
 * screen opens. Removing a user calls the backend and drops the row only after success, so a
 * failed call leaves the row and shows the error. After a removal the adapter's list is edited in
 * place rather than loaded again.
 */
package com.bralatec.module_my.activity;

import android.os.Bundle;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.rxjava.rxlife.RxLife;
import com.bralatec.lib_base.base.BaseActivity;
import com.bralatec.lib_base.base.BaseViewModel;
import com.bralatec.lib_base.base.UserManager;
import com.bralatec.lib_base.bean.user.UserProfileEntity;
import com.bralatec.lib_base.net.error.ErrorHandler;
import com.bralatec.lib_base.net.error.ExceptionHandel;
import com.bralatec.module_login.R;
import com.bralatec.module_login.databinding.MyActivityBlackNameBinding;

/**
 * The users the user blocked; tapping one takes them off the list.
 */
public class BlackListActivity extends BaseActivity<MyActivityBlackNameBinding, BaseViewModel> {

    /**
     * The stock Android one-line layout is used, so the name goes into its text1 view.
     */
    private final BaseQuickAdapter<UserProfileEntity, BaseViewHolder> mAdapter =
            new BaseQuickAdapter<UserProfileEntity, BaseViewHolder>(android.R.layout.simple_list_item_1) {
                @Override
                protected void convert(BaseViewHolder holder, UserProfileEntity item) {
                    holder.setText(android.R.id.text1, item.getUserName());
                }
            };

    @Override
    public int layoutId() {
        return R.layout.my_activity_black_name;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        RecyclerView list = new RecyclerView(this);
        list.setLayoutManager(new LinearLayoutManager(this));
        list.setAdapter(mAdapter);
        ((ViewGroup) binding.getRoot()).addView(list, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        // A single tap removes the user with no confirmation; the position is turned into the item
        // before the call.
        mAdapter.setOnItemClickListener((adapter, view, position) -> remove(mAdapter.getItem(position)));
        load();
    }

    private void load() {
        // setList replaces the whole adapter list with the fetched users.
        viewModel.getModel().getBlackList()
                .to(RxLife.toMain(this))
                .subscribe(mAdapter::setList, e -> ErrorHandler.showErrorMessage(ExceptionHandel.handleException(e)));
    }

    private void remove(UserProfileEntity user) {
        // The blocked user's id goes first and the current user's id second. On success the row is
        // removed by its item, not by position.
        viewModel.getModel().moveUserFromBlacklist(user.getUserIdString(), UserManager.getInstance().getUserIdString())
                .to(RxLife.toMain(this))
                .subscribe(s -> mAdapter.remove(user), e -> ErrorHandler.showErrorMessage(ExceptionHandel.handleException(e)));
    }
}
