/*
 * Request payload for a seat command, extending BaseCtrlReqEntity with an integer seat type and
 * level; both default to 0 and are not range-checked here.
 */
package cn.solsarix.car.entity;

public class SeatCtrlReqEntity extends BaseCtrlReqEntity {
  private int seatType;
  private int seatLevel;

  public int getSeatType() {
    return seatType;
  }

  public void setSeatType(int seatType) {
    this.seatType = seatType;
  }

  public int getSeatLevel() {
    return seatLevel;
  }

  public void setSeatLevel(int seatLevel) {
    this.seatLevel = seatLevel;
  }
}
