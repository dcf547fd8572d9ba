/*
 * Holds an organization-code string as a non-critical certificate extension and turns it into the
 * extension value bytes. encode wraps the code in a JITOrganizationCode structure and returns that
 * structure's DER bytes. It refuses to run while no code has been set.
 */
package cn.com.talvevo.ida.util.pki.extension;

import cn.com.talvevo.ida.util.pki.PKIException;
import cn.com.talvevo.ida.util.pki.asn1.DEROctetString;
import cn.com.talvevo.ida.util.pki.asn1.DERPrintableString;
import cn.com.talvevo.ida.util.pki.asn1.x509.JITOrganizationCode;
import cn.com.talvevo.ida.util.pki.asn1.x509.X509Extensions;

/**
 * 带有机构代码的证书扩展域类
 * 
 */
public class OrganizationCodeExt extends AbstractStandardExtension {

	/**
	 * Stays null until a constructor or SetOrganizationCode supplies a value. encode throws
	 * PKIException 8183 while it is null.
	 */
	private String organizationcode = null; // JiT扩展的组织机构代码

	public OrganizationCodeExt() {
		OID = X509Extensions.JIT_OrganizationCode.getId();
		critical = false;
	}

	public OrganizationCodeExt(DERPrintableString org) {
		organizationcode = org.getString();
	}

	public OrganizationCodeExt(String orgcode) {
		OID = X509Extensions.JIT_OrganizationCode.getId();
		critical = false; // 组织机构代码扩展为非关键扩展
		organizationcode = orgcode;
	}

	/**
	 * 设置证书扩展域的数据字段值
	 * 
	 * @param orgcode
	 *            组织机构代码数据
	 */
	public void SetOrganizationCode(String orgcode) {
		organizationcode = orgcode;
	}

	/**
	 * @return 组织机构代码
	 */
	public String GetOrganizationCode() {
		return organizationcode;
	}

	public byte[] encode() throws PKIException {
		if (organizationcode == null) {
			throw new PKIException("8183", "The data field of the extended domain is empty");
		}
		// The code goes through JITOrganizationCode, so the returned bytes are that DER structure
		// rather than the raw characters.
		JITOrganizationCode oc = new JITOrganizationCode(organizationcode);
		DEROctetString GAB = new DEROctetString(oc.getDERObject());
		return GAB.getOctets();
	}

	public boolean getCritical() {
		return critical;
	}

	public String getOID() {
		return OID;
	}

	public void setCritical(boolean b) {
		critical = b;
	}
}
