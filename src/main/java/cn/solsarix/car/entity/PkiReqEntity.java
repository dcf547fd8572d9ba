/*
 * Request body for a PKI operation whose fields, except create_type, are filled by field
 * initializers from the current cloud user, MctkManager, UserTools and stored preferences. Those
 * lookups run each time an instance is constructed, so the object captures that state as it is at
 * creation; create_type stays null until a caller sets it.
 */
package cn.solsarix.car.entity;

import cn.elbedor.zzkit.helper.UserManager;
import cn.solsarix.car.utils.CarManager;
import cn.solsarix.car.utils.ShareUtils;
import cn.solsarix.car.utils.UserTools;
import cn.solsarix.car.utils.pki.MctkManager;

public class PkiReqEntity {
  private String company = "jk";
  private String pdid = CarManager.getCloudUserId();
  private String terminal_type = "2";
  /**
   * Evaluated on every construction, so each new instance calls into MctkManager.
   */
  private String p10 = MctkManager.getInstance().requestP10WitchCredential();
  private String user_code = UserTools.getUserCode();
  private String create_type;
  /**
   * Reads a per-user key made of the cloud user id followed by _sp_key_old_sn, falling back to an
   * empty string when nothing is stored; the id here comes from UserManager, while pdid above uses
   * CarManager.
   */
  private String old_sn = ShareUtils.getInstance()
      .getString(UserManager.getCloudUserId() + "_" + "sp_key_old_sn", "");

  public String getCompany() {
    return company;
  }

  public void setCompany(String company) {
    this.company = company;
  }

  public String getPdid() {
    return pdid;
  }

  public void setPdid(String pdid) {
    this.pdid = pdid;
  }

  public String getTerminal_type() {
    return terminal_type;
  }

  public void setTerminal_type(String terminal_type) {
    this.terminal_type = terminal_type;
  }

  public String getP10() {
    return p10;
  }

  public void setP10(String p10) {
    this.p10 = p10;
  }

  public String getUser_code() {
    return user_code;
  }

  public void setUser_code(String user_code) {
    this.user_code = user_code;
  }

  public String getCreate_type() {
    return create_type;
  }

  public void setCreate_type(String create_type) {
    this.create_type = create_type;
  }

  public String getOld_sn() {
    return old_sn;
  }

  public void setOld_sn(String old_sn) {
    this.old_sn = old_sn;
  }
}
