package cn.com.talvevo.ida.util.pki.asn1.x509;


/**
 * The clearance attribute (2.5.4.55) of attribute certificates.
 */
public class ClearanceAttribute extends Attribute {
	public ClearanceAttribute() {
		// The type OID is fixed by construction; nothing else is set here.
		setTttrType("2.5.4.55");
	}
}
