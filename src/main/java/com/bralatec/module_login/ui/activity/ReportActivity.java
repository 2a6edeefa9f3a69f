/*
 * A report form in which the user toggles reasons in a fixed grid, writes a description and
 * attaches up to four images. Selected reasons are held in map, keyed by grid position. Images are
 * held in selectedList, which is shared with the upload adapter and SelectImageUtils, and urlList
 * holds each uploaded image's cut path. Submitting while some images have no entry in urlList
 * starts an upload, and the upload callback calls commit again once every image has one. commit
 * then validates the input and passes it to ReportViewModel.report; success closes the screen,
 * while an error only clears the loading state.
 */
package com.bralatec.module_login.ui.activity;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;

import androidx.recyclerview.widget.GridLayoutManager;

import com.luck.picture.lib.entity.LocalMedia;
import com.bralatec.lib_base.bean.common.DictionaryEntity;
import com.bralatec.lib_base.util.StatusBarUtil;
import com.bralatec.lib_base.util.ToastUtil;
import com.bralatec.lib_common.common.adapter.UploadImageAdapter;
import com.bralatec.lib_common.utils.RecyclerViewUtils;
import com.bralatec.lib_common.utils.SelectImageUtils;
import com.bralatec.lib_common.utils.SelectVideoUtils;
import com.bralatec.module_login.R;
import com.bralatec.module_login.adapter.ReportAdapter;
import com.bralatec.module_login.databinding.LoginActivityReportBinding;
import com.bralatec.module_login.util.FastClickHelper;
import com.bralatec.module_login.vm.ReportViewModel;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ReportActivity extends BaseUserModuleActivity<LoginActivityReportBinding, ReportViewModel> {

    /**
     * Grid position to reason value; removing the entry on deselect keeps its size equal to the
     * number of selected reasons.
     */
    private final Map<Integer, String> map = new HashMap<>();
    /**
     * The same list is handed to the adapter and SelectImageUtils, and the delete handler and
     * upload callback both work on it.
     */
    private List<LocalMedia> selectedList = new ArrayList<>();
    private SelectImageUtils selectImageUtils = new SelectImageUtils();
    /**
     * Rebuilt after each upload from the cut paths; it is empty until an upload finishes.
     */
    private List<String> urlList = new ArrayList<>();
    private String subjectId;//举报对象id
    private String subject;
    private Boolean isSubmit = false;//是否已经提交

    @Override
    public int layoutId() {
        return R.layout.login_activity_report;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        StatusBarUtil.setStatusBarTransparentAndWhiteText(this);
        // Both extras are required: getExtras() is dereferenced here, and commit calls
        // subject.equals.
        subject = getIntent().getExtras().getString("subject");
        subjectId = getIntent().getExtras().getString("subjectId");
        initListener();
        initLiveData();
        // Confirm starts out not clickable; checkBtnEnable turns it on once all inputs are
        // present.
        binding.commonLayoutConfirm.setClickable(false);

        initAdapter();
        UploadImageAdapter adapter = new UploadImageAdapter(com.bralatec.lib_common.R.layout.item_select_photo, new ArrayList<>());
        // tips support
        adapter.showMaxCountTipOnAddView = true;
        // Same limit of four as setMaxSelectNum below.
        adapter.maxSelectCount = 4;
        binding.rv.setLayoutManager(new GridLayoutManager(this, 4));
        binding.rv.addItemDecoration(RecyclerViewUtils.getItemDecoration(4, 8));
        binding.rv.setAdapter(adapter);
        adapter.setDataAndUpdate(selectedList, true );
        adapter.setOnItemClickListener((adapter1, view, position) -> {
            // The add tile sits after the selected images, so a position at or past the list size
            // opens the picker.
            if (position >= selectedList.size()){
                selectImageUtils.start();
            }
        });
        adapter.setOnItemChildClickListener((adapter12, view, position) -> {
            if (view.getId() == R.id.studyIvDel){
                // Clearing urlList makes the next submit upload again. For example, with three
                // images uploaded and one removed, urlList has 0 entries against 2 images, so
                // commit starts an upload.
                selectedList.remove(position);
                urlList.clear();
                adapter.setDataAndUpdate(selectedList, true);
            }else if (view.getId() == R.id.studyLinReupload){
                // Retries the upload and shows the loading state again.
                selectImageUtils.reupload();
                showLoading("正在上传", false);
            }
        });
        selectImageUtils.setMaxSelectNum(4);
        selectImageUtils.setSelectedList(selectedList);
        selectImageUtils.setCallback(new SelectVideoUtils.Callback() {
            @Override
            public void onSelected() {
                adapter.setDataAndUpdate(selectedList, true);
                checkBtnEnable();
            }

            @Override
            public void onUploadFinish() {
                dismissLoading();
                adapter.setDataAndUpdate(selectedList, false);
                urlList.clear();
                // Only images with a non-empty cut path count as uploaded. With 3 selected and 2
                // paths, 2 < 3, so the failure toast is shown instead of submitting.
                for (LocalMedia localMedia : selectedList) {
                    if (!TextUtils.isEmpty(localMedia.getCutPath())) {
                        urlList.add(localMedia.getCutPath());
                    }
                }

                // some uploads failed: report on the UI thread, otherwise submit
                if (urlList.size() < selectedList.size()) {
                    // The callback may arrive off the UI thread, so the toast is posted to it.
                    runOnUiThread(() -> {
                        dismissLoading();
                        ToastUtil.showCenter("网络不给力，请检查网络链接");
                    });
                } else {
                    // urlList now covers every image, so commit skips the upload and goes on to
                    // validation.
                    commit();
                }
            }
        });
    }


    /**
     * 提交
     */
    private void commit() {
        // Covers fresh selections, where urlList is still empty; the callback calls commit again
        // once the upload finishes.
        if (urlList.size() < selectedList.size()) {
            showLoading("正在上传", false);
            selectImageUtils.startUpload();
            return;
        }
        String desc = binding.tvQuestionDesc.getText().toString();
        if (desc.length() < 1) {
            ToastUtil.showCenter("请输入举报理由");
            return;
        }
        // Reached only when no image is selected, because passing the first check means urlList
        // covers every image.
        if (urlList.size() == 0) {
            ToastUtil.showCenter("请上传图片");
            return;
        }
        showLoading("正在提交", false);
        StringBuilder stringBuilder = new StringBuilder();
        // Joins the selected reason values with a trailing comma; picking "0" and "2" gives "0,2,"
        // or "2,0,", since HashMap order is not fixed.
        for (String s : map.values()) {
            stringBuilder.append(s).append(",");
        }
        // Maps the subject code to a display name; any code not listed gives an empty name.
        String subjectName = subject.equals("USER") ? "用户" :
                subject.equals("MOMENT") ? "动态" :
                        subject.equals("SNIPPET") ? "剧集" :
                                subject.equals("GROUP") ? "聊天群" :
                                        subject.equals("GROUP_ACTIVITY") ? "群活动" :
                                                subject.equals("COURSE") ? "课程" :
                                                        subject.equals("TEACHER") ? "讲师" :
                                                                subject.equals("ROOM") ? "房间" : "";
        viewModel.report(desc, urlList, stringBuilder.toString(), subject, subjectId, subjectName);
    }

    private void initAdapter() {
        List<DictionaryEntity> lists = new ArrayList<>();
        // Each value equals its grid position, "0" to "5".
        lists.add(new DictionaryEntity("0", "垃圾广告", ""));
        lists.add(new DictionaryEntity("1", "骚扰侮辱", ""));
        lists.add(new DictionaryEntity("2", "内容色情低俗", ""));
        lists.add(new DictionaryEntity("3", "内容引起不适", ""));
        lists.add(new DictionaryEntity("4", "政治反动言论", ""));
        lists.add(new DictionaryEntity("5", "内容涉嫌盗用", ""));
        ReportAdapter adapter = new ReportAdapter(R.layout.login_adapter_report, lists);
        binding.recyclerView.setLayoutManager(new GridLayoutManager(this, 2));
        binding.recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener((adapter1, view, position) -> {
            DictionaryEntity entity = lists.get(position);
            // Tapping toggles the reason, and the map is then updated to match the new state.
            entity.setSelected(!entity.isSelected());
            adapter.notifyItemChanged(position);
            if (entity.isSelected()) {
                map.put(position, entity.getValue());
            } else {
                map.remove(position);
            }
            checkBtnEnable();
        });
    }

    public void initLiveData() {
        // Success shows a toast, clears the loading state and closes the screen.
        viewModel.reportSuccess.observe(this,aBoolean -> {
            ToastUtil.showCenter(getResources().getString(R.string.submit_success));
            dismissLoading();
            finish();
            isSubmit = true;
        });
        // An error only clears the loading state and the flag; the form stays open so the user can
        // submit again.
        viewModel.reportError.observe(this, s -> {
            dismissLoading();
            isSubmit = false;
        });
    }

    private void initListener() {
        binding.commonLayoutConfirm.setOnClickListener(v -> {
            // FastClickHelper drops rapid repeat taps, so one burst of taps does not call commit
            // twice.
            if (FastClickHelper.isFastClick()) {
                return;
            }
            synchronized (isSubmit) {
                commit();
            }
        });
        binding.tvQuestionDesc.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // Counter of the current description length against 100, updated on every change.
                binding.tvName.setText(charSequence.length() + "/100");
                checkBtnEnable();
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The loading indicator is cleared when the activity is destroyed.
        dismissLoading();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    public void checkBtnEnable() {
        // Confirm is clickable only with a non-empty description, at least one selected image and
        // at least one reason; upload state is not checked here, because commit handles it.
        binding.commonLayoutConfirm.setClickable(!TextUtils.isEmpty(binding.tvQuestionDesc.getText()) && selectedList.size() > 0 && map.size() > 0);
    }
}
