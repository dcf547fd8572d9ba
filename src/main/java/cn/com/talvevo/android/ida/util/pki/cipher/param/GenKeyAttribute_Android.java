/*
 * Adds three Android key settings to the inherited key-generation parameters: whether a
 * caller-chosen CKID is used, that CKID, and a CKLABEL. The flag defaults to false and both
 * strings to empty, and the setters store values without checks.
 */
package cn.com.talvevo.android.ida.util.pki.cipher.param;

import cn.com.talvevo.ida.util.pki.cipher.param.GenKeyAttribute;

/**
 * 生成秘钥所需要的参数 android重写父类属性	
 */
public class GenKeyAttribute_Android extends GenKeyAttribute{

	/**
	 * 安卓ukey扩展属性：是否用户自己定义CKID
	 */
	private boolean isUser_CKID = false;
	
	/**
	 * 安卓ukey扩展属性：选择用户CKID时填写的CKID
	 */
	private String ckID = "";
	
	/**
	 * 安卓ukey扩展属性：选择用户CKLABEL时填写的CKLABEL
	 */
	private String ckLable = "";
	public String getCkLable() {
		return ckLable;
	}
	
	public void setCkLable(String ckLable) {
		this.ckLable = ckLable;
	}
	public boolean isUserCKID() {
		return isUser_CKID;
	}
	
	public void setUserCKID(boolean isUser_CKID) {
		this.isUser_CKID = isUser_CKID;
	}
	public String getCkID() {
		return ckID;
	}
	public void setCkID(String ckID) {
		this.ckID = ckID;
	}
	

	
}
