/*
 * Holds a taxation number string and encodes it as the JIT_TaxationNumber extension value through
 * JITTaxationNumeber. The number comes from a constructor or SetTaxationNumber. The
 * DERPrintableString constructor only reads the string and sets neither OID nor criticality.
 */
package cn.com.talvevo.ida.util.pki.extension;

import cn.com.talvevo.ida.util.pki.PKIException;
import cn.com.talvevo.ida.util.pki.asn1.DEROctetString;
import cn.com.talvevo.ida.util.pki.asn1.DERPrintableString;
import cn.com.talvevo.ida.util.pki.asn1.x509.JITTaxationNumeber;
import cn.com.talvevo.ida.util.pki.asn1.x509.X509Extensions;

public class TaxationNumberExt extends AbstractStandardExtension {
	private String taxationnumber = null;

	public TaxationNumberExt() {
		this.OID = X509Extensions.JIT_TaxationNumber.getId();
		this.critical = false;
	}

	public TaxationNumberExt(DERPrintableString ps) {
		this.taxationnumber = ps.getString();
	}

	public TaxationNumberExt(String ps) {
		this.OID = X509Extensions.JIT_TaxationNumber.getId();
		this.critical = false;
		this.taxationnumber = ps;
	}

	public void SetTaxationNumber(String value) {
		this.taxationnumber = value;
	}

	public String GetTaxationNumber() {
		return this.taxationnumber;
	}

	public byte[] encode() throws PKIException {
		// Fails with 8183 until a number is set, but an empty string is not rejected here.
		if (this.taxationnumber == null) {
			throw new PKIException("8183", "The data field of the extended domain is empty");
		}

		JITTaxationNumeber tn = new JITTaxationNumeber(this.taxationnumber);

		// The content octets of the wrapped DER object are returned as the extension value.
		DEROctetString dero = new DEROctetString(tn.getDERObject());

		return dero.getOctets();
	}

	public boolean getCritical() {
		return this.critical;
	}

	public String getOID() {
		return this.OID;
	}

	public void setCritical(boolean value) {
		this.critical = value;
	}
}
