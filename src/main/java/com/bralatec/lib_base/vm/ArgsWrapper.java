package com.bralatec.lib_base.vm;

/**
 * The arguments of a tagged request, handed back with its result; userRefresh tells that the user
 * asked for this load (e.g. pulled to refresh) rather than the screen.
 */
public class ArgsWrapper<T> {
    public final T args;
    public final boolean userRefresh;
    /** Set where the result refreshes one already shown. */
    public boolean isRefreshAfterLoaded;

    public ArgsWrapper(T args) {
        this(args, false);
    }

    public ArgsWrapper(T args, boolean userRefresh) {
        this.args = args;
        this.userRefresh = userRefresh;
    }

    public T getArgs() {
        return args;
    }

    public boolean isUserRefresh() {
        return userRefresh;
    }
}
