package com.bralatec.lib_base.util;

/**
 * Lambda helpers: run a block on a value and take what it gives back; visit each item.
 */
public final class Java8 {

    public interface Block<T, R> {
        R call(T self);
    }

    public interface Each<T> {
        void accept(T item);
    }

    private Java8() {
    }

    public static <T, R> R call(T self, Block<T, R> block) {
        return block.call(self);
    }

    public static <T> void forEach(Iterable<T> items, Each<T> action) {
        for (T item : items) {
            action.accept(item);
        }
    }
}
