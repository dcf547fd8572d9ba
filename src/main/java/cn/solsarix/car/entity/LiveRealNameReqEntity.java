/*
 * Collects the data for a real-name verification submission: vehicle and device identifiers, the
 * user's name, gender, certificate type and number, a service number, validation data, and local
 * paths of two certificate photos and a live capture. isAvaliable reports whether every one of the
 * eleven fields is filled, and toString prints all of them.
 */
package cn.solsarix.car.entity;

import android.text.TextUtils;

/**
 * @scene 提交实名认证的信息
 */
public class LiveRealNameReqEntity {
  /**
   * These fields have no access modifier, so other classes in this package can read and write them
   * directly, bypassing the setters.
   */
  String vin;
  String deviceID;
  String username;
  String gender;
  String ownercerttype;
  String ownercertid;
  String servnumber;
  String validateData;

  String fontPhotoPath;       //证件正面照片地址

  String backPhotoPath;       //证件反面照片地址

  String liveVideoPath;           //活体照片

  /**
   * TextUtils.isEmpty treats both null and a zero-length string as empty, so one unset or
   * blank-assigned field makes this return false, while a whitespace-only string still counts as
   * present. For example, all fields filled except liveVideoPath returns false.
   */
  public boolean isAvaliable() {
    if (TextUtils.isEmpty(vin)
        || TextUtils.isEmpty(deviceID)
        || TextUtils.isEmpty(username)
        || TextUtils.isEmpty(gender)
        || TextUtils.isEmpty(ownercerttype)
        || TextUtils.isEmpty(ownercertid)
        || TextUtils.isEmpty(servnumber)
        || TextUtils.isEmpty(validateData)
        || TextUtils.isEmpty(fontPhotoPath)
        || TextUtils.isEmpty(backPhotoPath)
        || TextUtils.isEmpty(liveVideoPath)
    ) {
      return false;
    }
    return true;
  }

  public String getFontPhotoPath() {
    return fontPhotoPath;
  }

  public void setFontPhotoPath(String fontPhotoPath) {
    this.fontPhotoPath = fontPhotoPath;
  }

  public String getBackPhotoPath() {
    return backPhotoPath;
  }

  public void setBackPhotoPath(String backPhotoPath) {
    this.backPhotoPath = backPhotoPath;
  }

  public String getLiveVideoPath() {
    return liveVideoPath;
  }

  public void setLiveVideoPath(String liveVideoPath) {
    this.liveVideoPath = liveVideoPath;
  }

  public String getVin() {
    return vin;
  }

  public void setVin(String vin) {
    this.vin = vin;
  }

  public String getDeviceID() {
    return deviceID;
  }

  public void setDeviceID(String deviceID) {
    this.deviceID = deviceID;
  }

  public String getUsername() {
    return username;
  }

  public void setUsername(String username) {
    this.username = username;
  }

  public String getGender() {
    return gender;
  }

  public void setGender(String gender) {
    this.gender = gender;
  }

  public String getOwnercerttype() {
    return ownercerttype;
  }

  public void setOwnercerttype(String ownercerttype) {
    this.ownercerttype = ownercerttype;
  }

  public String getOwnercertid() {
    return ownercertid;
  }

  public void setOwnercertid(String ownercertid) {
    this.ownercertid = ownercertid;
  }

  public String getServnumber() {
    return servnumber;
  }

  public void setServnumber(String servnumber) {
    this.servnumber = servnumber;
  }

  public String getValidateData() {
    return validateData;
  }

  public void setValidateData(String validateData) {
    this.validateData = validateData;
  }

  /**
   * Lists all eleven fields in declaration order, each in single quotes; an unset field prints as
   * the text null.
   */
  @Override public String toString() {
    return "LiveRealNameReqEntity{" +
        "vin='" + vin + '\'' +
        ", deviceID='" + deviceID + '\'' +
        ", username='" + username + '\'' +
        ", gender='" + gender + '\'' +
        ", ownercerttype='" + ownercerttype + '\'' +
        ", ownercertid='" + ownercertid + '\'' +
        ", servnumber='" + servnumber + '\'' +
        ", validateData='" + validateData + '\'' +
        ", fontPhotoPath='" + fontPhotoPath + '\'' +
        ", backPhotoPath='" + backPhotoPath + '\'' +
        ", liveVideoPath='" + liveVideoPath + '\'' +
        '}';
  }
}
