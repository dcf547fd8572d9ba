/*
 * Tailgate request payload, extending BaseCtrlReqEntity with one boolean tailgate parameter that
 * defaults to false.
 */
package cn.solsarix.car.entity;

public class TrunkCtrlReqEntity extends BaseCtrlReqEntity {
  private boolean typeTailgateParam;

  public boolean isTypeTailgateParam() {
    return typeTailgateParam;
  }

  public void setTypeTailgateParam(boolean typeTailgateParam) {
    this.typeTailgateParam = typeTailgateParam;
  }
}
