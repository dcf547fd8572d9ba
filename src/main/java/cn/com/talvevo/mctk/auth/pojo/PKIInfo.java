/*
 * Plain bean for a reply that locates a PKI service: error code and message, version, address and
 * port. Every value is a string stored without checks, so a caller must parse the port itself.
 */
package cn.com.talvevo.mctk.auth.pojo;

/**
 * PKI服务地址应答：错误码、错误信息、版本、地址和端口。
 */
public class PKIInfo {
	private String errorcode;
	private String errormsg;
	private String version;
	private String address;
	private String port;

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

	public String getAddress() {
		return address;
	}

	public void setAddress(String address) {
		this.address = address;
	}

	public String getPort() {
		return port;
	}

	public void setPort(String port) {
		this.port = port;
	}
}
