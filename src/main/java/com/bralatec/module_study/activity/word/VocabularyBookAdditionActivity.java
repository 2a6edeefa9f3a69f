/*
 * 显示加词界面的布局，把状态栏设为白色，并在 initViewObservable 中给确认按钮挂上点击监听器。
 */
package com.bralatec.module_study.activity.word;

import android.os.Bundle;
import android.view.View;

import com.bralatec.lib_base.base.BaseActivity;
import com.bralatec.lib_base.base.BaseViewModel;
import com.bralatec.module_study.R;
import com.bralatec.module_study.databinding.StudyActivityVocabularyAddBinding;

@Deprecated
public class VocabularyBookAdditionActivity extends BaseActivity<StudyActivityVocabularyAddBinding, BaseViewModel> {

    @Override
    public int layoutId() {
        return R.layout.study_activity_vocabulary_add;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        setStatusBarWhite();
    }

    @Override
    public void initViewObservable() {
        binding.commonLayoutConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });
    }
}
