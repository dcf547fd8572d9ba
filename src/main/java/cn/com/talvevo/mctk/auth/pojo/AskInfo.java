/*
 * Plain bean for a gateway authentication query reply: error code and message, version and gateway
 * name as strings, plus a nested CertPlugin. The setters store values without checks, and the
 * accessor names follow the field names as written, including getGateway_name.
 */
package cn.com.talvevo.mctk.auth.pojo;

/**
 * 网关认证询问应答：错误码、错误信息、版本、网关名称及认证插件。
 */
public class AskInfo {
	private String errorcode;
	private String errormsg;
	private String version;
	private String gateway_name;
	private CertPlugin certplugin;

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

	public String getVersion() {
		return version;
	}

	public void setVersion(String version) {
		this.version = version;
	}

	public String getGateway_name() {
		return gateway_name;
	}

	public void setGateway_name(String gateway_name) {
		this.gateway_name = gateway_name;
	}

	public CertPlugin getCertplugin() {
		return certplugin;
	}

	public void setCertplugin(CertPlugin certplugin) {
		this.certplugin = certplugin;
	}
}
