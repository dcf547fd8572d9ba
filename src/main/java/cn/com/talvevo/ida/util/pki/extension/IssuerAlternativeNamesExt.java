/*
 * Issuer alternative name extension: it reuses the GeneralNamesExt handling and only replaces the
 * OID with IssuerAlternativeName.
 */
package cn.com.talvevo.ida.util.pki.extension;

import cn.com.talvevo.ida.util.pki.asn1.ASN1Sequence;
import cn.com.talvevo.ida.util.pki.asn1.x509.X509Extensions;

/**
 * 颁发者替代名称扩展域类
 */
public class IssuerAlternativeNamesExt extends GeneralNamesExt {
	/**
	 * 初始化颁发者替代名称扩展域对象,同时设定OID
	 */
	public IssuerAlternativeNamesExt() {
		OID = X509Extensions.IssuerAlternativeName.getId();
	}

	/**
	 * 初始化颁发者替代名称扩展域对象,设定OID,并且导入颁发者替代名称集
	 * 
	 * @param dEREncodableValue
	 *            asn1sequence 已有的颁发者替代名称集
	 */
	public IssuerAlternativeNamesExt(ASN1Sequence dEREncodableValue) {
		// super must run first, so the parent's OID assignment, if any, is overwritten by the next
		// line.
		super(dEREncodableValue);
		OID = X509Extensions.IssuerAlternativeName.getId();
	}
}
