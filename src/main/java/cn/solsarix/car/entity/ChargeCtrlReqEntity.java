/*
 * Request payload for a charging schedule, extending BaseCtrlReqEntity with a start and an end
 * time, each split into separate integer hour and minute fields.
 */
package cn.solsarix.car.entity;

public class ChargeCtrlReqEntity extends BaseCtrlReqEntity {
  /**
   * All four values are plain ints with no range check here, so any field left unset reads as 0
   * and nothing stops an hour above 23 or a minute above 59.
   */
  private int chargeStartTimeHour;
  private int chargeStartTimeMinute;
  private int chargeEndTimeHour;
  private int chargeEndTimeMinute;

  public int getChargeStartTimeHour() {
    return chargeStartTimeHour;
  }

  public void setChargeStartTimeHour(int chargeStartTimeHour) {
    this.chargeStartTimeHour = chargeStartTimeHour;
  }

  public int getChargeStartTimeMinute() {
    return chargeStartTimeMinute;
  }

  public void setChargeStartTimeMinute(int chargeStartTimeMinute) {
    this.chargeStartTimeMinute = chargeStartTimeMinute;
  }

  public int getChargeEndTimeHour() {
    return chargeEndTimeHour;
  }

  public void setChargeEndTimeHour(int chargeEndTimeHour) {
    this.chargeEndTimeHour = chargeEndTimeHour;
  }

  public int getChargeEndTimeMinute() {
    return chargeEndTimeMinute;
  }

  public void setChargeEndTimeMinute(int chargeEndTimeMinute) {
    this.chargeEndTimeMinute = chargeEndTimeMinute;
  }
}
