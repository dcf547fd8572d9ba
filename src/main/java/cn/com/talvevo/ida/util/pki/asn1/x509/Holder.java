package cn.com.talvevo.ida.util.pki.asn1.x509;

import cn.com.talvevo.ida.util.pki.asn1.ASN1Encodable;
import cn.com.talvevo.ida.util.pki.asn1.ASN1EncodableVector;
import cn.com.talvevo.ida.util.pki.asn1.ASN1Sequence;
import cn.com.talvevo.ida.util.pki.asn1.ASN1TaggedObject;
import cn.com.talvevo.ida.util.pki.asn1.DERObject;
import cn.com.talvevo.ida.util.pki.asn1.DERSequence;
import cn.com.talvevo.ida.util.pki.asn1.DERTaggedObject;

/**
 * Holder ::= SEQUENCE { baseCertificateID [0] OPTIONAL, entityName [1] GeneralNames OPTIONAL,
 * objectDigestInfo [2] OPTIONAL } (RFC 5755); the toolkit names the holder by its DN.
 */
public class Holder extends ASN1Encodable {
	private ASN1Sequence seq;
	private GeneralNames entityName;

	/**
	 * A holder whose entity name is the directory name dn.
	 */
	public static Holder getInstance(String dn) {
		// The DN becomes a one-entry GeneralNames holding a directoryName (tag 4).
		GeneralNames names = new GeneralNames(new DERSequence(new GeneralName(new X509Name(dn))));
		ASN1EncodableVector v = new ASN1EncodableVector();
		// entityName is tagged implicitly. baseCertificateID and objectDigestInfo are never set
		// here.
		v.add(new DERTaggedObject(false, 1, names));
		return new Holder(new DERSequence(v));
	}

	public Holder(ASN1Sequence seq) {
		this.seq = seq;
		for (int i = 0; i < seq.size(); i++) {
			ASN1TaggedObject tObj = ASN1TaggedObject.getInstance(seq.getObjectAt(i));
			// Only entityName is kept. [0] and [2] are skipped here but still encoded, since seq
			// is returned as it is.
			if (tObj.getTagNo() == 1) {
				entityName = GeneralNames.getInstance(tObj, false);
			}
		}
	}

	/**
	 * The entity name's directory name, or the entity names as GeneralNames prints them.
	 */
	public String toString() {
		if (entityName == null) {
			// With no entity name the result is an empty string, not null.
			return "";
		}
		GeneralName[] names = entityName.getNames();
		if (names.length == 1 && names[0].getTagNo() == 4) {
			return names[0].getName().toString();
		}
		return entityName.toString();
	}

	public DERObject toASN1Object() {
		return seq;
	}
}
