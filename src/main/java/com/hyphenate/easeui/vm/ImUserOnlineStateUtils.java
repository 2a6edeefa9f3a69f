/*
 * Tracks whether IM users are online, keeping a shared static map from IM id to the last known
 * state and refreshing it through the model's getUserImOnlineState request. Both observer lookups
 * go through getUserOnlineStatePrivate, which reports the cached value first and then the network
 * result when the cache is empty or a refresh is asked for, so observers can be called twice.
 * getUserOnlineStateReturnOnce narrows that to the first non-null value, getUserOnlineState maps
 * null to false, and getUserOnlineStateCacheOnly reads the map without any request.
 */
package com.hyphenate.easeui.vm;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.lifecycle.Observer;

import com.bralatec.lib_base.base.BaseViewModel;
import com.bralatec.lib_base.logger.LogUtils;
import com.bralatec.lib_base.net.NetCallback;
import com.bralatec.lib_base.net.error.BusinessErrorException;
import com.bralatec.lib_base.util.ToastUtil;
import com.bralatec.lib_common.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicBoolean;

@Deprecated
public class ImUserOnlineStateUtils extends BaseViewModel {

    // 用户是否在线的map集合，true人在线，false人不在线
    public static Map<String, Boolean> userOnlineMap = new HashMap<>();

    @Deprecated
    public static void setOnlineState(boolean isOnline, ImageView ivDot, TextView tvState) {
        if(tvState == null){
            return;
        }
        // Posting to tvState's queue runs the update on the UI thread; a null tvState ends the
        // call with no change.
        tvState.post(()-> {
            if (isOnline) {
                tvState.setText("在线");
                ivDot.setImageResource(R.drawable.common_round_don_6cd400);
            } else {
                tvState.setText("离线");
                ivDot.setImageResource(R.drawable.common_round_don_dfdfdd);
            }
        });
    }

    /**
     * Reads only the map and never requests, so an unknown or null entry yields false and offline
     * looks the same as not yet fetched.
     */
    public static boolean getUserOnlineStateCacheOnly(String imId) {
        // 从map中获取此时的用户在线状态
        Boolean aBoolean = userOnlineMap.get(imId);
        return aBoolean == null ? false : aBoolean;
    }

    /**
     * With refresh false, a cached value is delivered and no request is made; on a cache miss the
     * null first callback is skipped and the network result (false on error) is delivered instead.
     * A null reply is skipped too, so the observer may never be called.
     */
    public void getUserOnlineStateReturnOnce(String imId, Observer<Boolean> observer) {
        AtomicBoolean ab = new AtomicBoolean(false);
        getUserOnlineStatePrivate(imId, false, b->{
            if (ab.get()) {
                return;
            }
            if (b == null) {
                //do nothing
                return;
            }
            ab.set(true);

            observer.onChanged(b);
        });
    }

    /**
     * Forwards every callback: with an empty cache the observer first gets false and then the
     * server value, e.g. false then true for an online user.
     */
    public void getUserOnlineState(String imId, boolean refresh, Observer<Boolean> observer) {
        getUserOnlineStatePrivate(imId, refresh, b -> {
            if (b == null) {
                b = false;
            }

            observer.onChanged(b);
        });
    }

    private void getUserOnlineStatePrivate(String imId, boolean refresh, Observer<Boolean> observer) {
        // Rejected ids show a centered toast and return before any callback, so the observer is
        // never called for them.
        if ("admin".equals(imId)) {
            ToastUtil.showCenter("数据错误：10009");
            return;
        }

        if (imId != null && imId.contains("ios")) {
            ToastUtil.showCenter("数据错误：10008");
            return;
        }

        // 从map中获取此时的用户在线状态
        Boolean aBoolean = userOnlineMap.get(imId);
        // The cached value, possibly null, is reported before any request is made.
        observer.onChanged(aBoolean);
        // A cached non-null value without refresh ends here; a null entry falls through and is
        // fetched even when refresh is false.
        if (aBoolean != null && !refresh) {
            return;
        }

        List<String> userIdList = new ArrayList<>();
        userIdList.add(imId);

        // 接口请求
        getModel().getUserImOnlineState(userIdList).subscribe(new NetCallback<Map<String, Boolean>>() {
            @Override
            public void onSuccess(Map<String, Boolean> data) {
                // The reply is keyed by IM id; if it lacks imId, null is cached and delivered.
                Boolean userOnline = data.get(imId);
                userOnlineMap.put(imId, userOnline);
                observer.onChanged(userOnline);
            }

            @Override
            public void onErr(BusinessErrorException e) {
                LogUtils.debug(e.getMsg());
                // Errors leave the map untouched and report false to the observer.
                observer.onChanged(false);
            }
        });
    }

}
