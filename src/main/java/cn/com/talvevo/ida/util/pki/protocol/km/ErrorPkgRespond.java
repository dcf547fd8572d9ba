/*
 * Carries an error number and an optional text description as a KM response. It decodes either a
 * bare integer or a sequence of an integer followed by an optional tagged free-text description.
 * getDERObject always writes the sequence form.
 */
package cn.com.talvevo.ida.util.pki.protocol.km;

import cn.com.talvevo.ida.util.pki.asn1.ASN1EncodableVector;
import cn.com.talvevo.ida.util.pki.asn1.ASN1Sequence;
import cn.com.talvevo.ida.util.pki.asn1.DERInteger;
import cn.com.talvevo.ida.util.pki.asn1.DERObject;
import cn.com.talvevo.ida.util.pki.asn1.DERSequence;
import cn.com.talvevo.ida.util.pki.asn1.DERTaggedObject;
import cn.com.talvevo.ida.util.pki.asn1.DERUTF8String;
import cn.com.talvevo.ida.util.pki.asn1.cms.PKIFreeText;

import java.math.BigInteger;
import java.util.Enumeration;

public class ErrorPkgRespond implements KMProtocolRespond {

	private BigInteger errNo;

	private String errDesc;

	public ErrorPkgRespond(BigInteger errNo, String errDesc) {
		this.errNo = errNo;
		this.errDesc = errDesc;
	}
	
	public ErrorPkgRespond(DERObject errPkgObj) {
		if (errPkgObj instanceof ASN1Sequence) {
			Enumeration enumErr = ((ASN1Sequence) errPkgObj).getObjects();
			this.errNo = ((DERInteger) enumErr.nextElement()).getValue();
			// the description is optional and omitted when empty
			if (enumErr.hasMoreElements()) {
				DERTaggedObject taggedObj = (DERTaggedObject) enumErr.nextElement();
				// The tag number is not checked. The tagged content must be a sequence, and only
				// its first string is kept.
				this.errDesc = new PKIFreeText(
						(ASN1Sequence) taggedObj.getObject()).getStringAt(0)
						.getString();
			}
		} else {
			// A non-sequence input is read as the bare error number and errDesc is left null; any
			// other type throws ClassCastException.
			this.errNo = ((DERInteger) errPkgObj).getValue();
		}
	}
	
	@Override
	public DERObject getDERObject() {
		ASN1EncodableVector aev = new ASN1EncodableVector();
		aev.add(new DERInteger(this.errNo));
		// A blank description, such as one made only of spaces, is omitted, although the stored
		// errDesc still keeps the original text.
		if (this.errDesc != null && !"".equals(this.errDesc.trim())) {
			aev.add(new DERTaggedObject(true, 0,
					new PKIFreeText(new DERUTF8String(this.errDesc))));
		}
		return new DERSequence(aev);
	}

	public BigInteger getErrNo() {
		return this.errNo;
	}

	public String getErrDesc() {
		return this.errDesc;
	}

	/**
	 * Fixed type code 3 for this error response.
	 */
	public int getRespondType() {
        return 3;
	}
}
