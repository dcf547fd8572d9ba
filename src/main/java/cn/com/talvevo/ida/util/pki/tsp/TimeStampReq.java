/*
 * Models the RFC 3161 TimeStampReq. The field constructor builds one, the sequence constructor
 * parses one, and toASN1Object encodes it. Optional members are null when absent.
 */
package cn.com.talvevo.ida.util.pki.tsp;

import cn.com.talvevo.ida.util.pki.asn1.ASN1Encodable;
import cn.com.talvevo.ida.util.pki.asn1.ASN1EncodableVector;
import cn.com.talvevo.ida.util.pki.asn1.ASN1Sequence;
import cn.com.talvevo.ida.util.pki.asn1.ASN1TaggedObject;
import cn.com.talvevo.ida.util.pki.asn1.DERBoolean;
import cn.com.talvevo.ida.util.pki.asn1.DEREncodable;
import cn.com.talvevo.ida.util.pki.asn1.DERInteger;
import cn.com.talvevo.ida.util.pki.asn1.DERObject;
import cn.com.talvevo.ida.util.pki.asn1.DERObjectIdentifier;
import cn.com.talvevo.ida.util.pki.asn1.DERSequence;
import cn.com.talvevo.ida.util.pki.asn1.DERTaggedObject;
import cn.com.talvevo.ida.util.pki.asn1.x509.X509Extensions;

/**
 * TimeStampReq ::= SEQUENCE { version INTEGER (1), messageImprint, reqPolicy OPTIONAL, nonce
 * INTEGER OPTIONAL, certReq BOOLEAN DEFAULT FALSE, extensions [0] IMPLICIT OPTIONAL } (RFC 3161)
 */
public class TimeStampReq extends ASN1Encodable {
	/**
	 * Initialised to 1 for requests built from fields; parsing overwrites it with the encoded
	 * value.
	 */
	DERInteger version = new DERInteger(1);
	MessageImprint messageImprint;
	DERObjectIdentifier reqPolicy;
	DERInteger nonce;
	DERBoolean certReq;
	X509Extensions extensions;

	public TimeStampReq(MessageImprint messageImprint, DERObjectIdentifier reqPolicy, DERInteger nonce,
			DERBoolean certReq, X509Extensions extensions) {
		this.messageImprint = messageImprint;
		this.reqPolicy = reqPolicy;
		this.nonce = nonce;
		this.certReq = certReq;
		this.extensions = extensions;
	}

	/**
	 * Version and messageImprint are read by position, at 0 and 1; the rest are told apart by
	 * type. Any tagged object, whatever its tag number, is taken as implicitly tagged extensions.
	 * An input that encodes certReq as an explicit false keeps that false value instead of null.
	 */
	public TimeStampReq(ASN1Sequence seq) {
		version = DERInteger.getInstance(seq.getObjectAt(0));
		messageImprint = MessageImprint.getInstance(seq.getObjectAt(1));
		for (int i = 2; i < seq.size(); i++) {
			DEREncodable o = seq.getObjectAt(i);
			if (o instanceof DERObjectIdentifier) {
				reqPolicy = (DERObjectIdentifier) o;
			} else if (o instanceof DERInteger) {
				nonce = (DERInteger) o;
			} else if (o instanceof DERBoolean) {
				certReq = (DERBoolean) o;
			} else if (o instanceof ASN1TaggedObject) {
				extensions = X509Extensions.getInstance((ASN1TaggedObject) o, false);
			}
		}
	}

	public MessageImprint getMessageImprint() {
		return messageImprint;
	}

	public DERObjectIdentifier getReqPolicy() {
		return reqPolicy;
	}

	public DERInteger getNonce() {
		return nonce;
	}

	/**
	 * null when the request leaves certReq at its default.
	 */
	public DERBoolean getCertReq() {
		return certReq;
	}

	public X509Extensions getExtensions() {
		return extensions;
	}

	/**
	 * certReq is emitted only when true, as DEFAULT FALSE requires in DER, so a request built with
	 * false or with null encodes identically. Extensions go under implicit tag [0].
	 */
	public DERObject toASN1Object() {
		ASN1EncodableVector v = new ASN1EncodableVector();
		v.add(version);
		v.add(messageImprint);
		if (reqPolicy != null) {
			v.add(reqPolicy);
		}
		if (nonce != null) {
			v.add(nonce);
		}
		if (certReq != null && certReq.isTrue()) {
			v.add(certReq);
		}
		if (extensions != null) {
			v.add(new DERTaggedObject(false, 0, extensions));
		}
		return new DERSequence(v);
	}
}
