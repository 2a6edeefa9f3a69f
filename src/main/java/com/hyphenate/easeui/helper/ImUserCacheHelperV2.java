package com.hyphenate.easeui.helper;

import androidx.lifecycle.LifecycleOwner;

import com.bralatec.lib_base.base.Injection;
import com.bralatec.lib_base.bean.user.ImUserEntity;
import com.rxjava.rxlife.RxLife;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.schedulers.Schedulers;

/**
 * Loads IM users by IM id from the device cache or the backend; what comes from the backend is
 * cached.
 */
public class ImUserCacheHelperV2 {

    public static Observable<ImUserEntity> loadRemoteUser(String imId, boolean saveToCache) {
        return Injection.INSTANCE.getDataRepository().getImUserInfo(imId)
                .doOnNext(user -> {
                    if (saveToCache) {
                        ImUserCacheHelper.saveImUser(user);
                    }
                });
    }

    /**
     * The cached user when young enough, else the backend's.
     *
     * @param timeoutSeconds the backend request fails after this long
     * @param maxCacheAgeMs  a cached user older than this is loaded again; -1 takes any age
     */
    public static Observable<ImUserEntity> loadUserV2(String imId, int timeoutSeconds, long maxCacheAgeMs) {
        return Observable.defer(() -> {
                    ImUserEntity cached = ImUserCacheHelper.getImUserFromCache(imId);
                    if (cached != null && (maxCacheAgeMs < 0 || System.currentTimeMillis() - cached.getUpdatedTimestamp() <= maxCacheAgeMs)) {
                        return Observable.just(cached);
                    }
                    return loadRemoteUser(imId, true).timeout(timeoutSeconds, java.util.concurrent.TimeUnit.SECONDS);
                })
                .subscribeOn(Schedulers.io())
                .observeOn(io.reactivex.rxjava3.android.schedulers.AndroidSchedulers.mainThread());
    }

    public static void loadUser(String imId, boolean forceRemote, LifecycleOwner lifecycleOwner, Observer<ImUserEntity> observer) {
        loadUser(imId, forceRemote, -1L, lifecycleOwner, observer);
    }

    /**
     * @param forceRemote  skip the cache
     * @param maxCacheAgeMs a cached user older than this is loaded again; -1 takes any age
     */
    public static void loadUser(String imId, boolean forceRemote, long maxCacheAgeMs, LifecycleOwner lifecycleOwner, Observer<ImUserEntity> observer) {
        Observable.defer(() -> {
                    ImUserEntity cached = forceRemote ? null : ImUserCacheHelper.getImUserFromCache(imId);
                    if (cached != null && (maxCacheAgeMs < 0 || System.currentTimeMillis() - cached.getUpdatedTimestamp() <= maxCacheAgeMs)) {
                        return Observable.just(cached);
                    }
                    return loadRemoteUser(imId, true);
                })
                .subscribeOn(Schedulers.io())
                .to(RxLife.toMain(lifecycleOwner))
                .subscribe(observer);
    }
}
