/*
 * Plain data holder for one dealer store as the server sends it. Each private field has a getter
 * and a setter and there is no other logic, so whatever a setter receives, null included, is what
 * the getter later returns. Being Serializable, an instance can be put into an Intent extra or a
 * Bundle as it is.
 */
package cn.solsarix.entity;

import java.io.Serializable;

/**
 * An experience centre (a dealer store): where it is, its hours, its service contact; distance is
 * the text the server gives for the user's position.
 */
public class ExperienceEntity implements Serializable {
    /**
     * Nothing here checks that the code is set or that it differs between stores.
     */
    private String dealerCode;
    private String name;
    private String address;
    private String cityCode;
    private String phone;
    private String openTime;
    private String distance;
    /**
     * These are boxed Double rather than double, so lat and lng stay null when the position is
     * left out, and unboxing them without a null check throws a NullPointerException.
     */
    private Double lat;
    private Double lng;
    /**
     * A key rather than an address; BannerEntity shows ImageUrlUtil.getImageUrl turning such a key
     * into a url, and the same holds for kfImageKey.
     */
    private String imageKey;
    /**
     * kfName, kfImageKey and kfSay together fill the contact block, and each may be null
     * independently of the others.
     */
    private String kfName;
    private String kfImageKey;
    private String kfSay;

    public String getDealerCode() {
        return dealerCode;
    }

    public void setDealerCode(String dealerCode) {
        this.dealerCode = dealerCode;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getCityCode() {
        return cityCode;
    }

    public void setCityCode(String cityCode) {
        this.cityCode = cityCode;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getOpenTime() {
        return openTime;
    }

    public void setOpenTime(String openTime) {
        this.openTime = openTime;
    }

    public String getDistance() {
        return distance;
    }

    public void setDistance(String distance) {
        this.distance = distance;
    }

    public Double getLat() {
        return lat;
    }

    public void setLat(Double lat) {
        this.lat = lat;
    }

    public Double getLng() {
        return lng;
    }

    public void setLng(Double lng) {
        this.lng = lng;
    }

    public String getImageKey() {
        return imageKey;
    }

    public void setImageKey(String imageKey) {
        this.imageKey = imageKey;
    }

    public String getKfName() {
        return kfName;
    }

    public void setKfName(String kfName) {
        this.kfName = kfName;
    }

    public String getKfImageKey() {
        return kfImageKey;
    }

    public void setKfImageKey(String kfImageKey) {
        this.kfImageKey = kfImageKey;
    }

    public String getKfSay() {
        return kfSay;
    }

    public void setKfSay(String kfSay) {
        this.kfSay = kfSay;
    }
}
