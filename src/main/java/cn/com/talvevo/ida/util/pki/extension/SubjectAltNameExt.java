package cn.com.talvevo.ida.util.pki.extension;

import cn.com.talvevo.ida.util.pki.PKIException;
import cn.com.talvevo.ida.util.pki.asn1.ASN1Sequence;
import cn.com.talvevo.ida.util.pki.asn1.x509.X509Extensions;

/**
 * 进行主体备用名称扩展的类<br>
 * 主体备用名称扩展的自定义名称信息的OID和名称及对应的类型值有如下对应关系
 * 
 * <pre>
 * 
 *         id-kp-OID_EN               1.3.6.1.4.1.311.20.2.3      1   Other name
 *         Object Identifier
 *         id-kp-OID_CN               1.23.456.789                1   Other name
 *         Object Identifier
 *         emailAddress               Address                     2  RFC 822 Name
 *         uri                        URI                         6  UniformResourceIdentifier
 *         dn                         DN                          4  Directory Name
 * </pre>
 * 
 */
public class SubjectAltNameExt extends GeneralNamesExt {
	/**
	 * Alternative Name 中RFC822 Name的名称标识
	 */
	public static final String DNS_TYPE_NAME = "2";

	/**
	 * Alternative Name 中Directory Name的名称标识
	 */
	public static final String DN_TYPE_NAME = "4";

	/**
	 * Alternative Name 中Uniform Resource Identifier的名称标识
	 */
	public static final String URI_TYPE_NAME = "6";

	/**
	 * 构造函数
	 */
	public SubjectAltNameExt() {
		OID = X509Extensions.SubjectAlternativeName.getId();
	}

	/**
	 * 构造函数. 分析传入的SubjectAltNameExt类型的ASN.1 GeneralNames
	 * 
	 * @param gName
	 *            传入的SubjectAltNameExt类型的ASN.1 GeneralNames
	 */
	public SubjectAltNameExt(ASN1Sequence gName) {
		super(gName);
		OID = X509Extensions.SubjectAlternativeName.getId();
	}

	/**
	 * 按照SubjectAltName扩展对本身设置备用身份信息
	 * 
	 * @param itemOID
	 *            OtherName行包含的OID
	 * @param itemValue
	 *            OtherName行包含的OID对应的扩展信息值.
	 */
	public void setOtherName(String itemOID, String itemValue) throws PKIException {
		// Only these two OIDs are recognised and map to internal types 100 and 101; any other OID
		// is ignored silently.
		if (itemOID.equals("1.3.6.1.4.1.311.20.2.3")) {
			addGeneralName(100, itemValue);
		} else if (itemOID.equals("1.23.456.789")) {
			addGeneralName(101, itemValue);
		}
	}

	/**
	 * 按照SubjectAltName扩展对本身设置备用身份信息
	 * 
	 * @param itemName
	 *            RFC 822 NameStringType（DNS_TYPE_NAME）,DN_TYPE_NAME,
	 *            URI_TYPE_NAME之一.
	 * @param itemValue
	 *            RFC 822 Name对应的DNS Name,或DN_TYPE_NAME对应的Distinguished Name格式的值，
	 *            或URI_TYPE_NAME对应的URI String的值.
	 */
	public void setName(String itemName, String itemValue) throws PKIException {
		// The strings "2", "6" and "4" become the GeneralName tag numbers; any other itemName adds
		// nothing.
		if (itemName.equals(DNS_TYPE_NAME)) {
			addGeneralName(2, itemValue);
		} else if (itemName.equals(URI_TYPE_NAME)) {
			addGeneralName(6, itemValue);
		} else if (itemName.equals(DN_TYPE_NAME)) {
			addGeneralName(4, itemValue);
		}
	}

}
