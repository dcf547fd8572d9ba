/*
 * Collects attribute certificate fields through setters, in any order, and assembles them into an
 * AttributeCertificateInfo on demand. Attributes accumulate in the order they are added and become
 * one SEQUENCE. The two dates are combined into a validity period at generation time.
 * issuerUniqueID and extensions are optional and are passed on as given, possibly null.
 */
package cn.com.talvevo.ida.util.pki.asn1.x509;

import cn.com.talvevo.ida.util.pki.asn1.ASN1EncodableVector;
import cn.com.talvevo.ida.util.pki.asn1.DERBitString;
import cn.com.talvevo.ida.util.pki.asn1.DERGeneralizedTime;
import cn.com.talvevo.ida.util.pki.asn1.DERInteger;
import cn.com.talvevo.ida.util.pki.asn1.DERSequence;

/**
 * Builds an AttributeCertificateInfo; holder, issuer, signature, serial number and both dates
 * must be set.
 */
public class V2AttributeCertificateInfoGenerator {
	private DERInteger serialNumber;
	private Holder holder;
	private AttCertIssuer issuer;
	private AlgorithmIdentifier signature;
	private DERGeneralizedTime startDate, endDate;
	/**
	 * Starts empty and only grows; nothing removes an attribute, so every attribute added before a
	 * generate call is included.
	 */
	private ASN1EncodableVector attributes = new ASN1EncodableVector();
	private DERBitString issuerUniqueID;
	private X509Extensions extensions;

	public void setHolder(Holder holder) {
		this.holder = holder;
	}

	public void addAttribute(Attribute attribute) {
		attributes.add(attribute);
	}

	public void setSerialNumber(DERInteger serialNumber) {
		this.serialNumber = serialNumber;
	}

	public void setSignature(AlgorithmIdentifier signature) {
		this.signature = signature;
	}

	public void setIssuer(AttCertIssuer issuer) {
		this.issuer = issuer;
	}

	public void setStartDate(DERGeneralizedTime startDate) {
		this.startDate = startDate;
	}

	public void setEndDate(DERGeneralizedTime endDate) {
		this.endDate = endDate;
	}

	public void setIssuerUniqueID(DERBitString issuerUniqueID) {
		this.issuerUniqueID = issuerUniqueID;
	}

	public void setExtensions(X509Extensions extensions) {
		this.extensions = extensions;
	}

	/**
	 * A missing required field throws IllegalStateException.
	 */
	public AttributeCertificateInfo generateAttributeCertificateInfo() {
		// The attribute list is not checked, so zero attributes still produce an info with an
		// empty SEQUENCE.
		if ((serialNumber == null) || (signature == null) || (issuer == null) || (startDate == null)
				|| (endDate == null) || (holder == null)) {
			throw new IllegalStateException("not all mandatory fields set in V2 AttributeCertificateInfo generator");
		}
		return new AttributeCertificateInfo(serialNumber, holder, issuer, signature,
				new AttCertValidityPeriod(startDate, endDate), new DERSequence(attributes), issuerUniqueID,
				extensions);
	}
}
