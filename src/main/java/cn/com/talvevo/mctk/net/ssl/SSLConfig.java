/*
 * Holds SSL connection settings as plain strings: a configuration name, a protocol, a hardware
 * driver, and the path, type and password of both a key store and a trust store. Values are stored
 * as given, with no defaults or checks, so any field left unset reads back as null.
 */
package cn.com.talvevo.mctk.net.ssl;

/**
 * SSL连接配置：配置名、协议、硬件驱动、密钥库与信任库的路径、类型和口令。
 */
public class SSLConfig {
	private String cfgName;
	/**
	 * The protocol string is passed through as the caller set it, and nothing here checks it
	 * against known protocol names.
	 */
	private String protocol;
	private String hardDriver;
	private String keyStorePath;
	/**
	 * Store types are free strings, and nothing here checks them against the types a keystore
	 * loader accepts.
	 */
	private String keyStoreType;
	private String keyStorePassword;
	private String trustStorePath;
	private String trustStoreType;
	private String trustStorePassword;

	public String getCfgName() {
		return cfgName;
	}

	public void setCfgName(String cfgName) {
		this.cfgName = cfgName;
	}

	public String getProtocol() {
		return protocol;
	}

	public void setProtocol(String protocol) {
		this.protocol = protocol;
	}

	public String getHardDriver() {
		return hardDriver;
	}

	public void setHardDriver(String hardDriver) {
		this.hardDriver = hardDriver;
	}

	public String getKeyStorePath() {
		return keyStorePath;
	}

	public void setKeyStorePath(String keyStorePath) {
		this.keyStorePath = keyStorePath;
	}

	public String getKeyStoreType() {
		return keyStoreType;
	}

	public void setKeyStoreType(String keyStoreType) {
		this.keyStoreType = keyStoreType;
	}

	public String getKeyStorePassword() {
		return keyStorePassword;
	}

	public void setKeyStorePassword(String keyStorePassword) {
		this.keyStorePassword = keyStorePassword;
	}

	public String getTrustStorePath() {
		return trustStorePath;
	}

	public void setTrustStorePath(String trustStorePath) {
		this.trustStorePath = trustStorePath;
	}

	public String getTrustStoreType() {
		return trustStoreType;
	}

	public void setTrustStoreType(String trustStoreType) {
		this.trustStoreType = trustStoreType;
	}

	public String getTrustStorePassword() {
		return trustStorePassword;
	}

	public void setTrustStorePassword(String trustStorePassword) {
		this.trustStorePassword = trustStorePassword;
	}
}
