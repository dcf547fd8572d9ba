/*
 * Holds one registration-number string and encodes it as the extension value. encode wraps the
 * string in JITICRegistrationNumber and returns the DER bytes held by a DEROctetString. The string
 * can be set at construction or later through SetICRegistationNumber, and encode refuses only
 * null.
 */
package cn.com.talvevo.ida.util.pki.extension;

import cn.com.talvevo.ida.util.pki.PKIException;
import cn.com.talvevo.ida.util.pki.asn1.DEROctetString;
import cn.com.talvevo.ida.util.pki.asn1.DERPrintableString;
import cn.com.talvevo.ida.util.pki.asn1.x509.JITICRegistrationNumber;
import cn.com.talvevo.ida.util.pki.asn1.x509.X509Extensions;

public class ICRegistrationNumberExt extends AbstractStandardExtension {

	private String icregistationnumber = null;

	public ICRegistrationNumberExt() {
		this.OID = X509Extensions.JIT_ICRegistrationNumber.getId();
		this.critical = false;
	}

	/**
	 * Unlike the other two constructors, this one assigns neither OID nor critical; it only copies
	 * the string out of the parsed value.
	 */
	public ICRegistrationNumberExt(DERPrintableString icRegistationNumber) {
		this.icregistationnumber = icRegistationNumber.getString();
	}

	public ICRegistrationNumberExt(String icRegistationNumber) {
		this.OID = X509Extensions.JIT_ICRegistrationNumber.getId();
		this.critical = false;
		this.icregistationnumber = icRegistationNumber;
	}
	
	public void SetICRegistationNumber(String value)
	{
		this.icregistationnumber = value;
	}
	public String GetICRegistationNumber()
	{
		return this.icregistationnumber;
	}
	/**
	 * An empty string passes this check; only null is refused, with 8183.
	 */
	public byte[] encode() throws PKIException {
		if (this.icregistationnumber == null)
			throw new PKIException("8183", "The data field of the extended domain is empty");
		JITICRegistrationNumber icRegNumber = new JITICRegistrationNumber(
								this.icregistationnumber);
		DEROctetString oc = new DEROctetString(icRegNumber.getDERObject());
		return oc.getOctets();
	}


	public boolean getCritical() {
		return this.critical;
	}

	public String getOID() {
		return this.OID;
	}

	public void setCritical(boolean bCritical) {
		this.critical = bCritical;
	}
}
