/*
 * Find-car request payload, extending BaseCtrlReqEntity with a single svtEnable flag defaulting to
 * false.
 */
package cn.solsarix.car.entity;

public class FindCarCtrlReqEntity extends BaseCtrlReqEntity {
  private boolean svtEnable;

  public boolean isSvtEnable() {
    return svtEnable;
  }

  public void setSvtEnable(boolean svtEnable) {
    this.svtEnable = svtEnable;
  }
}
