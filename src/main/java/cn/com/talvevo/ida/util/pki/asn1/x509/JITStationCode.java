/*
 * Wraps a printable string as a station code; getStationCode returns the string the superclass
 * holds.
 */
package cn.com.talvevo.ida.util.pki.asn1.x509;

import cn.com.talvevo.ida.util.pki.asn1.DERPrintableString;

public class JITStationCode extends DERPrintableString {

	public JITStationCode(byte[] string) {
		super(string);
	}

	public JITStationCode(String string) {
		super(string);
	}

	public String getStationCode() {
		return this.getString();
	}
}
