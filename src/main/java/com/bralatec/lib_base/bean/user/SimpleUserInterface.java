/*
 * Lets user types expose id, IM id, names, avatar, gender, birthday, age and city through one
 * shared set of methods.
 */
package com.bralatec.lib_base.bean.user;

public interface SimpleUserInterface {
    String userId();

    String name();

    String imId();

    String namePinyin();

    String avatar();

    String gender();

    long birthday();

    int age();

    String city();
}
