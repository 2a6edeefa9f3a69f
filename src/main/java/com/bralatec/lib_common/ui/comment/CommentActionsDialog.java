/*
 * A bubble popup whose delete and translate rows are shown or removed according to the constructor
 * flags. One listener is set on all three rows, so the caller tells them apart by view id.
 */
package com.bralatec.lib_common.ui.comment;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import com.bralatec.lib_common.R;
import com.xujiaji.happybubble.BubbleDialog;

/**
 * The bubble menu of a comment: copy, and when allowed translate and delete.
 */
public class CommentActionsDialog extends BubbleDialog {

    private final View mContent;

    public CommentActionsDialog(Context context, boolean showDeleteMenu, boolean showTranslateMenu) {
        super(context);
        mContent = LayoutInflater.from(context).inflate(R.layout.common_dialog_comment_actions, null);
        // GONE rather than INVISIBLE, so a hidden row takes no space in the bubble.
        mContent.findViewById(R.id.ll_comment_pop_delete).setVisibility(showDeleteMenu ? View.VISIBLE : View.GONE);
        mContent.findViewById(R.id.tv_comment_pop_translate).setVisibility(showTranslateMenu ? View.VISIBLE : View.GONE);
        setBubbleContentView(mContent);
    }

    public void setClickListener(View.OnClickListener listener) {
        mContent.findViewById(R.id.tv_comment_pop_copy).setOnClickListener(listener);
        mContent.findViewById(R.id.tv_comment_pop_translate).setOnClickListener(listener);
        mContent.findViewById(R.id.ll_comment_pop_delete).setOnClickListener(listener);
    }
}
