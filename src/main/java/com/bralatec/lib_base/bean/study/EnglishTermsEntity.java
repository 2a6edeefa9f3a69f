package com.bralatec.lib_base.bean.study;

import com.bralatec.lib_base.bean.base.BaseEntity;

/**
 * A key phrase: the English and its Chinese meaning.
 */
public class EnglishTermsEntity extends BaseEntity {
    public String name;
    public String tranCn;

    public String getName() {
        return name;
    }

    public String getTranCn() {
        return tranCn;
    }
}
