/*
 * Edits a chat-mate teacher's nickname, introduction and labels, then submits them. initView fills
 * the two inputs from the injected entity, asks the view model for the label list and marks the
 * labels the entity already has. The activity's label list is shared with the adapter, so label
 * taps and the fetch callback change the same objects. Text watchers and selection changes keep
 * name, introduce and the selected count current, and each change re-styles the confirm button. On
 * confirm, a name that is not single-byte is first sent for translation; only a single-byte name
 * goes on to validation and submission.
 */
package com.bralatec.module_study.activity.chatmate;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.MotionEvent;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.lifecycle.Observer;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.launcher.ARouter;
import com.google.android.flexbox.FlexboxLayoutManager;
import com.kingja.loadsir.core.LoadService;
import com.bralatec.lib_base.base.BaseActivity;
import com.bralatec.lib_base.bean.common.SimpleLabelOrCategoryEntity;
import com.bralatec.lib_base.bean.label.SearchLabelEntity;
import com.bralatec.lib_base.bean.user.ChatmateUserEntity;
import com.bralatec.lib_base.net.NetCallback;
import com.bralatec.lib_base.net.error.BusinessErrorException;
import com.bralatec.lib_base.util.OnSingleClickListener;
import com.bralatec.lib_base.util.StatusBarUtil;
import com.bralatec.lib_base.util.ToastUtil;
import com.bralatec.lib_common.utils.CommonToastHelper;
import com.bralatec.lib_common.utils.FlexboxLayoutManagerUtil;
import com.bralatec.lib_common.utils.LoadSirHelper;
import com.bralatec.lib_common.utils.RecyclerViewUtils;
import com.bralatec.module_study.R;
import com.bralatec.module_study.adapter.StudyApplyLabelAdapter;
import com.bralatec.module_study.databinding.StudyActivityChatPartnerTeacherEditNicknameBinding;
import com.bralatec.module_study.vm.ChatMateTeacherViewModel;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The screen expects a ChatmateUserEntity injected from "arg_entity"; the launching route must supply it,
 * since initView dereferences it right away.
 */
public class ChatMateTeacherNicknameEditionActivity extends BaseActivity<StudyActivityChatPartnerTeacherEditNicknameBinding, ChatMateTeacherViewModel> {

    @Autowired(name = "arg_entity")
    ChatmateUserEntity bean;

    /**
     * Built over the same labels list object, so entries added by the fetch observer show up after
     * notifyDataSetChanged.
     */
    StudyApplyLabelAdapter labelAdapter;
    List<SearchLabelEntity> labels = new ArrayList<>();
    List<String> labelIds = new ArrayList<>();
    /**
     * Running count of selected labels. Item taps adjust it by one, while the fetch observer and
     * the adapter's change listener overwrite it.
     */
    int nCurSelectLableCount = 0;
    /**
     * Upper limit given to the adapter, enforced by the item-click guard and shown as the
     * denominator in the count text.
     */
    int nMaxSelectLableCount = 10;

    /**
     * Mirrors the nickname input. The text watcher rewrites it on every edit, including edits made
     * by the translation observer.
     */
    String name;
    String introduce;

    private LoadService loadService;

    @Override
    public int layoutId() {
        return R.layout.study_activity_chat_partner_teacher_edit_nickname;
    }

    @Override
    public void initView(@Nullable Bundle savedInstanceState) {
        ARouter.getInstance().inject(this);
        StatusBarUtil.setStatusBarTextDarkMode(this);

        loadService = LoadSirHelper.inject(binding.studyRvLabel);

        name = bean.getName();
        introduce = bean.getSummary();
        binding.studyEtNickname.setText(name);
        binding.studyEtIntroduce.setText(introduce);
        binding.studyTvIntroduceCount.setText(introduce.length() + "/300");

        // Registered before getLabels is called so the result reaches this observer. Labels whose
        // id matches one of the entity's existing labels come back pre-selected, and the count is
        // then recomputed from the whole list.
        viewModel.chatMateLabelNotifier.observe(this, labels -> {
            for (SearchLabelEntity temp: labels) {
                for (SimpleLabelOrCategoryEntity bean: this.bean.getLabels()) {
                    if (temp.getId().equals(bean.id)) {
                        temp.setSelected(true);
                    }
                }
            }
            this.labels.addAll(labels);
            labelAdapter.notifyDataSetChanged();
            // An empty result shows the LoadSir empty page instead of an empty list.
            if (this.labels.size() == 0) {
                LoadSirHelper.showEmpty(loadService);
            } else {
                loadService.showSuccess();
            }
            int count = 0;
            for (SearchLabelEntity temp: this.labels) {
                if (temp.isSelected()) {
                    count++;
                }
            }
            nCurSelectLableCount = count;
            updateSelectCount();
        });
        // On failure the error page's click handler shows a reloading toast and requests the
        // labels again, which feeds the same observer.
        viewModel.chatMateLabelErrorNotifier.observe(this, labels -> LoadSirHelper.showError(loadService, v -> {
            CommonToastHelper.showReloading();
            viewModel.getLabels();
        }));

        viewModel.getLabels();

        // Sets the count from whatever labels holds at this point, so the "(n/10)" text and the
        // button style are drawn before any fetch result arrives.
        int count = 0;
        for (SearchLabelEntity temp: labels) {
            if (temp.isSelected()) {
                count++;
            }
        }
        nCurSelectLableCount = count;
        updateSelectCount();

        FlexboxLayoutManager flexboxLayoutManager = FlexboxLayoutManagerUtil.getFlexboxLayoutManager(this);
        labelAdapter = new StudyApplyLabelAdapter(R.layout.study_item_apply_label, labels);
        labelAdapter.setMaxSelectCount(nMaxSelectLableCount);
        // Lets the adapter push its own selection count into this activity.
        labelAdapter.setOnSelectedChangedListener(new StudyApplyLabelAdapter.LabelSelectedChangedListener() {
            @Override
            public void onChange(SearchLabelEntity label, int curSelect) {
                nCurSelectLableCount = curSelect;
                updateSelectCount();
            }
        });
        binding.studyRvLabel.setLayoutManager(flexboxLayoutManager);
        binding.studyRvLabel.addItemDecoration(RecyclerViewUtils.getItemDecoration(12, 12));
        binding.studyRvLabel.setAdapter(labelAdapter);
        labelAdapter.setOnItemClickListener((adapter, view, position) -> {
            SearchLabelEntity bean = labels.get(position);
            // At the limit, taps on unselected labels are ignored, but selected ones can still be
            // cleared. With 10 of 10 selected, tapping a selected label drops the count to 9.
            if (!bean.isSelected() && nCurSelectLableCount >= nMaxSelectLableCount) {
                return;
            }
            bean.setSelected(!bean.isSelected());
            nCurSelectLableCount += bean.isSelected() ? 1 : -1;
            labelAdapter.notifyDataSetChanged();
            updateSelectCount();
        });
    }

    @Override
    public void initViewObservable() {
        //监听翻译后的名字
        viewModel.translateName.observe(this, new Observer<String>() {
            @Override
            public void onChanged(String translateName) {
                // Blank or null translations are ignored, so the name the user typed stays in
                // place.
                if (translateName != null && !TextUtils.isEmpty(translateName.trim())) {
                    name = translateName.trim();//translateName 可能会存在首尾空格

                    // Setting the text fires the nickname watcher, which stores name again and
                    // re-checks the button. The user must tap confirm again to submit.
                    binding.studyEtNickname.setText(name);
                }
            }
        });

        binding.studyTvConfrim.setOnClickListener(new OnSingleClickListener(v -> {//防抖处理
            // On Android the default charset is UTF-8, so a character outside ASCII encodes to two
            // or more bytes. "Ana" gives 3 bytes for 3 chars and passes, while "安娜" gives 6 bytes
            // for 2 chars and goes to translation.
            if (name.getBytes().length == name.length()) {//判断字符串是否都是英文
                // isAllDataPrepared also rebuilds labelIds, so it must run before labelIds is put
                // into the params.
                if (isAllDataPrepared()) {
                    Map<String, Object> params = new HashMap<>();
                    params.put("editType", "BASE_INFO_SET");
                    params.put("id", bean.getId());
                    params.put("name", name);
                    params.put("summary", introduce);
                    params.put("labelIds", labelIds);

                    viewModel.submitEditInfo(params, new NetCallback<String>() {
                        @Override
                        public void onSuccess(String bean) {
                            // Both callbacks hop to the UI thread before touching toasts or
                            // finishing the activity.
                            runOnUiThread(() -> {
                                ToastUtil.showCenter(("修改成功"));
                                // Result code 1 tells the caller the edit was saved.
                                setResult(1);
                                finish();
                            });
                        }

                        @Override
                        public void onErr(BusinessErrorException error) {
                            runOnUiThread(() -> ToastUtil.showCenter(getString(R.string.study_badnetworK_and_check)));
                        }
                    });
                }
            } else {//进行翻译处理，调用翻译接口，翻译完成后会监听名字
                viewModel.translateName(name, "en");
            }

        }, 1000));
        binding.studyEtNickname.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                name = s.toString();
                checkSubmitButtonEnable();
            }
        });
        binding.studyEtIntroduce.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The count display is recomputed from the field's full text on each change. The
                // 300 is only shown; the code here does not enforce it.
                binding.studyTvIntroduceCount.setText(binding.studyEtIntroduce.getText().length()+"/300");
            }

            @Override
            public void afterTextChanged(Editable s) {
                introduce = s.toString();
                checkSubmitButtonEnable();
            }
        });
    }

    /**
     * Checks run in order (nickname, introduction, then labels), and only the first failure is
     * toasted. Clearing labelIds first keeps repeated taps from adding duplicate ids.
     */
    private boolean isAllDataPrepared() {

        if (TextUtils.isEmpty(name)) {
            ToastUtil.showCenter("请输入你的昵称");
            return false;
        }

        if (TextUtils.isEmpty(introduce)) {
            ToastUtil.showCenter("请输入你的简介");
            return false;
        }

        labelIds.clear();
        boolean bSelectLabel = false;
        for (int i = 0; i < labels.size(); i ++) {
            if (labels.get(i).isSelected()) {
                labelIds.add(labels.get(i).getId());
                bSelectLabel = true;
            }
        }

        if (!bSelectLabel) {
            ToastUtil.showCenter("请选择你的标签");
            return false;
        }

        return true;
    }

    /**
     * The shown count and the submit state change together, so every selection change should go
     * through here.
     */
    void updateSelectCount() {
        binding.studyTvTagLabelCount.setText(String.format("(%d/%d)", nCurSelectLableCount, nMaxSelectLableCount));

        checkSubmitButtonEnable();
    }

    /**
     * Only swaps the button's look and the visibility of its background image. Clicks are not
     * blocked, and a tap still goes through the checks in the confirm handler. Each test runs only
     * while the previous ones passed, so bEnable ends true only with a non-empty name, a non-empty
     * introduction and at least one selected label.
     */
    private void checkSubmitButtonEnable() {

        boolean bEnable = true;

        if (bEnable) {
            bEnable = !TextUtils.isEmpty(name);
        }

        if (bEnable) {
            bEnable = !TextUtils.isEmpty(introduce);
        }

        if (bEnable && nCurSelectLableCount == 0) {
            bEnable = false;
        }


        if (bEnable) {//根据是否可提交切换按钮样式
            binding.studyIvConfirmBg.setVisibility(View.VISIBLE);
            binding.studyTvConfrim.setBackgroundResource(R.drawable.study_apply_confirm_gradient);
        }else {
            binding.studyIvConfirmBg.setVisibility(View.INVISIBLE);
            binding.studyTvConfrim.setBackgroundResource(R.drawable.study_apply_confirm_gradient_disable);
        }

    }

    /**
     * Hides the keyboard on every touch, then dispatches the event normally so the touched view
     * still gets it.
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        hideKeyboard();
        return super.dispatchTouchEvent(ev);
    }
}
