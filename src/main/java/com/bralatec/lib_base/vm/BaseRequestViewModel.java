/*
 * Keeps per-tag state in maps: the running request's Disposable, the notifier LiveData, the last
 * data with its page, and the observers attached through this class. The private requestOrLoadData
 * answers from the cache when useCache finds data, and drops the call when the tag is busy and
 * cancelPrevious is false. Otherwise it subscribes, stores the Disposable under the tag and
 * disposes any older one. On success it caches and posts the data, and on failure it posts a
 * failed tuple with the mapped error. loadPagedDataAuto builds on this to grow one list page by
 * page, and onCleared disposes every request.
 */
package com.bralatec.lib_base.vm;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.Observer;
import androidx.lifecycle.SavedStateHandle;

import com.bralatec.lib_base.base.BaseViewModel;
import com.bralatec.lib_base.bean.common.Tuple5;
import com.bralatec.lib_base.event.UnPeekLiveData;
import com.bralatec.lib_base.net.error.BusinessErrorException;
import com.bralatec.lib_base.net.error.ExceptionHandel;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.disposables.Disposable;
import java.util.List;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.functions.Function4;

/**
 * Runs requests by tag. Each tag has a notifier that gets {tag, success, args, data, error} for
 * every result, and may keep the last data (read back with useCache instead of a new request). A
 * request can be cancelled by its tag, e.g. when the user cancels its loading dialog.
 */
public class BaseRequestViewModel extends BaseViewModel {

    private final Map<Object, Disposable> mRequests = new HashMap<>();
    private final Map<Object, UnPeekLiveData<Tuple5<Object, Boolean, Object, Object, BusinessErrorException>>> mNotifiers = new HashMap<>();
    private final Map<Object, Object> mCachedData = new HashMap<>();
    private final Map<Object, Integer> mCachedPages = new HashMap<>();
    /**
     * Only observers added through this class are tracked here; removeObserver(Observer) relies on
     * it to find every tag an observer is on.
     */
    private final Map<Object, Set<Observer<?>>> mObservers = new HashMap<>();

    public BaseRequestViewModel() {
    }

    public BaseRequestViewModel(SavedStateHandle savedStateHandle) {
        super(savedStateHandle);
    }

    protected boolean shouldSaveState() {
        return false;
    }

    /**
     * Keeps one request per tag: storing a new one disposes the earlier one, while storing the
     * same Disposable again leaves it running.
     */
    protected synchronized void putRequest(Object tag, Disposable request) {
        Disposable old = mRequests.put(tag, request);
        if (old != null && old != request) {
            old.dispose();
        }
    }

    /**
     * Removes the entry only while it is still this request, so a finishing older request can't
     * unregister a newer one under the same tag.
     */
    protected synchronized void removeRequest(Object tag, Disposable request) {
        if (mRequests.get(tag) == request) {
            mRequests.remove(tag);
        }
    }

    public synchronized boolean isRequesting(Object tag) {
        Disposable d = mRequests.get(tag);
        return d != null && !d.isDisposed();
    }

    public synchronized void cancelRequest(Object tag) {
        Disposable d = mRequests.remove(tag);
        if (d != null) {
            d.dispose();
        }
    }

    public synchronized void cancelAll() {
        for (Disposable d : mRequests.values()) {
            d.dispose();
        }
        mRequests.clear();
    }

    /**
     * Created on first use and kept for the view model's life, so observers attached before any
     * request still receive its later results.
     */
    public UnPeekLiveData<Tuple5<Object, Boolean, Object, Object, BusinessErrorException>> getNotifier(Object tag) {
        UnPeekLiveData<Tuple5<Object, Boolean, Object, Object, BusinessErrorException>> notifier = mNotifiers.get(tag);
        if (notifier == null) {
            notifier = new UnPeekLiveData<>();
            mNotifiers.put(tag, notifier);
        }
        return notifier;
    }

    /**
     * Returns null until getNotifier or an observe call has created the notifier.
     */
    public UnPeekLiveData<Tuple5<Object, Boolean, Object, Object, BusinessErrorException>> getNotifierNullable(Object tag) {
        return mNotifiers.get(tag);
    }

    /**
     * Falls back to the saved-state entry under String.valueOf(tag) only when shouldSaveState is
     * true; the cast is unchecked, so a wrong T fails where the caller uses the value.
     */
    @SuppressWarnings("unchecked")
    public <T> T getCurrentData(Object tag) {
        Object data = mCachedData.get(tag);
        if (data == null && shouldSaveState() && mSavedStateHandle != null) {
            data = mSavedStateHandle.get(String.valueOf(tag));
        }
        return (T) data;
    }

    /**
     * The page is stored for loadPagedDataAuto to continue from; notify false lets the caller post
     * something other than the cached value.
     */
    protected void cacheData(Object tag, int page, Object data, Object args, boolean notify) {
        mCachedData.put(tag, data);
        mCachedPages.put(tag, page);
        if (shouldSaveState() && mSavedStateHandle != null) {
            mSavedStateHandle.set(String.valueOf(tag), data);
        }
        if (notify) {
            setOrPost(getNotifier(tag), new Tuple5<>(tag, true, args, data, null));
        }
    }

    /**
     * Saved state is removed even when shouldSaveState is false.
     */
    protected void clearCacheData(Object tag) {
        mCachedData.remove(tag);
        mCachedPages.remove(tag);
        if (mSavedStateHandle != null) {
            mSavedStateHandle.remove(String.valueOf(tag));
        }
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    public void observe(Object tag, LifecycleOwner owner, Observer observer) {
        // Detaches from the notifier every observer this owner already has on the tag, so repeated
        // calls from one screen leave one live observer.
        removeObservers(tag, owner);
        track(tag, observer);
        getNotifier(tag).observe(owner, observer);
        // Clears the tracking entry on destroy; LiveData already drops lifecycle-bound observers
        // itself.
        owner.getLifecycle().addObserver((LifecycleEventObserver) (source, event) -> {
            if (event == Lifecycle.Event.ON_DESTROY) {
                removeObserver(tag, observer);
            }
        });
    }

    private void track(Object tag, Observer<?> observer) {
        Set<Observer<?>> set = mObservers.get(tag);
        if (set == null) {
            set = new HashSet<>();
            mObservers.put(tag, set);
        }
        set.add(observer);
    }

    /**
     * With alwaysActive the observer gets results while the owner is stopped too, until it is
     * destroyed.
     */
    @SuppressWarnings({"unchecked", "rawtypes"})
    public void observe(Object tag, LifecycleOwner owner, Observer observer, boolean alwaysActive) {
        if (!alwaysActive) {
            observe(tag, owner, observer);
            return;
        }
        // observeForever ignores the owner's started state, so the ON_DESTROY hook below is the
        // only thing that stops delivery.
        UnPeekLiveData notifier = getNotifier(tag);
        track(tag, observer);
        notifier.observeForever(observer);
        owner.getLifecycle().addObserver((LifecycleEventObserver) (source, event) -> {
            if (event == Lifecycle.Event.ON_DESTROY) {
                removeObserver(tag, observer);
            }
        });
    }

    /**
     * Not bound to any lifecycle; it keeps receiving results until removeObserver is called.
     */
    @SuppressWarnings({"unchecked", "rawtypes"})
    public void observeForever(Object tag, Observer observer) {
        track(tag, observer);
        getNotifier(tag).observeForever(observer);
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    public void removeObserver(Object tag, Observer observer) {
        UnPeekLiveData notifier = mNotifiers.get(tag);
        if (notifier != null) {
            notifier.removeObserver(observer);
        }
        Set<Observer<?>> set = mObservers.get(tag);
        if (set != null) {
            set.remove(observer);
        }
    }

    /**
     * Removes the observer from every tag it observes.
     */
    public void removeObserver(Observer<?> observer) {
        // Iterates over a copy of the keys.
        for (Object tag : new ArrayList<>(mObservers.keySet())) {
            if (mObservers.get(tag).contains(observer)) {
                removeObserver(tag, observer);
            }
        }
    }

    public void removeObservers(Object tag) {
        Set<Observer<?>> set = mObservers.get(tag);
        if (set != null) {
            for (Observer<?> o : new ArrayList<>(set)) {
                removeObserver(tag, o);
            }
        }
    }

    /**
     * Detaches only from the notifier; the tracked set keeps these observers.
     */
    public void removeObservers(Object tag, LifecycleOwner owner) {
        UnPeekLiveData<?> notifier = mNotifiers.get(tag);
        if (notifier != null) {
            notifier.removeObservers(owner);
        }
    }

    /**
     * Requests and posts the result to the tag's notifier; with useCache a kept result is posted
     * instead of a request.
     */
    protected <T> void requestOrLoadData(Observable<T> request, boolean showLoading, Object tag, int page, Object args,
                                         boolean cancelPrevious, boolean useCache,
                                         Function4<Object, Integer, Object, T, Boolean> onResult,
                                         boolean cancelable, String loadingTitle) {
        // The given Observable is already built, but it is subscribed only after the cache and
        // busy checks.
        requestOrLoadData(() -> request, showLoading, tag, page, args, cancelPrevious, useCache, onResult, cancelable, loadingTitle);
    }

    protected <T> void requestOrLoadData(Function0<Observable<T>> creator, boolean showLoading, Object tag, Object args,
                                         boolean cancelPrevious, boolean useCache, boolean cancelable, String loadingTitle) {
        requestOrLoadData(creator, showLoading, tag, 0, args, cancelPrevious, useCache, null, cancelable, loadingTitle);
    }

    protected <T> void requestDataInternal(Observable<T> request, boolean showLoading, Object tag, int page, Object args,
                                           boolean cancelPrevious, Function4<Object, Integer, Object, T, Boolean> onResult,
                                           boolean cancelable, String loadingTitle) {
        // Always requests, because useCache is false.
        requestOrLoadData(() -> request, showLoading, tag, page, args, cancelPrevious, false, onResult, cancelable, loadingTitle);
    }

    /**
     * Loads a page of a list kept under tag: refresh (or nothing kept yet) asks for firstPage and
     * its items replace the list (requestAction 1 on the first load, 2 on a refresh), otherwise the
     * page after the last one is appended (requestAction 0; a requestAction other than 0 is
     * reported as given). A page shorter than pageSize ends the list, so asking for more then
     * answers an empty page. The observers get the page's items (after filter, when given) with
     * a PagedArgsWrapperExt; getCurrentData(tag) is the whole list.
     */
    @SuppressWarnings("unchecked")
    protected <T> void loadPagedDataAuto(Function3<Object, Integer, Object, Observable<List<T>>> creator, boolean showLoading,
                                         Object tag, int requestAction, Object args, boolean refresh,
                                         kotlin.jvm.functions.Function1<List<T>, List<T>> filter, int firstPage, int pageSize,
                                         boolean cancelPrevious, Function4<Object, Integer, Object, List<T>, Boolean> onResult,
                                         boolean cancelable, String loadingTitle) {
        // kept is the whole list so far, possibly restored from saved state.
        List<T> kept = getCurrentData(tag);
        Integer last = mCachedPages.get(tag);
        boolean reload = refresh || kept == null || last == null;
        // e.g. firstPage 1 with pages 1 and 2 loaded (last 2) and no refresh asks for page 3; a
        // refresh or an empty cache asks for page 1.
        int page = reload || last == null ? firstPage : last + 1;
        // 1 for a first load, 2 for a refresh of a loaded list, 0 for load more, unless the caller
        // passed its own non-zero action.
        int action = requestAction != 0 ? requestAction : reload ? (kept == null ? 1 : 2) : 0;
        // isRefreshAfterLoaded is true only when refreshing a list that was already loaded.
        PagedArgsWrapperExt<Object> paged = new PagedArgsWrapperExt<>(args, page, refresh && kept != null, action);
        // With pageSize 20, asking for page 3 needs at least (3 - 1) * 20 = 40 kept items; with 35
        // the last page was short, so an empty page is answered without a request. kept is
        // non-null here because reload is false.
        Observable<List<T>> request = !reload && kept.size() < (page - firstPage) * pageSize
                ? Observable.just(new ArrayList<>()) : creator.invoke(tag, page, args);
        requestDataInternal(request, showLoading, tag, page, paged, cancelPrevious, (t, p, a, data) -> {
            List<T> items = filter == null || data == null ? data : filter.invoke(data);
            // An onResult returning true takes over the page, and nothing is merged or cached.
            if (onResult != null && Boolean.TRUE.equals(onResult.invoke(t, p, a, items))) {
                return true;
            }
            // A reload replaces the list, otherwise the new items are appended to the kept ones.
            List<T> all = new ArrayList<>();
            if (!reload) {
                all.addAll(kept);
            }
            if (items != null) {
                all.addAll(items);
            }
            // An empty load-more keeps the last page number, e.g. still 2, so the next call asks
            // for page 3 again rather than skipping ahead.
            cacheData(tag, !reload && (items == null || items.isEmpty()) ? last : p, all, a, false);
            // Observers get only this page's items; the merged list is cached without a notify so
            // it is not posted as well.
            setOrPost(getNotifier(tag), new Tuple5<>(tag, true, a, items, null));
            // Returning true stops the generic path from caching the single page over the merged
            // list.
            return true;
        }, cancelable, loadingTitle);
    }

    @SuppressWarnings("unchecked")
    private <T> void requestOrLoadData(Function0<Observable<T>> creator, boolean showLoading, Object tag, int page, Object args,
                                       boolean cancelPrevious, boolean useCache,
                                       Function4<Object, Integer, Object, T, Boolean> onResult,
                                       boolean cancelable, String loadingTitle) {
        // Only non-null cached data counts as a hit; onResult may consume it instead of it being
        // posted, and no request is made either way.
        Object cached = useCache ? getCurrentData(tag) : null;
        if (cached != null) {
            if (onResult == null || !Boolean.TRUE.equals(onResult.invoke(tag, page, args, (T) cached))) {
                setOrPost(getNotifier(tag), new Tuple5<>(tag, true, args, cached, null));
            }
            return;
        }
        // A call on a busy tag is dropped without posting anything.
        if (!cancelPrevious && isRequesting(tag)) {
            return;
        }
        if (showLoading) {
            showLoading(loadingTitle, cancelable, tag);
        }
        // A one-slot array lets doFinally refer to this request's Disposable, which exists only
        // once subscribe returns.
        Disposable[] holder = new Disposable[1];
        holder[0] = creator.invoke()
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> {
                    removeRequest(tag, holder[0]);
                    if (showLoading) {
                        dismissLoading();
                    }
                })
                .subscribe(data -> {
                    // An onResult returning true has handled the data itself, and it is neither
                    // cached nor posted.
                    if (onResult != null && Boolean.TRUE.equals(onResult.invoke(tag, page, args, data))) {
                        return;
                    }
                    cacheData(tag, page, data, args, true);
                }, e -> {
                    // Errors become a BusinessErrorException and a tuple with success false and
                    // null data.
                    BusinessErrorException error = ExceptionHandel.handleException(e);
                    getNotifier(tag).setValue(new Tuple5<>(tag, false, args, null, error));
                });
        // A stream that already ended during subscribe is not stored, so it won't count as
        // running.
        if (!holder[0].isDisposed()) {
            putRequest(tag, holder[0]);
        }
        addSubscribe(holder[0]);
    }

    @Override
    protected void onCleared() {
        // Disposes requests before the base class clears.
        cancelAll();
        super.onCleared();
    }
}
