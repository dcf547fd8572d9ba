/*
 * Builds the XML body of a qr_authorization request from token, qrcode, appFlag and customAttr.
 * The three-argument constructor leaves token null, so setToken must be called before generateXML
 * for the token element to carry a value.
 */
package cn.com.talvevo.mctk.auth.pojo;

import android.util.Base64;

import java.io.UnsupportedEncodingException;

public class AuthorizeRequest {
	public static final String SERVICE_TYPE = "qr_authorization";
	private String token;
	private String qrcode;
	private String appFlag;
	private String customAttr;
	
	public AuthorizeRequest(){
		
	}
	
	public AuthorizeRequest(String qrcode, String appFlag, String customAttr){
		this.qrcode = qrcode;
		this.appFlag = appFlag;
		this.customAttr = customAttr;
	}
	
	public String generateXML(){
		StringBuilder builder = new StringBuilder();
		builder.append("<?xml version=\"1.0\" encoding=\"UTF-8\"?>");
		builder.append("<AuthorizationRequest>");
		{
			builder.append("<head>");
			{
				builder.append("<requestType>").append(SERVICE_TYPE).append("</requestType>");
			}
			builder.append("</head>");
			builder.append("<token>").append(escapeXml(token)).append("</token>");
			builder.append("<qrcode>").append(escapeXml(qrcode)).append("</qrcode>");
			// appFlag is Base64 encoded from its UTF-8 bytes instead of escaped; Base64.DEFAULT
			// wraps long output and ends with a newline, which lands inside the element. If the
			// encoding exception were thrown, the whole appFlag element would be skipped.
			try {
				//这里对应用标识进行Base64转码
				builder.append("<appFlag>").append(Base64.encodeToString(appFlag.getBytes("UTF-8"), Base64.DEFAULT)).append("</appFlag>");
			} catch (UnsupportedEncodingException e) {
				e.printStackTrace();
			}
			builder.append("<customAttr>").append(escapeXml(customAttr)).append("</customAttr>");
		}
		builder.append("</AuthorizationRequest>");
		
		return builder.toString();
	}

	/**
	 * Replaces & first so that the ampersands in entities added by the later steps are not escaped
	 * again: "a<b" becomes "a&lt;b", whereas doing & last would give "a&amp;lt;b".
	 */
	private static String escapeXml(String value) {
		if (value == null) {
			return null;
		}
		return value.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;")
				.replace("\"", "&quot;").replace("'", "&apos;");
	}

	public String getToken() {
		return token;
	}

	public void setToken(String token) {
		this.token = token;
	}

	public String getAppFlag() {
		return appFlag;
	}

	public void setAppFlag(String appFlag) {
		this.appFlag = appFlag;
	}

	public String getCustomAttr() {
		return customAttr;
	}

	public void setCustomAttr(String customAttr) {
		this.customAttr = customAttr;
	}

	public String getQrcode() {
		return qrcode;
	}

	public void setQrcode(String qrcode) {
		this.qrcode = qrcode;
	}
	
	
}
