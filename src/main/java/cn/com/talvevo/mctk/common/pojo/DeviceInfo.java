/*
 * Carries seven device attributes as plain strings: CPU, disk, MAC, OS, browser, client version
 * and IP. toString serializes them into one Base64 block of KEY||value lines, in a fixed order and
 * separated by newlines.
 */
package cn.com.talvevo.mctk.common.pojo;

import cn.com.talvevo.ida.util.pki.encoders.Base64;

public class DeviceInfo {
	/**
	 * CPU信息
	 */
	private String cpu;

	/**
	 * 硬盘信息
	 */
	private String hd;

	/**
	 * MAC信息
	 */
	private String mac;

	/**
	 * 操作系统
	 */
	private String os;

	/**
	 * 浏览器
	 */
	private String browser;

	/**
	 * 客户端版本
	 */
	private String clientversion;

	/**
	 * IP信息
	 */
	private String ip;

	/**
	 * CPU信息
	 */
	public String getCpu() {
		return cpu;
	}

	public void setCpu(String cpu) {
		this.cpu = cpu;
	}

	/**
	 * 硬盘信息
	 */
	public String getHd() {
		return hd;
	}

	public void setHd(String hd) {
		this.hd = hd;
	}

	/**
	 * MAC信息
	 */
	public String getMac() {
		return mac;
	}

	public void setMac(String mac) {
		this.mac = mac;
	}

	/**
	 * 操作系统
	 */
	public String getOs() {
		return os;
	}

	public void setOs(String os) {
		this.os = os;
	}

	/**
	 * 浏览器
	 */
	public String getBrowser() {
		return browser;
	}

	public void setBrowser(String browser) {
		this.browser = browser;
	}

	/**
	 * 客户端版本
	 */
	public String getClientversion() {
		return clientversion;
	}

	public void setClientversion(String clientversion) {
		this.clientversion = clientversion;
	}

	/**
	 * IP信息
	 */
	public String getIp() {
		return ip;
	}

	public void setIp(String ip) {
		this.ip = ip;
	}

	@Override
	public String toString() {
		StringBuffer buffer = new StringBuffer();
		buffer.append("CPU").append("||").append(cpu == null ? "" : cpu)
				.append("\n");
		// The disk value is Base64-encoded on its own first, so inside the final output it is
		// encoded twice.
		buffer.append("HD").append("||")
				.append(hd == null ? "" : new String(Base64.encode(hd.getBytes())))
				.append("\n");
		buffer.append("MAC").append("||").append(mac == null ? "" : mac)
				.append("\n");
		buffer.append("OS").append("||").append(os == null ? "" : os)
				.append("\n");
		// browser is appended without the null check the other fields get, and StringBuffer writes
		// a null reference as the text null.
		buffer.append("BROWSER").append("||").append(browser).append("\n");
		buffer.append("CLIENTVERSION").append("||")
				.append(clientversion == null ? "" : clientversion).append("\n");
		// IP is the last line, so no trailing newline follows it.
		buffer.append("IP").append("||").append(ip != null ? ip : "");
		// The whole text is encoded using the platform default charset. For example, with only cpu
		// set to x, the text before encoding starts CPU||x, then HD|| on the next line, and
		// continues with empty values.
		return new String(Base64.encode(buffer.toString().getBytes()));
	}
}
