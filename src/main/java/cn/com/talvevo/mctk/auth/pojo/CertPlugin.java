/*
 * Plain bean, nested in AskInfo, carrying the plugin's type id, auth mode and original text as
 * unchecked strings.
 */
package cn.com.talvevo.mctk.auth.pojo;

/**
 * 认证插件：类型标识、认证方式和原文。
 */
public class CertPlugin {
	private String typeid;
	private String authmode;
	private String original;

	public String getTypeid() {
		return typeid;
	}

	public void setTypeid(String typeid) {
		this.typeid = typeid;
	}

	public String getAuthmode() {
		return authmode;
	}

	public void setAuthmode(String authmode) {
		this.authmode = authmode;
	}

	public String getOriginal() {
		return original;
	}

	public void setOriginal(String original) {
		this.original = original;
	}
}
