/*
 * English corner hub showing a horizontal list of the user's joined groups and an embedded
 * recommended-groups fragment obtained from the router. The joined groups load through the view
 * model on initData, and results or failures come back through two LiveData observers that toggle
 * between the content and a network error view. The retry button reloads both the group list and
 * the fragment. The buttons for more groups, creating a group and finding a group send the user to
 * the login route when checkLoginIfNecessary(false) returns true. The city moments button posts an
 * event and closes the screen. The statistics event "EE-3" is started in onResume and ended in
 * onPause.
 */
package com.bralatec.module_chatmate.ui.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.FragmentUtils;
import com.hyphenate.easeim.R;
import com.hyphenate.easeim.databinding.ChatmateEncornerActivityBinding;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.bralatec.im.ui.ChatGroupStepSelectUserActivity;
import com.bralatec.lib_base.base.BaseActivity;
import com.bralatec.lib_base.base.BaseFragment;
import com.bralatec.lib_base.bean.im.ChatGroupEntity;
import com.bralatec.lib_base.logger.LogUtils;
import com.bralatec.lib_base.route.RouteCenter;
import com.bralatec.lib_base.util.FixedNetworkUtils;
import com.bralatec.lib_base.util.OnSingleClickListener;
import com.bralatec.lib_base.util.StatusBarUtil;
import com.bralatec.lib_common.stat.mgr.StatManager;
import com.bralatec.lib_common.utils.ToastUtil;
import com.bralatec.module_chatmate.adapter.ChatmateEncornerMyGroupAdapter;
import com.bralatec.module_chatmate.vm.ChatmateEnCornerViewModel;

import java.util.ArrayList;
import java.util.List;

public class ChatmateEnglishCornerActivity extends BaseActivity<ChatmateEncornerActivityBinding, ChatmateEnCornerViewModel> {

    private String TAG = "ChatmateEnglishCorner";

    /**
     * Backing list shared with the adapter; the observer appends each delivered list to it.
     */
    private final List<ChatGroupEntity> chatGroupDTOS = new ArrayList<>();
    private boolean isNoMoreData = false;
    private int pageSize = 10;

    @Override
    public int layoutId() {
        return R.layout.chatmate_encorner_activity;
    }

    @Override
    public void initView(Bundle savedInstanceState) {

        // One-time event on creation, separate from the timed "EE-3" event.
        StatManager.getInstance(getApplicationContext()).trackEvent("EE-3-1");

        StatusBarUtil.setStatusBarTransparentAndWhiteText(this);
        binding.widgetTopBar.setBackgroundColorResource(R.color.trasparent);
        binding.widgetTopBar.getCenterTitleView().setTextColor(Color.WHITE);
        binding.widgetTopBar.setLeftImageViewResource(com.bralatec.lib_base.R.drawable.base_nav_back);

        //我的群
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(ActivityUtils.getTopActivity());
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        binding.chatmateRvMyGroup.setLayoutManager(linearLayoutManager);
        ChatmateEncornerMyGroupAdapter adapter = new ChatmateEncornerMyGroupAdapter(R.layout.chatmate_item_encorner_my_group, chatGroupDTOS);
        binding.chatmateRvMyGroup.setAdapter(adapter);
        // Delivered lists are appended rather than replacing earlier ones, and any success also
        // hides the network error view.
        viewModel.myGroupList.observe(this, list -> {
            if (list.size() == 0) {
                isNoMoreData = true;
            }
            LogUtils.e(TAG, "显示数据===》" + (list != null ? list.size() : -1));
            chatGroupDTOS.addAll(list);
            adapter.notifyDataSetChanged();
            binding.chatmateEncornerContent.setVisibility(View.VISIBLE);
            binding.chatmateMomentNetError.setVisibility(View.GONE);
        });

        viewModel.myGroupListOnFail.observe(this, s -> {
            // A failure while connected leaves the content visible; only when offline does the
            // screen show a toast and swap the content for the error view.
            if(FixedNetworkUtils.isConnected()){
                binding.chatmateEncornerContent.setVisibility(View.VISIBLE);
                binding.chatmateMomentNetError.setVisibility(View.GONE);
            }else{
                ToastUtil.getInstance().showToast(getString(R.string.no_network_tip));
                binding.chatmateEncornerContent.setVisibility(View.GONE);
                binding.chatmateMomentNetError.setVisibility(View.VISIBLE);
            }
        });

        // Opens the chat page through the router with the group's getRongYunGroupId() value as
        // conversation id, chat type 2 and the whole entity as a serializable.
        adapter.setOnItemClickListener((adapter1, view, position) -> {
            ChatGroupEntity chatGroupDTO = chatGroupDTOS.get(position);
            Bundle bundle = new Bundle();
            bundle.putString("key_conversation_id", chatGroupDTO.getRongYunGroupId());
            bundle.putInt("key_chat_type", 2);
            bundle.putSerializable("key_chat_object",chatGroupDTO);
            RouteCenter.navigate("/message/chat-page", bundle);
        });

        //群遍历
        Object groupFragment = RouteCenter.navigate("/message/recommended-chat-group-frag");
        Fragment[] mFragments = new Fragment[]{
                (BaseFragment) groupFragment

        };
        // Adds the fragment to the container and shows it, index 0.
        FragmentUtils.add(getSupportFragmentManager(), mFragments, R.id.chatmateLinSearchGroupFragmentContainer, 0);
        FragmentUtils.dispatchBackPress(mFragments[0]);

        binding.commonLayoutErrorRetry.setOnClickListener(new OnSingleClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Retry reloads the joined groups and the embedded fragment's data.
                initData();
                if(mFragments[0] != null){
                    ((BaseFragment) mFragments[0]).initData();
                }
            }
        },2000));
    }

    @Override
    public void initViewObservable() {
        //我的群更多
        binding.chatmateTvMyGroupMore.setOnClickListener(new OnSingleClickListener(view -> {

            // A true result sends the user to the login route instead of the target screen.
            if(checkLoginIfNecessary(false)){
                ARouter.getInstance().build("/login/login")
                        .navigation();
            }else{
                startActivitySimple(ChatmateMoreGroupActivity.class);
            }
        },2000));

        //新建群
        binding.linCreateGroup.setOnClickListener(new OnSingleClickListener(view -> {
            if(checkLoginIfNecessary(false)){
                ARouter.getInstance().build("/login/login")
                        .navigation();
            }else{
                startActivitySimple(ChatGroupStepSelectUserActivity.class);
            }
        },2000));

        //找群
        binding.chatmateTvSearchGroupMore.setOnClickListener(new OnSingleClickListener(view -> {
            if(checkLoginIfNecessary(false)){
                ARouter.getInstance().build("/login/login")
                        .navigation();
            }else{
                RouteCenter.navigate("/message/chat-group/more");
            }
        },2000));

        // Posts "chatmate_to_loca" with an empty payload, then closes this screen.
        binding.chatmateLinCityMoments.setOnClickListener(new OnSingleClickListener(view -> {
            LiveEventBus.get("chatmate_to_loca").post("");
            finish();
        },2000));
    }

    @Override
    public void initData() {
        super.initData();
        // Requests the first page, index 0, with pageSize 10.
        viewModel.getMyJoinGroup(0,pageSize);
    }
    @Override
    protected void onPause() {
        super.onPause();

        // Ends "EE-3" on each pause, pairing with the start in onResume so each visible period is
        // timed.
        StatManager.getInstance(getApplicationContext()).trackEventEnd("EE-3");
    }

    @Override
    protected void onResume() {
        super.onResume();

        StatManager.getInstance(getApplicationContext()).trackEventStart("EE-3");
    }
}
