/*
 * Response holding one boolean flag per remotely controllable feature: lock, air conditioning,
 * charging, window, roof, tailgate, seat, car search and beam. Each flag is a primitive, so a flag
 * that is never set reads as false rather than null. The getters use the is prefix, which JavaBean
 * conventions expect for primitive booleans.
 */
package cn.solsarix.car.entity;

public class CtrlListRespEntity {
  private boolean lock;
  private boolean airConditionCtrl;
  private boolean charge;
  private boolean window;
  private boolean roof;
  private boolean tailgate;
  private boolean seat;
  private boolean searchingCar;
  private boolean beam;

  public boolean isLock() {
    return lock;
  }

  public void setLock(boolean lock) {
    this.lock = lock;
  }

  public boolean isAirConditionCtrl() {
    return airConditionCtrl;
  }

  public void setAirConditionCtrl(boolean airConditionCtrl) {
    this.airConditionCtrl = airConditionCtrl;
  }

  public boolean isCharge() {
    return charge;
  }

  public void setCharge(boolean charge) {
    this.charge = charge;
  }

  public boolean isWindow() {
    return window;
  }

  public void setWindow(boolean window) {
    this.window = window;
  }

  public boolean isRoof() {
    return roof;
  }

  public void setRoof(boolean roof) {
    this.roof = roof;
  }

  public boolean isTailgate() {
    return tailgate;
  }

  public void setTailgate(boolean tailgate) {
    this.tailgate = tailgate;
  }

  public boolean isSeat() {
    return seat;
  }

  public void setSeat(boolean seat) {
    this.seat = seat;
  }

  public boolean isSearchingCar() {
    return searchingCar;
  }

  public void setSearchingCar(boolean searchingCar) {
    this.searchingCar = searchingCar;
  }

  public boolean isBeam() {
    return beam;
  }

  public void setBeam(boolean beam) {
    this.beam = beam;
  }
}
