/*
 * Plain bean for a port range whose bounds are strings; nothing checks that they are numeric or
 * that the start does not exceed the end.
 */
package cn.com.talvevo.mctk.auth.pojo;

/**
 * 端口范围：起始端口和结束端口。
 */
public class PortScope {
	private String startPort;
	private String endPort;

	public String getStartPort() {
		return startPort;
	}

	public void setStartPort(String startPort) {
		this.startPort = startPort;
	}

	public String getEndPort() {
		return endPort;
	}

	public void setEndPort(String endPort) {
		this.endPort = endPort;
	}
}
