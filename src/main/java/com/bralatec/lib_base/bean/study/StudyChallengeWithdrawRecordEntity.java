package com.bralatec.lib_base.bean.study;

import com.bralatec.lib_base.bean.base.BaseEntity;

/**
 * One withdrawal of challenge earnings: amount, channel (1 Alipay, 2 WeChat), time and state.
 */
public class StudyChallengeWithdrawRecordEntity extends BaseEntity {
    public String amount;
    public int channel;
    public String createTime;
    public String statusText;
}
