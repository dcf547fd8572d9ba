/*
 * Builds a user notice from an optional notice reference and optional text, fixing the text's
 * string type when the object is constructed. toASN1Object writes only the parts that are
 * non-null, so with both null it yields an empty SEQUENCE.
 */
package cn.com.talvevo.ida.util.pki.asn1.x509;

import cn.com.talvevo.ida.util.pki.asn1.ASN1Encodable;
import cn.com.talvevo.ida.util.pki.asn1.ASN1EncodableVector;
import cn.com.talvevo.ida.util.pki.asn1.DERBMPString;
import cn.com.talvevo.ida.util.pki.asn1.DERIA5String;
import cn.com.talvevo.ida.util.pki.asn1.DERObject;
import cn.com.talvevo.ida.util.pki.asn1.DERSequence;
import cn.com.talvevo.ida.util.pki.asn1.DERUTF8String;
import cn.com.talvevo.ida.util.pki.asn1.DERVisibleString;

/**
 * UserNotice ::= SEQUENCE { noticeRef NoticeReference OPTIONAL, explicitText DisplayText
 * OPTIONAL }; the display text type is chosen by the int form (0 IA5String, 1 VisibleString,
 * 2 BMPString, other UTF8String).
 */
public class UserNotice extends ASN1Encodable {
	private final NoticeReference noticeRef;
	private final DERObject explicitText;

	public UserNotice(NoticeReference noticeRef, String explicitText) {
		// Type 4 matches none of 0, 1 or 2, so this constructor always encodes the text as a
		// UTF8String.
		this(4, noticeRef, explicitText);
	}

	public UserNotice(int displayTextType, NoticeReference noticeRef, String explicitText) {
		this.noticeRef = noticeRef;
		// A null text stays null whatever the type, and it is left out of the encoding.
		if (explicitText == null) {
			this.explicitText = null;
		} else if (displayTextType == 0) {
			this.explicitText = new DERIA5String(explicitText);
		} else if (displayTextType == 1) {
			this.explicitText = new DERVisibleString(explicitText);
		} else if (displayTextType == 2) {
			this.explicitText = new DERBMPString(explicitText);
		} else {
			this.explicitText = new DERUTF8String(explicitText);
		}
	}

	public DERObject toASN1Object() {
		ASN1EncodableVector v = new ASN1EncodableVector();
		if (noticeRef != null) {
			v.add(noticeRef);
		}
		if (explicitText != null) {
			v.add(explicitText);
		}
		return new DERSequence(v);
	}
}
