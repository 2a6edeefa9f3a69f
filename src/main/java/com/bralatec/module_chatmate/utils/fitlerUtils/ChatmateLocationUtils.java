/*
 * Binds four location filter options of a filter screen (all, nearby, same city, and drift to a
 * chosen city) to one shared ChatMateSearchConditionEntity. init wires the click listeners and a
 * LiveEventBus observer. Each choice clears the earlier location fields through resetPosition,
 * sets the position, posts the same mutated entity on the filter-location channel and redraws the
 * highlights through markLocationView. Nearby and same city then request a fix through a lazily
 * created LocationHelperV2 and post the entity again when coordinates or a city arrive. Drift asks
 * for permission and opens the city picker, whose result returns on the "chatmateSelectedCity"
 * channel.
 */
package com.bralatec.module_chatmate.utils.fitlerUtils;

import android.Manifest;
import android.app.Activity;
import android.graphics.Color;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.Observer;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.ColorUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.PermissionUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.Utils;
import com.blankj.utilcode.util.UtilsTransActivity;
import com.hyphenate.easeim.R;
import com.hyphenate.easeim.databinding.ChatmateFindmateNormalfilterFragmentBinding;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.ruffian.library.widget.RTextView;
import com.bralatec.lib_base.bean.address.LbsLocation;
import com.bralatec.lib_base.route.RouteCenter;
import com.bralatec.lib_common.common.PermissionsExplainHelper;
import com.bralatec.lib_common.utils.permisson.PermissionsHelper;
import com.bralatec.lib_common.utils.permisson.SimplePermissionChecker;
import com.bralatec.lib_lbs.interfacee.LocationCallBack;
import com.bralatec.lib_lbs.util.LocationHelperV2;
import com.bralatec.module_chatmate.vm.ChatMateSearchConditionEntity;

import java.util.List;

@Deprecated
public class ChatmateLocationUtils {
  String TAG = "ChatmateLocationUtils";
    ChatmateFindmateNormalfilterFragmentBinding binding;
    ChatMateSearchConditionEntity selected;
    /**
     * The drift option's original label, captured once so markLocationView can restore it after it
     * has shown a picked city.
     */
    String driftLabel;

      /**
       * Coarse first, then fine; isLocationPermissionGranted and checkPermission read the two
       * entries by index.
       */
      public   String[] PERMISSIONS_LOCATION = {Manifest.permission.ACCESS_COARSE_LOCATION,
            Manifest.permission.ACCESS_FINE_LOCATION};
      /**
       * Used to post the denial toast onto the main thread.
       */
      Handler handler=new Handler(Looper.getMainLooper());
    LifecycleOwner lifecycleOwner;
    /**
     * The result of this request is not handled in this class, so after granting, the user taps
     * the option again to apply it.
     */
    int REQUEST_CODE_PERMISSION //权限requestCode
              = 105;

    /**
     * Must run before any other method, since binding and selected are used everywhere; a second
     * call keeps the first drift label but registers another bus observer.
     */
    public void init(ChatmateFindmateNormalfilterFragmentBinding binding,
                     ChatMateSearchConditionEntity selectedConditionBean,
                     LifecycleOwner lifecycleOwner) {
        this.binding = binding;
        this.selected= selectedConditionBean;
        this.lifecycleOwner= lifecycleOwner;
        if (driftLabel == null) {
            driftLabel = binding.chatmateLinLocationDrift.getText().toString();
        }
        markLocationView();
        binding.chatmateTvLocationAll.setOnClickListener(v -> {
            resetPosition();
            // A null position stands for "all" and is what markLocationView highlights as the all
            // option.
            selected.setPosition(null);

            // Subscribers receive the same entity instance that this class keeps mutating
            // afterwards.
            LiveEventBus.get(StringUtils.getString(R.string.chatmate_filterLocation)).post(selected);
            markLocationView();

        });
        binding.chatmateTvLocationNearby.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {

                // Below API 23 permissions are granted at install, so the check is skipped; when
                // permission is missing, only a request is made and the selection stays unchanged.
                if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && !isLocationPermissionGranted()){
                    checkPermission();
                }else {
                    resetPosition();

                    // The selection is posted at once with no coordinates, then posted again from
                    // the callback once a fix arrives.
                    selected.setPosition("NEAR");
                    LiveEventBus.get(StringUtils.getString(R.string.chatmate_filterLocation)).post(selected);
                    markLocationView();
                    // One helper is shared by nearby and same city; each tap replaces its
                    // callback, so only the latest option receives updates.
                    if (mLocationHelper == null) {
                        mLocationHelper = new LocationHelperV2();
                    }
                        mLocationHelper.setLocationCallBack(new LocationCallBack() {
                            @Override
                            public void onLocationUpdated(LbsLocation lbsLocation) {
                                // resetPosition does not touch position, so "NEAR" stays while the
                                // old city and drift flag are cleared before the new coordinates
                                // are set.
                                resetPosition();
                                selected.setLatitude(lbsLocation.latitude);
                                selected.setLongitude(lbsLocation.longitude);
                                LiveEventBus.get(StringUtils.getString(R.string.chatmate_filterLocation)).post(selected);

                            }

                            // Errors are ignored, so the entity keeps zero coordinates after a
                            // failed fix.
                            @Override
                            public void onLocationError(int errorCode, String errormsg) {

                            }

                        });
                    mLocationHelper.startLocation(view.getContext());
                }
            }
        });
        binding.chatmateLinLocationSameCity.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && !isLocationPermissionGranted()){
                    checkPermission();
                }else {
                    resetPosition();

                    // "LOCAL" with the drift flag false is what markLocationView highlights as the
                    // same-city option.
                    selected.setPosition("LOCAL");
                    LiveEventBus.get(StringUtils.getString(R.string.chatmate_filterLocation)).post(selected);
                    markLocationView();
                    if (mLocationHelper == null) {
                        mLocationHelper = new LocationHelperV2();
                    }
                        mLocationHelper.setLocationCallBack(new LocationCallBack() {
                            @Override
                            public void onLocationUpdated(LbsLocation lbsLocation) {
                                // Only the city is filled in; latitude and longitude stay 0 from
                                // resetPosition.
                                resetPosition();
                                selected.setCity(lbsLocation.city);
                                LiveEventBus.get(StringUtils.getString(R.string.chatmate_filterLocation)).post(selected);

                            }

                            @Override
                            public void onLocationError(int errorCode, String errormsg) {
                                LogUtils.e(TAG, "Thread.thread=" + Thread.currentThread().getName() + " errormsg=" + errormsg);
                            }

                        });
                    mLocationHelper.startLocation(view.getContext());
                }

            }
        });

        // The payload is cast to String, so anything else posted on this channel throws
        // ClassCastException; the observer follows lifecycleOwner and stops when it is destroyed.
        LiveEventBus.get("chatmateSelectedCity").observe(lifecycleOwner, new Observer<Object>() {
            @Override
            public void onChanged(Object o) {
                String city = (String) o;
                resetPosition();
                // markLocationView highlights the drift option only when this resource text equals
                // "LOCAL", and then shows the picked city as its label.
                selected.setPosition(StringUtils.getString(R.string.chatmate_LOCAL));
                selected.setCity(city);
                selected.setDriftPosition(true);
                LiveEventBus.get(StringUtils.getString(R.string.chatmate_filterLocation)).post(selected);
                markLocationView();
            }
        });
        binding.chatmateLinLocationDrift.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Drift uses PermissionUtils rather than checkPermission, so granting continues
                // straight to the picker within this tap.
                PermissionUtils.permission(PERMISSIONS_LOCATION)
                        .callback(new PermissionUtils.SimpleCallback() {
                            @Override
                            public void onGranted() {
                                PermissionsExplainHelper.hideExplain();
                                // The drift option is highlighted before a city is chosen, while
                                // selected keeps its old values until the city arrives on the bus.
                                resetItemViews(binding.chatmateTvLocationAll, binding.chatmateTvLocationNearby, binding.chatmateLinLocationSameCity, binding.chatmateLinLocationDrift);
                                markSelected_yellow(binding.chatmateLinLocationDrift);
                                RouteCenter.navigate("/chatmate/city");
                            }

                            @Override
                            public void onDenied() {
                                PermissionsExplainHelper.hideExplain();
                                handler.post(new Runnable() {
                                    @Override
                                    public void run() {
                                        Toast.makeText(Utils.getApp(), "请开启定位权限", Toast.LENGTH_SHORT).show();
                                    }
                                });


                            }
                        }).explain(new PermissionUtils.OnExplainListener() {
                    @Override
                    public void explain(UtilsTransActivity activity, List<String> permissionsDeniedForever, PermissionUtils.OnExplainListener.ShouldRequest shouldRequest) {
                        // Continues the request immediately while the explanation text is shown
                        // after a delay.
                        shouldRequest.start(true);

                        PermissionsExplainHelper.showExplainDelayed(activity.getResources().getString(com.bralatec.lib_common.R.string.common_permission_explain_location));

                    }
                }).request();

            }
        });




    }

    /**
     * Always resets all four views and the drift label, then highlights one; e.g. "LOCAL" with the
     * drift flag true highlights drift and labels it with the city, while an unknown position
     * highlights nothing.
     */
    private void markLocationView() {
        resetItemViews(binding.chatmateTvLocationAll, binding.chatmateTvLocationNearby, binding.chatmateLinLocationSameCity, binding.chatmateLinLocationDrift);
        binding.chatmateLinLocationDrift.setText(driftLabel);
        // Null is checked first, so the equals calls below cannot be made on a null position.
        if (selected.getPosition() == null) {
            markSelected_yellow(binding.chatmateTvLocationAll);
        } else if (selected.getPosition().equals("NEAR")) {
            markSelected_yellow(binding.chatmateTvLocationNearby);

        } else if (selected.getPosition().equals("LOCAL")) {
            if (selected.isDriftPosition()) {
                markSelected_yellow(binding.chatmateLinLocationDrift);
                binding.chatmateLinLocationDrift.setText(selected.getCity());
            } else {
                markSelected_yellow(binding.chatmateLinLocationSameCity);
            }
        }
    }

    private void markSelected_yellow(RTextView  textView) {
        // Selected style: highlight background with white text, the inverse of resetItemViews.
        textView.getHelper().setBackgroundColorNormal(ColorUtils.getColor(R.color.color_FF9B73));
        textView.setTextColor(Color.WHITE);
    }
    private void resetItemViews(RTextView  ... views) {
        for (RTextView  textView : views) {

            // The colour is resolved through the top activity, so this needs a foreground activity
            // when called.
            textView.getHelper().setBackgroundColorNormal(ActivityUtils.getTopActivity().getResources().getColor(R.color.color_f2f2f2));
            textView.setTextColor(ColorUtils.getColor(R.color.color_999));

        }
    }
    /**
     * Zero coordinates and a null city stand for "not set"; position is left alone because callers
     * set it themselves.
     */
    void resetPosition() {
        selected.setCity(null);
        selected.setLatitude(0);
        selected.setLongitude(0);
        selected.setDriftPosition(false);
    }


    private LocationHelperV2 mLocationHelper;
    /**
     * Stops and destroys the helper but keeps the reference, so the bus observer and click
     * listeners stay attached.
     */
    public void destroy() {
        if (mLocationHelper != null) {
            mLocationHelper.stopLocation();
            mLocationHelper.destroy();
        }
    }

    // region 权限相关

    /**
     * 是否有位置权限
     */
    boolean isLocationPermissionGranted() {
        // Either coarse or fine location counts as enough for nearby and same-city filtering.
        return PermissionUtils.isGranted(PERMISSIONS_LOCATION[0])
                || PermissionUtils.isGranted(PERMISSIONS_LOCATION[1]);
    }

    /**
     * 检查权限
     */
    public void checkPermission() {
        // Each permission is checked separately and either check may call requestPermission, which
        // always asks for both permissions together.
        SimplePermissionChecker.checkPermission(ActivityUtils.getTopActivity(), PERMISSIONS_LOCATION[0],
                new SimplePermissionChecker.PermissionAskListener() {
                    @Override
                    public void onPermissionAsk() {
                        requestPermission();
                    }

                    @Override
                    public void onPermissionPreviouslyDenied() {
                        requestPermission();
                    }

                    @Override
                    public void onPermissionDisabled() {
                        //这里一般是弹窗引导跳转权限设置页的操作
                        Activity top = ActivityUtils.getTopActivity();
                        if (top == null) {
                            return;
                        }

                        // For a permanently denied permission, only a snackbar is shown, and
                        // nothing happens if no activity is on top.
                        PermissionsHelper.showPermissionSnackBar(top, null);
                    }

                    @Override
                    public void onPermissionGranted() {
                    }
                });
        SimplePermissionChecker.checkPermission(ActivityUtils.getTopActivity(), PERMISSIONS_LOCATION[1], new SimplePermissionChecker.PermissionAskListener() {
            @Override
            public void onPermissionAsk() {
                requestPermission();
            }

            @Override
            public void onPermissionPreviouslyDenied() {
                requestPermission();
            }

            @Override
            public void onPermissionDisabled() {
                //opensettings
                Activity top = ActivityUtils.getTopActivity();
                if (top == null) {
                    return;
                }
                PermissionsHelper.showPermissionSnackBar(top, null);

            }

            @Override
            public void onPermissionGranted() {

            }
        });

    }

    public void requestPermission() {
        ActivityCompat.requestPermissions(ActivityUtils.getTopActivity(), PERMISSIONS_LOCATION, REQUEST_CODE_PERMISSION);
    }
    // endregion
}
