/*
 * Extends SimpleOrderEntity with an order's detail: goods lines, package price, the wallet record,
 * the courses, a resource package and two card records. The two cards come from the JSON keys
 * vipCardResponse and chatgptVipCardResponse through @SerializedName; the other fields use their
 * Java names. Every getter returns the stored value, so any of them may be null when the JSON
 * lacks that key.
 */
package com.bralatec.lib_base.bean.study;

import com.google.gson.annotations.SerializedName;
import com.bralatec.lib_base.bean.gpt.GptVipCardEntity;
import com.bralatec.lib_base.bean.member.VipCardEntity;

import java.io.Serializable;
import java.util.List;

/**
 * 订单详情
 */
public class OrderDetailEntity extends SimpleOrderEntity implements Serializable {
    private List<CourseOrderGoodSubEntity> goodsList;
    /**
     * Kept as text, so callers must parse it before any arithmetic.
     */
    private String packagePrice;
    private WalletSimpleEntity wallet;
    private List<CourseEntity> courses;
    private ResourcePackageEntity resourcePackage;

    @SerializedName("vipCardResponse")
    private VipCardEntity vipCard;
    @SerializedName("chatgptVipCardResponse")
    private GptVipCardEntity gptVipCard;

    public List<CourseOrderGoodSubEntity> getGoodsList() {
        return goodsList;
    }

    public void setGoodsList(List<CourseOrderGoodSubEntity> goodsList) {
        this.goodsList = goodsList;
    }

    public WalletSimpleEntity getWallet() {
        return wallet;
    }

    public void setWallet(WalletSimpleEntity wallet) {
        this.wallet = wallet;
    }

    public List<CourseEntity> getCourses() {
        return courses;
    }

    public void setCourses(List<CourseEntity> courses) {
        this.courses = courses;
    }

    public String getPackagePrice() {
        return packagePrice;
    }

    public void setPackagePrice(String packagePrice) {
        this.packagePrice = packagePrice;
    }

    public ResourcePackageEntity getResourcePackage() {
        return resourcePackage;
    }

    public void setResourcePackage(ResourcePackageEntity resourcePackage) {
        this.resourcePackage = resourcePackage;
    }

    public VipCardEntity getVipCard() {
        return vipCard;
    }

    public void setVipCard(VipCardEntity vipCard) {
        this.vipCard = vipCard;
    }

    public GptVipCardEntity getGptVipCard() {
        return gptVipCard;
    }

    public void setGptVipCard(GptVipCardEntity gptVipCard) {
        this.gptVipCard = gptVipCard;
    }

    /**
     * Builds a debug string under a label other than this class's name. It prints only id, coin,
     * order status, payment way, goods, wallet and courses, where the first four come from the
     * superclass. It leaves out the package price, resource package and cards.
     */
    @Override
    public String toString() {
        return "CourseOrderDetailsEntity{" +
                "id='" + id + '\'' +
                ", coin=" + coin +
                ", orderStatus=" + orderStatus +
                ", paymentWay=" + paymentWay +
                ", goodsList=" + goodsList +
                ", wallet=" + wallet +
                ", courses=" + courses +
                '}';
    }
}
