/*
 * Holds the answer to a certificate export: a 32-bit result code and, on success, the certificate.
 * Parsing accepts either a bare INTEGER carrying only the code, or a SEQUENCE of the code followed
 * by a certificate structure. getTag writes the SEQUENCE form and includes the certificate only
 * when the code is 0. The tag number comes from getRespondType(), so the wire tag and the reported
 * type stay in step.
 */
package cn.com.talvevo.ida.util.pki.svs.v1.respond.impl;

import cn.com.talvevo.ida.util.pki.asn1.ASN1Sequence;
import cn.com.talvevo.ida.util.pki.asn1.DEREncodableVector;
import cn.com.talvevo.ida.util.pki.asn1.DERInteger;
import cn.com.talvevo.ida.util.pki.asn1.DERObject;
import cn.com.talvevo.ida.util.pki.asn1.DERSequence;
import cn.com.talvevo.ida.util.pki.asn1.DERTaggedObject;
import cn.com.talvevo.ida.util.pki.asn1.x509.X509CertificateStructure;
import cn.com.talvevo.ida.util.pki.cert.X509Cert;
import cn.com.talvevo.ida.util.pki.svs.v1.SVSException;
import cn.com.talvevo.ida.util.pki.svs.v1.SVSType;
import cn.com.talvevo.ida.util.pki.svs.v1.respond.IRespond;

/**
 * 导出证书响应信息 Respond
 */
public class ExportCertRespond implements IRespond {


	private int respValue;/* -32位应答值 */
	private X509Cert cert; /* DER格式编码的证书 */

	public ExportCertRespond(int respValue, X509Cert cert) {
		super();
		this.respValue = respValue;
		this.cert = cert;
	}

	/**
	 * A bare INTEGER leaves cert null, and so does a one-element sequence, so callers should test
	 * getCert() against null before use.
	 */
	public ExportCertRespond(DERTaggedObject tag) throws SVSException {
		DERObject derObject = tag.getObject();
		if(derObject instanceof DERInteger){
			this.respValue = ((DERInteger) derObject).getValue().intValue();
		}else if(derObject instanceof DERSequence){
			DERSequence seq = (DERSequence)derObject;
			// Elements after the second are ignored; an empty sequence is a package error and a
			// one-element sequence holds only the code.
			if(seq.size() < 1){
				throw new SVSException("02000002",
						SVSException.RESPOND_PACKAGE_ERR_DESC);
			}
			this.respValue = ((DERInteger)seq.getObjectAt(0)).getValue().intValue();
			//cert
			if(seq.size() > 1)
			try {
				X509CertificateStructure structure = new X509CertificateStructure((ASN1Sequence)seq.getObjectAt(1));
				cert = new X509Cert(structure);
			} catch (Throwable e) {
				throw new SVSException("02000003",
						SVSException.RESPOND_CERT_ERR_DESC);
			}
		}else{
			throw new SVSException("02000002",
					SVSException.RESPOND_PACKAGE_ERR_DESC);
		}
	}

	public DERTaggedObject getTag() {
		DEREncodableVector vector = new DEREncodableVector();
		vector.add(new DERInteger(this.respValue));
		// Example: code 0 yields SEQUENCE { INTEGER 0, certificate }, while code 7 yields SEQUENCE
		// { INTEGER 7 } and the stored cert is not written.
		if(this.respValue==0){
			vector.add(this.cert.getCertStructure());
		}
		DERSequence seq = new DERSequence(vector);
		int reqType = getRespondType().getValue().intValue();
		DERTaggedObject reqTypeTag = new DERTaggedObject(false, reqType, seq);
		return reqTypeTag;
	}
	public DERInteger getRespondType() {
		return SVSType.ExportCertType;
	}

	public X509Cert getCert() {
		return this.cert;
	}
	public int getRespValue() {
		return this.respValue;
	}
	public String toString() {
		// Without a certificate only the type and code are printed; otherwise the serial number
		// and subject are added.
		if (this.cert == null) {
			return "[respType="
					+ this.getRespondType().getValue().intValue()
					+ ",respValue=" + this.respValue + "]";
		}
		return "[respType=" + this.getRespondType().getValue().intValue()
				+ ",respValue=" + this.respValue + ",SN="
				+ this.cert.getStringSerialNumber() + ",DN="
				+ this.cert.getSubject() + "]";
	}
}
