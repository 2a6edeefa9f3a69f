/*
 * A callback taking one value of type T and returning a boolean.
 */
package com.bralatec.lib_base.bean.common;

public interface RunnableEx<T> {
    boolean run(T v);
}
