/*
 * Lets the user pick one member of a group or film room to mention, or everyone, and hands the
 * choice back to the caller as an activity result. A launch helper packs the member list as JSON
 * with a type, 2 for a group and 3 for a room; extractArgs parses it, drops the local user and the
 * list is shown at once. initView then requests a fresh list from the data repository and, on
 * success, replaces both the shown data and the search source. Typing filters that source by
 * substring of IM id or nickname. The result carries KEY_IS_AT_ALL true, or false plus an
 * "arg_entity" JSON of an AtUserEntity.
 */
package com.bralatec.im.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.blankj.utilcode.util.GsonUtils;
import com.google.gson.reflect.TypeToken;
import com.hyphenate.easeim.R;
import com.hyphenate.easeim.databinding.ImGroupAtMemberActivityBinding;
import com.hyphenate.easeim.section.group.adapter.GroupAtMemberAdapter;
import com.bralatec.lib_base.base.BaseActivity;
import com.bralatec.lib_base.base.BaseViewModel;
import com.bralatec.lib_base.base.Injection;
import com.bralatec.lib_base.bean.im.AtUserEntity;
import com.bralatec.lib_base.bean.im.ImGroupUserEntity;
import com.bralatec.lib_base.bean.user.ImGroupUserWrapperEntity;
import com.bralatec.lib_base.helper.UserProfileUtils;
import com.bralatec.lib_base.interf.BaseImUser;
import com.bralatec.lib_base.net.RxJavas;
import com.bralatec.lib_base.util.StatusBarUtil;
import com.bralatec.lib_base.util.ToastUtil;
import com.bralatec.lib_common.dialog.LoadingDialog;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

import rxhttp.wrapper.utils.GsonUtil;

public class GroupAtMemberActivity extends BaseActivity<ImGroupAtMemberActivityBinding, BaseViewModel> {

    /**
     * Result extra; true means mention everyone and comes without "arg_entity".
     */
    public static final String KEY_IS_AT_ALL = "isAll";
    /**
     * 2 for a group, 3 for a film room, -1 when the extra is missing.
     */
    private int chatType;
    private GroupAtMemberAdapter adapter;
    /**
     * Members parsed from the intent, with the local user removed by extractArgs.
     */
    private List<BaseImUser> argUsers;
    private List<BaseImUser> newUsers;
    /**
     * Source list for search; while null the text watcher does nothing. It is the intent list
     * first, then the fetched list once one arrives.
     */
    private List<BaseImUser> adapterUsers;
    private String groupOrRoomId;
    private String conversationId;
    private String adminUserId;

    /**
     * Rooms get no "conversationId" extra, so no group event helper is registered for them.
     */
    public static Intent getLaunchIntentForRoom(Context context, String adminUserId, String roomId, List<ImGroupUserWrapperEntity> users) {
        Intent intent = new Intent(context, GroupAtMemberActivity.class);
        intent.putExtra("users", GsonUtils.toJson(users));
        intent.putExtra("adminUserId", adminUserId);
        intent.putExtra("id", roomId);
        intent.putExtra("type", 3);
        return intent;
    }

    /**
     * groupImId becomes the conversation id used to match group chat events.
     */
    public static Intent getLaunchIntentForGroup(Context context, String adminUserId, String groupId, String groupImId, List<ImGroupUserEntity> users) {
        Intent intent = new Intent(context, GroupAtMemberActivity.class);
        intent.putExtra("adminUserId", adminUserId);
        intent.putExtra("id", groupId);
        intent.putExtra("conversationId", groupImId);
        intent.putExtra("type", 2);
        intent.putExtra("users", GsonUtil.toJson(users));
        return intent;
    }

    /**
     * Handle of the member request in flight; the request's own callback clears it, and onPause
     * disposes it when the screen is finishing.
     */
    private Disposable mRequestDisposable;

    @Override
    public int layoutId() {
        return R.layout.im_group_at_member_activity;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        StatusBarUtil.setStatusBarTransparentAndWhiteText(this);

        // Order matters: extractArgs fills argUsers, setupRecyclerView creates the adapter, and
        // only then can populateDefaultData copy argUsers into it.
        extractArgs();
        setupRecyclerView();
        populateDefaultData();

        binding.imEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                if (adapterUsers == null) {
                    return;// 未初始化的时候进行搜索
                }
                String text = editable.toString();
                // An empty query restores the whole source list.
                if (TextUtils.isEmpty(text)) {
                    adapter.getData().clear();
                    adapter.addData(adapterUsers);
                } else {
                    List<BaseImUser> searchData = new ArrayList<>();
                    for (BaseImUser user : adapterUsers) {
                        if (user != null) {
                            // Matching is case-sensitive substring; "li" matches the nickname
                            // "Alice" but not "ALICE". The else-if keeps a user matching both
                            // fields from being added twice.
                            if (user.getBaseImId() != null && user.getBaseImId().contains(text)) {
                                searchData.add(user);
                            } else if(user.getBaseNickname() != null && user.getBaseNickname().contains(text)) {
                                searchData.add(user);
                            }
                        }
                    }
                    adapter.getData().clear();
                    adapter.addData(searchData);
                }
            }
        });

        // Only the group admin sees the "at all" row; a null admin id hides it.
        if (adminUserId != null && adminUserId.equals(UserProfileUtils.getUserIdString())) {
            binding.imLinAll.setVisibility(View.VISIBLE);
            binding.imTvAtAllDivider.setVisibility(View.VISIBLE);
        } else {
            binding.imLinAll.setVisibility(View.GONE);
            binding.imTvAtAllDivider.setVisibility(View.GONE);
        }

        binding.imLinAll.setOnClickListener(v->{
            Intent intent = new Intent();
            intent.putExtra(KEY_IS_AT_ALL, true);
            setResult(RESULT_OK, intent);
            finish();
        });

        // Without an id only the intent list is shown; chatType chooses the group or film-room
        // endpoint.
        if (groupOrRoomId != null) {
            if (chatType == 2) {
                loadChatGroupMembers(groupOrRoomId, new RxJavas.RunnableEx<List<ImGroupUserWrapperEntity>>() {
                    @Override
                    public boolean run(List<ImGroupUserWrapperEntity> usersEntity) {
                        if (usersEntity != null) {
                            // The list is cast without checking each element, so its items must
                            // implement BaseImUser; populateLatestData then removes the local user
                            // from this same list, keeping the search source free of it too.
                            adapterUsers = (List<BaseImUser>) (List<?>) usersEntity;
                            newUsers = adapterUsers;
                            populateLatestData((List) usersEntity);
                        } else {
                            // On failure the next callback gets null: search falls back to the
                            // intent list and the adapter keeps showing it.
                            adapterUsers = argUsers;
                        }

                        return true;
                    }
                });
            } else if (chatType == 3) {
                loadFilmRoomMembers(groupOrRoomId, new RxJavas.RunnableEx<List<ImGroupUserWrapperEntity>>() {
                    @Override
                    public boolean run(List<ImGroupUserWrapperEntity> usersEntity) {
                        if (usersEntity != null) {
                            adapterUsers = (List<BaseImUser>) (List<?>) usersEntity;
                            newUsers = adapterUsers;
                            populateLatestData((List) usersEntity);
                        } else {
                            adapterUsers = argUsers;
                        }
                        return true;
                    }
                });
            }
        }
    }

    @Override
    protected void onPause() {
        super.onPause();

        // The request survives ordinary pauses and is disposed only when the activity is
        // finishing, so no callback arrives after it closes.
        if (isFinishing()) {
            if (mRequestDisposable != null) {
                mRequestDisposable.dispose();
                mRequestDisposable = null;
            }
        }
    }

    private void setupRecyclerView() {
        List<BaseImUser> userList = new ArrayList<>();
        // The adapter starts empty; populateDefaultData and populateLatestData fill it.
        adapter = new GroupAtMemberAdapter(userList);
        binding.rv.setLayoutManager(new LinearLayoutManager(getContext()));
        binding.rv.setAdapter(adapter);
        adapter.setOnItemClickListener((adapter, view, position) -> {
            // Clicks are ignored once the UI is no longer active or when the position is invalid.
            if (isUiActive() && position >= 0) {
                BaseImUser entity = (BaseImUser) adapter.getData().get(position);

                Intent intent = new Intent();
                // The chosen user is converted to an AtUserEntity and sent back as JSON with
                // KEY_IS_AT_ALL false.
                intent.putExtra("arg_entity", GsonUtil.toJson(AtUserEntity.createFrom(entity)));
                intent.putExtra(KEY_IS_AT_ALL, false);
                setResult(RESULT_OK, intent);
                finish();
            }
        });
    }

    private void populateDefaultData() {
        // Shows the intent list right away, before the network result arrives.
        if (argUsers != null) {
            adapter.getData().clear();
            adapter.addData(argUsers);
        }
    }

    /**
     * Filters the given list in place, then replaces the adapter's contents with it.
     */
    private void populateLatestData(List<BaseImUser> usersEntity) {
        if (usersEntity != null) {
            filterMySelf(usersEntity);
        }

        adapter.getData().clear();
        adapter.addData(usersEntity);
    }

    private void extractArgs() {
        String content = getIntent().getStringExtra("users");
        // A missing or unknown type reaches the last branch, which shows a toast and finishes.
        chatType = getIntent().getIntExtra("type", -1);
        groupOrRoomId = getIntent().getStringExtra("id");
        conversationId = getIntent().getStringExtra("conversationId");
        adminUserId = getIntent().getStringExtra("adminUserId");
        if (3 == chatType) {
            argUsers = GsonUtil.fromJson(content, new TypeToken<List<ImGroupUserWrapperEntity>>() {}.getType());
        } else if (2 == chatType) {
            argUsers = GsonUtil.fromJson(content, new TypeToken<List<ImGroupUserWrapperEntity>>() {}.getType());

            // Only group launches register for group chat events, matched by the conversation id
            // from the intent.
            IMGroupChatEventHelper groupChatMessageListener = new IMGroupChatEventHelper(this, new IMGroupChatEventHelper.GroupChatChecker() {
                @Override
                public boolean matchChatGroup(String imId) {
                    return GroupAtMemberActivity.this.conversationId != null
                            && GroupAtMemberActivity.this.conversationId.equals(imId);
                }
            }, false);
            groupChatMessageListener.register();
        } else {
            ToastUtil.showCenter("非法参数！！！");
            finish();
            return;
        }

        if (argUsers != null) {
            filterMySelf(argUsers);

            adapterUsers = argUsers;
        }
    }

    /**
     * Removes at most one entry, the first whose IM id equals the local RongYun id; the break
     * after remove avoids the index shift. For example, [A, me, B] becomes [A, B], while a second
     * copy of the local user would stay.
     */
    private void filterMySelf(List<BaseImUser> argUsers) {
        String localUserId = UserProfileUtils.getRongYunId();
        for (int i = 0; i < argUsers.size(); i++) {
            BaseImUser item = argUsers.get(i);
            if (item != null) {
                String itemUserId = item.getBaseImId();
                if (localUserId.equals(itemUserId)) {
                    argUsers.remove(i);
                    break;
                }
            }

        }
    }

    /**
     * Shows a loading dialog, fetches the group's members and runs next on the main thread with
     * the list, or with null on error.
     */
    private void loadChatGroupMembers(String groupId, RxJavas.RunnableEx<List<ImGroupUserWrapperEntity>> next) {
        LoadingDialog loadingDialog = LoadingDialog.newInstance("正在加载中");
        loadingDialog.showNow(getSupportFragmentManager(), "loading");

        Observable<List<ImGroupUserWrapperEntity>> observable = Injection.INSTANCE.getDataRepository()
                .getChatGroupMembers(groupId);

        mRequestDisposable = observable
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new RxJavas.ObserverAdapter<List<ImGroupUserWrapperEntity>>() {
                    @Override
                    public void onNext(List<ImGroupUserWrapperEntity> result) {
                        super.onNext(result);
                        // The field is cleared only if it still holds this subscription, so a
                        // handle set by a later request is kept.
                        if (mRequestDisposable == this) {
                            mRequestDisposable = null;
                        }
                        // If the UI is no longer active the callback stops here, without
                        // dismissing the dialog or calling next.
                        if (!isUiActive(true)) {
                            return;
                        }

                        loadingDialog.dismissAllowingStateLoss();
                        if (next != null) {
                            next.run(result);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        if (mRequestDisposable == this) {
                            mRequestDisposable = null;
                        }
                        if (!isUiActive(true)) {
                            return;
                        }

                        loadingDialog.dismissAllowingStateLoss();
                        if (next != null) {
                            next.run(null);
                        }
                    }
                });
    }

    /**
     * Same flow as loadChatGroupMembers, but uses the film-room members endpoint.
     */
    private void loadFilmRoomMembers(String filmRoomId, RxJavas.RunnableEx<List<ImGroupUserWrapperEntity>> next) {
        LoadingDialog loadingDialog = LoadingDialog.newInstance("正在加载中");
        loadingDialog.showNow(getSupportFragmentManager(), "loading");

        Observable<List<ImGroupUserWrapperEntity>> observable = Injection.INSTANCE.getDataRepository()
                .getFilmRoomsMembers(filmRoomId);

        mRequestDisposable = observable
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new RxJavas.ObserverAdapter<List<ImGroupUserWrapperEntity>>() {

                    @Override
                    public void onNext(List<ImGroupUserWrapperEntity> result) {
                        super.onNext(result);
                        // The same rule applies: only the subscription that is still current
                        // clears the shared field.
                        if (mRequestDisposable == this) {
                            mRequestDisposable = null;
                        }
                        if (!isUiActive(true)) {
                            return;
                        }

                        loadingDialog.dismissAllowingStateLoss();
                        if (next != null) {
                            next.run(result);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        if (mRequestDisposable == this) {
                            mRequestDisposable = null;
                        }
                        if (!isUiActive(true)) {
                            return;
                        }

                        loadingDialog.dismissAllowingStateLoss();
                        if (next != null) {
                            // A null list tells the caller to fall back to the intent list.
                            next.run(null);
                        }
                    }
                });
    }
}
