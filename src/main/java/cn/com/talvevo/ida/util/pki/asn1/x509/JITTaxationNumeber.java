/*
 * Wraps a printable string as a taxation number; getTaxationNumeber returns the string the
 * superclass holds.
 */
package cn.com.talvevo.ida.util.pki.asn1.x509;

import cn.com.talvevo.ida.util.pki.asn1.DERPrintableString;

public class JITTaxationNumeber extends DERPrintableString {

	public JITTaxationNumeber(byte[] string) {
		super(string);
	}

	public JITTaxationNumeber(String string) {
		super(string);
	}

	public String getTaxationNumeber() {
		return this.getString();
	}
}
