/*
 * Runs a screen for picking a location to attach. Its list always starts with a "don't show
 * location" placeholder and may also contain the location passed in and the device's current
 * position. On start it checks the network off the main thread, and only when online does it build
 * the list, request location permission and take one location fix. Once that fix arrives, each
 * edit of the search box triggers a delayed POI search around that fix, which rebuilds the shared
 * list in place. Tapping a row posts that location on the "lbs_loc_loaded" event bus channel and
 * closes the screen.
 */
package com.bralatec.lib_lbs.ui;

import android.Manifest;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;

import androidx.core.app.ActivityCompat;

import com.amap.api.services.help.Inputtips;
import com.amap.api.services.help.InputtipsQuery;
import com.amap.api.services.help.Tip;
import com.blankj.utilcode.util.BarUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.bralatec.lib_base.base.BaseActivity;
import com.bralatec.lib_base.base.BaseViewModel;
import com.bralatec.lib_base.bean.address.LbsLocation;
import com.bralatec.lib_base.logger.LogUtils;
import com.bralatec.lib_base.util.FixedNetworkUtils;
import com.bralatec.lib_base.util.OnSingleClickListener;
import com.bralatec.lib_base.util.StatusBarUtil;
import com.bralatec.lib_common.utils.ToastUtil;
import com.bralatec.lib_lbs.R;
import com.bralatec.lib_lbs.databinding.LbsActivityLocationBinding;
import com.bralatec.lib_lbs.interfacee.LocationCallBack;
import com.bralatec.lib_lbs.interfacee.PoiSearchCallback;
import com.bralatec.lib_lbs.util.LocationHelperV2;
import com.bralatec.lib_lbs.util.PoiSearchHelper;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.ObservableOnSubscribe;
import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

/**
 * Also registers itself as the listener for input-tip queries, whose results replace the list in
 * onGetInputtips.
 */
public class LbsLocationActivityV2 extends BaseActivity<LbsActivityLocationBinding, BaseViewModel> implements Inputtips.InputtipsListener {

    String TAG = "LbsLocationActivity";
    /**
     * Binds each location row: the secondary line is hidden when the address is empty, and the
     * check mark appears only on the row equal to the activity's current mLocation.
     */
    static class LocationAdapter extends BaseQuickAdapter<LbsLocation, BaseViewHolder> {
        /**
         * Holds the activity only weakly, so the adapter itself does not keep a closed screen
         * reachable.
         */
        WeakReference<LbsLocationActivityV2> wrf;

        public LocationAdapter(LbsLocationActivityV2 activity, List<LbsLocation> data) {
            super(R.layout.lbs_item_location, data);
            wrf = new WeakReference<>(activity);
        }

        public LocationAdapter(int layoutResId, List<LbsLocation> data) {
            super (layoutResId, data);
        }

        @Override
        protected void convert(BaseViewHolder holder, LbsLocation data) {
            // wrf is null when the layout-id constructor was used, and get() returns null once the
            // activity is collected; in either case the row is left unbound.
            LbsLocationActivityV2 activity = wrf == null ? null : wrf.get();
            if (activity == null ) return;
            holder.setText(R.id.lbs_location_name, data.name);
            holder.setText(R.id.lbs_location_name2, data.address);
            holder.setGone(R.id.lbs_location_name2, TextUtils.isEmpty(data.address));
            holder.setGone(R.id.lbs_location_check, !data.equals(activity.mLocation));
            // A tap hands the chosen location to event bus subscribers, then finishes the screen.
            holder.itemView.setOnClickListener(view -> {
                LiveEventBus.get("lbs_loc_loaded").post(data);
                activity.finish();
            });
        }
    }

    private BaseQuickAdapter mAdapter;
    /**
     * Backing list shared with mAdapter; it is always cleared and refilled in place, followed by
     * notifyDataSetChanged, so the adapter sees each new result.
     */
    private List<LbsLocation> locationList;
    /**
     * Location chosen before this screen opened, or noLocation when none was passed; it decides
     * which row shows the check mark.
     */
    private LbsLocation mLocation;

    private LocationHelperV2 mLocationHelper;
    /**
     * Request code matched in onRequestPermissionsResult to recognize the location permission
     * reply.
     */
    private static final int REQ_LOCATION = 0xff01;

    private Handler mHandler;
    private PoiSearchHelper mSearch;
    // keyword of the latest search, read when its results arrive
    private String mSearchKey;

    /**
     * Creates the main-looper handler lazily, on first use.
     */
    private Handler getHandler() {
        if (mHandler == null){
            mHandler = new Handler(Looper.getMainLooper());
        }
        return mHandler;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mHandler != null){
            mHandler.removeCallbacksAndMessages(null);
        }
        if (mSearch != null){
            mSearch.destroy();
        }
        if (mLocationHelper != null){
            mLocationHelper.stopLocation();
            mLocationHelper.destroy();
        }
    }

    /**
     * Creates the list before initData runs, so the adapter can be built around it later.
     */
    public LbsLocationActivityV2(){
        locationList = new ArrayList<>();
    }

    @Override
    public int layoutId() {
        return R.layout.lbs_activity_location;
    }

    @Override
    public void initData() {
        super.initData();
        //初始化数据
        Observable.create((ObservableOnSubscribe<Boolean>) emitter -> {
            //检测网络是否可用
            if (FixedNetworkUtils.isConnected() && FixedNetworkUtils.isAvailable()){
                emitter.onNext(true);
            }else {
                emitter.onNext(false);
            }
            emitter.onComplete();
        }).subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Boolean>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(Boolean isConnected) {
                        // Offline: the error panel replaces the list, and location setup is
                        // skipped until a retry succeeds.
                        if (!isConnected){
                            LogUtils.e(TAG , "网络不可用");
                            ToastUtil.getInstance().showToast("当前网络不可用");
                            binding.lbsNetError.setVisibility(View.VISIBLE);
                            binding.lbsLocationList.setVisibility(View.GONE);
                        }else {
                            LogUtils.e(TAG , "网络可用");
                            binding.lbsNetError.setVisibility(View.GONE);
                            binding.lbsLocationList.setVisibility(View.VISIBLE);
                            initLocation();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }


    @Override
    public void initView(Bundle savedInstanceState) {
        BarUtils.transparentStatusBar(this);
        StatusBarUtil.setStatusBarTextColor(getWindow() , false);
        binding.lbsTopBack.setOnClickListener(new OnSingleClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        },1200));

        binding.lbsErrorRetry.setOnClickListener(new OnSingleClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                initData();
            }
        },1200));
    }

    /**
     * Seeds the list, wires the search box and adapter, then starts the permission-and-locate
     * flow.
     */
    private void initLocation(){
        noLocation = new LbsLocation();
        noLocation.name = "不显示位置";
        // The starting intent must carry extras; only the arg_entity entry itself may be missing.
        mLocation = (LbsLocation) getIntent().getExtras().getSerializable("arg_entity");
        if (mLocation == null) {
            mLocation = noLocation;
        }
        locationList.add(noLocation);
        // Avoids listing the placeholder twice when no location was passed in.
        if (!noLocation.equals(mLocation)) {
            locationList.add(mLocation);
        }

        binding.lbsLocationEdit.setOnFocusChangeListener(new LbsLocationActivityV2.MyOnFocusChangeListener());
        mAdapter = new LocationAdapter(this ,locationList);
        binding.setVm(this);

        binding.lbsLocationList.setAdapter(mAdapter);
        // Every edit, including one that clears the box, schedules a search for the trimmed text
        // 200 later.
        binding.lbsLocationEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                startSearch(s.toString().trim(),  200);
            }
        });

        // Passing true lets tryLocate prompt for permission when it is missing.
        tryLocate(true);
    }

    /**
     * Placeholder row meaning no location; it always sits first in rebuilt lists.
     */
    private LbsLocation noLocation;
    /**
     * Device position from the first fix; it stays null until then, and startSearch does nothing
     * while it is null.
     */
    private LbsLocation myLocation;

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        if (requestCode == REQ_LOCATION) {
            tryLocate(false);
        } else {
            super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }
    /**
     * Both fine and coarse location must be granted. For example, if fine is denied, the loop
     * stops at index 0 and locating does not start; it only prompts when req is true.
     */
    void tryLocate(boolean req) {
        String[] permissions = new String[]{Manifest.permission.ACCESS_FINE_LOCATION , Manifest.permission.ACCESS_COARSE_LOCATION};
        boolean havePermissionDenied = false;
        for (int i = 0; i < 2; i++) {
            if (ActivityCompat.checkSelfPermission(this, permissions[i]) != PackageManager.PERMISSION_GRANTED) {
                havePermissionDenied = true;
                break;
            }
        }
        if (!havePermissionDenied) {
            startLocate();
        } else {
            if (req) {
                ActivityCompat.requestPermissions(this, permissions, REQ_LOCATION);
            }
        }
    }
    /**
     * Builds the helper and its callback once; later calls just restart location updates on the
     * same helper.
     */
    void startLocate() {
        if (mLocationHelper == null) {
            mLocationHelper = new LocationHelperV2();
            mLocationHelper.setLocationCallBack(new LocationCallBack() {
                @Override
                public void onLocationUpdated(LbsLocation it) {
                    // Stops updates on the first fix, so each startLocation yields one fix.
                    mLocationHelper.stopLocation();
                    myLocation = it;
                    // Shows the fix by its city name alone; the null address hides the row's
                    // second line.
                    myLocation.name = myLocation.city;
                    myLocation.address = null;

                    if (!myLocation.equals(mLocation)) {
                        // Inserts the fix at index 1, right after the placeholder, unless it
                        // equals the passed-in location.
                        mAdapter.addData(1, it);
                    }
                    // Runs the search that startSearch skipped before the fix existed, using
                    // whatever text is already typed.
                    startSearch(binding.lbsLocationEdit.getText().toString().trim(), 200);
                }

                @Override
                public void onLocationError(int code, String msg) {

                }
            });
        }
        mLocationHelper.startLocation(this);
    }


    @Override
    public void onGetInputtips(List<Tip> list, int i) {
        List<LbsLocation> locs = new ArrayList<>();
        if (list != null && list.size() > 0){
            for (Tip tip : list) {
                LbsLocation loc = new LbsLocation();
                loc.name = tip.getName();
                loc.latitude = tip.getPoint() == null ? 0 : tip.getPoint().getLatitude();
                loc.longitude = tip.getPoint() == null ? 0 : tip.getPoint().getLongitude();
                loc.province = myLocation != null ? myLocation.province : "";
                loc.city = myLocation != null ? myLocation.city : "";
                loc.area = myLocation != null ? myLocation.area : "";
                loc.address = tip.getAddress();
                locs.add(loc);
            }
            locationList.clear();
            locationList.addAll(locs);
            mAdapter.notifyDataSetChanged();
        }
    }

    private String mKey;
    /**
     * Treats null and empty keys alike, and sends no new query when the key equals the last one
     * sent.
     */
    void startInputtipsQuery(String key) {
        if (TextUtils.isEmpty(key)) {
             key = "";
        }
        // Drops any queued handler work before the duplicate-key check, even when that check ends
        // the call.
        getHandler().removeCallbacksAndMessages(null);
        if (Objects.equals(mKey, key)) return;
        mKey = key;

        // Limits tips to the city of the current fix, or sends an empty city before any fix.
        InputtipsQuery inputquery = new InputtipsQuery(mKey, myLocation != null ? myLocation.city : "");
        inputquery.setCityLimit(true);
        Inputtips inputTips = new Inputtips(this, inputquery);
        inputTips.setInputtipsListener(this);
        inputTips.requestInputtipsAsyn();
    }

    /**
     * Records the key at once, then posts the search to run after delay. Earlier posted searches
     * are not cancelled, so several may run, but every result is filtered by the latest
     * mSearchKey.
     */
    void startSearch(String key, int delay) {
        if (myLocation == null) return;

        mSearchKey = key;
        if (mSearch == null){
            mSearch = new PoiSearchHelper(getApplicationContext());
            mSearch.setSearchCallBack(new PoiSearchCallback() {
                @Override
                public void onPoiSearchResult(List<LbsLocation> list) {
                    // Filters by the newest key, not necessarily the one that started this search.
                    String searchKey = mSearchKey;
                    List<LbsLocation> locs = new ArrayList<>();
                    boolean empty = TextUtils.isEmpty(searchKey);
                    locs.add(noLocation);//默认不显示位置

                    // With no key the list becomes the placeholder, then the device fix, then the
                    // passed-in location, each skipped when it repeats one already added, followed
                    // by the results.
                    if(empty){//没有搜索关键字，只有一部分数据
                        if (myLocation != null) {
                            if(!myLocation.equals(mLocation))
                                locs.add(myLocation);
                        }
                        if(!noLocation.equals(mLocation))locs.add(mLocation);
                    }
                    if (list != null) {
                        for (LbsLocation loc : list) {
                            // A result without an address shows its province, city and area joined
                            // together.
                            if (TextUtils.isEmpty(loc.address))
                                loc.address = loc.province + loc.city + loc.area;
                            // With no key the passed-in location is already listed near the top,
                            // so an equal result is dropped.
                            if (empty && mLocation != null && mLocation.equals(loc)) continue;//显示位置置顶，防止数据重复
                            // Uses equals to drop a result that matches one already listed.
                            if (locs.contains(loc)) continue;
                            // Keeps only names containing the key; an empty key matches every
                            // name.
                            if(!loc.name.contains(searchKey))continue;
                            locs.add(loc);
                        }
                    }
                    locationList.clear();
                    locationList.addAll(locs);
                    mAdapter.notifyDataSetChanged();
                }
            });
        }
        // Posted on the list view, so the search runs on the main thread once the delay has
        // passed.
        binding.lbsLocationList.postDelayed(new Runnable() {
            @Override
            public void run() {
                mSearch.search(myLocation.city, key, 0, 100, myLocation);
            }
        } , delay);
    }

    /**
     * On focus it saves the hint in the view's tag and clears it; on losing focus it restores the
     * saved hint. The view must be an EditText with a hint, and it must gain focus before losing
     * it, because restoring reads the tag saved on focus.
     */
    static private class MyOnFocusChangeListener implements View.OnFocusChangeListener {

        public void onFocusChange(View v, boolean hasFocus) {
            EditText editText = (EditText) v;
            if (hasFocus) {
                editText.setTag(editText.getHint().toString());
                editText.setHint("");
            } else {
                editText.setHint(editText.getTag().toString());
            }
        }
    }



}
