/*
 * Request payload for a maximum electric current setting, extending BaseCtrlReqEntity with one int
 * that defaults to 0.
 */
package cn.solsarix.car.entity;

public class MaxCurrentReqEntity extends BaseCtrlReqEntity {
  private int maxElectricCurrent;

  public int getMaxElectricCurrent() {
    return maxElectricCurrent;
  }

  public void setMaxElectricCurrent(int maxElectricCurrent) {
    this.maxElectricCurrent = maxElectricCurrent;
  }
}
