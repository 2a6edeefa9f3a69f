/*
 * Loads the first page of comments on the course id set through setCourseId, which must be set
 * before the view is created. The comments go to the shared CommentAdapter. When the host is a
 * CourseDetailActivityV2, the same list is passed to its onCourseCommentLoaded. addComment inserts
 * a comment at the top without reloading.
 */
package com.bralatec.module_study.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bralatec.lib_base.base.Injection;
import com.bralatec.lib_base.bean.comment.CommentEntity;
import com.bralatec.lib_base.net.error.ErrorHandler;
import com.bralatec.lib_base.net.error.ExceptionHandel;
import com.bralatec.lib_common.ui.comment.CommonCommentFragment;
import com.bralatec.module_study.activity.course.CourseDetailActivityV2;
import com.rxjava.rxlife.RxLife;

/**
 * The comments on a course, newest first; the detail page posts new ones (only a buyer can) and
 * adds them here, and rolls the loaded ones over its player.
 */
public class CourseCommentFragmentV2 extends Fragment {
    /**
     * Only one page is requested, starting at offset 0, so at most 20 comments show.
     */
    private static final int PAGE_SIZE = 20;

    private String mCourseId;
    private boolean mCanReply;
    private final CommonCommentFragment.CommentAdapter mAdapter = new CommonCommentFragment.CommentAdapter(0xFF333333);

    public void setCourseId(String courseId) {
        mCourseId = courseId;
    }

    public void setCanReply(boolean canReply) {
        mCanReply = canReply;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        RecyclerView list = new RecyclerView(inflater.getContext());
        list.setId(com.bralatec.lib_common.R.id.rv_comment);
        list.setLayoutManager(new LinearLayoutManager(inflater.getContext()));
        list.setAdapter(mAdapter);
        return list;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        // Without a course id nothing is requested and no empty view is set.
        if (mCourseId == null) {
            return;
        }
        Injection.INSTANCE.getDataRepository().getComments("COURSE", mCourseId, 0, PAGE_SIZE)
                .to(RxLife.toMain(getViewLifecycleOwner()))
                .subscribe(comments -> {
                    // The empty view is set only when the result arrives, so it does not flash
                    // before loading ends.
                    mAdapter.setEmptyView(com.bralatec.lib_common.R.layout.common_layout_empty);
                    mAdapter.setList(comments);
                    // Only a host of this type gets the loaded list; other hosts just show it
                    // here.
                    if (getActivity() instanceof CourseDetailActivityV2) {
                        ((CourseDetailActivityV2) getActivity()).onCourseCommentLoaded(comments);
                    }
                }, e -> ErrorHandler.showErrorMessage(ExceptionHandel.handleException(e)));
    }

    public void addComment(CommentEntity comment) {
        // Position 0 puts the new comment above the loaded ones.
        mAdapter.addData(0, comment);
    }
}
