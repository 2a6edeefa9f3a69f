/*
 * Fetches one IM user's online flag from the backend as the pair (IM id, online) and paints it
 * into a status dot and label. loadOnlineStatus builds the shared request on the io scheduler. The
 * two public loaders subscribe to it bound to the owner's lifecycle, with results delivered on the
 * main thread: one starts at once, the other after a 500 ms timer. Each returns the callback or
 * observer itself as the Disposable, so the caller can cancel. updateUserOnlineStatusUI only
 * changes the views and sends no request.
 */
package com.hyphenate.easeui.helper;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.lifecycle.LifecycleOwner;

import com.bralatec.lib_base.base.Injection;
import com.bralatec.lib_base.bean.common.Tuple2;
import com.bralatec.lib_base.net.DisposableNetCallback;
import com.bralatec.lib_base.net.RxJavas;
import com.hyphenate.easeui.R;
import com.rxjava.rxlife.RxLife;

import java.util.Collections;
import java.util.concurrent.TimeUnit;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.schedulers.Schedulers;

/**
 * Whether an IM user is online, as (IM id, online), and how the chat title shows it.
 */
public class ImUserOnlineHelper {
    private static final long DEBOUNCE_MS = 500;

    /**
     * A missing or null entry in the returned map counts as offline, because
     * Boolean.TRUE.equals(null) is false; for example an empty map gives (imId, false).
     */
    private static Observable<Tuple2<String, Boolean>> loadOnlineStatus(String imId) {
        return Injection.INSTANCE.getDataRepository().getUserImOnlineState(Collections.singletonList(imId))
                .map(states -> new Tuple2<>(imId, Boolean.TRUE.equals(states.get(imId))))
                .subscribeOn(Schedulers.io());
    }

    public static Disposable loadUserOnlineStatusFromRemote(String imId, LifecycleOwner owner, DisposableNetCallback<Tuple2<String, Boolean>> callback) {
        // Disposing the returned callback, or the owner's lifecycle ending, stops delivery of the
        // result.
        loadOnlineStatus(imId).to(RxLife.toMain(owner)).subscribe(callback);
        return callback;
    }

    /** Waits a moment first, so quick repeated loads (disposing the previous one) send one request. */
    public static Disposable loadUserOnlineStatusDebounce(String imId, LifecycleOwner owner, RxJavas.ObserverAdapter<Tuple2<String, Boolean>> observer) {
        // The timer emits once after 500 ms, and concatMap starts the request only then; disposing
        // the returned observer before that cancels with no network call.
        Observable.timer(DEBOUNCE_MS, TimeUnit.MILLISECONDS)
                .concatMap(t -> loadOnlineStatus(imId))
                .to(RxLife.toMain(owner))
                .subscribe(observer);
        return observer;
    }

    public static void updateUserOnlineStatusUI(boolean online, ImageView statusView, TextView statusTextView) {
        // The drawable and text both follow the same flag, so the dot and the label always agree.
        statusView.setImageResource(online ? R.drawable.common_round_don_6cd400 : R.drawable.common_round_don_dfdfdd);
        statusTextView.setText(online ? R.string.im_user_online : R.string.im_user_offline);
    }
}
