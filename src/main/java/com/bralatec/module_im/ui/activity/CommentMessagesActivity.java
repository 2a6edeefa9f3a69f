/*
 * Lists the user's comment notifications page by page through CommentMessageViewModel, and lets
 * the user delete one after confirming or reply to it from an input dialog. The page field is
 * shared state: refresh resets it to 1, load-more increments it, and initData requests that page
 * with 10 items. The commentData observer reads page to decide whether the accumulated list starts
 * over. Results and failures arrive on LiveData and switch the LoadSir layer over the RecyclerView
 * between content, empty and error states. The screen also closes itself when true is posted on
 * the publish_draft_finish event.
 */
package com.bralatec.module_im.ui.activity;

import android.os.Bundle;
import android.view.View;

import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.hyphenate.easeim.R;
import com.hyphenate.easeim.databinding.ImCommentActivityBinding;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.kingja.loadsir.core.LoadService;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;
import com.bralatec.lib_base.base.BaseActivity;
import com.bralatec.lib_base.bean.message.UserCommentMessageEntity;
import com.bralatec.lib_base.net.error.ErrorHandler;
import com.bralatec.lib_base.route.RouteCenter;
import com.bralatec.lib_base.util.StatusBarUtil;
import com.bralatec.lib_base.util.ToastUtil;
import com.bralatec.lib_common.dialog.ConfirmDialog;
import com.bralatec.lib_common.ui.input.InputDialog;
import com.bralatec.lib_common.utils.CommonToastHelper;
import com.bralatec.lib_common.utils.LoadSirHelper;
import com.bralatec.module_im.adapter.CommentMessageAdapter;
import com.bralatec.module_im.utils.MessageHelperInternal;
import com.bralatec.module_im.vm.CommentMessageViewModel;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public class CommentMessagesActivity extends BaseActivity<ImCommentActivityBinding, CommentMessageViewModel> {

    /**
     * Wraps the RecyclerView; created in initView and used by every state switch in the observers.
     */
    LoadService loadService;
    private CommentMessageAdapter mAdapter;
    /**
     * The page to request, starting at 1; only the refresh listener changes it, always before it
     * calls initData.
     */
    private int page = 1;
    /**
     * Accumulates every page received since the last refresh and is handed to the adapter as a
     * whole on each result.
     */
    private List<UserCommentMessageEntity> commentBeans = new ArrayList<>();


    @Override
    public int layoutId() {
        return R.layout.im_comment_activity;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        StatusBarUtil.setTransparentForWindow(this);
        loadService = LoadSirHelper.inject(binding.imMessageRecyclerview);
        mAdapter = new CommentMessageAdapter(viewModel);
        binding.imMessageRecyclerview.setLayoutManager(new LinearLayoutManager(this));
        binding.imMessageRecyclerview.setAdapter(mAdapter);

        binding.imRefresh.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Incremented before the request so the observer sees page greater than 1 and
                // appends; after pages 1 and 2 of 10 items each, commentBeans holds 20.
                page++;
                initData();
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Resetting to 1 makes the next result clear commentBeans before adding to it.
                page = 1;
                initData();
            }
        });


    }

    @Override
    public void initData() {
        // Requests the current page with a page size of 10.
        viewModel.getAllCommentMessages(page, 10);
    }

    @Override
    public void initViewObservable() {
        super.initViewObservable();
        // Closes this screen when true is posted on this key; false is ignored.
        LiveEventBus.get("publish_draft_finish", Boolean.class).observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean isFinish) {
                if (isFinish) {
                    finish();
                }
            }
        });
        binding.commentTopbar.getLeftImageView().
                setOnClickListener(view -> finish());
        viewModel.commentData.observe(this, list -> {
            // The clear relies on page still holding the value used for the request that produced
            // this list.
            if (page == 1) {
                commentBeans.clear();
            }
            commentBeans.addAll(list);
            // Passes the whole accumulated list each time, not just the newly arrived page.
            mAdapter.setList(commentBeans);
            // Closes whichever of the refresh header or load-more footer is open.
            binding.imRefresh.closeHeaderOrFooter();
            // An empty total shows an empty view whose button routes to the publish page instead
            // of retrying.
            if (commentBeans.size() == 0) {
                LoadSirHelper.showEmptyImStyle(loadService, "发布动态", R.drawable.common_empty_comment, view -> RouteCenter.navigate("/dynamic/publish/home"));
            } else {
                loadService.showSuccess();
            }
        }
        );
        viewModel.commentDataOnFail.observe(this, e -> {
            binding.imRefresh.closeHeaderOrFooter();
            // A business error with code 1000 gets a fixed server-error message; any other error
            // shows its own getMsg text.
            String s = ErrorHandler.isInterestedBusinessError(e, 1000) ? "服务器出错啦，请稍后再试" : e.getMsg();
            LoadSirHelper.showError(loadService, s, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The retry shows a reloading toast and requests the current page again, so a
                    // failed load-more retries the same page number.
                    CommonToastHelper.showReloading();
                    initData();
                }
            });
        });
        mAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            // The menu view asks for confirmation and deletes the notification; the reply button
            // opens an input dialog instead.
            if (view.getId() == R.id.im_comment_menu) {

                ConfirmDialog.newInstance("", "是否删除此条通知", "Ok", "Cancel", new ConfirmDialog.OnYesOrNoClickListener() {
                    @Override
                    public void confirm() {
                        // The item is read when the user confirms, at the position captured when
                        // the menu was tapped.
                        UserCommentMessageEntity temp = (UserCommentMessageEntity) adapter.getItem(position);
                        List<String> ids = new ArrayList<>();
                        ids.add(temp.getId());
                        // Deletion takes a list of ids; here the list holds exactly one.
                        viewModel.deleteMessageComment(ids, adapter, position);
                    }

                    @Override
                    public void cancel() {

                    }
                }).show(getSupportFragmentManager(), "confirmDialog");
            } else if (view.getId() == R.id.im_comment_btn){
                UserCommentMessageEntity item=(UserCommentMessageEntity)adapter.getData().get(position);
                // Replies are blocked when either the subject or the comment has been deleted;
                // each case shows its own centered toast and returns before any dialog is built.
                if (item.isSubjectDeleted()){
                    ToastUtil.showCenter(MessageHelperInternal.getMessageSubjectName(item.getSubject()));
                    return;
                }
                if (item.isDeleted()){
                    ToastUtil.showCenter("该评论已被删除");
                    return;
                }
                // The dialog is created with the commenter's name and 0; the same user response
                // also supplies the id of the user being replied to.
                InputDialog inputDialog = InputDialog.newInstance(item.getUserSimpleResponse().getName(), 0);
                inputDialog.setOnTextSubmitCallbackWithAt(new Function2<String, List<Long>, Unit>() {
                    @Override
                    public Unit invoke(String content, List<Long> ids) {
                        if (item.getParent() == null){//回复的类型是评论，则commentId 为 评论Id
                            viewModel.postReplyComment(content, item.getCommentId(), item.getCommentId(), Long.parseLong(item.getUserSimpleResponse().getId()), item.getSubject(), item.getSubjectId(), ids,null);
                        }else {
                            // With a parent, the parent's id goes in the second argument while the
                            // item's own commentId stays in the third.
                            viewModel.postReplyComment(content, item.getParent().id, item.getCommentId(), Long.parseLong(item.getUserSimpleResponse().getId()), item.getSubject(), item.getSubjectId(), ids,null);
                        }
                        // Returning null satisfies the Unit return type of Function2.
                        return null;
                    }
                });
                inputDialog.show(getSupportFragmentManager(),inputDialog.getClass().getSimpleName());
            }
        });

    }
}
