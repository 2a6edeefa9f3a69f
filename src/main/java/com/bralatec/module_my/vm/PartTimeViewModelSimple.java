/*
 * Fetches the user's part-time summary and the programme settings as two requests joined into one
 * result under a single tag. A page registers with observePartTimeSummaryAndSettings and then
 * calls loadPartTimeSummaryAndSettings, and the observer gets one tuple that holds both entities.
 */
package com.bralatec.module_my.vm;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.Observer;

import com.bralatec.lib_base.bean.common.Tuple2;
import com.bralatec.lib_base.bean.common.Tuple5;
import com.bralatec.lib_base.bean.parttime.PartTimeSettingsEntity;
import com.bralatec.lib_base.bean.parttime.PartTimeSummaryEntity;
import com.bralatec.lib_base.net.error.BusinessErrorException;
import com.bralatec.lib_base.vm.ArgsWrapper;
import com.bralatec.lib_base.vm.BaseRequestViewModel;

import io.reactivex.rxjava3.core.Observable;
import kotlin.jvm.functions.Function0;

/**
 * The user's part-time application together with the programme's settings, loaded as one.
 */
public class PartTimeViewModelSimple extends BaseRequestViewModel {

    private static final String TAG_SUMMARY_AND_SETTINGS = "tag_part_time_summary_settings";

    /**
     * Data: {tag, success, args, {summary, settings}, error}.
     */
    public void observePartTimeSummaryAndSettings(LifecycleOwner owner,
                                                  Observer<Tuple5<String, Boolean, ArgsWrapper<Object>, Tuple2<PartTimeSummaryEntity, PartTimeSettingsEntity>, BusinessErrorException>> observer) {
        observe(TAG_SUMMARY_AND_SETTINGS, owner, observer);
    }

    public void loadPartTimeSummaryAndSettings(boolean showLoading) {
        // Observable.zip pairs the n-th summary with the n-th settings into a Tuple2, so the
        // observer never sees one without the other; if either request fails, the zipped stream
        // fails with that error.
        requestOrLoadData((Function0<Observable<Tuple2<PartTimeSummaryEntity, PartTimeSettingsEntity>>>) () ->
                        Observable.zip(getModel().getPartTimeSummary(), getModel().getPartTimeSettings(), Tuple2::new),
                showLoading, TAG_SUMMARY_AND_SETTINGS, null, true, false, true, null);
    }
}
