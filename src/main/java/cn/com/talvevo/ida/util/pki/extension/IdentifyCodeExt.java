/*
 * Builds and reads an X.509 extension, under the JIT_IdentifyCode OID, that holds up to three
 * identity numbers: a resident card number, a military officer card number and a passport number.
 * The values come from the three-string constructor or the setters, or from a decoded
 * JITIdentifyCode that the ASN1Set constructor stores. Each getter returns the cached string if
 * there is one; otherwise it copies the value from the decoded structure into that cache on first
 * read. encode() reads only the three string fields, so a decoded instance has nothing to encode
 * until its getters or setters have filled them.
 */
package cn.com.talvevo.ida.util.pki.extension;

import cn.com.talvevo.ida.util.pki.PKIException;
import cn.com.talvevo.ida.util.pki.asn1.ASN1Set;
import cn.com.talvevo.ida.util.pki.asn1.DEROctetString;
import cn.com.talvevo.ida.util.pki.asn1.DERPrintableString;
import cn.com.talvevo.ida.util.pki.asn1.DERUTF8String;
import cn.com.talvevo.ida.util.pki.asn1.x509.JITIdentifyCode;
import cn.com.talvevo.ida.util.pki.asn1.x509.X509Extensions;

/**
 * 身份标识信息扩展域类
 */
public class IdentifyCodeExt extends AbstractStandardExtension {

	/**
	 * Cached or caller-supplied values; a non-null value here takes priority over the one in
	 * jitIdentifyCode.
	 */
	private String residenterCardNumber = null;
	private String militaryOfficerCardNumber = null;
	private String passportNumber = null;
	/**
	 * Set only by the ASN1Set constructor; the getters read it lazily.
	 */
	private JITIdentifyCode jitIdentifyCode = null;

	/**
	 * 构造方法,初始化OID
	 */
	public IdentifyCodeExt() {
		OID = X509Extensions.JIT_IdentifyCode.getId();
		critical = false;
	}

	/**
	 * Wraps an already decoded set; OID and critical are not assigned here, so getOID() and
	 * getCritical() return whatever the base class holds.
	 */
	public IdentifyCodeExt(ASN1Set ans1) {
		jitIdentifyCode = new JITIdentifyCode(ans1);
	}

	/**
	 * 构造方法,创建IdentifyCodeExt
	 * 
	 * @param residenterCardNumber
	 *            居民身份证号码字段
	 * @param militaryOfficerCardNumber
	 *            军官证号码字段
	 * @param passportNumber
	 *            护照号码字段
	 */
	public IdentifyCodeExt(String residenterCardNumber, String militaryOfficerCardNumber,
			String passportNumber) {
		OID = X509Extensions.JIT_IdentifyCode.getId();
		critical = false;
		this.residenterCardNumber = residenterCardNumber;
		this.militaryOfficerCardNumber = militaryOfficerCardNumber;
		this.passportNumber = passportNumber;
	}

	/**
	 * 获取居民身份证号码一域
	 */
	public String getResidenterCardNumber() {
		if (residenterCardNumber != null)
			return residenterCardNumber;
		// The decoded field is read once and kept in the string field, so later calls skip
		// jitIdentifyCode and return the cached value.
		if (jitIdentifyCode != null && jitIdentifyCode.getResidenterCardNumber() != null)
			residenterCardNumber = jitIdentifyCode.getResidenterCardNumber().getString();
		else
			return null;
		return residenterCardNumber;

	}

	/**
	 * 获取军官证号码字段
	 */
	public String getMilitaryOfficerCardNumber() {
		if (militaryOfficerCardNumber != null)
			return militaryOfficerCardNumber;
		if (jitIdentifyCode != null && jitIdentifyCode.getMilitaryOfficerCardNumber() != null)
			militaryOfficerCardNumber = jitIdentifyCode.getMilitaryOfficerCardNumber().getString();
		else
			return null;
		return militaryOfficerCardNumber;
	}

	/**
	 * 获取护照号码字段
	 */
	public String getPassportNumber() {
		if (passportNumber != null)
			return passportNumber;
		if (jitIdentifyCode != null && jitIdentifyCode.getPassportNumber() != null)
			passportNumber = jitIdentifyCode.getPassportNumber().getString();
		else
			return null;
		return passportNumber;
	}

	/**
	 * 设置居民身份证号码字段
	 */
	public void setResidenterCardNumber(String residenterCardNumber) {
		this.residenterCardNumber = residenterCardNumber;
	}

	/**
	 * 设置军官证号码字段
	 */
	public void setMilitaryOfficerCardNumber(String militaryOfficerCardNumber) {
		this.militaryOfficerCardNumber = militaryOfficerCardNumber;
	}

	/**
	 * 设置护照号码字段
	 */
	public void setPassportNumber(String passportNumber) {
		this.passportNumber = passportNumber;
	}

	/**
	 * 扩展域编码方法
	 */
	public byte[] encode() throws PKIException {
		// At least one number must be present; fields left null are still passed to the DER string
		// constructors below.
		if (residenterCardNumber != null || militaryOfficerCardNumber != null
				|| passportNumber != null) {
			JITIdentifyCode cert = new JITIdentifyCode(
					new DERPrintableString(this.residenterCardNumber), new DERUTF8String(
							this.militaryOfficerCardNumber), new DERPrintableString(
							this.passportNumber));
			// The JITIdentifyCode DER object is wrapped in an octet string, and its octets, the
			// encoded extension value, are returned.
			DEROctetString derValue = new DEROctetString(cert.getDERObject());
			return derValue.getOctets();
		} else {
			// Error code 8183 is the same "empty extension" code that the other extension classes
			// use.
			throw new PKIException("8183", "The data field of the extended domain is empty");
		}
	}

	/**
	 * 获取扩展域的关键性
	 * 
	 * @return 该扩展域是否是重要的标志
	 */
	public boolean getCritical() {
		return critical;
	}

	/**
	 * 获取扩展域的OID
	 * 
	 * @return 该OID
	 */
	public String getOID() {
		return OID;
	}

	public void setCritical(boolean critical) {
		this.critical = critical;
	}
}
