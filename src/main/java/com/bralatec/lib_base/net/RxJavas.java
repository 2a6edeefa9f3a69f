package com.bralatec.lib_base.net;

import androidx.annotation.NonNull;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.LifecycleOwner;

import com.bralatec.lib_base.net.error.BusinessErrorException;
import com.bralatec.lib_base.net.error.ExceptionHandel;

import java.util.Map;
import java.util.WeakHashMap;
import java.util.concurrent.Callable;
import java.util.concurrent.atomic.AtomicReference;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.internal.disposables.DisposableHelper;
import io.reactivex.rxjava3.schedulers.Schedulers;

public final class RxJavas {

    private RxJavas() {
    }

    /**
     * A next step that callers subclass inline; it is also a plain RunnableEx, returning whether it
     * handled the value.
     */
    public abstract static class RunnableEx<T> implements com.bralatec.lib_base.bean.common.RunnableEx<T> {
    }

    public interface TaskCallback<T> {
        void onTaskFinished(boolean success, T data, Throwable exceptionIfAny);
    }

    /**
     * Runs the task on the io scheduler, errors are dropped.
     */
    public static Disposable executeTask(Runnable task) {
        return Observable.fromCallable(() -> {
                    task.run();
                    return Boolean.TRUE;
                })
                .subscribeOn(Schedulers.io())
                .subscribe(r -> {
                }, e -> {
                });
    }

    /**
     * Runs the task on the io scheduler and reports its result or error to the callback, on the
     * main thread when callbackOnMain is set.
     */
    public static <T> Disposable executeTask(Callable<T> task, TaskCallback<T> callback, boolean callbackOnMain) {
        Observable<T> o = Observable.fromCallable(task).subscribeOn(Schedulers.io());
        if (callbackOnMain) {
            o = o.observeOn(AndroidSchedulers.mainThread());
        }
        return o.subscribe(
                data -> callback.onTaskFinished(true, data, null),
                e -> callback.onTaskFinished(false, null, e));
    }

    /**
     * An Observer that is also the Disposable of its subscription; onStart runs on subscribe.
     */
    public static class ObserverAdapter<T> implements Observer<T>, Disposable {

        /**
         * The request each owner (e.g. a list row) has running, so a new one can end the old.
         */
        private static final Map<Object, ObserverAdapter<?>> OWNED_REQUESTS = new WeakHashMap<>();

        private final AtomicReference<Disposable> upstream = new AtomicReference<>();
        private final Object requestSnapshotTag;

        public ObserverAdapter() {
            requestSnapshotTag = null;
        }

        /**
         * The owner's running request from now on; the tag is what the request was made for.
         */
        public ObserverAdapter(Object requestOwner, Object requestSnapshotTag) {
            this.requestSnapshotTag = requestSnapshotTag;
            synchronized (OWNED_REQUESTS) {
                OWNED_REQUESTS.put(requestOwner, this);
            }
        }

        /**
         * Ends the owner's running request, if any.
         */
        public static void takeAndDisposableRequest(Object requestOwner) {
            ObserverAdapter<?> request;
            synchronized (OWNED_REQUESTS) {
                request = OWNED_REQUESTS.remove(requestOwner);
            }
            if (request != null) {
                request.dispose();
            }
        }

        public Object getRequestSnapshotTag() {
            return requestSnapshotTag;
        }

        @Override
        public final void onSubscribe(@NonNull Disposable d) {
            if (DisposableHelper.setOnce(upstream, d)) {
                onStart();
            }
        }

        protected void onStart() {
        }

        @Override
        public void onNext(@NonNull T t) {
        }

        @Override
        public void onError(@NonNull Throwable e) {
        }

        @Override
        public void onComplete() {
        }

        @Override
        public void dispose() {
            DisposableHelper.dispose(upstream);
        }

        @Override
        public boolean isDisposed() {
            return upstream.get() == DisposableHelper.DISPOSED;
        }
    }

    /**
     * Delivers the result to onResponse and any failure, as a BusinessErrorException, to
     * onFailure.
     */
    public abstract static class DisposableObserver<T> extends ObserverAdapter<T> {

        @Override
        public final void onNext(@NonNull T t) {
            onResponse(t);
        }

        @Override
        public final void onError(@NonNull Throwable e) {
            onFailure(ExceptionHandel.handleException(e));
        }

        public abstract void onResponse(T t);

        public abstract void onFailure(BusinessErrorException error);
    }

    /**
     * Forwards to the wrapped observer and gives the subscription as a Disposable.
     */
    public static class LambdaObserver<T> extends ObserverAdapter<T> {

        private final Observer<T> observer;

        public LambdaObserver(Observer<T> observer) {
            this.observer = observer;
        }

        @Override
        protected void onStart() {
            observer.onSubscribe(this);
        }

        @Override
        public void onNext(@NonNull T t) {
            observer.onNext(t);
        }

        @Override
        public void onError(@NonNull Throwable e) {
            observer.onError(e);
        }

        @Override
        public void onComplete() {
            observer.onComplete();
        }
    }

    /**
     * A lifecycle owner that never ends, for streams with no owner.
     */
    public static class EmptyLifecycleOwner implements LifecycleOwner {

        private final Lifecycle lifecycle = new Lifecycle() {
            @Override
            public void addObserver(@NonNull LifecycleObserver observer) {
            }

            @Override
            public void removeObserver(@NonNull LifecycleObserver observer) {
            }

            @NonNull
            @Override
            public State getCurrentState() {
                return State.RESUMED;
            }
        };

        @NonNull
        @Override
        public Lifecycle getLifecycle() {
            return lifecycle;
        }
    }
}
