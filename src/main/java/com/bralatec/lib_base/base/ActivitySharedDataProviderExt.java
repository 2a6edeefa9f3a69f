package com.bralatec.lib_base.base;

/**
 * An activity that loads data once and hands it to the views and fragments it hosts.
 */
public interface ActivitySharedDataProviderExt<T> {

    T getActivitySharedData();

    void addActivitySharedDataListener(ActivitySharedDataListener<T> listener);

    void removeActivitySharedDataListener(ActivitySharedDataListener<T> listener);

    interface ActivitySharedDataListener<T> {
        void onSharedDataLoaded(T data);
    }
}
