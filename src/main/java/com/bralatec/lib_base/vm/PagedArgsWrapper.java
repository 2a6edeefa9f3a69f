package com.bralatec.lib_base.vm;

/**
 * The arguments of one page request: the request's own args, the page asked for, whether it is
 * the first page, and whether it was a refresh of a list already loaded.
 */
public class PagedArgsWrapper<T> {
    public final T args;
    public final int page;
    public Boolean isFirstPage;
    public boolean isRefreshAfterLoaded;

    public PagedArgsWrapper(T args, int page, boolean refreshAfterLoaded) {
        this.args = args;
        this.page = page;
        this.isFirstPage = page <= 1;
        this.isRefreshAfterLoaded = refreshAfterLoaded;
    }
}
