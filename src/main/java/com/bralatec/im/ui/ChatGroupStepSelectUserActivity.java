/*
 * Second step of group creation: it hosts a friend-picker fragment, sends the search text out on
 * an event bus, and opens the edit-and-confirm step with the chosen members. USE_NEW_UI picks one
 * of two parallel paths: the "-v2" fragment with ChatGroupCreatorChannelHelper and
 * ChatGroupStepEditAndConfirmActivityV2, or the older fragment with ChatGroupCreatorHelper and
 * ChatGroupStepEditAndConfirmActivity. The selection lives in the chosen helper singleton, not in
 * this activity. The Next button reads it, its background turns accent while something is
 * selected, and the selection is cleared when this activity finishes.
 */
package com.bralatec.im.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import androidx.lifecycle.Observer;

import com.blankj.utilcode.util.FragmentUtils;
import com.hyphenate.easeim.R;
import com.hyphenate.easeim.databinding.CreategroupSelectuserActivityBinding;
import com.hyphenate.easeui.vm.ChatGroupCreatorChannelHelper;
import com.hyphenate.easeui.vm.ChatGroupCreatorHelper;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.bralatec.lib_base.base.BaseActivity;
import com.bralatec.lib_base.base.BaseFragment;
import com.bralatec.lib_base.base.BaseViewModel;
import com.bralatec.lib_base.bean.im.ChatGroupEntity;
import com.bralatec.lib_base.route.RouteCenter;
import com.bralatec.lib_base.util.SingleClickListener;
import com.bralatec.lib_base.util.StatusBarUtil;
import com.bralatec.lib_base.util.ToastUtil;

import java.util.Map;

/**
 * create chatGroup step 2: select user for group
 */
public class ChatGroupStepSelectUserActivity extends BaseActivity<CreategroupSelectuserActivityBinding, BaseViewModel> {

    /**
     * Static and mutable, and read again in initView, initViewObservable, onPause and onDestroy,
     * so it must keep one value for the life of an instance or the helper being filled, read and
     * cleared would differ.
     */
    public static boolean USE_NEW_UI = true;

    /**
     * Used both as intent extra keys and as the fragment's argument keys.
     */
    public static String SELECT_USER_AVATAR = "user_avatar";
    public static String SELECT_USER_ID = "user_id";

    /**
     * Starts with no user extras, so the fragment arguments carry null for both keys.
     */
    public static void actionStart(Context context) {
        Intent starter = new Intent(context, ChatGroupStepSelectUserActivity.class);
        starter.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(starter);
    }

    /**
     * The given user id and avatar are passed unchanged into the fragment's arguments.
     */
    public static void actionStart(Context context, String userId, String userAvatar) {
        Intent starter = new Intent(context, ChatGroupStepSelectUserActivity.class);
        starter.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        starter.putExtra(SELECT_USER_ID, userId);
        starter.putExtra(SELECT_USER_AVATAR, userAvatar);
        context.startActivity(starter);
    }

    @Override
    public int layoutId() {
        return R.layout.creategroup_selectuser_activity;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        StatusBarUtil.setStatusBarTransparentAndWhiteText(this);
        binding.topbar.getRightTextView().setText("Next");
        // Starts grey, the same colour the observers use when nothing is selected.
        binding.topbar.getRightTextView().getHelper().setBackgroundColorNormal(getResources().getColor(R.color.color_DFDFDD));
        String userId = getIntent().getStringExtra(SELECT_USER_ID);
        String userAvatar = getIntent().getStringExtra(SELECT_USER_AVATAR);
        BaseFragment fragment = null;
        Bundle args = new Bundle();
        args.putString(SELECT_USER_ID, userId);
        args.putString(SELECT_USER_AVATAR, userAvatar);

        if (USE_NEW_UI) {
            // The route result is cast to BaseFragment, so the path has to resolve to one; the two
            // branches differ only in the route path.
            fragment = (BaseFragment) RouteCenter.navigate("/message/friends-frag-v2");
            fragment.setArguments(args);
            FragmentUtils.add(getSupportFragmentManager(), fragment, R.id.user_frameLayout);
        } else {
            fragment = (BaseFragment) RouteCenter.navigate("/message/friends-frag");
            fragment.setArguments(args);
            FragmentUtils.add(getSupportFragmentManager(), fragment, R.id.user_frameLayout);
        }

        binding.etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // The full text is posted after every edit under "im_search_text_updated"; the
                // fragment is never called directly.
                LiveEventBus.get("im_search_text_updated").post(editable.toString());
            }
        });
    }

    @Override
    public void initViewObservable() {
        super.initViewObservable();

        binding.etSearch.setEnabled(true);

        binding.topbar.getRightTextView().setOnClickListener(new SingleClickListener() {
            @Override
            public void onRealClick(View v) {
                if (USE_NEW_UI) {
                    // Next needs at least one entry in the helper's map, and that same map is
                    // passed to the edit step.
                    Map<String, String> selectedUserMap = ChatGroupCreatorChannelHelper.getInstance().getSelectedUserMap();
                    if (selectedUserMap.size() >= 1) {
                        ChatGroupStepEditAndConfirmActivityV2.actionStart(ChatGroupStepSelectUserActivity.this, selectedUserMap);
                    } else {
                        ToastUtil.showCenter("至少选择一个好友!");
                    }
                } else {
                    Map<String, String> selectedUserMap = ChatGroupCreatorHelper.getInstance().getSelectedUserMap();
                    if (selectedUserMap.size() >= 1) {
                        ChatGroupStepEditAndConfirmActivity.actionStart(ChatGroupStepSelectUserActivity.this, selectedUserMap);
                    } else {
                        ToastUtil.showCenter("至少选择一个好友!");
                    }

                }
            }
        });
        if (USE_NEW_UI) {
            ChatGroupCreatorChannelHelper.getInstance().observeEvent(this, new Observer<Integer>() {
                @Override
                public void onChanged(Integer type) {
                    // 2 closes this page, 1 means the selection changed
                    if (type == 2) {
                        finish();
                    } else if (type == 1) {
                        // The colour is worked out again from the helper's current count, not from
                        // state kept in this activity.
                        if(ChatGroupCreatorChannelHelper.getInstance().getSelectedUserCount() > 0) {
                            binding.topbar.getRightTextView().getHelper()
                                    .setBackgroundColorNormal(getResources().getColor(R.color.color_ff7385));
                        }
                        else {
                            binding.topbar.getRightTextView().getHelper()
                                    .setBackgroundColorNormal(getResources().getColor(R.color.color_DFDFDD));
                        }
                    }
                }
            });
        } else {
            // On the old path, any created-group value closes this page.
            ChatGroupCreatorHelper.getInstance().createGroupResultNotifier.observe(this, new Observer<ChatGroupEntity>() {
                @Override
                public void onChanged(ChatGroupEntity chatGroupDTO) {
                    finish();
                }
            });

            // The button colour follows the helper's boolean: accent when true, grey when false.
            ChatGroupCreatorHelper.getInstance().isSelectedLiveData.observe(this, new Observer<Boolean>() {
                @Override
                public void onChanged(Boolean isSelected) {
                    if (isSelected) {
                        binding.topbar.getRightTextView().getHelper()
                                .setBackgroundColorNormal(getResources().getColor(R.color.color_ff7385));
                    } else {
                        binding.topbar.getRightTextView().getHelper()
                                .setBackgroundColorNormal(getResources().getColor(R.color.color_DFDFDD));
                    }
                }
            });
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // If the activity is destroyed without finishing, as on a configuration change, the
        // selection is kept so the recreated screen still has it.
        if (!isFinishing()) {
            return;
        }
        if (USE_NEW_UI) {
            ChatGroupCreatorChannelHelper.getInstance().clear();
        } else {
            ChatGroupCreatorHelper.getInstance().removeAllSelectedUsers();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();

        // Clears only when the page is leaving for good. A pause that isn't finishing, such as the
        // edit step opening on top, keeps the selection.
        if (isFinishing()) {
            if (USE_NEW_UI) {
                ChatGroupCreatorChannelHelper.getInstance().clear();
            } else {
                ChatGroupCreatorHelper.getInstance().removeAllSelectedUsers();
            }
        }
    }
}
