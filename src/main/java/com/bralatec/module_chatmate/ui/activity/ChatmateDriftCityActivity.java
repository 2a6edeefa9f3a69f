/*
 * City picker screen with three ways to choose a city: the located current city, a grid of hot
 * cities loaded through the view model, and a prefix search over the full city list. Each choice
 * is posted to viewModel.selectedCity, and its single observer broadcasts the name on LiveEventBus
 * under "chatmateSelectedCity" and closes the screen. Location runs only after permissionUtils
 * reports the coarse and fine location permissions granted. The system's permission results reach
 * permissionUtils only because onRequestPermissionsResult forwards them. The current-city label is
 * driven by viewModel.currentCity, where an empty value means no city has been located yet.
 */
package com.bralatec.module_chatmate.ui.activity;

import android.Manifest;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.blankj.utilcode.util.ActivityUtils;
import com.hyphenate.easeim.R;
import com.hyphenate.easeim.databinding.ChatmateDriftCityActivityBinding;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.kingja.loadsir.core.LoadService;
import com.bralatec.lib_base.base.BaseActivity;
import com.bralatec.lib_base.bean.address.LbsLocation;
import com.bralatec.lib_base.logger.LogUtils;
import com.bralatec.lib_base.util.StatusBarUtil;
import com.bralatec.lib_common.utils.CommonToastHelper;
import com.bralatec.lib_common.utils.LoadSirHelper;
import com.bralatec.lib_common.utils.permisson.ChatmatePermissionUtils;
import com.bralatec.lib_lbs.interfacee.LocationCallBack;
import com.bralatec.lib_lbs.util.LocationHelperV2;
import com.bralatec.module_chatmate.adapter.ChatmateFindMateHotCityAdapter;
import com.bralatec.module_chatmate.adapter.ChatmateFindMateSearchCityAdapter;
import com.bralatec.module_chatmate.utils.RecyclerViewUtils;
import com.bralatec.module_chatmate.vm.ChatmateDriftCityViewModel;

import java.util.ArrayList;
import java.util.List;

public class ChatmateDriftCityActivity extends BaseActivity<ChatmateDriftCityActivityBinding, ChatmateDriftCityViewModel> {

    ChatmateFindMateHotCityAdapter hotCityAdapter;
    String TAG = ChatmateDriftCityActivity.class.getSimpleName();
    /**
     * Backing list handed to hotCityAdapter; the hotCityOnSuccess observer refills it in place and
     * notifies the adapter, so replacing it with a new list would leave the adapter showing stale
     * data.
     */
    List<String> hotCityList = new ArrayList<>();

    /**
     * Wraps the hot city RecyclerView and switches it between content, empty and error states.
     */
    private LoadService loadService;

    @Override
    public int layoutId() {
        return R.layout.chatmate_drift_city_activity;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        StatusBarUtil.setStatusBarTransparentAndWhiteText(this);
        // Must exist before the hot city observers below can fire, since both use loadService.
        loadService = LoadSirHelper.inject(binding.chatmateRvHotCity);

        // Starts the permission check; a granted result leads to location, whose outcome arrives
        // through currentCity or the error callback.
        checkPermissionAndStartLocation();

        // Search results, hot cities and the current-city label all post here, so this is the only
        // place the screen hands a city back and finishes.
        viewModel.selectedCity.observe(this, selectedCity -> {
            LiveEventBus.get("chatmateSelectedCity").post(selectedCity);
            finish();
        });
        // Read once and captured by the text watcher as the search source.
        List<String> cityList = viewModel.getAllCityList();
        ChatmateFindMateSearchCityAdapter searchCityAdapter = new ChatmateFindMateSearchCityAdapter(R.layout.chatmate_item_search_city);
        searchCityAdapter.setOnItemClickListener((adapter, view, position) -> {
            // The tapped item's toString() is used as the city name.
            viewModel.selectedCity.postValue(adapter.getData().get(position).toString());
        });
        binding.chatmateRvSearchResult.setLayoutManager(new LinearLayoutManager(ActivityUtils.getTopActivity()));
        binding.chatmateRvSearchResult.setAdapter(searchCityAdapter);
        binding.chatmateEtCityName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                String inputText = s.toString();
                // Empty input restores the default page: the results list and empty view are
                // hidden and the main content is shown.
                if ("".equals(inputText)) {
                    LogUtils.e(TAG, "现在是空的,显示原来默认页");
                    binding.chatmateRvSearchResult.setVisibility(View.GONE);
                    binding.chatmateDirftCityEmpty.setVisibility(View.GONE);
                    binding.chatmateDirftCityContent.setVisibility(View.VISIBLE);
                } else {
                    binding.chatmateRvSearchResult.setVisibility(View.VISIBLE);
                    //找关联
                    searchCityAdapter.setInputText(inputText);
                    List<String> result = new ArrayList<>();
                    // Case-sensitive prefix match: for input "Ab", "Abc" is kept but "abc" and
                    // "xAb" are not.
                    for (int i = 0; i < cityList.size(); i++) {
                        if (cityList.get(i).startsWith(inputText)) {
                            result.add(cityList.get(i));
                        }
                    }
                    // Every earlier result came from cityList, so removing all cityList entries
                    // empties the previous results before the new matches are added.
                    searchCityAdapter.getData().removeAll(cityList);
                    searchCityAdapter.addData(result);
                    searchCityAdapter.notifyDataSetChanged();

                    // With matches the default content stays visible behind the results; with
                    // none, the empty view replaces it.
                    if (result.size() > 0) {
                        binding.chatmateDirftCityEmpty.setVisibility(View.GONE);
                        binding.chatmateDirftCityContent.setVisibility(View.VISIBLE);
                    } else {
                        binding.chatmateDirftCityEmpty.setVisibility(View.VISIBLE);
                        binding.chatmateDirftCityContent.setVisibility(View.GONE);
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });


        //当前位置
        viewModel.currentCity.observe(this, currentCity -> {
            // Empty values are skipped, so the label keeps whatever text it already has.
            if (!TextUtils.isEmpty(currentCity)) {
                binding.chatmateTvCurrentCity.setText(getString(R.string.chatmate_current_position) + " " + currentCity);
            }
        });
        // Clears any previous city so getValue() reads empty until a fix arrives; the tap handler
        // and the error callback rely on that. The observer ignores the empty value, so the label
        // shows the locating text set next.
        viewModel.currentCity.postValue("");
        binding.chatmateTvCurrentCity.setText(R.string.chatmate_locationing);


        hotCityAdapter = new ChatmateFindMateHotCityAdapter(R.layout.chatmate_item_hot_city, hotCityList);
        hotCityAdapter.setOnItemClickListener((adapter, view, position) -> {
            viewModel.selectedCity.postValue(adapter.getData().get(position).toString());
        });
        // Five-column grid; the decoration is given the same column count of 5.
        binding.chatmateRvHotCity.setLayoutManager(new GridLayoutManager(this, 5));
        binding.chatmateRvHotCity.addItemDecoration(RecyclerViewUtils.getItemDecoration(5, 12));
        binding.chatmateRvHotCity.setAdapter(hotCityAdapter);
        viewModel.hotCityOnSuccess.observe(this, list -> {
            hotCityList.clear();
            hotCityList.addAll(list);
            hotCityAdapter.notifyDataSetChanged();
            // An empty result shows LoadSir's empty state instead of a blank grid.
            if(hotCityList.size() == 0){
                LoadSirHelper.showEmpty(loadService);
            }else{
                loadService.showSuccess();
            }
        });
        // The retry click on the error state shows a reloading toast and refetches; the outcome
        // returns through these same two observers.
        viewModel.hotCityOnFail.observe(this, s -> LoadSirHelper.showError(loadService, v -> {
            CommonToastHelper.showReloading();
            viewModel.getHotCity();
        }));
        viewModel.getHotCity();
    }

    /**
     * Created lazily on the first grant and reused on later checks; released in onDestroy.
     */
    private LocationHelperV2 mLocationHelper;

    /**
     * Shared by the permission check and onRequestPermissionsResult.
     */
    ChatmatePermissionUtils permissionUtils = new ChatmatePermissionUtils();

    private void checkPermissionAndStartLocation() {
        // Cleared first because this method runs again from the permission and refresh buttons,
        // and the same two permissions would otherwise be added again.
        permissionUtils.clearAllPermissions();
        permissionUtils.addPermission(Manifest.permission.ACCESS_COARSE_LOCATION);
        permissionUtils.addPermission(Manifest.permission.ACCESS_FINE_LOCATION);

        permissionUtils.setCallback(new ChatmatePermissionUtils.PermissionCallback() {
            @Override
            public void onGranted() {
                binding.chatmateTvCurrentCity.setText(R.string.chatmate_locationing);
                binding.studyLinToGetPermission.setVisibility(View.GONE);
                binding.studyLinRefreshLocation.setVisibility(View.GONE);

                // The callback is attached only once, when the helper is first created.
                if (mLocationHelper == null) {
                    mLocationHelper = new LocationHelperV2();
                    mLocationHelper.setLocationCallBack(new LocationCallBack() {
                        @Override
                        public void onLocationUpdated(LbsLocation location) {
                            // Callbacks can arrive after the screen is no longer active; returning
                            // early avoids touching the views then.
                            if (!isUiActive()) {
                                return;
                            }

                            // The label is updated through the currentCity observer rather than
                            // set here.
                            viewModel.currentCity.postValue(location.city);

                            binding.studyLinToGetPermission.setVisibility(View.GONE);
                            binding.studyLinRefreshLocation.setVisibility(View.GONE);
                        }

                        @Override
                        public void onLocationError(int code, String errormsg) {
                            if (!isUiActive()) {
                                return;
                            }

                            // If a city was already located, an error keeps showing it; only with
                            // no city yet does the failure text and the refresh button appear.
                            if (TextUtils.isEmpty(viewModel.currentCity.getValue())) {
                                binding.chatmateTvCurrentCity.setText("无法获取当前定位信息");
                                binding.studyLinToGetPermission.setVisibility(View.GONE);
                                binding.studyLinRefreshLocation.setVisibility(View.VISIBLE);
                            } else {
                                binding.chatmateTvCurrentCity.setText(getString(R.string.chatmate_current_position) + " " + viewModel.currentCity.getValue());
                            }
                        }
                    });
                }

                // Stopping first lets a repeated check restart location from a clean state.
                mLocationHelper.stopLocation();
                mLocationHelper.startLocation(ChatmateDriftCityActivity.this);
            }

            @Override
            public void onNotGranted() {
                // Shows the grant-permission button, whose click reruns this check.
                binding.chatmateTvCurrentCity.setText("定位服务不可用");
                binding.studyLinToGetPermission.setVisibility(View.VISIBLE);
                binding.studyLinRefreshLocation.setVisibility(View.GONE);
            }
        });

        // The outcome may come later, through onRequestPermissionsResult.
        permissionUtils.startCheck();
    }


    /**
     * 绑定点击事件用
     */
    @Override
    public void initViewObservable() {
        //返回关闭键
        binding.chatmateIvBack.setOnClickListener(view -> finish());
        // Tapping the label selects the city only after one has been located; a null or empty
        // value is ignored.
        binding.chatmateTvCurrentCity.setOnClickListener(view -> {
            //定位
            String currentCity = viewModel.currentCity.getValue();
            if (currentCity != null && !"".equals(currentCity)) {
                viewModel.selectedCity.postValue(currentCity);
            }
        });

        binding.studyLinToGetPermission.setOnClickListener(v -> {
            checkPermissionAndStartLocation();
        });

        // The refresh button hides itself and shows the locating text before the check reruns.
        binding.studyLinRefreshLocation.setOnClickListener(v -> {
            binding.studyLinRefreshLocation.setVisibility(View.GONE);
            binding.chatmateTvCurrentCity.setText(R.string.chatmate_locationing);
            checkPermissionAndStartLocation();
        });
    }

    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        // While search results are showing, back hides them instead of leaving. The typed text is
        // kept.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (binding.chatmateRvSearchResult.getVisibility() == View.VISIBLE) {
                binding.chatmateRvSearchResult.setVisibility(View.GONE);
                return true;
            }
        }
        return super.onKeyUp(keyCode, event);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Location is stopped and the helper destroyed only if a grant ever created it.
        if (mLocationHelper != null) {
            mLocationHelper.stopLocation();
            mLocationHelper.destroy();
        }
        viewModel.onDestroy();
        viewModel = null;
        hotCityAdapter = null;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Passing the results on lets permissionUtils call onGranted or onNotGranted.
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // 调用权限工具处理结果
        permissionUtils.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }
}
