/*
 * Builds the filter screen only once the finder's condition arrives through the sticky event, then
 * edits that condition as the user taps. The location part is handed to ChatmateLocationUtils
 * together with the binding and the condition. The sex part is handled here: each tap updates the
 * condition, posts the choice and recolours the three buttons. The done button works from the
 * start and only signals and closes.
 */
package com.bralatec.module_chatmate.ui.activity;

import android.graphics.Color;
import android.os.Bundle;

import com.blankj.utilcode.util.ColorUtils;
import com.bralatec.lib_base.base.BaseActivity;
import com.bralatec.lib_base.base.BaseViewModel;
import com.bralatec.module_chatmate.utils.fitlerUtils.ChatmateLocationUtils;
import com.bralatec.module_chatmate.vm.ChatMateSearchConditionEntity;
import com.hyphenate.easeim.R;
import com.hyphenate.easeim.databinding.ChatmateFindMateFilterActivityBinding;
import com.hyphenate.easeim.databinding.ChatmateFindmateNormalfilterFragmentBinding;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.ruffian.library.widget.RTextView;

/**
 * The finder's filter: where (all, nearby, same city, a drift city) and which sex. Each choice is
 * posted on its filter event as it is made; done tells the finder to search again.
 */
public class ChatmateFindMateFilterActivity extends BaseActivity<ChatmateFindMateFilterActivityBinding, BaseViewModel> {

    private final ChatmateLocationUtils locationUtils = new ChatmateLocationUtils();
    private ChatmateFindmateNormalfilterFragmentBinding filter;
    private ChatMateSearchConditionEntity condition;

    @Override
    public int layoutId() {
        return R.layout.chatmate_find_mate_filter_activity;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        // the finder posts its current condition (null before any filter) right before opening this
        LiveEventBus.get(getString(R.string.chatmate_filterSelected), ChatMateSearchConditionEntity.class).observeSticky(this, selected -> {
            // Guards against building the form twice when the sticky event is delivered again.
            if (condition == null) {
                // Without a prior condition, the form starts from a new default one.
                condition = selected != null ? selected : new ChatMateSearchConditionEntity();
                filter = ChatmateFindmateNormalfilterFragmentBinding.inflate(getLayoutInflater(), binding.chatmateFilterContainer, true);
                // Must follow the inflate, since the location helper works on the new binding.
                locationUtils.init(filter, condition, this);
                filter.chatmateTvSexAll.setOnClickListener(v -> pickSex(""));
                filter.chatmateTvSexMan.setOnClickListener(v -> pickSex("MAN"));
                filter.chatmateTvSexWoman.setOnClickListener(v -> pickSex("WOMAN"));
                markSex();
            }
        });
        binding.chatmateTvFilterDone.setOnClickListener(v -> {
            LiveEventBus.get(getString(R.string.chatmate_filterDone)).post("");
            finish();
        });
    }

    private void pickSex(String sex) {
        // An empty string means all sexes, while MAN and WOMAN pick one. The condition is updated
        // first so markSex reads the new choice.
        condition.setSex(sex);
        LiveEventBus.get(getString(R.string.chatmate_filterSex)).post(sex);
        markSex();
    }

    private void markSex() {
        // A null sex is treated as all, so a condition whose sex was never set shows the all
        // button picked.
        String sex = condition.getSex() == null ? "" : condition.getSex();
        mark(filter.chatmateTvSexAll, sex.isEmpty());
        mark(filter.chatmateTvSexMan, sex.equals("MAN"));
        mark(filter.chatmateTvSexWoman, sex.equals("WOMAN"));
    }

    private static void mark(RTextView view, boolean picked) {
        view.getHelper().setBackgroundColorNormal(ColorUtils.getColor(picked ? R.color.color_FF9B73 : R.color.color_f2f2f2));
        view.setTextColor(picked ? Color.WHITE : ColorUtils.getColor(R.color.color_999));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the location helper after the activity's own teardown.
        locationUtils.destroy();
    }
}
