/*
 * A mutable triple with public fields; the constructor sets all three, and callers may change them
 * later.
 */
package com.bralatec.lib_base.bean.common;

public class Tuple3<A, B, C> {
    public A first;
    public B second;
    public C third;

    public Tuple3(A first, B second, C third) {
        this.first = first;
        this.second = second;
        this.third = third;
    }
}
