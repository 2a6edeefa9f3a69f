/*
 * Both fields are final and set only by the constructor, so a contact never changes after it is
 * built.
 */
package com.bralatec.lib_base.bean.app;

import java.io.Serializable;

/**
 * One phone contact: display name and mobile number.
 */
public class ContactEntity implements Serializable {
    private final String name;
    private final String number;

    public ContactEntity(String name, String number) {
        this.name = name;
        this.number = number;
    }

    public String getName() {
        return name;
    }

    public String getNumber() {
        return number;
    }
}
