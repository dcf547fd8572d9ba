/*
 * Request payload for an air-conditioning command, extending BaseCtrlReqEntity with temperature,
 * switch, type code and mode fields.
 */
package cn.solsarix.car.entity;

public class AirCtrlReqEntity extends BaseCtrlReqEntity {
  /**
   * Boxed Float, so it stays null until set, while the primitive acSwitch defaults to false.
   */
  private Float acTemperature;
  private boolean acSwitch;
  private String typeCode;
  private String mode;

  public Float getAcTemperature() {
    return acTemperature;
  }

  public void setAcTemperature(Float acTemperature) {
    this.acTemperature = acTemperature;
  }

  public boolean getAcSwitch() {
    return acSwitch;
  }

  public void setAcSwitch(boolean acSwitch) {
    this.acSwitch = acSwitch;
  }

  public String getTypeCode() {
    return typeCode;
  }

  public void setTypeCode(String typeCode) {
    this.typeCode = typeCode;
  }

  public String getMode() {
    return mode;
  }

  public void setMode(String mode) {
    this.mode = mode;
  }
}
