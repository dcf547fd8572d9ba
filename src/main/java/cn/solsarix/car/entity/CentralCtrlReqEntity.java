/*
 * Request payload for a central lock command, extending BaseCtrlReqEntity with a boolean lock
 * parameter, false until set, and a vsn string.
 */
package cn.solsarix.car.entity;

public class CentralCtrlReqEntity extends BaseCtrlReqEntity {
  private boolean typeLockParam;
  private String vsn;

  public boolean getTypeLockParam() {
    return typeLockParam;
  }

  public void setTypeLockParam(boolean typeLockParam) {
    this.typeLockParam = typeLockParam;
  }

  public String getVsn() {
    return vsn;
  }

  public void setVsn(String vsn) {
    this.vsn = vsn;
  }
}
