/*
 * Holds a licence record: version, service type, result, error message, hardware identifier,
 * signature, and a list of JKey public keys. Every field is stored and returned as given, with no
 * parsing or checking here.
 */
package cn.com.talvevo.mctk.lincense.bean;

import cn.com.talvevo.ida.util.pki.cipher.JKey;
import java.util.List;

/**
 * 许可信息：版本、服务类型、结果、错误信息、硬件标识、签名和验签公钥列表。
 */
public class Lic {
	private String version;
	private String serviceType;
	private String result;
	private String errorMessage;
	private String hardId;
	/**
	 * The signature is kept as a string, and its encoding is whatever the code filling the record
	 * puts in.
	 */
	private String signature;
	/**
	 * The JKey list is kept by reference, so changes made to it after setPubkeyList show through
	 * getPubkeyList.
	 */
	private List<JKey> pubkeyList;

	public String getVersion() {
		return version;
	}

	public void setVersion(String version) {
		this.version = version;
	}

	public String getServiceType() {
		return serviceType;
	}

	public void setServiceType(String serviceType) {
		this.serviceType = serviceType;
	}

	public String getResult() {
		return result;
	}

	public void setResult(String result) {
		this.result = result;
	}

	public String getErrorMessage() {
		return errorMessage;
	}

	public void setErrorMessage(String errorMessage) {
		this.errorMessage = errorMessage;
	}

	public String getHardId() {
		return hardId;
	}

	public void setHardId(String hardId) {
		this.hardId = hardId;
	}

	public String getSignature() {
		return signature;
	}

	public void setSignature(String signature) {
		this.signature = signature;
	}

	public List<JKey> getPubkeyList() {
		return pubkeyList;
	}

	public void setPubkeyList(List<JKey> pubkeyList) {
		this.pubkeyList = pubkeyList;
	}
}
