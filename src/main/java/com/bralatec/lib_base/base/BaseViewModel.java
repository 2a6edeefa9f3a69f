/*
 * Holds a composite of disposables and five LiveData events, which BaseFragment observes to show
 * or dismiss loading, navigate, finish or go back. Each event is set directly on the main thread
 * and posted from other threads. Streams join the composite through addSubscribe, through this
 * object as an rxlife scope, or through a per-stream scope from createUniqueScope.
 */
package com.bralatec.lib_base.base;

import android.os.Bundle;
import android.os.Looper;

import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;

import com.bralatec.lib_base.bean.common.Tuple3;
import com.bralatec.lib_base.data.DataRepository;
import com.rxjava.rxlife.Scope;

import java.util.HashMap;
import java.util.Map;

import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.disposables.Disposable;

/**
 * Gives the data repository, asks the view for loading dialogs and screens through uiChange, and
 * is the rxlife scope of its streams: they are disposed when the view model is cleared.
 */
public class BaseViewModel extends ViewModel implements LifecycleObserver, Scope {

    private final CompositeDisposable mDisposables = new CompositeDisposable();
    private final UIChangeLiveData uiChange = new UIChangeLiveData();
    /**
     * Null when the no-argument constructor is used.
     */
    protected final SavedStateHandle mSavedStateHandle;

    public BaseViewModel() {
        this(null);
    }

    public BaseViewModel(SavedStateHandle savedStateHandle) {
        mSavedStateHandle = savedStateHandle;
    }

    public DataRepository getModel() {
        return Injection.INSTANCE.getDataRepository();
    }

    public UIChangeLiveData getUiChange() {
        return uiChange;
    }

    public void showLoading(String title) {
        showLoading(title, true, null);
    }

    public void showLoading(String title, boolean cancelable, Object requestTag) {
        setOrPost(uiChange.showLoadingWithRequestEvent, new Tuple3<>(requestTag, title, cancelable));
    }

    public void dismissLoading() {
        setOrPost(uiChange.dismissDialogEvent, new Object());
    }

    public void startActivity(String path, Bundle bundle) {
        // A fresh map per call matters because BaseFragment skips a map it has already handled, by
        // identity. Reusing one map would drop the navigation.
        Map<String, Object> params = new HashMap<>();
        params.put("ROUTE_PATH", path);
        if (bundle != null) {
            params.put("BUNDLE", bundle);
        }
        setOrPost(uiChange.startActivityEvent, params);
    }

    public void finish() {
        // The event carries null; observers react to the change itself.
        setOrPost(uiChange.finishEvent, null);
    }

    public void onBackPressed() {
        setOrPost(uiChange.onBackPressedEvent, null);
    }

    protected static <T> void setOrPost(MutableLiveData<T> data, T value) {
        // setValue belongs to the main thread only. postValue delivers later on the main thread,
        // and several posts made before delivery keep only the last value.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            data.setValue(value);
        } else {
            data.postValue(value);
        }
    }

    public void addSubscribe(Disposable disposable) {
        mDisposables.add(disposable);
    }

    /**
     * A scope of its own for one stream, still ended when this view model is cleared.
     */
    public Scope createUniqueScope() {
        // onScopeEnd takes the stream out of the composite without disposing it. The view model's
        // own onScopeEnd does nothing, so streams on that scope stay held until clearing.
        return new Scope() {
            private Disposable mDisposable;

            @Override
            public void onScopeStart(Disposable d) {
                mDisposable = d;
                mDisposables.add(d);
            }

            @Override
            public void onScopeEnd() {
                if (mDisposable != null) {
                    mDisposables.delete(mDisposable);
                }
            }
        };
    }

    @Override
    public void onScopeStart(Disposable d) {
        mDisposables.add(d);
    }

    @Override
    public void onScopeEnd() {
    }

    @Override
    protected void onCleared() {
        super.onCleared();
        // Clearing runs through onDestroy, so a subclass override of onDestroy also runs on clear.
        onDestroy();
    }

    /**
     * Ends every stream of this view model; for instances no store clears.
     */
    public void onDestroy() {
        // clear disposes every held stream but leaves the composite usable, so later subscriptions
        // still work.
        mDisposables.clear();
    }

    public static final class UIChangeLiveData {
        private final MutableLiveData<Tuple3<Object, String, Boolean>> showLoadingWithRequestEvent = new MutableLiveData<>();
        private final MutableLiveData<Object> dismissDialogEvent = new MutableLiveData<>();
        private final MutableLiveData<Map<String, Object>> startActivityEvent = new MutableLiveData<>();
        private final MutableLiveData<Void> finishEvent = new MutableLiveData<>();
        private final MutableLiveData<Void> onBackPressedEvent = new MutableLiveData<>();

        public MutableLiveData<Tuple3<Object, String, Boolean>> getShowLoadingWithRequestEvent() {
            return showLoadingWithRequestEvent;
        }

        public MutableLiveData<Object> getDismissDialogEvent() {
            return dismissDialogEvent;
        }

        public MutableLiveData<Map<String, Object>> getStartActivityEvent() {
            return startActivityEvent;
        }

        public MutableLiveData<Void> getFinishEvent() {
            return finishEvent;
        }

        public MutableLiveData<Void> getOnBackPressedEvent() {
            return onBackPressedEvent;
        }
    }
}
