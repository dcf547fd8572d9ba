/*
 * Builds a version 2 X.509 CRL. Callers set the issuer, update times, signature algorithm, revoked
 * entries and extensions, which collect in a V2TBSCertListGenerator and an extension table.
 * generateCRL then signs the DER encoding of the to-be-signed list through a Session and wraps it
 * with the algorithm identifier and the signature. The issuer, the this-update time and the
 * signature algorithm must be set before generateCRL, while the next-update time and extensions
 * are not checked here. SetDnRules must run before setIssuer(String) for its rules to take effect.
 */
package cn.com.talvevo.ida.util.pki.crl;

import cn.com.talvevo.ida.util.pki.PKIConstant;
import cn.com.talvevo.ida.util.pki.PKIException;
import cn.com.talvevo.ida.util.pki.Parser;
import cn.com.talvevo.ida.util.pki.asn1.ASN1EncodableVector;
import cn.com.talvevo.ida.util.pki.asn1.DERBitString;
import cn.com.talvevo.ida.util.pki.asn1.DERInteger;
import cn.com.talvevo.ida.util.pki.asn1.DERNull;
import cn.com.talvevo.ida.util.pki.asn1.DERObject;
import cn.com.talvevo.ida.util.pki.asn1.DERObjectIdentifier;
import cn.com.talvevo.ida.util.pki.asn1.DEROctetString;
import cn.com.talvevo.ida.util.pki.asn1.DERSequence;
import cn.com.talvevo.ida.util.pki.asn1.x509.AlgorithmIdentifier;
import cn.com.talvevo.ida.util.pki.asn1.x509.TBSCertList;
import cn.com.talvevo.ida.util.pki.asn1.x509.Time;
import cn.com.talvevo.ida.util.pki.asn1.x509.V2TBSCertListGenerator;
import cn.com.talvevo.ida.util.pki.asn1.x509.X509Extension;
import cn.com.talvevo.ida.util.pki.asn1.x509.X509Extensions;
import cn.com.talvevo.ida.util.pki.asn1.x509.X509Name;
import cn.com.talvevo.ida.util.pki.cipher.JHandle;
import cn.com.talvevo.ida.util.pki.cipher.JKey;
import cn.com.talvevo.ida.util.pki.cipher.Mechanism;
import cn.com.talvevo.ida.util.pki.cipher.Session;
import cn.com.talvevo.ida.util.pki.extension.Extension;

import java.io.ByteArrayInputStream;
import java.math.BigInteger;
import java.util.Date;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.Map;
import java.util.Vector;

/**
 * The reason constants are the values passed as the reason argument of addRevokeCert, and the
 * overloads without that argument record UNSPECIFIED.
 */
public class X509CRLGenerator {
	/**
	 * 未指定
	 */
	public final static int UNSPECIFIED = 0;
	/**
	 * 密钥泄密
	 */
	public final static int KEY_COMPROMISE = 1;
	/**
	 * CA更新密钥
	 */
	public final static int CA_COMPROMISE = 2;
	/**
	 * 主体信息改变
	 */
	public final static int AFFILIATION_CHANGED = 3;
	/**
	 * 证书被替代
	 */
	public final static int SUPERSEDED = 4;
	/**
	 * 证书停止使用
	 */
	public final static int CESSATION_OF_OPERATION = 5;
	/**
	 * 证书被挂起
	 */
	public final static int CERTIFICATE_HOLD = 6;
	/**
	 * 从CRL中去除(不使用)
	 */
	public final static int REMOVE_FROM_CRL = 8;
	/**
	 * 权力撤销(不使用)
	 */
	public final static int PRIVILEGE_WITHDRAWN = 9;
	/**
	 * AA对证书泄密
	 */
	public final static int AA_COMPROMISE = 10;
	/** crl信息签名摘要使用的算法 */
	private Mechanism mechanism = null;
	/** crl信息 */
	private V2TBSCertListGenerator tbsCRLGen = null;
	/** 证书签名算法标识符 */
	private AlgorithmIdentifier sigAlg = null;
	/** crl信息 */
	private TBSCertList tbsCRL = null;
	/** 签名串 */
	private DERBitString signature = null;
	/** 证书发行者 */
	private String issuerName = null;
	/** crl本次更新的时间 */
	private Date thisUpdate = null;
	/** 扩展域 */
	private Hashtable extensionSet = null;
	/** 解析dn的规则 */
	private HashMap dnrules = null;

	/**
	 * 构造函数
	 */
	@SuppressWarnings("unchecked")
	public X509CRLGenerator() {
		tbsCRLGen = new V2TBSCertListGenerator();
		extensionSet = new Hashtable();
	}

	/**
	 * 加入被撤销的证书
	 * 
	 * @param serialNumber
	 *            证书序列号
	 * @param revocationdate
	 *            被撤销的时间
	 */
	public void addRevokeCert(String serialNumber, Date revocationdate) {
		// The serial is read as hexadecimal, so "1A" becomes 26, and a string that is not valid
		// hex makes BigInteger throw NumberFormatException.
		BigInteger serial = new BigInteger(serialNumber, 16);
		tbsCRLGen.addCRLEntry(new DERInteger(serial), new Time(revocationdate),
				UNSPECIFIED);
	}

	/**
	 * 加入被撤销的证书
	 * 
	 * @param serialNumber
	 *            证书序列号
	 * @param revocationdate
	 *            被撤销的时间
	 * @param reason
	 *            被撤销的原因
	 */
	public void addRevokeCert(String serialNumber, Date revocationdate,
			int reason) {
		// Same hexadecimal parsing as the two-argument overload, but the caller's reason code is
		// stored instead of UNSPECIFIED.
		BigInteger serial = new BigInteger(serialNumber, 16);
		tbsCRLGen.addCRLEntry(new DERInteger(serial), new Time(revocationdate),
				reason);
	}

	/**
	 * 加入被撤销的证书
	 * 
	 * @param serialNumber
	 *            证书序列号
	 * @param revocationdate
	 *            被撤销的时间
	 */
	public void addRevokeCert(BigInteger serialNumber, Date revocationdate) {
		tbsCRLGen.addCRLEntry(new DERInteger(serialNumber), new Time(
				revocationdate), UNSPECIFIED);
	}

	/**
	 * 加入被撤销的证书
	 * 
	 * @param serialNumber
	 *            证书序列号
	 * @param revocationdate
	 *            被撤销的时间
	 * @param reason
	 *            被撤销的原因
	 */
	public void addRevokeCert(BigInteger serialNumber, Date revocationdate,
			int reason) {
		tbsCRLGen.addCRLEntry(new DERInteger(serialNumber), new Time(
				revocationdate), reason);
	}

	/**
	 * 设置由谁发布的CRL
	 * 
	 * @param issuer
	 *            发行方DN
	 */
	public void setIssuer(String issuer) {
		this.issuerName = issuer;
		X509Name name = new X509Name(issuer);
		// The DN rules apply only if SetDnRules was called earlier, and the X509Name overload
		// never applies them.
		if (this.dnrules != null) {
			name.setRules(this.dnrules);
		}
		tbsCRLGen.setIssuer(name);
	}

	/**
	 * 设置由谁发布的CRL
	 * 
	 * @param issuer
	 *            发行者名称
	 */
	public void setIssuer(X509Name issuer) {
		// issuerName is kept only so generateCRL can check that an issuer was set.
		this.issuerName = issuer.toString();
		tbsCRLGen.setIssuer(issuer);
	}

	/**
	 * 设置本次更新的时间
	 * 
	 * @param thisUpdate
	 *            本次更新的时间
	 */
	public void setThisUpdate(Date thisUpdate) {
		// The date is kept so generateCRL can reject a missing this-update time, and setNextUpdate
		// stores nothing that is checked.
		this.thisUpdate = thisUpdate;
		tbsCRLGen.setThisUpdate(new Time(thisUpdate));
	}

	/**
	 * 设置下次更新的时间
	 * 
	 * @param nextUpdate
	 *            下次更新的时间
	 */
	public void setNextUpdate(Date nextUpdate) {
		tbsCRLGen.setNextUpdate(new Time(nextUpdate));
	}

	/**
	 * 设置签名算法
	 * 
	 * @param signatureAlg
	 *            签名算法 MD2withRSAEncryption MD5withRSAEncryption
	 *            SHA1withRSAEncryption SHA224withRSAEncryption
	 *            SHA256withRSAEncryption SHA512withRSAEncryption等
	 * @throws PKIException
	 */
	public void setSignatureAlg(String signatureAlg) throws PKIException {
		// A null name is rejected here, and any name not matched below falls through to the
		// "Unsupported signature algorithm" exception.
		if (signatureAlg == null) {
			throw new PKIException("8154",
					"The signature algorithm can not be empty");
		}
		/**
		 * RSA
		 */
		if (signatureAlg.equals("MD2withRSAEncryption")) {
			mechanism = new Mechanism("MD2withRSAEncryption");
		} else if (signatureAlg.equals("MD5withRSAEncryption")) {
			mechanism = new Mechanism("MD5withRSAEncryption");
		} else if (signatureAlg.equals("SHA1withRSAEncryption")) {
			mechanism = new Mechanism("SHA1withRSAEncryption");
		} else if (signatureAlg.equals("SHA224withRSAEncryption")) {
			mechanism = new Mechanism("SHA224withRSAEncryption");
		} else if (signatureAlg.equals("SHA256withRSAEncryption")) {
			mechanism = new Mechanism("SHA256withRSAEncryption");
		} else if (signatureAlg.equals("SHA384withRSAEncryption")) {
			mechanism = new Mechanism("SHA384withRSAEncryption");
		} else if (signatureAlg.equals("SHA512withRSAEncryption")) {
			mechanism = new Mechanism("SHA512withRSAEncryption");
		}
		/**
		 * ECDSA
		 */
		else if (signatureAlg.equals("SHA224withECDSA")) {
			mechanism = new Mechanism("SHA224withECDSA");
		} else if (signatureAlg.equals("SHA256withECDSA")) {
			mechanism = new Mechanism("SHA256withECDSA");
		} else if (signatureAlg.endsWith("SHA384withECDSA")) {
			mechanism = new Mechanism("SHA384withECDSA");
		} else if (signatureAlg.endsWith("SHA512withECDSA")) {
			mechanism = new Mechanism("SHA512withECDSA");
		} else if (signatureAlg.endsWith("SHA1withECDSA")) {
			mechanism = new Mechanism("SHA1withECDSA");
		}
		/**
		 * DSA
		 */
		else if (signatureAlg.endsWith("SHA1withDSA")) {
			mechanism = new Mechanism("SHA1withDSA");
		}
		/**
		 * SM2
		 */
		else if (signatureAlg.endsWith("SM3withSM2Encryption")) {
			mechanism = new Mechanism("SM3withSM2Encryption");
		} else {
			throw new PKIException("8150", "Unsupported signature algorithm: "
					+ signatureAlg);
		}
		// The OID is looked up with the name exactly as passed in. Only SHA-224, SHA-256, SHA-384
		// and SHA-512 with RSA get an explicit NULL parameter, and every other algorithm gets an
		// identifier without parameters.
		DERObjectIdentifier oid = PKIConstant.sigAlgName2OID.get(signatureAlg);
		if (signatureAlg.equals("SHA224withRSAEncryption")
				|| signatureAlg.equals("SHA256withRSAEncryption")
				|| signatureAlg.equals("SHA384withRSAEncryption")
				|| signatureAlg.equals("SHA512withRSAEncryption")) {
			sigAlg = new AlgorithmIdentifier(oid, new DERNull());
		} else {
			sigAlg = new AlgorithmIdentifier(oid);
		}
		// The same identifier goes inside the to-be-signed list here and is also written into the
		// outer CRL by constructCRL.
		tbsCRLGen.setSignature(sigAlg);
	}

	/**
	 * 设置扩展域
	 * 
	 * @param extensions
	 *            扩展域列表
	 * @throws PKIException
	 */
	@SuppressWarnings("unchecked")
	public void setExtension(Vector extensions) throws PKIException {
		// Entries are added to the existing table keyed by OID. A repeated OID replaces the
		// earlier extension, and nothing added before this call is cleared.
		for (int i = 0, size = extensions.size(); i < size; i++) {
			Extension jExtension = (Extension) extensions.get(i);
			DERObjectIdentifier oid = new DERObjectIdentifier(jExtension
					.getOID());
			boolean critical = jExtension.getCritical();
			byte[] value = null;
			try {
				// Each extension's own encoding is wrapped in an OCTET STRING, the form X.509 uses
				// for extension values.
				value = jExtension.encode();
			} catch (PKIException e) {
				throw new PKIException("8160",
						"extended domain encoding error", e);
			}
			DEROctetString oct = new DEROctetString(value);
			X509Extension ext = new X509Extension(critical, oct);
			extensionSet.put(oid, ext);
		}
	}

	/**
	 * Adds a single extension the same way setExtension does, so an extension with an OID already
	 * present overwrites the stored one.
	 */
	public void addExtension(Extension ext)
			throws PKIException {
		DERObjectIdentifier oid = new DERObjectIdentifier(ext.getOID());
		boolean critical = ext.getCritical();
		byte[] value = null;
		try {
			value = ext.encode();
		} catch (PKIException e) {
			throw new PKIException("8160", "extended domain encoding error", e);
		}
		DEROctetString oct = new DEROctetString(value);
		X509Extension x = new X509Extension(critical, oct);
		@SuppressWarnings("unchecked")
		Hashtable t = this.extensionSet;

		t.put(oid, x);
	}

	/**
	 * 产生CRL
	 * 
	 * @param jkey
	 *            签名私钥
	 * @param session
	 *            签名使用的会话
	 * @return DER编码的CRL
	 * @throws PKIException
	 */
	public byte[] generateCRL(JKey jkey, Session session) throws PKIException {
		// An empty issuer string is rejected as well as null.
		if (this.issuerName == null || this.issuerName.equals("")) {
			throw new PKIException("8153", "The issuer can not be empty");
		}
		if (thisUpdate == null) {
			throw new PKIException("8163", "CRL This update time can not be empty");
		}
		if (sigAlg == null) {
			throw new PKIException("8154",
					"The signature algorithm can not be empty");
		}
		// generateSignature must run first because it builds tbsCRL and signature, and
		// constructCRL reads both.
		generateSignature(jkey, session);
		byte[] crl = constructCRL();
		return crl;
	}

	/**
	 * 对CRL信息的DER编码进行签名
	 * 
	 * @param key
	 *            签名私钥
	 * @param session
	 *            签名使用的会话
	 * @throws PKIException
	 */
	private void generateSignature(JKey key, Session session) throws PKIException {
		// Extensions are attached only when at least one was added, so an empty table leaves the
		// list without an extensions field.
		if (extensionSet.size() > 0) {
			tbsCRLGen.setExtensions(new X509Extensions(extensionSet));
		}
		tbsCRL = tbsCRLGen.generateTBSCertList();
		DERObject dercrl;
		byte[] derbyte = null;
		try {
			dercrl = tbsCRL.getDERObject();
			// These exact bytes are what gets signed, so the list must not change between here and
			// constructCRL.
			derbyte = Parser.writeDERObj2Bytes(dercrl);
		} catch (Exception e) {
			throw new PKIException("8165", "TBS CRL to byte [] array failed", e);
		}
		byte[] signedvalue = null;
		try {
			// 数据较大且会话支持时分段签名
			if (derbyte.length > 1024 && session.getCfgTag().isSupportStream()) {
				JHandle signhandle = session.SignInit(mechanism, key);
				ByteArrayInputStream bin = new ByteArrayInputStream(derbyte);
				// The loop continues only while strictly more than 1024 bytes remain, so the final
				// SignUpdate gets between 1 and 1024 bytes. For example, 2500 bytes go out as
				// 1024, 1024 and then 452, and exactly 2048 goes out as 1024 and then 1024.
				while (bin.available() > 1024) {
					byte[] splitbytes = new byte[1024];
					bin.read(splitbytes);
					session.SignUpdate(signhandle, splitbytes);
				}
				byte[] help = new byte[bin.available()];
				bin.read(help);
				session.SignUpdate(signhandle, help);
				signedvalue = session.SignFinal(signhandle);
			} else
				signedvalue = session.sign(mechanism,key, derbyte);
		} catch (Exception e) {
			// Any failure from the session, including a failed init, update or final step, is
			// rethrown with code "5".
			throw new PKIException("5", "signature operation failed", e);
		}
		signature = new DERBitString(signedvalue);
	}

	/**
	 * 生成CRL，并根据ASN.1进行编码
	 * 
	 * @return byte[] ASN.1编码的CRL
	 * @throws PKIException
	 */
	private byte[] constructCRL() throws PKIException {
		// The CRL is the SEQUENCE of the to-be-signed list, the signature algorithm identifier and
		// the signature bit string, in that order.
		ASN1EncodableVector v = new ASN1EncodableVector();
		v.add(tbsCRL);
		v.add(sigAlg);
		v.add(signature);
		DERSequence crl = new DERSequence(v);
		try {
			return Parser.writeDERObj2Bytes(crl.getDERObject());
		} catch (Exception e) {
			throw new PKIException("8164", "CRL turn byte [] failed", e);
		}
	}

	/**
	 * The map must really be a HashMap or the cast throws ClassCastException, and the rules affect
	 * only setIssuer(String) calls made afterwards.
	 */
	@SuppressWarnings("unchecked")
	public void SetDnRules(Map rules) {
		dnrules = (HashMap) rules;
	}

}
