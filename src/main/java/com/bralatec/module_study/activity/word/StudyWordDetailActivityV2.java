/*
 * 单词详情界面的宿主：先执行 ARouter 注入，再把 word、wordId、wordText 和 showFinishButton 原样传给
 * StudyWordDetailFragmentV2.newInstance，并把这个唯一的 fragment 放进 fragmentContainer。注入必须先于 fragment
 * 创建，否则它写入的值传不到 fragment。
 */
package com.bralatec.module_study.activity.word;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.BarUtils;
import com.blankj.utilcode.util.FragmentUtils;
import com.bralatec.lib_base.base.BaseActivity;
import com.bralatec.lib_base.bean.study.EnglishWordEntity;
import com.bralatec.lib_base.util.StatusBarUtil;
import com.bralatec.module_study.R;
import com.bralatec.module_study.databinding.StudyActivityWordDetailV2Binding;
import com.bralatec.module_study.fragment.StudyWordDetailFragmentV2;
import com.bralatec.module_study.vm.StudyWordDetailViewModel;

/**
 * 单词详情界面
 */
public class StudyWordDetailActivityV2 extends BaseActivity<StudyActivityWordDetailV2Binding, StudyWordDetailViewModel> {

    EnglishWordEntity word;
    String wordId;
    String wordText;
    /**
     * 调用方没有提供值时，fragment 收到 true。
     */
    boolean showFinishButton = true;


    @Override
    public int layoutId() {
        return R.layout.study_activity_word_detail_v2;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        ARouter.getInstance().inject(this);
        // 状态栏设为透明，文字颜色设为非深色，让页面内容延伸到状态栏下面。
        BarUtils.transparentStatusBar(this);
        StatusBarUtil.setStatusBarTextColor(getWindow(), false);
        Fragment[] fragments = {StudyWordDetailFragmentV2.newInstance(word, wordId, wordText, showFinishButton)};
        FragmentUtils.add(getSupportFragmentManager(), fragments, R.id.fragmentContainer, 0);
        FragmentUtils.dispatchBackPress(fragments[0]);
    }

    @Override
    public void initViewObservable() {

    }

    @Override
    public boolean shouldDisplayFloatingViewNow(int pageNativeCode) {
        // 无论传入哪个页面码都返回 false，所以这个界面从不显示悬浮视图。
        return false;
    }
}
