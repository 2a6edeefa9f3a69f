/*
 * Friend picker that shows the full friends list and swaps to a flat filtered list while a search
 * text is active. Search text arrives over LiveEventBus. Data loaded through
 * ChatGroupCreatorViewModel is cached in mAllFriends, so each search filters friends, followers
 * and fans locally by name or id. The matches are merged without duplicates into one reused list.
 * Visibility then toggles among the full list, the filtered list and the empty view. A failed load
 * finishes the hosting activity.
 */
package com.bralatec.module_im.ui;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.hyphenate.easeim.R;
import com.hyphenate.easeim.databinding.ImAllFriendActivityBinding;
import com.hyphenate.easeui.vm.ChatGroupCreatorViewModel;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.bralatec.im.ui.ChatGroupStepSelectUserActivity;
import com.bralatec.lib_base.base.BaseFragment;
import com.bralatec.lib_base.bean.common.Tuple5;
import com.bralatec.lib_base.bean.friend.UserAllFriendsWrapperEntity;
import com.bralatec.lib_base.bean.user.RelationUserEntity;
import com.bralatec.lib_base.logger.LogUtils;
import com.bralatec.lib_base.net.error.BusinessErrorException;
import com.bralatec.module_im.adapter.AllFriendsAdapterV2;

import java.util.ArrayList;
import java.util.List;

public class AllFriendsPickerFragmentV2 extends BaseFragment<ImAllFriendActivityBinding, ChatGroupCreatorViewModel> {
   private AllFriendsAdapterV2 mAllContactAdapter;
   private String mInitialPickedUserId;
   private String mInitialPickedUserAvatar;
   /**
    * One list instance is cleared and refilled on each search, and that same instance is handed to
    * the filter adapter.
    */
   private List mTempList = new ArrayList();
   private UserAllFriendsWrapperEntity mAllFriends;
   String TAG = "AllFriendsPickerFragmentV2";

   @Override
   public int layoutId() {
      return R.layout.im_all_friend_activity;
   }


   @Override
   public void initParam() {
      super.initParam();
      mInitialPickedUserId = getArguments().getString(ChatGroupStepSelectUserActivity.SELECT_USER_ID);
      mInitialPickedUserAvatar = getArguments().getString(ChatGroupStepSelectUserActivity.SELECT_USER_AVATAR);
   }

   @Override
   public void initView(Bundle savedInstanceState) {
      mAllContactAdapter = new AllFriendsAdapterV2(getActivity());
      binding.imNearbycontactRecyclerview.setLayoutManager(new LinearLayoutManager(requireContext()));
      binding.imNearbycontactRecyclerview.setAdapter(mAllContactAdapter);
      if (!TextUtils.isEmpty(mInitialPickedUserId)){
         mAllContactAdapter.setInitialSelectedUser(mInitialPickedUserId,mInitialPickedUserAvatar);
      }
      binding.filterRecyclerView.setLayoutManager(new LinearLayoutManager(requireContext()));

      // filterAndPopulateData casts the filter list's adapter back to FilterFriendsAdapter, so it
      // must be set here first.
      binding.filterRecyclerView.setAdapter(new FilterFriendsAdapter(getContext()));

      // Null or empty text restores the full list. Any other text runs a new filter over the
      // cached data.
      LiveEventBus.get("im_search_text_updated", String.class)
              .observe(getViewLifecycleOwner(), new Observer<String>() {
                 @Override
                 public void onChanged(String s) {
                    if (!TextUtils.isEmpty(s)) {
                       filterAndPopulateData(s);
                    }else{
                       displayNormalData();
                    }
                 }
              });
   }

   private void filterAndPopulateData(String searchKeyWord) {
      // A search that arrives before data loads is ignored and the current view stays as it is.
      if (mAllFriends == null)
         return;

      List<RelationUserEntity> list = mTempList;
      list.clear();
      // Friends are merged first, then followers, then fans. The first occurrence wins, so a user
      // who is both friend and fan appears once, at the friend's entry.
      addUniqueData(list,filterResult(mAllFriends.getFriendsResponses(),searchKeyWord));
      addUniqueData(list,filterResult(mAllFriends.getFollowersResponses(),searchKeyWord));
      addUniqueData(list,filterResult(mAllFriends.getFansResponses(),searchKeyWord));

      FilterFriendsAdapter adapter = (FilterFriendsAdapter)binding.filterRecyclerView.getAdapter();

      binding.imNearbycontactRecyclerview.setVisibility(View.GONE);
      binding.filterRecyclerView.setVisibility(View.VISIBLE);

      // The list is passed in before the empty check, so the adapter also receives an empty
      // result.
      adapter.updateList(list);

      // An empty result hides the filtered list again and shows the empty view instead.
      if (list.size()>0) {
         binding.filterRecyclerView.setVisibility(View.VISIBLE);
         binding.searchEmpty.setVisibility(View.GONE);
      } else {
         LogUtils.e(TAG, "list没有数据");
         binding.filterRecyclerView.setVisibility(View.GONE);
         binding.searchEmpty.setVisibility(View.VISIBLE);
      }
   }

   private void displayNormalData() {
      binding.imNearbycontactRecyclerview.setVisibility(View.VISIBLE);
      binding.filterRecyclerView.setVisibility(View.GONE);
      binding.searchEmpty.setVisibility(View.GONE);
      // Refreshes the full list when the search is cleared.
      mAllContactAdapter.notifyDataSetChanged();
   }

   /**
    * Appends only entries not already present, so duplicates within one source are dropped as
    * well.
    */
   private void addUniqueData(List<RelationUserEntity>entityList,List<RelationUserEntity> list){
      for (RelationUserEntity entity :list) {
         if (!containsInUserList(entityList,entity)){
            entityList.add(entity);
         }
      }
   }

   private boolean containsInUserList(List<RelationUserEntity>dataList, RelationUserEntity entity){
      for (RelationUserEntity data:dataList) {
         // Two entries are treated as the same user when either their baseUserId or their baseImId
         // is equal. A null id on the candidate skips only that comparison, so entries with null
         // user ids but the same IM id still count as duplicates.
         if (entity.getBaseUserId()!=null&&entity.getBaseUserId().equals(data.getBaseUserId()))
            return true;
         if (entity.getBaseImId()!=null&&entity.getBaseImId().equals(data.getBaseImId()))
            return true;
      }
      return false;
   }

   private List<RelationUserEntity> filterResult(List<RelationUserEntity> recent, String filterStr) {
      List<RelationUserEntity> list = new ArrayList<>();
      if (recent == null) {
         return list;
      }
      int size = recent.size();
      for (int i = 0; i < size; i++) {
         RelationUserEntity conversation = recent.get(i);
         // A friend without user data matches nothing, as AllFriendsAdapterV2 shows no name for it.
         if (conversation.getOtherUser() == null) {
            continue;
         }
         // The name is matched without regard to case and the id with case kept. "Ann" matches the
         // name "anna", but an id matches only with exact case.
         if (conversation.getOtherUser().getName().toLowerCase().contains(filterStr.toLowerCase())) {
            list.add(conversation);
         } else if (conversation.getOtherUser().getId().contains(filterStr)){
            list.add(conversation);
         }
      }
      return list;
   }

   @Override
   public void initData() {
      // 使用 ViewModel 加载所有好友数据
      viewModel.observeLoadAllFriends(getViewLifecycleOwner(),
              new Observer<Tuple5<Object, Boolean, Object, UserAllFriendsWrapperEntity, BusinessErrorException>>() {
                 @Override
                 public void onChanged(Tuple5<Object, Boolean, Object, UserAllFriendsWrapperEntity, BusinessErrorException> result) {
                    // second carries the success flag and forth the loaded friends.
                    if (result.second) {
                       // 加载成功
                       mAllFriends = result.forth;
                       // The data is cached before populating the list, so later searches filter
                       // this same snapshot.
                       mAllContactAdapter.populateAllFriendsUi(mAllFriends);
                    } else {
                       // 加载失败
                       finishActivity();
                    }
                 }
              });

      // 开始加载所有好友数据
      viewModel.loadAllFriends(true);


   }

   @Override
   public void onResume() {
      super.onResume();
   }

   @Override
   public void initViewObservable() {
      super.initViewObservable();
   }
}
