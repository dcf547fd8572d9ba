/*
 * Wraps a printable string as an organization code; getOrganizationCode returns the string the
 * superclass holds.
 */
package cn.com.talvevo.ida.util.pki.asn1.x509;

import cn.com.talvevo.ida.util.pki.asn1.DERPrintableString;

public class JITOrganizationCode extends DERPrintableString {

	public JITOrganizationCode(byte[] string) {
		super(string);
	}

	public JITOrganizationCode(String string) {
		super(string);
	}

	public String getOrganizationCode() {
		return this.getString();
	}
}
