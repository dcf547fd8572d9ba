/*
 * Vehicle description response holding identity, brand, configuration, model, image,
 * default-vehicle, certification, Bluetooth activation, colour and plate values. All of them are
 * strings exposed through plain accessors, with no parsing or validation.
 */
package cn.solsarix.car.entity;

public class VehicleInfoNewRespEntity {
  /**
   * These fields have no access modifier, so classes in the same package can also read and write
   * them directly.
   */
  String vin;// 车辆vin号
  String vehicleBrand;
  String vehicleConfig;

  public String getVehicleModel() {
    return vehicleModel;
  }

  public void setVehicleModel(String vehicleModel) {
    this.vehicleModel = vehicleModel;
  }

  /**
   * Declared below its accessors; Java resolves fields regardless of declaration order, and with
   * no initializers here, moving it changes nothing.
   */
  String vehicleModel;// 车辆型号
  String carImg;
  /**
   * Kept as a string rather than a boolean, so its value is not interpreted in this class.
   */
  String isDefault;//是否为默认车辆
  String engineNum;// 车辆引擎号
  String certificationStatus;//总部实名状态
  String blueToothActivatedState;//蓝牙激活状态
  String vehicleColorCode;
  String vehicleColorName;
  String plateNum;

  public String getPlateNum() {
    return plateNum;
  }

  public void setPlateNum(String plateNum) {
    this.plateNum = plateNum;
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


  public String getCarImg() {
    return carImg;
  }

  public void setCarImg(String carImg) {
    this.carImg = carImg;
  }

  public String getIsDefault() {
    return isDefault;
  }

  public void setIsDefault(String isDefault) {
    this.isDefault = isDefault;
  }

  public String getVin() {
    return vin;
  }

  public void setVin(String vin) {
    this.vin = vin;
  }

  public String getEngineNum() {
    return engineNum;
  }

  public void setEngineNum(String engineNum) {
    this.engineNum = engineNum;
  }

  public String getCertificationStatus() {
    return certificationStatus;
  }

  public void setCertificationStatus(String certificationStatus) {
    this.certificationStatus = certificationStatus;
  }

  public String getBlueToothActivatedState() {
    return blueToothActivatedState;
  }

  public void setBlueToothActivatedState(String blueToothActivatedState) {
    this.blueToothActivatedState = blueToothActivatedState;
  }

  public String getVehicleColorCode() {
    return vehicleColorCode;
  }

  public void setVehicleColorCode(String vehicleColorCode) {
    this.vehicleColorCode = vehicleColorCode;
  }

  public String getVehicleColorName() {
    return vehicleColorName;
  }

  public void setVehicleColorName(String vehicleColorName) {
    this.vehicleColorName = vehicleColorName;
  }
}
