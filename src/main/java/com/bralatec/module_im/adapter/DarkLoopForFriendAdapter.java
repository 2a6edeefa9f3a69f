/*
 * Reuses the PeopleYouMayKnowAdapter row binding, then adds a sex badge and a common-friends block
 * whose visibility is governed by a constructor flag.
 */
package com.bralatec.module_im.adapter;

import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.hyphenate.easeim.R;
import com.bralatec.lib_base.bean.user.CommonFriendUserEntity;

public class DarkLoopForFriendAdapter extends PeopleYouMayKnowAdapter {

    private boolean showCommonFriend;

    public DarkLoopForFriendAdapter(int layoutRes, boolean showCommonFriend) {
        super(layoutRes);
        this.showCommonFriend = showCommonFriend;
    }

    @Override
    protected void convert(BaseViewHolder holder, CommonFriendUserEntity item) {
        super.convert(holder, item);
        holder.getView(R.id.imCommonFriendLayoutParent).setVisibility(showCommonFriend ? View.INVISIBLE : View.GONE);

        ImageView imSex = holder.getView(R.id.im_sex);
        View imCommonFriendLayoutParent = holder.getView(R.id.imCommonFriendLayoutParent);
        String sex = item.getSex();
        // Clears any foreground image so only the background badge shows. Any sex other than
        // "WOMAN", including null, gets the boy badge.
        imSex.setImageResource(0);
        if ("WOMAN".equals(sex)) {
            imSex.setBackgroundResource(R.drawable.imkit_sex_lady);
        } else {
            imSex.setBackgroundResource(R.drawable.imkit_sex_boy);
        }

        // The block is visible only with the flag on, a non-null list and a positive count.
        // Otherwise an enabled flag leaves it INVISIBLE, keeping its space so rows align, and a
        // disabled flag removes it with GONE.
        if (showCommonFriend && item.getCommonFriends() != null && item.getCommonFriendsCount() > 0) {
            imCommonFriendLayoutParent.setVisibility(View.VISIBLE);
        } else {
            imCommonFriendLayoutParent.setVisibility(showCommonFriend ? View.INVISIBLE : View.GONE);
        }
    }
}
