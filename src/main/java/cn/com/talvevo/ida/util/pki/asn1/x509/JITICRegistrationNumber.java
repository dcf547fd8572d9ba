package cn.com.talvevo.ida.util.pki.asn1.x509;

import cn.com.talvevo.ida.util.pki.asn1.DERPrintableString;

/**
 * Printable string carrying a business registration number; the getter returns its text.
 */
public class JITICRegistrationNumber extends DERPrintableString {

	/**
	 * The string is stored as a PrintableString; this class adds only the getter.
	 */
	public JITICRegistrationNumber(String string) {
		super(string);
	}

	public String getICRegistrationNumber() {
		return this.getString();
	}
}
