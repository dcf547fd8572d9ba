/*
 * Builds and reads the key usage extension. To build one, callers add usage names such as
 * "keyCertSign"; encode() maps each known name to its bit in an int and encodes that int through
 * KeyUsage. To read one, the DERBitString constructor wraps a decoded KeyUsage, and
 * getKeyUsageByName() looks a name up in its boolean array. The two paths share no state:
 * keyUsageVector exists only after the no-argument constructor, and keyUsage only after the
 * bitstring constructor.
 */
package cn.com.talvevo.ida.util.pki.extension;

import cn.com.talvevo.ida.util.pki.asn1.DERBitString;
import cn.com.talvevo.ida.util.pki.asn1.DEROctetString;
import cn.com.talvevo.ida.util.pki.asn1.x509.KeyUsage;
import cn.com.talvevo.ida.util.pki.asn1.x509.X509Extensions;

import java.util.Vector;

/**
 * 公钥使用用途扩展域类
 */
public class KeyUsageExt extends AbstractStandardExtension {

	/** 数值签名 */
	public final static String DIGITAL_SIGNATURE = "digitalSignature";

	/** 不可抵赖 */
	public final static String NON_REPUDIATION = "nonRepudiation";

	/** 密钥加密 */
	public final static String KEY_ENCIPHERMENT = "keyEncipherment";

	/** 数据加密 */
	public final static String DATA_ENCIPHERMENT = "dataEncipherment";

	/** 密钥协商 */
	public final static String KEY_AGREEMENT = "keyAgreement";

	/** 密钥证书签发 */
	public final static String KEY_CERT_SIGN = "keyCertSign";

	/** 证书吊销签发 */
	public final static String CRL_SIGN = "cRLSign";

	/** 仅加密 */
	public final static String ENCIPHER_ONLY = "encipherOnly";

	/** 仅解密 */
	public final static String DECIPHER_ONLY = "decipherOnly";

	// bigendian ASN.1 bitstring format
	private int iKeyUsage = 0;

	/**
	 * Usage names to encode, compared case-sensitively with the constants above; unknown names are
	 * ignored by encode().
	 */
	private Vector keyUsageVector = null;

	/**
	 * Decoded key usage, set only by the DERBitString constructor; null otherwise.
	 */
	private KeyUsage keyUsage = null;

	/**
	 * 构造方法,用来初始化一些必须的对象
	 */
	public KeyUsageExt() {
		iKeyUsage = 0;
		keyUsageVector = new Vector();
		critical = false;
		OID = X509Extensions.KeyUsage.getId();
	}

	public KeyUsageExt(DERBitString bitstring) {
		keyUsage = new KeyUsage(bitstring);
	}

	/**
	 * 设置扩展域的关键性
	 * 
	 * @param flag
	 *            该扩展域是否是重要的标志
	 */
	public void setCritical(boolean flag) {
		this.critical = flag;
	}

	/**
	 * 获取扩展域的关键性
	 * 
	 * @return 该扩展域是否是重要的标志
	 */
	public boolean getCritical() {
		return this.critical;
	}

	/**
	 * 获取扩展域的OID
	 * 
	 * @return 该OID
	 */
	public String getOID() {
		return OID;
	}

	/**
	 * 设置一项公钥使用用途
	 * 
	 * @param strKeyUsage
	 *            新的公钥使用用途
	 */
	public void addKeyUsage(String strKeyUsage) {

		// Duplicates are allowed and harmless, because encode() only tests contains().
		this.keyUsageVector.add(strKeyUsage);
	}

	/**
	 * 设置公钥使用用途集合
	 * 
	 * @param vecKeyUsage
	 *            存放设置的公钥使用用途的集合
	 */
	public void setKeyUsage(Vector vecKeyUsage) {

		// Appends to the existing list rather than replacing it; each element is cast to String,
		// so a non-String element throws ClassCastException.
		for (int i = 0; i < vecKeyUsage.size(); i++)
			this.keyUsageVector.add((String) vecKeyUsage.get(i));

	}

	/**
	 * 获取公钥使用用途集合
	 * 
	 * @return 存放公钥使用用途的集合，类型： String
	 */
	public Vector getKeyUsage() {
		// Returns the live vector, so changes the caller makes to it affect the next encode().
		return keyUsageVector;
	}

	/**
	 * 创建公钥使用用途扩展域的编码
	 * 
	 * @return 由addKeyUsage()设置的公钥使用用途编码后的结果
	 */
	public byte[] encode() {
		// iKeyUsage is never cleared, so bits set by an earlier call stay set. The shifted masks
		// give keyAgreement 0x08, keyCertSign 0x04, cRLSign 0x02 and encipherOnly 0x01; for
		// example, digitalSignature plus keyCertSign gives 0x80 | 0x04 = 0x84. decipherOnly uses
		// 0x8000, a bit beyond the first eight.
		KeyUsage JITKeyUsage = null;

		// digitalSignature
		if (this.keyUsageVector.contains(DIGITAL_SIGNATURE))
			iKeyUsage |= 0x0080;

		// nonRepudiation
		if (this.keyUsageVector.contains(NON_REPUDIATION))
			iKeyUsage |= 0x0040;

		// keyEncipherment
		if (this.keyUsageVector.contains(KEY_ENCIPHERMENT))
			iKeyUsage |= 0x0020;

		// dataEncipherment
		if (this.keyUsageVector.contains(DATA_ENCIPHERMENT))
			iKeyUsage |= 0x0010;

		// keyAgreement
		if (this.keyUsageVector.contains(KEY_AGREEMENT))
			iKeyUsage |= 0x0010 >> 1;

		// keyCertSign
		if (this.keyUsageVector.contains(KEY_CERT_SIGN))
			iKeyUsage |= 0x0010 >> 2;

		// cRLSign
		if (this.keyUsageVector.contains(CRL_SIGN))
			iKeyUsage |= 0x0010 >> 3;

		// encipherOnly
		if (this.keyUsageVector.contains(ENCIPHER_ONLY))
			iKeyUsage |= 0x0010 >> 4;

		// decipherOnly
		if (this.keyUsageVector.contains(DECIPHER_ONLY))
			iKeyUsage |= 0x8000;

		JITKeyUsage = new KeyUsage(iKeyUsage);

		DEROctetString valu = new DEROctetString(JITKeyUsage.getDERObject());
		return valu.getOctets();
	}

	/**
	 * Returns null for instances built with the no-argument constructor, because keyUsage is only
	 * set when decoding.
	 */
	public boolean[] getKeyUsageForBoolean() {
		if (keyUsage == null)
			return null;
		return keyUsage.getKeyUsage();
	}

	/**
	 * 返回KeyUsage 中某个具体的用途值,用途值可以从以下值中选择：
	 * digitalSignature,nonRepudiation,keyEncipherment,dataEncipherment
	 * ,keyAgreement
	 * ,keyCertSign,cRLSign,encipherOnly,decipherOnly.如果是其它值则返回false.
	 */
	public boolean getKeyUsageByName(String strKeyUsage) {
		// A null name throws NullPointerException at trim(); surrounding spaces are removed, and
		// matching ignores case.
		strKeyUsage = strKeyUsage.trim();
		boolean[] bArray = getKeyUsageForBoolean();
		if (bArray == null)
			return false;
		boolean isSign = false;
		// Array indexes follow the same bit order that encode() uses: digitalSignature at 0
		// through decipherOnly at 8. An unrecognised name leaves the result false.
		if (DIGITAL_SIGNATURE.equalsIgnoreCase(strKeyUsage))
			isSign = bArray[0];
		else if (NON_REPUDIATION.equalsIgnoreCase(strKeyUsage))
			isSign = bArray[1];
		else if (KEY_ENCIPHERMENT.equalsIgnoreCase(strKeyUsage))
			isSign = bArray[2];
		else if (DATA_ENCIPHERMENT.equalsIgnoreCase(strKeyUsage))
			isSign = bArray[3];
		else if (KEY_AGREEMENT.equalsIgnoreCase(strKeyUsage))
			isSign = bArray[4];
		else if (KEY_CERT_SIGN.equalsIgnoreCase(strKeyUsage))
			isSign = bArray[5];
		else if (CRL_SIGN.equalsIgnoreCase(strKeyUsage))
			isSign = bArray[6];
		else if (ENCIPHER_ONLY.equalsIgnoreCase(strKeyUsage))
			isSign = bArray[7];
		else if (DECIPHER_ONLY.equalsIgnoreCase(strKeyUsage))
			isSign = bArray[8];
		return isSign;
	}

}
