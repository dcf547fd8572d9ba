/*
 * Serializable vehicle record with fourteen string fields covering identity, brand, configuration,
 * default flag, image, certification, password type, plate, pdid, engine number, a zip URL and
 * version, Bluetooth power and operator. Apart from toString, it only stores and returns these
 * values.
 */
package cn.solsarix.car.entity;

import java.io.Serializable;

/**
 * No serialVersionUID is declared, so Java derives one from the class structure; adding or
 * removing members changes it, and instances serialized earlier then fail to deserialize with
 * InvalidClassException.
 */
public class VehicleInfoRespEntity implements Serializable {
  private String vin;                     //车辆vin号
  private String vehicleBrand;            //车辆品牌
  private String vehicleConfig;           //车辆配置
  private String isDefault;               //是否为默认车辆
  private String carImg;                  //车辆图片
  private String certificationStatus;     //总部实名状态
  private String passwordType;
  private String plateNum;                //车牌号
  private String pdid;
  private String engineNum;
  private String zipUrl;
  private String zipVersion;
  /**
   * Stored as a string, so any numeric meaning is left to whoever reads it.
   */
  private String bluetoothPower;
  private String operator;

  public String getPdid() {
    return pdid;
  }

  public void setPdid(String pdid) {
    this.pdid = pdid;
  }

  public String getEngineNum() {
    return engineNum;
  }

  public void setEngineNum(String engineNum) {
    this.engineNum = engineNum;
  }


  public String getZipUrl() {
    return zipUrl;
  }

  public void setZipUrl(String zipUrl) {
    this.zipUrl = zipUrl;
  }

  public String getZipVersion() {
    return zipVersion;
  }

  public void setZipVersion(String zipVersion) {
    this.zipVersion = zipVersion;
  }


  public String getPlateNum() {
    return plateNum;
  }

  public void setPlateNum(String plateNum) {
    this.plateNum = plateNum;
  }

  public String getVin() {
    return vin;
  }

  public void setVin(String vin) {
    this.vin = vin;
  }

  public String getVehicleBrand() {
    return vehicleBrand;
  }

  public void setVehicleBrand(String vehicleBrand) {
    this.vehicleBrand = vehicleBrand;
  }

  public String getVehicleConfig() {
    return vehicleConfig;
  }

  public void setVehicleConfig(String vehicleConfig) {
    this.vehicleConfig = vehicleConfig;
  }


  public String getIsDefault() {
    return isDefault;
  }

  public void setIsDefault(String isDefault) {
    this.isDefault = isDefault;
  }

  public String getCarImg() {
    return carImg;
  }

  public void setCarImg(String carImg) {
    this.carImg = carImg;
  }

  public String getCertificationStatus() {
    return certificationStatus;
  }

  public void setCertificationStatus(String certificationStatus) {
    this.certificationStatus = certificationStatus;
  }

  public String getPasswordType() {
    return passwordType;
  }

  public void setPasswordType(String passwordType) {
    this.passwordType = passwordType;
  }

  public String getBluetoothPower() {
    return bluetoothPower;
  }

  public void setBluetoothPower(String bluetoothPower) {
    this.bluetoothPower = bluetoothPower;
  }

  public String getOperator() {
    return operator;
  }

  public void setOperator(String operator) {
    this.operator = operator;
  }

  /**
   * Prints only the first eight declared fields; pdid, engineNum, zipUrl, zipVersion,
   * bluetoothPower and operator do not appear in this output.
   */
  @Override public String toString() {
    return "VehicleInfoRespEntity{" +
        "vin='" + vin + '\'' +
        ", vehicleBrand='" + vehicleBrand + '\'' +
        ", vehicleConfig='" + vehicleConfig + '\'' +
        ", isDefault='" + isDefault + '\'' +
        ", carImg='" + carImg + '\'' +
        ", certificationStatus='" + certificationStatus + '\'' +
        ", passwordType='" + passwordType + '\'' +
        ", plateNum='" + plateNum + '\'' +
        '}';
  }
}
