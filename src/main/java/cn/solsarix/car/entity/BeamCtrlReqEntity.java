/*
 * Request payload for a headlight command, extending BaseCtrlReqEntity with integer high-beam and
 * low-beam values that read as 0 until set.
 */
package cn.solsarix.car.entity;

public class BeamCtrlReqEntity extends BaseCtrlReqEntity {
  private int highBeam;
  private int lowBeam;

  public int getHighBeam() {
    return highBeam;
  }

  public void setHighBeam(int highBeam) {
    this.highBeam = highBeam;
  }

  public int getLowBeam() {
    return lowBeam;
  }

  public void setLowBeam(int lowBeam) {
    this.lowBeam = lowBeam;
  }
}
