/*
 * Builds the rows for a group-member screen and binds them in a RecyclerView with pinned section
 * headers. setData stores the owner id, group id and interaction mode, keeps a full copy of the
 * members, and calls initData. initData puts the owner under its own header, sorts the rest by
 * namePinyin, and inserts a header row wherever the upper-cased pinyin changes. getItemViewType
 * tells header rows from member rows by their "index" user id, and isPinnedPosition pins the
 * headers. Depending on the mode, member rows offer nothing, a long-press menu to mute or remove,
 * or a tap to hand over ownership. A successful removal rebuilds the rows from the kept copy.
 */
package com.bralatec.im.adapter;

import android.content.Context;
import android.graphics.Color;
import android.text.SpannableStringBuilder;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.hyphenate.easeim.R;
import com.hyphenate.easeim.section.group.adapter.PinnedHeaderAdapter;
import com.bralatec.im.vm.ChatGroupViewModel;
import com.bralatec.lib_base.bean.im.GroupUserInterface;
import com.bralatec.lib_base.net.NetCallback;
import com.bralatec.lib_base.net.error.BusinessErrorException;
import com.bralatec.lib_base.net.error.ErrorHandler;
import com.bralatec.lib_base.util.SingleClickListener;
import com.bralatec.lib_base.util.TextSpanUtil;
import com.bralatec.lib_base.util.UrlUtils;
import com.bralatec.lib_common.dialog.ConfirmDialog;
import com.bralatec.lib_common.dialog.GroupMembersActionDialog;
import com.bralatec.lib_common.router.RouterUserCenter;
import com.bralatec.lib_common.utils.ContextUtils;
import com.bralatec.lib_common.widget.PendantAvatarWrapperLayout;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class MyGroupMembersAdapter extends PinnedHeaderAdapter<RecyclerView.ViewHolder> {

  /**
   * Set by setData; onItemClick and onItemLongClick call equals on adminId, so they expect setData
   * to have run first.
   */
  private String adminId, groupId;

  /**
   * Title of the last header row initData inserted; reset on each rebuild so the first non-null
   * pinyin always gets a header.
   */
  private String lastIndex = "";
  /**
   * Rows actually shown: header placeholders interleaved with members, with the owner block first.
   */
  private List<GroupUserInterface> mDataList = new ArrayList<>();
  /**
   * Full member list including the owner, as last passed to setData; removals edit it and the rows
   * are rebuilt from it.
   */
  private final List<GroupUserInterface> OriginalList = new ArrayList<>();

  /**
   * Interaction mode read in onBindViewHolder: 0 adds no row handler, 1 adds a long-press menu, 2
   * adds tap-to-transfer-ownership.
   */
  private int type;


  /**
   * A null list leaves the adapter empty until setData runs; adminId is still null here, so a
   * non-null list gets no owner header.
   */
  public MyGroupMembersAdapter(List<GroupUserInterface> data) {
    if (data == null) {
      return;
    }
    initData(data);
  }

  public MyGroupMembersAdapter() {
    this(null);
  }

  /**
   * Rebuilds mDataList from data and also removes the owner from data itself. On an empty list it
   * returns before replacing mDataList, so the previous rows stay.
   */
  private void initData(List<GroupUserInterface> data) {
    lastIndex = "";
    List<GroupUserInterface> copyOfData = new ArrayList<>();
    copyOfData.addAll(data);
    if(copyOfData.size()==0){
      return;
    }
    mDataList = new ArrayList<>();

    // find out admin and shift it to first place
    GroupUserInterface admin = findAndRemoveAdmin(data);
    if (admin != null) {
      // Owner block: a fixed header row followed by the owner, placed before all sorted sections.
      StubImUser adminIndex = new StubImUser("index", "index", "群主");
      mDataList.add(adminIndex);
      mDataList.add(admin);
    } else {
      Log.e("MyGroupMembersAdapter", "admin is NULL");
    }

    printList(data);

    // Order: entries with null pinyin first, then pinyin containing "#", then the rest by
    // String.compareTo; e.g. ["b", "#x", "a"] sorts to ["#x", "a", "b"].
    Collections.sort(data, new Comparator<GroupUserInterface>() {
      @Override
      public int compare(GroupUserInterface o1, GroupUserInterface o2) {
        if (o1 == null && o2 == null) return 0;

        if (o1 == null || o1.namePinyin() == null) return -1;
        if (o2 == null || o2.namePinyin() == null) return 1;

        if (o1.namePinyin().contains("#") && !o2.namePinyin().contains("#")) return -1;
        if (!o1.namePinyin().contains("#") && o2.namePinyin().contains("#")) return 1;
        if (o1.namePinyin().contains("#") && o2.namePinyin().contains("#")) return 0;
        return o1.namePinyin().compareTo(o2.namePinyin());
      }
    });

    for (int i = 0; i < data.size(); i++) {
      String pinyin = data.get(i).namePinyin();
      if (pinyin != null) {
        pinyin = pinyin.toUpperCase();
        // A header is added whenever the upper-cased pinyin differs from the previous one, so "a",
        // "A", "b" gives headers A and B. Null-pinyin members get no header and, being sorted
        // first, fall under the owner header when there is one.
        if ("".equals(lastIndex) || !pinyin.equals(lastIndex)) {
          StubImUser indexMember = new StubImUser("index", "index", pinyin);
          mDataList.add(indexMember);
          lastIndex = pinyin;

        }

      }
      mDataList.add(data.get(i));
    }
    printList(data);

  }

  /**
   * Removes and returns only the first entry whose userId equals adminId, or returns null. Returns
   * null if adminId is null.
   */
  private GroupUserInterface findAndRemoveAdmin(List<GroupUserInterface> data) {
    for (int i = 0; i < data.size(); i++) {
      if (adminId != null && adminId.equals(data.get(i).userId())) {
        return data.remove(i);
      }
    }
    return null;
  }

  /**
   * adminId must be set before initData, which reads it. OriginalList is copied before initData
   * strips the owner out of data.
   */
  public void setData(List<GroupUserInterface> data, String adminId, String groupId, int type) {
    this.adminId = adminId;
    this.groupId = groupId;
    this.type = type;
    this.OriginalList.clear();
    this.OriginalList.addAll(data);
    initData(data);

    notifyDataSetChanged();
  }

  @Override
  public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    // Header rows use the index layout; every other row uses the member layout.
    if (viewType == VIEW_TYPE_ITEM_TIME) {
      return new TitleHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.im_item_group_members_index, parent, false));
    } else {
      return new ContentHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.group_members_item, parent, false));
    }
  }

  @Override
  public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
    // Header rows show their placeholder's name as the section title.
    if (getItemViewType(position) == VIEW_TYPE_ITEM_TIME) {
      ((TitleHolder)holder).mTextTitle.setText(mDataList.get(position).name());
    } else {
      ContentHolder holder1 = (ContentHolder) holder;
      GroupUserInterface item = mDataList.get(position);
      holder1.ivAvatar.displayAvatar(UrlUtils.fixPhotoUrl(item.avatar()));
      holder1.tvName.setText(item.name());

      // Visibility is set in both branches because holders are recycled and may still show another
      // member's state.
      if ("GAG".equals(item.muteStatus())) {//禁言
        holder1.ivjinyan.setVisibility(View.VISIBLE);
      }else{
        holder1.ivjinyan.setVisibility(View.GONE);
      }
      // The avatar tap opens the member's user-center screen in every mode.
      holder1.ivAvatar.setOnClickListener(new SingleClickListener() {
        @Override
        public void onRealClick(View v) {
          RouterUserCenter.navigateUserCenterScreen(item.userId(),0L,null);
        }
      });
      // Mode 0 leaves the row with only the avatar click.
      switch (type) {
      case 0:
        break;
      case 1:
        holder1.itemView.setOnLongClickListener(v -> {
          onItemLongClick( v.getContext(), item);
          return true;
        });
        break;
      case 2:
        holder1.itemView.setOnClickListener(v -> {
          onItemClick(item);
        });
        break;




      }
    }
  }

  /**
   * The dialog needs the top activity's fragment manager, so nothing happens without one;
   * confirming asks ChatGroupViewModel to make this member the owner and leaves the rows
   * unchanged.
   */
  private void onItemClick(GroupUserInterface user) {
    if (adminId.equals(user.userId())) {   // 群主不做变更
      return;
    }

    if (ContextUtils.getTopActivity() == null) {
      return;
    }

    // Highlights the member's name inside the confirmation text.
    SpannableStringBuilder stringBuilder = TextSpanUtil.markColorV2("确定选择" + user.name() + "成为新群主吗？", user.name(), Color.parseColor("#FFFF7385"));


    ConfirmDialog confirmDialog = ConfirmDialog.newInstance("",
        "确定选择" + user.name() + "成为新群主吗？", "Ok", "Cancel",
        new ConfirmDialog.OnYesOrNoClickListener() {
          @Override
          public void confirm() {
            ChatGroupViewModel vm = new ChatGroupViewModel();
            vm.groupMasterChange(groupId, user.userId()

            );

          }

          @Override
          public void cancel() {
          }
        });
    confirmDialog.setSpannableStringBuilder(stringBuilder);
    confirmDialog.show(ContextUtils.getTopActivity().getSupportFragmentManager(), "confirmDialog");

  }

  /**
   * Opens the mute/remove action menu for any member except the owner, and only when a top
   * activity exists.
   */
  private void onItemLongClick(Context context, GroupUserInterface user) {
    if (ContextUtils.getTopActivity() == null) {
      return;
    }
    if (adminId.equals(user.userId())) {
      return;
    }


    ChatGroupViewModel vm = new ChatGroupViewModel();
    GroupMembersActionDialog dialog = new GroupMembersActionDialog();
    dialog.showGroupMembersActionDialog(context, user);


    dialog.setBtnClick(new GroupMembersActionDialog.onBtnClickInterface() {
      @Override
      public void onGag() {
        // Passes true for a member whose status is "GAG" and false for "NORMAL"; any other status
        // does nothing. gagGroup also receives the adapter and the row list.
        if ("GAG".equals(user.muteStatus())) {// 禁言中
          vm.gagGroup(MyGroupMembersAdapter.this, mDataList, user, groupId, user, true);

        } else if ("NORMAL".equals(user.muteStatus())) { // 正常状态 ,NORMAL为正常
          vm.gagGroup(MyGroupMembersAdapter.this,mDataList, user, groupId, user, false);

        }
      }

      @Override
      public void onMoveMember() {
        SpannableStringBuilder stringBuilder = TextSpanUtil.markColorV2("确定将" + user.name() + "移出群聊吗？", user.name(), Color.parseColor("#FFFF7385"));

        ConfirmDialog confirmDialog = ConfirmDialog.newInstance("",
            "确定将" + user.name() + "移出群聊吗？", "Ok", "Cancel",
            new ConfirmDialog.OnYesOrNoClickListener() {
              @Override
              public void confirm() {
                // On success the first OriginalList entry with this userId is dropped and all rows
                // are rebuilt, so a header whose section became empty disappears too.
                vm.kickOutGroup(groupId, user.userId(), new NetCallback<String>() {
                  @Override
                  public void onSuccess(String value) {
                    for (int i = 0; i < OriginalList.size(); i++) {
                      if (OriginalList.get(i).userId().equals(user.userId())) {
                        OriginalList.remove(i);
                        break;
                      }
                    }
                    // initData removes the admin from the list it gets, so pass a copy
                    initData(new ArrayList<>(OriginalList));
                    notifyDataSetChanged();
                  }

                  @Override
                  public void onErr(BusinessErrorException e) {
                    ErrorHandler.showErrorMessage(e);
                  }
                });
              }

              @Override
              public void cancel() {
              }
            });
        confirmDialog.setSpannableStringBuilder(stringBuilder);
        confirmDialog.show(ContextUtils.getTopActivity().getSupportFragmentManager(), "confirmDialog");
      }

      @Override
      public void onClose() {
      }
    });
  }

  @Override
  public int getItemCount() {
    // mDataList starts as an empty list, so an adapter that never received data reports zero rows.
    return mDataList == null ? 0 : mDataList.size();
  }

  static class ContentHolder extends RecyclerView.ViewHolder {
    PendantAvatarWrapperLayout ivAvatar;
    TextView tvName;
    TextView ivjinyan;

    ContentHolder(View itemView) {
      super(itemView);
      tvName = (TextView) itemView.findViewById(R.id.tvName);
      ivjinyan = (TextView) itemView.findViewById(R.id.ivjinyan);
      ivAvatar = (PendantAvatarWrapperLayout) itemView.findViewById(R.id.ivAvatar);
    }
  }

  static class TitleHolder extends RecyclerView.ViewHolder {
    TextView mTextTitle;

    TitleHolder(View itemView) {
      super(itemView);
      mTextTitle = (TextView) itemView.findViewById(R.id.imTvIndex);
    }
  }

  private static final int VIEW_TYPE_ITEM_TIME = 0;
  private static final int VIEW_TYPE_ITEM_CONTENT = 1;

  /**
   * Placeholder rows built in initData carry "index" as userId; every other row is a member.
   */
  @Override
  public int getItemViewType(int position) {
    if ("index".equals(mDataList.get(position).userId())) {
      return VIEW_TYPE_ITEM_TIME;
    } else {
      return VIEW_TYPE_ITEM_CONTENT;
    }
  }

  /**
   * Only header rows stick to the top while scrolling.
   */
  @Override
  public boolean isPinnedPosition(int pos) {
    return getItemViewType(pos) == VIEW_TYPE_ITEM_TIME;
  }


  private void printList(List<GroupUserInterface> list) {
  }
}
