package com.bralatec.lib_base.bean.common;

/**
 * Carries a value that may be null through a stream that takes no null items.
 */
public class DataWrapper<T> {
    public final T obj;

    public DataWrapper(T obj) {
        this.obj = obj;
    }
}
