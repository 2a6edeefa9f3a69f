package com.bralatec.module_im.ui;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.hyphenate.easeim.R;
import com.hyphenate.easeim.databinding.ImFragmentCommentBinding;
import com.kingja.loadsir.core.LoadService;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;
import com.bralatec.lib_base.base.BaseFragment;
import com.bralatec.lib_base.bean.message.UserCommentMessageEntity;
import com.bralatec.lib_base.net.error.ErrorHandler;
import com.bralatec.lib_base.route.RouteCenter;
import com.bralatec.lib_base.util.ToastUtil;
import com.bralatec.lib_common.dialog.ConfirmDialog;
import com.bralatec.lib_common.ui.input.InputDialog;
import com.bralatec.lib_common.ui.input.InputDialogRestoreHelper;
import com.bralatec.lib_common.ui.input.method.AtUserModelInterface;
import com.bralatec.lib_common.utils.CommonToastHelper;
import com.bralatec.lib_common.utils.LoadSirHelper;
import com.bralatec.module_im.adapter.CommentMessageAdapter;
import com.bralatec.module_im.utils.MessageHelperInternal;
import com.bralatec.module_im.vm.CommentMessageViewModel;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * 评论消息
 */
public class CommentMessagesFragment extends BaseFragment<ImFragmentCommentBinding, CommentMessageViewModel> {
    /**
     * Page number of the next request, 1-based. It is reset to 1 on refresh and advanced only
     * after a page arrives, so a failed load-more asks for the same page again.
     */
    private int dataPage = 1;
    private LoadService loadService;
    private CommentMessageAdapter mAdapter;
    /**
     * Rows gathered across pages; the adapter is handed this same list on every update.
     */
    private List<UserCommentMessageEntity> commentMessages = new ArrayList<>();
    private InputDialogRestoreHelper inputDialogRestoreHelper = new InputDialogRestoreHelper();

    @Override
    public int layoutId() {
        return R.layout.im_fragment_comment;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        loadService = LoadSirHelper.inject(binding.imMessageRecyclerview);

        mAdapter = new CommentMessageAdapter(viewModel);
        binding.imMessageRecyclerview.setLayoutManager(new LinearLayoutManager(getContext()));
        binding.imMessageRecyclerview.setAdapter(mAdapter);

        binding.imRefresh.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                loadData(false);
            }
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                loadData(true);
            }
        });

        // The first load runs as a refresh, so the list starts from page 1.
        loadData(true);
    }

    private void loadData(boolean isRefresh) {
        if (isRefresh) {
            dataPage = 1;
        }
        // Each page holds 10 items.
        viewModel.getAllCommentMessages(dataPage, 10);
    }

    @Override
    public void initViewObservable() {
        super.initViewObservable();
        viewModel.commentData.observe(this, data->{
            // dataPage still equals 1 here only for the first page of a refresh, so that response
            // replaces the rows instead of adding to them.
            if (dataPage == 1) {
                commentMessages.clear();
            }
            commentMessages.addAll(data);
            mAdapter.setList(commentMessages);
            // The header or footer is closed on both success and failure, so neither the pull
            // header nor the load-more footer stays spinning.
            binding.imRefresh.closeHeaderOrFooter();
            // The empty state checks the merged list, so an empty later page keeps the rows
            // already shown.
            if (commentMessages.size()==0) {
                LoadSirHelper.showEmptyImStyleV2(loadService,"发布动态", R.drawable.common_empty_comment,v -> {
                    RouteCenter.navigate("/dynamic/publish/home");
                });
            } else {
                loadService.showSuccess();
            }
            // The page advances only after the merge; after a refresh returns page 1, the next
            // load-more requests page 2.
            dataPage++;
        });

        viewModel.commentDataOnFail.observe(this, businessErrorException -> {
            binding.imRefresh.closeHeaderOrFooter();

            String errorMessage;
            // Error code 1000 gets a fixed message in place of the server text.
            if (ErrorHandler.isInterestedBusinessError(businessErrorException, 1000)) {
                errorMessage = "服务器出错啦，请稍后再试";
            } else {
                errorMessage = businessErrorException.getMsg();
            }

            LoadSirHelper.showError(loadService, errorMessage, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    CommonToastHelper.showReloading();
                    // Retry starts over from page 1 rather than repeating the failed page.
                    loadData(true);
                }
            });
        });

        mAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            if (view.getId() == R.id.im_comment_menu) {
                ConfirmDialog.newInstance("", "是否删除此条通知", "Ok", "Cancel", new ConfirmDialog.OnYesOrNoClickListener() {
                    @Override
                    public void confirm() {
                        // The position captured at click time is looked up only when the user
                        // confirms.
                        UserCommentMessageEntity commentMessageEntity = (UserCommentMessageEntity) adapter.getItem(position);
                        List<String> list = new ArrayList<>();
                        list.add(commentMessageEntity.getId());
                        viewModel.deleteMessageComment(list, adapter, position);
                    }
                    @Override
                    public void cancel() {
                    }
                }).show(getChildFragmentManager(), "confirmDialog");
            } else if (view.getId() == R.id.im_comment_btn) {
                UserCommentMessageEntity commentMessageEntity = (UserCommentMessageEntity) adapter.getData().get(position);

                // The comment id keys the saved reply draft, so a draft comes back only when the
                // reply is reopened for the same comment.
                String currentUniqueId = commentMessageEntity.getCommentId();

                // A deleted subject is reported before a deleted comment; either one blocks the
                // reply.
                if (commentMessageEntity.isSubjectDeleted()) {
                    ToastUtil.showCenter(MessageHelperInternal.getMessageSubjectName(commentMessageEntity.getSubject()));
                    return;
                } else if (commentMessageEntity.isDeleted()) {
                    ToastUtil.showCenter("该评论已被删除");
                    return;
                }

                InputDialog inputDialog;
                // The text and mentions from the last dismissed dialog are reused only if that
                // dialog was opened for this comment id.
                if (inputDialogRestoreHelper.checkAndSaveMatchingLastInputForReply(currentUniqueId)) {
                    inputDialog = InputDialog.newInstance(commentMessageEntity.getUserSimpleResponse().getName(), 0, inputDialogRestoreHelper.getLastInputText(), inputDialogRestoreHelper.getLastInputMentionUsers());
                } else {
                    inputDialog = InputDialog.newInstance(commentMessageEntity.getUserSimpleResponse().getName(), 0);
                }
                inputDialog.setOnTextSubmitCallbackWithAt(new Function2<String, List<Long>, Unit>() {
                    @Override
                    public Unit invoke(String s, List<Long> atUsers) {
                        // A row without a parent is a root comment, so its own id is passed as
                        // both the parent and the target; otherwise the parent's id goes first.
                        // The user id must be a decimal string, because Long.parseLong throws
                        // otherwise.
                        if (commentMessageEntity.getParent() == null) {
                            //根评论
                            viewModel.postReplyComment(s, commentMessageEntity.getCommentId(), commentMessageEntity.getCommentId(),
                                    Long.parseLong(commentMessageEntity.getUserSimpleResponse().getId()), commentMessageEntity.getSubject(), commentMessageEntity.getSubjectId(), atUsers, inputDialogRestoreHelper);
                        } else {
                            //回复某一个人
                            viewModel.postReplyComment(s, commentMessageEntity.getParent().getId(), commentMessageEntity.getCommentId(),
                                    Long.parseLong(commentMessageEntity.getUserSimpleResponse().getId()), commentMessageEntity.getSubject(), commentMessageEntity.getSubjectId(), atUsers, inputDialogRestoreHelper);
                        }
                        return null;
                    }
                });
                inputDialog.setDismissCallback(new Function2<String, ArrayList<AtUserModelInterface>, Unit>() {
                    @Override
                    public Unit invoke(String s, ArrayList<AtUserModelInterface> atUserModelInterfaces) {
                        // Whatever was typed when the dialog closes is stored under this comment
                        // id for the next open.
                        inputDialogRestoreHelper.saveLastInputForReply(currentUniqueId, s, atUserModelInterfaces);
                        return null;
                    }
                });

                inputDialog.show(getChildFragmentManager(), inputDialog.getClass().getSimpleName());
            }
        });
    }

}
