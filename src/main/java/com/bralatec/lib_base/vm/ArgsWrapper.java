package com.bralatec.lib_base.vm;

/**
 * The arguments a request was made with, handed back with its result.
 */
public class ArgsWrapper<T> {

    public final T args;

    public ArgsWrapper(T args) {
        this.args = args;
    }
}
