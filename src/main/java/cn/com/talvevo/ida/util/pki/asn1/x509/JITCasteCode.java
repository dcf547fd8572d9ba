package cn.com.talvevo.ida.util.pki.asn1.x509;

import cn.com.talvevo.ida.util.pki.asn1.DERPrintableString;

/**
 * Printable string carrying a caste code; the getter returns its text.
 */
public class JITCasteCode extends DERPrintableString {

	/**
	 * The string is stored as a PrintableString; this class adds only the getter.
	 */
	public JITCasteCode(String string) {
		super(string);
	}

	public String getCasteCode() {
		return this.getString();
	}
}
