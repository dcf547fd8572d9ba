/*
 * Serializable record describing one application, mostly String fields copied in and out through
 * plain getters and setters, plus a nested AppAddress and a free-form attribute map. Only the
 * AppAddress and the map are created on demand, so those two getters never return null, while
 * every other getter returns null until its setter is called. Numeric-looking values such as
 * conn_timeout and appServerPort are kept as text, so callers must parse them. toString prints the
 * String fields named in it but leaves out appAddress, appServerAddress, appServerPort and
 * attributeMap.
 */
package cn.com.talvevo.mctk.auth.pojo;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

public class AppInfo implements Serializable {
	/**
	 * Kept fixed so objects serialized earlier still deserialize; changing it makes Java reject
	 * streams written with the old value.
	 */
	private static final long serialVersionUID = -8582127585192544783L;
	private String appname = null;//应用名称
	private String appflag = null;//应用标识
	private String alias = null;//应用别名
	private String appdesc = null;//应用描述
	private String protect_type = null;
	private String deployment_type = null;
	private String app_type = null;
	private String access_type = null;//访问方式
	private String url = null;//应用地址
	private String conn_timeout = null;//访问超时
	private String plugin_name = null;
	private String protocol_type= null;//协议类型
	private String trans_mode = null;
	private String iphide = null;
	private String role_replace = null;
	private String accessctrl = null;
	private String openflag = null;
	private String hideflag = null;
	/**
	 * Stored as one string and independent of attributeMap: no code here links the two, so setting
	 * one leaves the other unchanged.
	 */
	private String attributes = null;
	private AppAddress appAddress = null;//应用地址
	private String appServerAddress;
	private String appServerPort;
	
	/**
	 * Separate from the attributes string; stays null until read or set.
	 */
	private Map<String,String> attributeMap;	
	
	public String getProtocol_type() {
		return protocol_type;
	}
	public void setProtocol_type(String protocol_type) {
		this.protocol_type = protocol_type;
	}
	public String getAppname() {
		return appname;
	}
	public void setAppname(String appname) {
		this.appname = appname;
	}
	public String getAppflag() {
		return appflag;
	}
	public void setAppflag(String appflag) {
		this.appflag = appflag;
	}
	public String getAlias() {
		return alias;
	}
	public void setAlias(String alias) {
		this.alias = alias;
	}
	public String getAppdesc() {
		return appdesc;
	}
	public void setAppdesc(String appdesc) {
		this.appdesc = appdesc;
	}
	public String getProtect_type() {
		return protect_type;
	}
	public void setProtect_type(String protect_type) {
		this.protect_type = protect_type;
	}
	public String getDeployment_type() {
		return deployment_type;
	}
	public void setDeployment_type(String deployment_type) {
		this.deployment_type = deployment_type;
	}
	public String getApp_type() {
		return app_type;
	}
	public void setApp_type(String app_type) {
		this.app_type = app_type;
	}
	public String getAccess_type() {
		return access_type;
	}
	public void setAccess_type(String access_type) {
		this.access_type = access_type;
	}
	public String getUrl() {
		return url;
	}
	public void setUrl(String url) {
		this.url = url;
	}
	public String getConn_timeout() {
		return conn_timeout;
	}
	public void setConn_timeout(String conn_timeout) {
		this.conn_timeout = conn_timeout;
	}
	public String getPlugin_name() {
		return plugin_name;
	}
	public void setPlugin_name(String plugin_name) {
		this.plugin_name = plugin_name;
	}
	
	public String getTrans_mode() {
		return trans_mode;
	}
	public void setTrans_mode(String trans_mode) {
		this.trans_mode = trans_mode;
	}
	public String getIphide() {
		return iphide;
	}
	public void setIphide(String iphide) {
		this.iphide = iphide;
	}
	public String getRole_replace() {
		return role_replace;
	}
	public void setRole_replace(String role_replace) {
		this.role_replace = role_replace;
	}
	public String getAccessctrl() {
		return accessctrl;
	}
	public void setAccessctrl(String accessctrl) {
		this.accessctrl = accessctrl;
	}
	public String getOpenflag() {
		return openflag;
	}
	public void setOpenflag(String openflag) {
		this.openflag = openflag;
	}
	public String getHideflag() {
		return hideflag;
	}
	public void setHideflag(String hideflag) {
		this.hideflag = hideflag;
	}
	public String getAttributes() {
		return attributes;
	}
	public void setAttributes(String attributes) {
		this.attributes = attributes;
	}
	/**
	 * Creates an empty HashMap only when none is set and keeps it, so entries put into the
	 * returned map are stored on this object; setting null brings back the lazy creation on the
	 * next call.
	 */
	public Map<String, String> getAttributeMap() {
		if(attributeMap == null){
			attributeMap = new HashMap<String, String>();
		}
		return attributeMap;
	}
	public void setAttributeMap(Map<String, String> attributeMap) {
		this.attributeMap = attributeMap;
	}
	/**
	 * Same lazy pattern: an empty AppAddress is created and kept on first read, so its lists can
	 * be filled in place, e.g. getAppAddress().getIpList().add(ip) leaves ip on this AppInfo.
	 */
	public AppAddress getAppAddress() {
		if(appAddress == null){
			appAddress = new AppAddress();
		}
		return appAddress;
	}
	public void setAppAddress(AppAddress appAddress) {
		this.appAddress = appAddress;
	}
	public String getAppServerAddress() {
		return appServerAddress;
	}
	public void setAppServerAddress(String appServerAddress) {
		this.appServerAddress = appServerAddress;
	}
	public String getAppServerPort() {
		return appServerPort;
	}
	public void setAppServerPort(String appServerPort) {
		this.appServerPort = appServerPort;
	}
	/**
	 * Fields are concatenated mostly in alphabetical order of name, with attributes appended last;
	 * string concatenation prints a null field as the text null.
	 */
	@Override
	public String toString() {
		return "AppInfo [access_type=" + access_type + ", accessctrl="
				+ accessctrl + ", alias=" + alias + ", app_type=" + app_type
				+ ", appdesc=" + appdesc + ", appflag=" + appflag
				+ ", appname=" + appname + ", conn_timeout=" + conn_timeout
				+ ", deployment_type=" + deployment_type + ", hideflag="
				+ hideflag + ", iphide=" + iphide + ", openflag=" + openflag
				+ ", plugin_name=" + plugin_name + ", protect_type="
				+ protect_type + ", protocol_type=" + protocol_type
				+ ", role_replace=" + role_replace + ", trans_mode="
				+ trans_mode + ", url=" + url + ", attributes=" + attributes + "]";
	}
	
}
