/*
 * Serializable holder of four String values, startAddre, endAddre, isdomain and realip, each null
 * until set and stored exactly as given with no check of format or order.
 */
package cn.com.talvevo.mctk.auth.pojo;

import java.io.Serializable;

public class IpAddress implements Serializable{
	/**
	 * Fixed so previously serialized instances still deserialize.
	 */
	private static final long serialVersionUID = 4746110496622832710L;
	private String startAddre = null;
	private String endAddre = null;
	private String isdomain = null;
	private String realip = null;
	public String getStartAddre() {
		return startAddre;
	}
	public void setStartAddre(String startAddre) {
		this.startAddre = startAddre;
	}
	public String getEndAddre() {
		return endAddre;
	}
	public void setEndAddre(String endAddre) {
		this.endAddre = endAddre;
	}
	public String getIsdomain() {
		return isdomain;
	}
	public void setIsdomain(String isdomain) {
		this.isdomain = isdomain;
	}
	public String getRealip() {
		return realip;
	}
	public void setRealip(String realip) {
		this.realip = realip;
	}
	
}
