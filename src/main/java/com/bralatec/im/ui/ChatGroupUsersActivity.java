/*
 * Shows a group's member list, fetched by the view model for the group id from the launch intent
 * and fetched again on pull-to-refresh. The launch type sets the title and is handed to the
 * adapter, together with the admin's user id and the group id, each time a member list arrives.
 * The screen closes two seconds after a "chat_group_admin_transfer" event, or at once when the
 * view model's kickOutGroup emits. An IMGroupChatEventHelper is registered that matches incoming
 * group events against the conversation id from the intent.
 */
package com.bralatec.im.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;

import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.hyphenate.easeim.R;
import com.hyphenate.easeim.databinding.SelectuserFromGroupActivityBinding;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.bralatec.im.adapter.MyGroupMembersAdapter;
import com.bralatec.im.vm.ChatGroupViewModel;
import com.bralatec.lib_base.base.BaseActivity;
import com.bralatec.lib_base.bean.im.ChatGroupEntity;
import com.bralatec.lib_base.util.StatusBarUtil;

/**
 * 群成员
 */
public class ChatGroupUsersActivity extends BaseActivity<SelectuserFromGroupActivityBinding, ChatGroupViewModel> {

    /**
     * Launch modes carried in the "_type_" extra; a value outside 0 to 2 leaves the title unset.
     */
    public static final int TYPE_JUST_WATCH = 0;
    public static final int TYPE_GROUP_ADMIN = 1;
    public static final int TYPE_GROUP_SELECT_NEW_ADMIN = 2;
    private MyGroupMembersAdapter adapter;
    private String appGroupId;
    private String conversationId;

    private int type = 0;

    /**
     * FLAG_ACTIVITY_NEW_TASK lets this start from a Context that is not an Activity, such as the
     * application context.
     */
    public static void actionStart(Context context ,String conversationId, String groupId , int type){
        Intent intent = new Intent(context , ChatGroupUsersActivity.class);
        intent.putExtra("_type_",type);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra("appGroupId" , groupId);
        intent.putExtra("key_conversation_id" , conversationId);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Extras are read before super.onCreate so any base-class setup run inside it already sees
        // type, appGroupId and conversationId; a missing type falls back to 0, TYPE_JUST_WATCH.
        type = getIntent().getIntExtra("_type_",0);
        appGroupId = getIntent().getStringExtra("appGroupId");
        conversationId = getIntent().getStringExtra("key_conversation_id");
        super.onCreate(savedInstanceState);
    }

    @Override
    public int layoutId(){
        return R.layout.selectuser_from_group_activity;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        StatusBarUtil.setTransparentForWindow(this);
        StatusBarUtil.setStatusBarTextColor(getWindow(), false);

        RecyclerView rvList = findViewById(R.id.rv_list);

        rvList.setLayoutManager(new LinearLayoutManager(this));
        adapter = new MyGroupMembersAdapter();
        rvList.setAdapter(adapter);
        // TYPE_JUST_WATCH and TYPE_GROUP_ADMIN get the same title; only the new-owner picker
        // differs, and the type still reaches the adapter in setData.
        if(type == TYPE_JUST_WATCH){
            binding.topbar.getCenterTitleView().setText("群成员");
        }else if(type == TYPE_GROUP_ADMIN){
            binding.topbar.getCenterTitleView().setText("群成员");
        }else if(type == TYPE_GROUP_SELECT_NEW_ADMIN){
            binding.topbar.getCenterTitleView().setText("选择新群主");
        }

        //设置刷新控件
        binding.srlRefresh.setOnRefreshListener(refreshLayout->{
            // A pull re-requests the members; the refresh header is closed in the
            // groupMembersLiveData observer.
            initData();
        });

        IMGroupChatEventHelper groupChatMessageListener = new IMGroupChatEventHelper(this, new IMGroupChatEventHelper.GroupChatChecker() {
            @Override
            public boolean matchChatGroup(String imId) {
                // A null conversationId never matches, so no event is treated as belonging to this
                // group.
                return ChatGroupUsersActivity.this.conversationId != null
                        && ChatGroupUsersActivity.this.conversationId.equals(imId);
            }
        }, false);
        groupChatMessageListener.register();
    }



    @Override
    public void initData() {
        super.initData();
        // The result is delivered through groupMembersLiveData, not returned here.
        viewModel.getChatGroupMembers(appGroupId);
    }

    @Override
    public void initViewObservable() {
        viewModel.groupMembersLiveData.observe(this , listTuple2 -> {
            // The header is closed before the null check so the spinner also stops when a null
            // result is posted.
            binding.srlRefresh.closeHeaderOrFooter();
            if(listTuple2 != null){
                // first carries the group record and second the members; the admin id is turned
                // into text, so an id of 42 reaches the adapter as "42".
                adapter.setData(listTuple2.second
                        , String.valueOf(listTuple2.first.getAdminUserId())
                        , listTuple2.first.getId()
                        , type);
            }
        });

        LiveEventBus.get("chat_group_admin_transfer", ChatGroupEntity.class).observe(this, groupEntity -> {
            // Each admin-transfer event schedules its own finish 2000 ms later on the main looper.
            new Handler(getMainLooper()).postDelayed(() -> finish(), 2000);
        });

        viewModel.kickOutGroup.observe(this, new Observer<String>() {
            @Override
            public void onChanged(String s) {
                finish();
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
}
