/*
 * A mutable holder of five values of any types; the constructor assigns each argument to the field
 * in the same position.
 */
package com.bralatec.lib_base.bean.common;

public class Tuple5<A, B, C, D, E> {
    public A first;
    public B second;
    public C third;
    public D forth;
    public E fifth;

    public Tuple5(A first, B second, C third, D forth, E fifth) {
        this.first = first;
        this.second = second;
        this.third = third;
        this.forth = forth;
        this.fifth = fifth;
    }
}
