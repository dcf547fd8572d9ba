/*
 * Holds a parsed CRL's issuer, signature algorithm, update times, signature bytes and verification
 * result, all copied once from an X509CRLStreamParser when the object is built. The getters return
 * these stored values without going back to the parser.
 */
package cn.com.talvevo.ida.util.pki.crl;

import cn.com.talvevo.ida.util.pki.PKIException;

import java.util.Date;

public class X509CRLInfo {
	private String issuer; // 发行者
	private String signatureAlgOID; // 签名算法OID
	private String signatureAlgName; // 签名算法

	private Date thisUpdate; // 本次的发行时间
	private Date nextUpdate; // 下个发行时间

	private byte[] signData; // 签名
	private boolean verify;// 对于CRL的验证结果
	/**
	 * 构造函数
	 * @param crlStreamParser Stream解析器
	 */
	X509CRLInfo(X509CRLStreamParser crlStreamParser)
			throws PKIException {
		issuer = crlStreamParser.getIssuer();
		signatureAlgOID = crlStreamParser.getSignatureAlgOID();
		signatureAlgName = crlStreamParser.getSignatureAlgName();

		thisUpdate = crlStreamParser.getThisUpdate();
		nextUpdate = crlStreamParser.getNextUpdate();

		signData = crlStreamParser.getSignature();
		// Verification runs once here, so isVerify reports this result and never re-checks the
		// CRL.
		verify = crlStreamParser.verify();
	}
	
	/**
	 * 取得CRL的发行者
	 * @return String 发行者
	 */
	public String getIssuer() {
		return issuer;
	}

	public Date getThisUpdate() {
		return thisUpdate;
	}

	public Date getNextUpdate() {
		return nextUpdate;
	}

	public byte[] getSignature() {
		return signData;
	}

	public String getSignatureAlgOID() {
		return signatureAlgOID;
	}

	public String getSignatureAlgName() {
		return signatureAlgName;
	}

	/**
	 * Returns the same array as getSignature.
	 */
	public byte[] getSignData() {
		return signData;
	}

	public boolean isVerify() {
		return verify;
	}
}
