/*
 * One entry of an application-code list: an identifier, a subject, a key type and a key length.
 * All four are strings, the key length included, so any numeric parsing is left to the reader.
 */
package cn.com.talvevo.mctk.cert.pojo;

/**
 * 申请凭据信息：标识、主题、密钥类型和密钥长度。
 */
public class EvidenceInformation {
	private String identifier;
	private String subject;
	private String keyType;
	private String keyLength;

	public String getIdentifier() {
		return identifier;
	}

	public void setIdentifier(String identifier) {
		this.identifier = identifier;
	}

	public String getSubject() {
		return subject;
	}

	public void setSubject(String subject) {
		this.subject = subject;
	}

	public String getKeyType() {
		return keyType;
	}

	public void setKeyType(String keyType) {
		this.keyType = keyType;
	}

	public String getKeyLength() {
		return keyLength;
	}

	public void setKeyLength(String keyLength) {
		this.keyLength = keyLength;
	}
}
