/*
 * Binds searched or recommended chat groups to rows: the name with the search keyword highlighted,
 * a private or public icon, the summary, up to three member avatars, the member count, and a Chat
 * or Join button. Join on a public group asks EnglishCornerViewModel to join directly and watches
 * its joinOpenGroupErrorNotifier. If the error marks the group as private, the row flips to
 * private and the apply dialog opens, which leads to joinPrivateGroup. Non-public groups go
 * straight to that dialog. The isMoveItem flag is only passed through to joinPrivateGroup.
 */
package com.bralatec.module_im.adapter;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.Observer;

import com.blankj.utilcode.util.ActivityUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.hyphenate.easeim.R;
import com.ruffian.library.widget.RImageView;
import com.ruffian.library.widget.RTextView;
import com.bralatec.im.ui.ChatGroupDetailActivity;
import com.bralatec.im.ui.ImChatActivity;
import com.bralatec.lib_base.bean.im.ChatGroupEntity;
import com.bralatec.lib_base.bean.im.ImGroupUserEntity;
import com.bralatec.lib_base.bean.im.SearchChatGroupEntity;
import com.bralatec.lib_base.logger.LogUtils;
import com.bralatec.lib_base.net.error.BusinessErrorException;
import com.bralatec.lib_base.net.error.ErrorHandler;
import com.bralatec.lib_base.util.SingleClickListener;
import com.bralatec.lib_base.util.StringUtil;
import com.bralatec.lib_base.util.TextSpanUtil;
import com.bralatec.lib_common.common.CommonRequestPluginKt;
import com.bralatec.lib_common.dialog.ChatGroupApplyDialog;
import com.bralatec.lib_common.utils.BaseGlideRequestHelper;
import com.bralatec.lib_common.vm.data.GroupConvertHelper;
import com.bralatec.lib_common.widget.NinePatchAvatarView;
import com.bralatec.module_im.vm.EnglishCornerViewModel;

import java.util.List;

@Deprecated
public class GroupFindMoreAdapter extends BaseQuickAdapter<SearchChatGroupEntity, BaseViewHolder> {

    EnglishCornerViewModel viewModel;

    /**
     * Passed unchanged to viewModel.joinPrivateGroup; it defaults to true and can be changed
     * through setMoveItem.
     */
    boolean isMoveItem = true;

    /**
     * Holds at most one pending error observer for the whole adapter; each public Join tap
     * replaces it.
     */
    private Observer<BusinessErrorException> joinErrorObserver;

    public GroupFindMoreAdapter(int resourceId,EnglishCornerViewModel viewModel) {
        super(resourceId);
        this.viewModel = viewModel;
    }

    public GroupFindMoreAdapter(EnglishCornerViewModel viewModel) {
        super(R.layout.im_group_find_horizontal_item_search);
        this.viewModel = viewModel;
    }

    /**
     * showVideo selects the _v layout; otherwise the _h layout is used.
     */
    public GroupFindMoreAdapter(EnglishCornerViewModel viewModel, boolean showVideo) {
        super(showVideo ? R.layout.im_group_find_more_style_v : R.layout.im_group_find_more_style_h);
        this.viewModel = viewModel;
    }

    @Override
    public void onViewRecycled(BaseViewHolder holder) {
        super.onViewRecycled(holder);
    }

    @Override
    protected void convert(BaseViewHolder holder, SearchChatGroupEntity item) {
        if (item == null){
            return;
        }

        NinePatchAvatarView photo = holder.getView(R.id.im_group_find_photo);
        TextView name = holder.getView(R.id.im_group_find_name);
        TextView content = holder.getView(R.id.im_group_content);
        // findView returns null for layouts that lack a view, which is why member1 and memberCount
        // are null-checked below.
        RImageView member1 = holder.findView(R.id.groupMember1);
        RImageView member2 = holder.findView(R.id.groupMember2);
        RImageView member3 = holder.findView(R.id.groupMember3);
        TextView memberCount = holder.findView(R.id.im_group_member_count);
        RTextView join = holder.getView(R.id.im_group_agreement);

        if (item.getName() != null){
            if (item.getName().contains("Um")){
                LogUtils.debug("");
            }

            // When a keyword is present, its occurrences in the name are coloured with the pink
            // ARGB value.
            if (item.getSearchKeyWork() != null) {
                name.setText(TextSpanUtil.markColorV2(item.getName(), item.getSearchKeyWork(), Color.parseColor("#FFFF7385")));
            } else {
                name.setText(item.getName());
            }
        }

        Drawable groupTypeIcon = null;
        // Only the exact strings "PRIVATE" and "PUBLIC" get an icon; null or any other value
        // leaves the name without one.
        if (item.getShowWith() != null){
            if (item.getShowWith().equals("PRIVATE")){
                groupTypeIcon = getContext().getResources().getDrawable(R.drawable.hxim_group_private);
            } else if (item.getShowWith().equals("PUBLIC")){
                groupTypeIcon = getContext().getResources().getDrawable(R.drawable.hxim_group_open);
            }

        }

        if (groupTypeIcon != null){
            // setCompoundDrawables draws nothing unless bounds are set, so they are taken from the
            // drawable's intrinsic minimum size.
            groupTypeIcon.setBounds(0, 0, groupTypeIcon.getMinimumWidth(), groupTypeIcon.getMinimumHeight());
            name.setCompoundDrawables(null, null, groupTypeIcon, null);
        } else {
            name.setCompoundDrawables(null, null, null, null);
        }

        content.setText(item.getSummary());

        List<ImGroupUserEntity> members = item.getMembers();
        // Listeners are cleared first, so a recycled row whose group has no member list does not
        // keep the previous group's detail clicks.
        photo.setOnClickListener(null);
        name.setOnClickListener(null);
        // Each slot shows when the list is long enough, falling back to the default avatar for a
        // null member or avatar. For example, with two members, slots one and two are shown and
        // slot three is GONE.
        if (member1 != null && members != null){
            if (members.size() >= 1){
                member1.setVisibility(View.VISIBLE);
                if (members.get(0) == null || members.get(0).getAvatar() == null) {
                    member1.setImageResource(R.mipmap.common_default_avatar);
                } else {
                    BaseGlideRequestHelper.showAvatar(member1, members.get(0).getAvatar(), 1);
                }
            } else {
                member1.setVisibility(View.GONE);
            }

            if (members.size() >= 2){
                if (members.get(1) == null || members.get(1).getAvatar() == null) {
                    member2.setImageResource(R.mipmap.common_default_avatar);
                } else {
                    BaseGlideRequestHelper.showAvatar(member2, members.get(1).getAvatar(), 1);
                }
                member2.setVisibility(View.VISIBLE);
            } else {
                member2.setVisibility(View.GONE);
            }

            if (members.size() >= 3){
                if (members.get(2) == null || members.get(2).getAvatar() == null) {
                    member3.setImageResource(R.mipmap.common_default_avatar);
                } else {
                    BaseGlideRequestHelper.showAvatar(member3, members.get(2).getAvatar(), 1);
                }
                member3.setVisibility(View.VISIBLE);
            } else {
                member3.setVisibility(View.GONE);
            }

            // The composite group avatar is built from the full member list, not only the first
            // three.
            photo.populateGroupAvatars(members);
            photo.setOnClickListener(new SingleClickListener() {
                @Override
                public void onRealClick(View view) {
                    ChatGroupDetailActivity.actionStart(GroupFindMoreAdapter.this.getContext(), item.getRongYunGroupId(),
                            GroupConvertHelper.convertChatGroup(item));
                }
            });
            name.setOnClickListener(new SingleClickListener() {
                @Override
                public void onRealClick(View view) {
                    ChatGroupDetailActivity.actionStart(GroupFindMoreAdapter.this.getContext(), item.getRongYunGroupId(),
                            GroupConvertHelper.convertChatGroup(item));
                }
            });
        }

        if (memberCount != null){
            memberCount.setText(item.getMemberNum() + "群成员");
        }

        // Already-joined groups open the group chat with the converted ChatGroupEntity.
        if (item.isJoin()){
            join.setText("Chat");
            join.setOnClickListener(v -> {
                ChatGroupEntity group = GroupConvertHelper.convertChatGroup(item);
                ImChatActivity.actionStartGroupChat(getContext(), group);
            });
        } else {

            join.setText("Join");

            join.setOnClickListener(v -> {

                // Only an explicit "PUBLIC" tries a direct join; null, empty or other values fall
                // to the apply dialog.
                if (!StringUtil.isEmpty(item.getShowWith()) && item.getShowWith().equals("PUBLIC")) {
                    // Removes the previous tap's observer so that only the observer of the latest
                    // tap reacts to the next error.
                    if (joinErrorObserver != null) {
                        viewModel.joinOpenGroupErrorNotifier.removeObserver(joinErrorObserver);
                    }
                    joinErrorObserver = new Observer<BusinessErrorException>() {
                        @Override
                        public void onChanged(BusinessErrorException businessErrorException) {
                            // One-shot: the observer removes itself on the first error it
                            // receives.
                            viewModel.joinOpenGroupErrorNotifier.removeObserver(this);

                            if (CommonRequestPluginKt.isPrivateChatGroupException(businessErrorException)) {
                                // Marks the group private and rebinds the row, so the icon updates
                                // and a later Join tap opens the apply dialog directly.
                                item.setShowWith("PRIVATE");
                                notifyItemChanged(holder.getAbsoluteAdapterPosition());
                                ChatGroupApplyDialog chatGroupApplyDialog = new ChatGroupApplyDialog();
                                chatGroupApplyDialog.showDialog(getContext());
                                chatGroupApplyDialog.setChatGroupApplyCallback(new ChatGroupApplyDialog.ChatGroupApplyCallback() {
                                    @Override
                                    public void onApplyClick(String applyText) {
                                        viewModel.joinPrivateGroup(isMoveItem(), applyText, GroupFindMoreAdapter.this, item);
                                    }

                                    @Override
                                    public void onCancelClick() {

                                    }
                                });
                            } else {
                                ErrorHandler.showErrorMessage(businessErrorException);
                            }
                        }
                    };
                    // The top activity is the lifecycle owner, and the cast throws if it is not an
                    // AppCompatActivity. The observer is registered before the join request is
                    // sent.
                    viewModel.joinOpenGroupErrorNotifier.observe((AppCompatActivity) ActivityUtils.getTopActivity(), joinErrorObserver);
                    viewModel.joinOpenGroup(this, getContext(), item);
                } else {
                    // Private or unspecified groups need an application text, which the dialog
                    // collects before joinPrivateGroup is called.
                    ChatGroupApplyDialog chatGroupApplyDialog = new ChatGroupApplyDialog();
                    chatGroupApplyDialog.showDialog(getContext());
                    chatGroupApplyDialog.setChatGroupApplyCallback(new ChatGroupApplyDialog.ChatGroupApplyCallback() {
                        @Override
                        public void onApplyClick(String applyText) {
                            viewModel.joinPrivateGroup(isMoveItem(), applyText, GroupFindMoreAdapter.this, item);
                        }

                        @Override
                        public void onCancelClick() {

                        }
                    });
                }

            });

        }
    }

    public boolean isMoveItem() {
        return isMoveItem;
    }

    public void setMoveItem(boolean moveItem) {
        isMoveItem = moveItem;
    }
}
