package cn.com.talvevo.ida.util.pki.asn1.x509;


/**
 * The group attribute (id-aca-group, 1.3.6.1.5.5.7.10.4) of attribute certificates.
 */
public class GroupAttribute extends Attribute {
	public GroupAttribute() {
		// The type OID is fixed by construction; nothing else is set here.
		setTttrType("1.3.6.1.5.5.7.10.4");
	}
}
