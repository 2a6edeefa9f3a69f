package com.hyphenate.easeui.vm;

import androidx.lifecycle.Observer;

import com.bralatec.lib_base.base.Injection;
import com.bralatec.lib_base.bean.user.ImUserEntity;
import com.bralatec.lib_base.net.RxJavas;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.schedulers.Schedulers;

/**
 * Loads an IM user's profile, as seen by the current user, from the backend by IM id.
 */
public class ImUserInfoVm {

    /**
     * The observer is called on the main thread with the loaded user; a failed load calls nothing.
     */
    public void getHomeUserInfo(String imId, Observer<ImUserEntity> observer) {
        Injection.INSTANCE.getDataRepository().getImUserInfo(imId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RxJavas.ObserverAdapter<ImUserEntity>() {
                    @Override
                    public void onNext(ImUserEntity user) {
                        super.onNext(user);
                        observer.onChanged(user);
                    }
                });
    }
}
