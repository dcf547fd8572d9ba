/*
 * Describes one certificate in a listing: its key-store alias, plus the subject, issuer, serial
 * number and validity dates copied from an X509Cert. CertSupport.getCertList fills one of these
 * for each key entry, and every field is stored as given.
 */
package cn.com.talvevo.mctk.cert.pojo;

import java.util.Date;

/**
 * 证书列表中的一项：别名（密钥库中的条目名）及证书的主题、颁发者、序列号和有效期。
 */
public class CertEntry {
	private String ailas;
	private String subject;
	private String issuer;
	/**
	 * Serial number kept in the string form the certificate's getStringSerialNumber returns, not
	 * as a number.
	 */
	private String stringSerialNumber;
	/**
	 * The Date objects are stored by reference, so a caller that changes one after setting it also
	 * changes what this entry reports.
	 */
	private Date notBefore;
	private Date notAfter;

	public String getAilas() {
		return ailas;
	}

	public void setAilas(String ailas) {
		this.ailas = ailas;
	}

	public String getSubject() {
		return subject;
	}

	public void setSubject(String subject) {
		this.subject = subject;
	}

	public String getIssuer() {
		return issuer;
	}

	public void setIssuer(String issuer) {
		this.issuer = issuer;
	}

	public String getStringSerialNumber() {
		return stringSerialNumber;
	}

	public void setStringSerialNumber(String stringSerialNumber) {
		this.stringSerialNumber = stringSerialNumber;
	}

	public Date getNotBefore() {
		return notBefore;
	}

	public void setNotBefore(Date notBefore) {
		this.notBefore = notBefore;
	}

	public Date getNotAfter() {
		return notAfter;
	}

	public void setNotAfter(Date notAfter) {
		this.notAfter = notAfter;
	}
}
