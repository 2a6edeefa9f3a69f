package com.bralatec.module_chatmate.vm;

import androidx.lifecycle.MutableLiveData;

import com.blankj.utilcode.util.Utils;
import com.bralatec.lib_base.base.BaseViewModel;
import com.bralatec.lib_base.net.error.ExceptionHandel;
import com.hyphenate.easeim.R;
import com.rxjava.rxlife.RxLife;

import java.util.Arrays;
import java.util.List;

/**
 * The drift city screen: the located city, the hot cities from the server, the full city list to
 * search, and the city the user picked.
 */
public class ChatmateDriftCityViewModel extends BaseViewModel {

    public final MutableLiveData<String> selectedCity = new MutableLiveData<>();
    public final MutableLiveData<String> currentCity = new MutableLiveData<>();
    public final MutableLiveData<List<String>> hotCityOnSuccess = new MutableLiveData<>();
    public final MutableLiveData<String> hotCityOnFail = new MutableLiveData<>();

    public List<String> getAllCityList() {
        return Arrays.asList(Utils.getApp().getResources().getStringArray(R.array.chatmate_all_cities));
    }

    public void getHotCity() {
        getModel().getChatmateHotCities()
                .to(RxLife.toMain(this))
                .subscribe(hotCityOnSuccess::setValue,
                        e -> hotCityOnFail.setValue(ExceptionHandel.handleException(e).getMessage()));
    }
}
