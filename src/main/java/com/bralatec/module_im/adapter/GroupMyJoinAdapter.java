/*
 * Binds each group the user has joined into a row with its name, a visibility icon, a member count
 * and a group avatar, and opens the group chat when the row is tapped. While a row is bound it
 * holds one observer on the shared group-update observable, kept in the row view's tag. convert
 * removes any previous observer before adding a new one, and onViewRecycled removes it, so a
 * reused row is not renamed by updates meant for an older item. A tap first looks up the group's
 * current status through the group cache, then shows a dismissal toast or starts the chat.
 */
package com.bralatec.module_im.adapter;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.lifecycle.Observer;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.hyphenate.easeim.R;
import com.hyphenate.easeui.helper.ImEventBusHelperInternal;
import com.hyphenate.easeui.helper.ImGroupCacheHelper;
import com.bralatec.im.ui.ImChatActivity;
import com.bralatec.lib_base.bean.common.Tuple2;
import com.bralatec.lib_base.bean.im.ChatGroupEntity;
import com.bralatec.lib_base.helper.UserProfileUtils;
import com.bralatec.lib_base.util.ToastUtil;
import com.bralatec.lib_common.dialog.PopupWindowToast;
import com.bralatec.lib_common.utils.LifeCycleUtils;
import com.bralatec.lib_common.widget.NinePatchAvatarView;

import java.util.List;

public class GroupMyJoinAdapter extends BaseQuickAdapter<ChatGroupEntity, BaseViewHolder> {

    public GroupMyJoinAdapter() {
        super(R.layout.im_group_join_item);
    }

    @Override
    public void onViewRecycled(BaseViewHolder holder) {
        super.onViewRecycled(holder);
        // A recycled row drops its observer, so the observable no longer holds the detached row or
        // its old item.
        removeGroupObserver(holder);
    }

    @SuppressWarnings("unchecked")
    private void removeGroupObserver(BaseViewHolder holder) {
        // The name view's id serves only as a tag key. The stored value is the observer added by
        // the last convert call, or null.
        Object observer = holder.itemView.getTag(R.id.im_group_find_name);
        // instanceof is false for null, so a row that was never observed, or was already cleared,
        // is skipped.
        if (observer instanceof Observer) {
            ImEventBusHelperInternal.getInstance().getUserUpdateChatGroupObservable().removeObserver((Observer<Tuple2<String, ChatGroupEntity>>) observer);
            // Clearing the tag stops a later call from trying to remove the same observer again.
            holder.itemView.setTag(R.id.im_group_find_name, null);
        }
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, ChatGroupEntity item) {
        // A null item returns before any view is touched, so the row keeps what the previous bind
        // set.
        if(item == null) return;
        LinearLayout linearLayout = baseViewHolder.getView(R.id.im_group_item);
        NinePatchAvatarView im_group_find_photo = baseViewHolder.getView(R.id.im_group_find_photo);
        TextView groupName = baseViewHolder.getView(R.id.im_group_find_name);
        TextView groupMemberCount = baseViewHolder.getView(R.id.im_group_member_count);

        // Renames this row when a group update arrives that matches the item by group ID or by
        // entity ID. The observer lasts until the row is rebound or recycled, and nothing is
        // observed when there is no owner.
        removeGroupObserver(baseViewHolder);
        if(LifeCycleUtils.getLifecycleOwner() != null) {
            Observer<Tuple2<String, ChatGroupEntity>> observer = new Observer<Tuple2<String, ChatGroupEntity>>() {
                @Override
                public void onChanged(Tuple2<String, ChatGroupEntity> stringChatGroupEntityTuple2) {
                    String changedGroupId = stringChatGroupEntityTuple2.first;
                    ChatGroupEntity chatGroupEntity = stringChatGroupEntityTuple2.second;
                    if (chatGroupEntity == null){
                        return;
                    }
                    // Either key is enough. An update whose first value equals this item's group
                    // ID renames the row even when the entity's own ID differs.
                    if (changedGroupId.equals(item.getRongYunGroupId()) || (chatGroupEntity != null && chatGroupEntity.getId().equals(item.getId()))){
                        groupName.setText(chatGroupEntity.getName());
                    }
                }
            };
            // The observer is tied to the owner available at bind time. The same object goes into
            // the tag so removeGroupObserver can find it.
            ImEventBusHelperInternal.getInstance().getUserUpdateChatGroupObservable().observe(LifeCycleUtils.getLifecycleOwner(), observer);
            baseViewHolder.itemView.setTag(R.id.im_group_find_name, observer);
        }

        // The item's own name is set after registering. The text starts from the item and changes
        // only when a matching update arrives.
        groupName.setText(item.getName());

        // Only "PRIVATE" and "PUBLIC" get an icon. Any other value, including null, clears the
        // right-hand drawable.
        if (item.getShowWith() != null){
            Drawable drawable = null;
            if(item.getShowWith().equals("PRIVATE")) {
                drawable = getContext().getResources().getDrawable(R.drawable.hxim_group_private);
            }else if(item.getShowWith().equals("PUBLIC")){
                drawable = getContext().getResources().getDrawable(R.drawable.hxim_group_open);
            }
            if (drawable != null) {
                // setCompoundDrawables draws nothing for a drawable without bounds, so the bounds
                // are first set to its minimum size.
                drawable.setBounds(0,0,drawable.getMinimumWidth(),drawable.getMinimumHeight());
            }
            groupName.setCompoundDrawables(null,null,drawable,null);
        } else {
            groupName.setCompoundDrawables(null,null,null,null);
        }

        List members = item.getMembers();
        // The count text uses getMemberNum. The members list only feeds the avatar.
        groupMemberCount.setText(item.getMemberNum() + "成员");
        // INVISIBLE rather than GONE keeps the avatar's space, so rows without members keep the
        // same layout.
        im_group_find_photo.setVisibility(members != null ? View.VISIBLE : View.INVISIBLE);
        if(members != null) {
            im_group_find_photo.populateGroupAvatars(members);
        }
        linearLayout.setOnClickListener( (view) -> {
            if (item.getRongYunGroupId() != null){
                String rongYunGroupId = item.getRongYunGroupId();
                // The status check uses the group handed to the callback, not the bound item, so a
                // group dismissed after the list loaded is still caught here.
                ImGroupCacheHelper.getChatGroupReturnOnce(rongYunGroupId, "", (chatGroup)->{
                    if (chatGroup.getStatus().equals("DISMISS")){
                        // The admin, matched by admin user ID, sees a different dismissal message
                        // from other members.
                        if (chatGroup.getAdminUserId() == UserProfileUtils.getUserIdLong()){
                            PopupWindowToast.show("你已解散群聊",PopupWindowToast.iconSign);
                        }else {
                            PopupWindowToast.show("聊天群已被群主解散", PopupWindowToast.iconSign);
                        }
                    }else {
                        ImChatActivity.actionStart(getContext(), rongYunGroupId, 2);
                    }
                });
            }else {
                // A row whose group ID is null only shows a centred toast and opens nothing.
                ToastUtil.showCenter("服务器返回的群ID为空！");
            }
        });
    }

}
