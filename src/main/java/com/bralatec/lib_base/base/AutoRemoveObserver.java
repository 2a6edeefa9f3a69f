package com.bralatec.lib_base.base;

import androidx.lifecycle.Observer;

import com.bralatec.lib_base.vm.BaseRequestViewModel;

/**
 * A one-shot observer of a view model's request results: after the first result it leaves every
 * notifier of the view model.
 */
public class AutoRemoveObserver<T> implements Observer<T> {

    private final BaseRequestViewModel viewModel;
    private final Observer<T> observer;

    private AutoRemoveObserver(BaseRequestViewModel viewModel, Observer<T> observer) {
        this.viewModel = viewModel;
        this.observer = observer;
    }

    public static <T> AutoRemoveObserver<T> wrap(BaseRequestViewModel viewModel, Observer<T> observer) {
        return new AutoRemoveObserver<>(viewModel, observer);
    }

    @Override
    public void onChanged(T t) {
        viewModel.removeObserver(this);
        observer.onChanged(t);
    }
}
