/*
 * Request payload for window and roof commands, extending BaseCtrlReqEntity with integer window
 * status, window type and roof status, each defaulting to 0 and not range-checked here.
 */
package cn.solsarix.car.entity;

public class WindowCtrlReqEntity extends BaseCtrlReqEntity {
  private int windowStatus;
  private int windowType;
  private int roofStatus;

  public int getWindowStatus() {
    return windowStatus;
  }

  public void setWindowStatus(int windowStatus) {
    this.windowStatus = windowStatus;
  }

  public int getWindowType() {
    return windowType;
  }

  public void setWindowType(int windowType) {
    this.windowType = windowType;
  }

  public int getRoofStatus() {
    return roofStatus;
  }

  public void setRoofStatus(int roofStatus) {
    this.roofStatus = roofStatus;
  }
}
