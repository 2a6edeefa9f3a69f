/*
 * A mutable holder of four values of any types, filled in the order of the constructor's
 * arguments.
 */
package com.bralatec.lib_base.bean.common;

public class Tuple4<A, B, C, D> {
    public A first;
    public B second;
    public C third;
    public D forth;

    public Tuple4(A first, B second, C third, D forth) {
        this.first = first;
        this.second = second;
        this.third = third;
        this.forth = forth;
    }
}
