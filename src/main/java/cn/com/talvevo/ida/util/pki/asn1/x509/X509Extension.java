package cn.com.talvevo.ida.util.pki.asn1.x509;

import cn.com.talvevo.ida.util.pki.asn1.ASN1OctetString;
import cn.com.talvevo.ida.util.pki.asn1.DERBoolean;

/**
 * One extension's criticality and value (the DER encoding of the extension's own structure).
 */
public class X509Extension {
	boolean critical;
	ASN1OctetString value;

	public X509Extension(DERBoolean critical, ASN1OctetString value) {
		// A null DERBoolean throws NullPointerException here; only its truth value is kept.
		this.critical = critical.isTrue();
		this.value = value;
	}

	public X509Extension(boolean critical, ASN1OctetString value) {
		this.critical = critical;
		this.value = value;
	}

	public boolean isCritical() {
		return critical;
	}

	public ASN1OctetString getValue() {
		return value;
	}
}
