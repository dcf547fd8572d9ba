/*
 * Holds a content type and an optional content. Parsing takes the content from inside the second
 * element's tag, and encoding puts it back under tag [0], leaving it out when it is null.
 */
package cn.com.talvevo.ida.util.pki.asn1.cms;

import cn.com.talvevo.ida.util.pki.asn1.ASN1Encodable;
import cn.com.talvevo.ida.util.pki.asn1.ASN1EncodableVector;
import cn.com.talvevo.ida.util.pki.asn1.ASN1Sequence;
import cn.com.talvevo.ida.util.pki.asn1.ASN1TaggedObject;
import cn.com.talvevo.ida.util.pki.asn1.DEREncodable;
import cn.com.talvevo.ida.util.pki.asn1.DERObject;
import cn.com.talvevo.ida.util.pki.asn1.DERObjectIdentifier;
import cn.com.talvevo.ida.util.pki.asn1.DERSequence;
import cn.com.talvevo.ida.util.pki.asn1.DERTaggedObject;

/**
 * ContentInfo ::= SEQUENCE { contentType OBJECT IDENTIFIER, content [0] EXPLICIT ANY OPTIONAL }
 */
public class ContentInfo extends ASN1Encodable {
	private DERObjectIdentifier contentType;
	private DEREncodable content;

	public static ContentInfo getInstance(Object obj) {
		if (obj == null || obj instanceof ContentInfo) {
			return (ContentInfo) obj;
		}
		if (obj instanceof ASN1Sequence) {
			return new ContentInfo((ASN1Sequence) obj);
		}
		throw new IllegalArgumentException("unknown object in factory: " + obj.getClass().getName());
	}

	public ContentInfo(ASN1Sequence seq) {
		contentType = (DERObjectIdentifier) seq.getObjectAt(0);
		if (seq.size() > 1) {
			// The second element must be a tagged object. Its tag number is not checked, and only
			// the inner object is kept.
			content = ((ASN1TaggedObject) seq.getObjectAt(1)).getObject();
		}
	}

	public ContentInfo(DERObjectIdentifier contentType, DEREncodable content) {
		this.contentType = contentType;
		this.content = content;
	}

	public DERObjectIdentifier getContentType() {
		return contentType;
	}

	public DEREncodable getContent() {
		return content;
	}

	public DERObject toASN1Object() {
		ASN1EncodableVector v = new ASN1EncodableVector();
		v.add(contentType);
		if (content != null) {
			// The two-argument DERTaggedObject is explicit, so the content is wrapped whole. For
			// example, an octet-string content encodes as SEQUENCE { OID, [0] { OCTET STRING } }.
			v.add(new DERTaggedObject(0, content));
		}
		return new DERSequence(v);
	}
}
