/*
 * Request payload for a maximum electric quantity setting, extending BaseCtrlReqEntity with one
 * int that defaults to 0.
 */
package cn.solsarix.car.entity;

public class MaxQuantityReqEntity extends BaseCtrlReqEntity {
  private int maxElectricQuantity;

  public int getMaxElectricQuantity() {
    return maxElectricQuantity;
  }

  public void setMaxElectricQuantity(int maxElectricQuantity) {
    this.maxElectricQuantity = maxElectricQuantity;
  }
}
