/*
 * A mutable pair of two values of any types, with public fields.
 */
package com.bralatec.lib_base.bean.common;

public class Tuple2<A, B> {
    public A first;
    public B second;

    public Tuple2(A first, B second) {
        this.first = first;
        this.second = second;
    }
}
