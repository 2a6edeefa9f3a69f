/*
 * Drives the comment-notification screen. Pages of comment messages go out through two LiveData
 * fields. Deleting, replying and liking report back directly, by updating the caller's adapter or
 * showing a toast. Each request runs through the model, is delivered on the main thread and is
 * bound to this view model. A failed list request keeps its full exception, while the other three
 * requests only toast the error message.
 */
package com.bralatec.module_im.vm;

import androidx.lifecycle.MutableLiveData;

import com.bralatec.lib_base.base.BaseViewModel;
import com.bralatec.lib_base.bean.message.UserCommentMessageEntity;
import com.bralatec.lib_base.net.NetCallback;
import com.bralatec.lib_base.net.error.BusinessErrorException;
import com.bralatec.lib_base.util.ToastUtil;
import com.bralatec.lib_common.ui.input.InputDialogRestoreHelper;
import com.bralatec.module_im.adapter.CommentMessageAdapter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.rxjava.rxlife.RxLife;

import java.lang.ref.SoftReference;
import java.util.List;

/**
 * Comment notifications: the pages, deleting a notification, replying to the comment and liking it.
 */
public class CommentMessageViewModel extends BaseViewModel {
    public MutableLiveData<List<UserCommentMessageEntity>> commentData = new MutableLiveData<>();
    public MutableLiveData<BusinessErrorException> commentDataOnFail = new MutableLiveData<>();

    public void getAllCommentMessages(int page, int size) {
        getModel().messageComment(page, size).to(RxLife.toMain(this)).subscribe(new NetCallback<List<UserCommentMessageEntity>>() {
            @Override
            public void onSuccess(List<UserCommentMessageEntity> data) {
                commentData.setValue(data);
            }

            @Override
            public void onErr(BusinessErrorException e) {
                commentDataOnFail.setValue(e);
            }
        });
    }

    /**
     * ids lists the notifications to delete; position is the row in adapter of the one the user
     * picked.
     */
    public void deleteMessageComment(List<String> ids, BaseQuickAdapter<?, ?> adapter, int position) {
        getModel().deleteMessageComment(ids).to(RxLife.toMain(this)).subscribe(new NetCallback<String>() {
            @Override
            public void onSuccess(String data) {
                // The list may have shrunk while the request ran, so an index past its end is
                // skipped rather than removed.
                if (position < adapter.getData().size()) {
                    adapter.removeAt(position);
                }
            }

            @Override
            public void onErr(BusinessErrorException e) {
                ToastUtil.showCenter(e.getMsg());
            }
        });
    }

    public void postReplyComment(String content, String parentId, String commentId, long userId, String subject, String subjectId,
                                 List<Long> atUserIds, InputDialogRestoreHelper restoreHelper) {
        getModel().replyComment(content, parentId, commentId, userId, subject, subjectId, atUserIds).to(RxLife.toMain(this)).subscribe(new NetCallback<String>() {
            @Override
            public void onSuccess(String data) {
                // The saved draft is cleared only on success, so a failed reply keeps the typed
                // text for another try.
                if (restoreHelper != null) {
                    restoreHelper.clearLastInput();
                }
                ToastUtil.showCenter("回复成功");
            }

            @Override
            public void onErr(BusinessErrorException e) {
                ToastUtil.showCenter(e.getMsg());
            }
        });
    }

    /**
     * The adapter is held softly, so a screen that has gone away is not kept alive by the request.
     */
    public void likeStatus(boolean like, SoftReference<CommentMessageAdapter> adapterRef, UserCommentMessageEntity item) {
        getModel().likeComment(item.getCommentId(), like).to(RxLife.toMain(this)).subscribe(new NetCallback<String>() {
            @Override
            public void onSuccess(String data) {
                // The flag is set only after the server accepts the change, so a failure leaves
                // the row as it was.
                item.setLike(like);
                CommentMessageAdapter adapter = adapterRef.get();
                if (adapter != null) {
                    // The row is looked up again by item because the list may have changed; -1
                    // means it is gone, and nothing is redrawn.
                    int position = adapter.getItemPosition(item);
                    if (position >= 0) {
                        // getItemPosition counts data rows, but notifyItemChanged also counts
                        // headers. Example: with one header, the item at data index 2 redraws
                        // adapter position 3.
                        adapter.notifyItemChanged(position + adapter.getHeaderLayoutCount());
                    }
                }
            }

            @Override
            public void onErr(BusinessErrorException e) {
                ToastUtil.showCenter(e.getMsg());
            }
        });
    }
}
