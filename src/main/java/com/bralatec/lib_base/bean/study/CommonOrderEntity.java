/*
 * Carries one order's prices, discounts, payment method, buyer, times, remarks and order number as
 * plain fields, filled from JSON by Gson. @SerializedName maps the server keys payWay, payWayText,
 * type, status and chatGroupName onto differently named fields. Most amounts and discounts are
 * kept as strings, so their getters return whatever text was supplied, or null. The challenge
 * amount is a float and the times are longs. The ORDER_TYPE_ constants name the values expected in
 * orderType.
 */
package com.bralatec.lib_base.bean.study;

import com.google.gson.annotations.SerializedName;
import com.bralatec.lib_base.bean.base.BaseEntity;

import java.io.Serializable;

public class CommonOrderEntity extends BaseEntity implements Serializable {

    /**
     * The order type codes are sparse: 1 and 3 have no constant here, so a value outside these
     * seven has no name and callers must handle it themselves.
     */
    public static final int ORDER_TYPE_COURSE_SINGLE = 2;
    public static final int ORDER_TYPE_COURSE_PACKAGE = 4;
    public static final int ORDER_TYPE_COURSE_MULTIPLE = 5;
    public static final int ORDER_TYPE_RESOURCE_PACKAGE = 6;
    public static final int ORDER_TYPE_VIP_CARD = 7;
    public static final int ORDER_TYPE_GPT_VIP_CARD = 8;
    public static final int ORDER_TYPE_INTEGRAL = 9;

    /**
     * Kept as a float, unlike the string money fields below, so callers can do arithmetic on it
     * without parsing.
     */
    private float challengeAmount;

    /**
     * 优惠券折扣
     */
    private String couponDiscount;

    /**
     * 优惠折扣
     */
    private String priceDiscount;
    /**
     * The package and total discounts have no comment or default and stay null unless the JSON or
     * a setter supplies them.
     */
    private String packageDiscount;
    private String totalDiscount;

    /**
     * 优惠券ID
     */
    private String couponId;

    /**
     * 应付金额
     */
    private String pricePayable;

    /**
     * 支付金额
     */
    private String pricePaid;

    /**
     * 支付方式
     */
    @SerializedName("payWay")
    protected int paymentWay;

    /**
     * This is the display text for the payment method, paired with the numeric paymentWay code.
     * Both fields are protected, so subclasses can read them without the getters.
     */
    @SerializedName("payWayText")
    protected String paymentWayText;

    /**
     * 购买人昵称
     */
    protected String userName;

    /**
     * 购买人ID
     */
    protected String userId;

    /**
     * @see #ORDER_TYPE_COURSE_SINGLE
     * @see #ORDER_TYPE_COURSE_PACKAGE
     * @see #ORDER_TYPE_COURSE_MULTIPLE
     * @see #ORDER_TYPE_RESOURCE_PACKAGE
     * @see #ORDER_TYPE_VIP_CARD
     * @see #ORDER_TYPE_GPT_VIP_CARD
     * @see #ORDER_TYPE_INTEGRAL
     */
    @SerializedName("type")
    protected int orderType;

    /**
     * 订单状态
     */
    @SerializedName("status")
    protected int orderStatus;

    /**
     * 支付时间
     */
    private long payTime;

    /**
     * 订单有效期
     */
    private long expireTime;

    /**
     * 订单创建时间
     */
    private long createTime;

    /**
     * 积分
     */
    private String integral;

    /**
     * 支付金币
     */
    protected String coin;

    /**
     * 自动加入的群聊名称
     */
    @SerializedName("chatGroupName")
    protected String autoJoinedChatGroupName;

    /**
     * 订单编号
     */
    private String orderSn;

    /**
     * 备注
     */
    private String remark;

    /**
     * 用户备注
     */
    private String remarkUser;

    /**
     * The JSON key is chatGroupName, so renaming this Java field does not affect parsing while the
     * annotation stays.
     */
    public String getAutoJoinedChatGroupName() {
        return autoJoinedChatGroupName;
    }

    public void setAutoJoinedChatGroupName(String autoJoinedChatGroupName) {
        this.autoJoinedChatGroupName = autoJoinedChatGroupName;
    }

    public String getCouponId() {
        return couponId;
    }

    public void setCouponId(String couponId) {
        this.couponId = couponId;
    }

    /**
     * Unlike the other string getters here, this one turns a missing integral into an empty
     * string, so callers need no null check.
     */
    public String getIntegral() {
        return integral == null ? "" : integral;
    }

    public void setIntegral(String integral) {
        this.integral = integral;
    }

    public String getCoin() {
        return coin;
    }

    public void setCoin(String coin) {
        this.coin = coin;
    }

    /**
     * The order number is returned as stored and may be null if the JSON lacked it.
     */
    public String getOrderSn() {
        return orderSn;
    }

    public void setOrderSn(String orderSn) {
        this.orderSn = orderSn;
    }

    /**
     * Pay, create and expire times are returned with no unit conversion. Each one is 0 when the
     * JSON carried no value for it.
     */
    public long getPayTime() {
        return payTime;
    }

    public void setPayTime(long payTime) {
        this.payTime = payTime;
    }

    public long getCreateTime() {
        return createTime;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public long getExpireTime() {
        return expireTime;
    }

    public void setExpireTime(long expireTime) {
        this.expireTime = expireTime;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getRemarkUser() {
        return remarkUser;
    }

    public void setRemarkUser(String remarkUser) {
        this.remarkUser = remarkUser;
    }

    public String getPricePayable() {
        return pricePayable;
    }

    public void setPricePayable(String pricePayable) {
        this.pricePayable = pricePayable;
    }

    public String getPricePaid() {
        return pricePaid;
    }

    public void setPricePaid(String pricePaid) {
        this.pricePaid = pricePaid;
    }

    public String getCouponDiscount() {
        return couponDiscount;
    }

    public void setCouponDiscount(String couponDiscount) {
        this.couponDiscount = couponDiscount;
    }

    public String getPriceDiscount() {
        return priceDiscount;
    }

    public void setPriceDiscount(String priceDiscount) {
        this.priceDiscount = priceDiscount;
    }

    /**
     * Returns the value parsed from the JSON key status; this class does not name its codes.
     */
    public int getOrderStatus() {
        return orderStatus;
    }

    public void setOrderStatus(int orderStatus) {
        this.orderStatus = orderStatus;
    }

    public String getPaymentWayText() {
        return paymentWayText;
    }

    public void setPaymentWayText(String paymentWayText) {
        this.paymentWayText = paymentWayText;
    }

    /**
     * Returns the numeric method parsed from the JSON key payWay; its matching text comes from
     * getPaymentWayText.
     */
    public int getPaymentWay() {
        return paymentWay;
    }

    public void setPaymentWay(int paymentWay) {
        this.paymentWay = paymentWay;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    /**
     * Returns the value from the JSON key type, expected to be one of the ORDER_TYPE_ constants.
     * Nothing here rejects other values.
     */
    public int getOrderType() {
        return orderType;
    }

    public void setOrderType(int orderType) {
        this.orderType = orderType;
    }

    /**
     * Returns the stored float, which is 0 when absent, rather than a string like the other
     * amounts.
     */
    public float getChallengeAmount() {
        return challengeAmount;
    }

    public void setChallengeAmount(float challengeAmount) {
        this.challengeAmount = challengeAmount;
    }

    /**
     * Returns the total discount as stored: plain text with no parsing and no null default.
     */
    public String getTotalDiscount() {
        return totalDiscount;
    }

    public void setTotalDiscount(String totalDiscount) {
        this.totalDiscount = totalDiscount;
    }

    /**
     * Returns the package discount the same way, raw text that may be null.
     */
    public String getPackageDiscount() {
        return packageDiscount;
    }

    public void setPackageDiscount(String packageDiscount) {
        this.packageDiscount = packageDiscount;
    }
}
