/*
 * Vehicle status response that holds every value as a string, plus three helpers that parse some
 * of them. toFulePercent and toRemainMileage format fuelLevel and remainMileage for display,
 * returning "--" when parsing fails or the value is out of range, and isPowerAvaliable checks
 * remainPower.
 */
package cn.solsarix.car.entity;

import java.text.DecimalFormat;

public class VehicleDefaultInfoRespEntity {
  private String vin;
  private String engine;
  private String carNo;
  private String carModelType;
  private String startupStatus;
  private String fuelLevel;
  private String remainMileage;
  private String remainPower;
  private String remainChargeTime;
  private String totalMileage;
  private String chargeStatus;

  public String getChargeStatus() {
    return chargeStatus;
  }

  public void setChargeStatus(String chargeStatus) {
    this.chargeStatus = chargeStatus;
  }

  public String getTotalMileage() {
    return totalMileage;
  }

  public void setTotalMileage(String totalMileage) {
    this.totalMileage = totalMileage;
  }

  public String getVin() {
    return vin;
  }

  public void setVin(String vin) {
    this.vin = vin;
  }

  public String getEngine() {
    return engine;
  }

  public void setEngine(String engine) {
    this.engine = engine;
  }

  public String getCarNo() {
    return carNo;
  }

  public void setCarNo(String carNo) {
    this.carNo = carNo;
  }

  public String getCarModelType() {
    return carModelType;
  }

  public void setCarModelType(String carModelType) {
    this.carModelType = carModelType;
  }

  public String getStartupStatus() {
    return startupStatus;
  }

  public void setStartupStatus(String startupStatus) {
    this.startupStatus = startupStatus;
  }

  public String getFuelLevel() {
    return fuelLevel;
  }

  public void setFuelLevel(String fuelLevel) {
    this.fuelLevel = fuelLevel;
  }

  public String getRemainMileage() {
    return remainMileage;
  }

  public void setRemainMileage(String remainMileage) {
    this.remainMileage = remainMileage;
  }

  public String getRemainPower() {
    return remainPower;
  }

  public void setRemainPower(String remainPowerPercentage) {
    this.remainPower = remainPowerPercentage;
  }

  public String getRemainChargeTime() {
    return remainChargeTime;
  }

  public void setRemainChargeTime(String remainChargTime) {
    this.remainChargeTime = remainChargTime;
  }

  /**
   * The 0% pattern multiplies by 100 and rounds to a whole percent, so it expects a fraction:
   * 0.456 gives 46%, while 45 gives 4500%. A null or non-numeric value throws and yields --.
   */
  public String toFulePercent() {
    try {
      return new DecimalFormat("0%").format(Double.valueOf(fuelLevel));
    } catch (Exception e) {
      return "--";
    }
  }

  /**
   * Integer.valueOf accepts only whole numbers, so 80 passes, 101 or -1 fail the range check, and
   * 80.5, empty or null throw and return false.
   */
  public boolean isPowerAvaliable() {
    try {
      int value = Integer.valueOf(remainPower);
      if (value < 0 || value > 100) return false;
    } catch (Exception e) {
      return false;
    }
    return true;
  }

  /**
   * Only values strictly between 0 and 1023 are shown, truncated to an int, so 350.9 gives 350,
   * while 0, 1023 and anything unparsable give --.
   */
  public String toRemainMileage() {
    try {
      Double mileage = Double.valueOf(remainMileage);
      if(mileage>0 && mileage<1023) {
        return String.valueOf(mileage.intValue());
      }
    } catch (Exception e) {
      return "--";
    }
    return "--";
  }
}
