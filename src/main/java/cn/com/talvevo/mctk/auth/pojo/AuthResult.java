/*
 * Serializable outcome of an authentication, holding errorcode and errormsg, a token, username,
 * serialnumber, certtype and authmode, the logon_as_need, auto_logon, clientlog, update_period and
 * proxyPort values as text, an authorizationCode and an array of AppInfo entries. Nothing here
 * interprets errorcode, so callers decide success themselves. Unlike AppInfo, nothing is created
 * on demand: every getter, the array included, returns null until its setter runs.
 */
package cn.com.talvevo.mctk.auth.pojo;

import java.io.Serializable;
import java.util.Arrays;

public class AuthResult implements Serializable {
	/**
	 * Fixed so previously serialized results still deserialize; changing it breaks that.
	 */
	private static final long serialVersionUID = 7649935682084468648L;
	private String errorcode = null;
	private String errormsg = null;
	private String token = null;
	private String username = null;
	private String serialnumber = null;
	private String certtype = null; 
	private String authmode = null;
	private String logon_as_need = null;
	private String auto_logon = null;
	private String clientlog = null;
	private String update_period = null;
	private String proxyPort = null;
	private String authorizationCode = null;//授权码
	/**
	 * Left null rather than an empty array, so readers must check for null before taking its
	 * length or looping.
	 */
	private AppInfo[] appinfos = null;
	
	public String getErrorcode() {
		return errorcode;
	}
	public void setErrorcode(String errorcode) {
		this.errorcode = errorcode;
	}
	public String getErrormsg() {
		return errormsg;
	}
	public void setErrormsg(String errormsg) {
		this.errormsg = errormsg;
	}
	public String getToken() {
		return token;
	}
	public void setToken(String token) {
		this.token = token;
	}
	public String getUsername() {
		return username;
	}
	public void setUsername(String username) {
		this.username = username;
	}
	public String getSerialnumber() {
		return serialnumber;
	}
	public void setSerialnumber(String serialnumber) {
		this.serialnumber = serialnumber;
	}

	public String getCerttype() {
		return certtype;
	}
	public void setCerttype(String certtype) {
		this.certtype = certtype;
	}
	public String getAuthmode() {
		return authmode;
	}
	public void setAuthmode(String authmode) {
		this.authmode = authmode;
	}
	public AppInfo[] getAppinfos() {
		return appinfos;
	}
	/**
	 * Stores the caller's array itself, so later changes to that array's elements show through
	 * getAppinfos.
	 */
	public void setAppinfos(AppInfo[] appinfos) {
		this.appinfos = appinfos;
	}
	public String getLogon_as_need() {
		return logon_as_need;
	}
	public void setLogon_as_need(String logon_as_need) {
		this.logon_as_need = logon_as_need;
	}
	public String getAuto_logon() {
		return auto_logon;
	}
	public void setAuto_logon(String auto_logon) {
		this.auto_logon = auto_logon;
	}
	public String getClientlog() {
		return clientlog;
	}
	public void setClientlog(String clientlog) {
		this.clientlog = clientlog;
	}
	
	public String getUpdate_period() {
		return update_period;
	}
	public void setUpdate_period(String update_period) {
		this.update_period = update_period;
	}
	
	public String getProxyPort() {
		return proxyPort;
	}
	public void setProxyPort(String proxyPort) {
		this.proxyPort = proxyPort;
	}
	
	public String getAuthorizationCode() {
		return authorizationCode;
	}
	public void setAuthorizationCode(String authorizationCode) {
		this.authorizationCode = authorizationCode;
	}
	/**
	 * Arrays.toString prints a null array as null and otherwise calls toString on each AppInfo in
	 * order, so the output nests every application's listed fields.
	 */
	@Override
	public String toString() {
		return "AuthResult [errorcode=" + errorcode + ", errormsg=" + errormsg
				+ ", token=" + token + ", username=" + username
				+ ", serialnumber=" + serialnumber + ", certtype=" + certtype
				+ ", authmode=" + authmode + ", logon_as_need=" + logon_as_need
				+ ", auto_logon=" + auto_logon + ", clientlog=" + clientlog
				+ ", update_period=" + update_period + ", proxyPort="
				+ proxyPort + ", authorizationCode=" + authorizationCode
				+ ", appinfos=" + Arrays.toString(appinfos) + "]";
	}
	
}
