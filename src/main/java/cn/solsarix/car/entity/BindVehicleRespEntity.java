package cn.solsarix.car.entity;

import java.util.List;

/**
 * The bound-vehicle list of the user, one record per car.
 */
public class BindVehicleRespEntity {
  /**
   * Stays null until set; nothing here defaults it to an empty list.
   */
  private List<VehicleInfoRespEntity> records;

  public List<VehicleInfoRespEntity> getRecords() {
    return records;
  }

  public void setRecords(List<VehicleInfoRespEntity> records) {
    this.records = records;
  }
}
