/*
 * Wraps a printable string as an insurance number; getInsuranceNumber returns the string the
 * superclass holds.
 */
package cn.com.talvevo.ida.util.pki.asn1.x509;

import cn.com.talvevo.ida.util.pki.asn1.DERPrintableString;

public class JITInsuranceNumber extends DERPrintableString {

	public JITInsuranceNumber(byte[] string) {
		super(string);
	}

	public JITInsuranceNumber(String string) {
		super(string);
	}

	public String getInsuranceNumber() {
		return this.getString();
	}
}
