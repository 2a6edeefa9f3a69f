package com.bralatec.lib_base.vm;

/**
 * A page request's arguments with the action that asked for it (0 load more; other values are
 * the caller's own reloads that replace the list).
 */
public class PagedArgsWrapperExt<T> extends PagedArgsWrapper<T> {
    public final int requestAction;

    public PagedArgsWrapperExt(T args, int page, boolean refreshAfterLoaded, int requestAction) {
        super(args, page, refreshAfterLoaded);
        this.requestAction = requestAction;
    }
}
