/*
 * Serializable carrier for the values of one authentication request: authmode, the upper-case
 * fields CERTB64 through PASSWORD, the hardware and client values, CustomAttributes, and
 * client_id, redirect_uri and server_token. All fields are Strings that start as null and pass
 * through plain getters and setters with no checks, so any value, empty or null, is stored as
 * given. toString lists all fifteen fields in declaration order.
 */
package cn.com.talvevo.mctk.auth.pojo;

import java.io.Serializable;

public class AuthRequest implements Serializable {
	/**
	 * Fixed so previously serialized requests still deserialize; changing it breaks reading them
	 * back.
	 */
	private static final long serialVersionUID = 5395299417556886228L;
	private String authmode = null;
	private String CERTB64 = null;
	private String ORIGINAL = null;
	private String ALGID = null;
	private String SIGNALGID = null;
	private String SINGDATA = null;
	private String USERNAME = null;
	private String PASSWORD = null;
	private String hardwarefinger = null;
	private String hardwareext = null;
	private String clientip = null;
	private String CustomAttributes = null;
	private String client_id = null;
	private String redirect_uri = null;
	private String server_token = null;
	public String getAuthmode() {
		return authmode;
	}
	public void setAuthmode(String authmode) {
		this.authmode = authmode;
	}
	public String getCERTB64() {
		return CERTB64;
	}
	/**
	 * The parameter differs from the field only in case, so the bare assignment still targets the
	 * field; renaming the parameter to CERTB64 would make it assign to itself and leave the field
	 * unchanged. The setters of the other capitalized fields, CustomAttributes included, rely on
	 * the same difference.
	 */
	public void setCERTB64(String cERTB64) {
		CERTB64 = cERTB64;
	}
	public String getORIGINAL() {
		return ORIGINAL;
	}
	public void setORIGINAL(String oRIGINAL) {
		ORIGINAL = oRIGINAL;
	}
	public String getALGID() {
		return ALGID;
	}
	public void setALGID(String aLGID) {
		ALGID = aLGID;
	}
	public String getSIGNALGID() {
		return SIGNALGID;
	}
	public void setSIGNALGID(String sIGNALGID) {
		SIGNALGID = sIGNALGID;
	}
	public String getSINGDATA() {
		return SINGDATA;
	}
	public void setSINGDATA(String sINGDATA) {
		SINGDATA = sINGDATA;
	}
	public String getUSERNAME() {
		return USERNAME;
	}
	public void setUSERNAME(String uSERNAME) {
		USERNAME = uSERNAME;
	}
	public String getPASSWORD() {
		return PASSWORD;
	}
	public void setPASSWORD(String pASSWORD) {
		PASSWORD = pASSWORD;
	}
	public String getHardwarefinger() {
		return hardwarefinger;
	}
	public void setHardwarefinger(String hardwarefinger) {
		this.hardwarefinger = hardwarefinger;
	}
	public String getHardwareext() {
		return hardwareext;
	}
	public void setHardwareext(String hardwareext) {
		this.hardwareext = hardwareext;
	}
	public String getClientip() {
		return clientip;
	}
	public void setClientip(String clientip) {
		this.clientip = clientip;
	}
	public String getCustomAttributes() {
		return CustomAttributes;
	}
	public void setCustomAttributes(String customAttributes) {
		CustomAttributes = customAttributes;
	}
	public String getClient_id() {
		return client_id;
	}
	public void setClient_id(String client_id) {
		this.client_id = client_id;
	}
	public String getRedirect_uri() {
		return redirect_uri;
	}
	public void setRedirect_uri(String redirect_uri) {
		this.redirect_uri = redirect_uri;
	}
	public String getServer_token() {
		return server_token;
	}
	public void setServer_token(String server_token) {
		this.server_token = server_token;
	}
	/**
	 * Each field appears as name=value; a null field is printed as the text null.
	 */
	@Override
	public String toString() {
		return "AuthRequest [authmode=" + authmode + ", CERTB64=" + CERTB64
				+ ", ORIGINAL=" + ORIGINAL + ", ALGID=" + ALGID
				+ ", SIGNALGID=" + SIGNALGID + ", SINGDATA=" + SINGDATA
				+ ", USERNAME=" + USERNAME + ", PASSWORD=" + PASSWORD
				+ ", hardwarefinger=" + hardwarefinger + ", hardwareext="
				+ hardwareext + ", clientip=" + clientip + ", CustomAttributes="
				+ CustomAttributes + ", client_id=" + client_id
				+ ", redirect_uri=" + redirect_uri + ", server_token="
				+ server_token + "]";
	}
	
}
