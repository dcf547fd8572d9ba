/*
 * Wraps BouncyCastle's ASN1GeneralizedTime, which does the parsing, formatting and encoding; this
 * class only adapts it to the toolkit's DERObject type. getInstance also rebuilds a time from the
 * raw contents of an implicit tag.
 */
package cn.com.talvevo.ida.util.pki.asn1;

import java.nio.charset.StandardCharsets;
import java.text.ParseException;
import java.util.Date;

import org.bouncycastle.asn1.ASN1GeneralizedTime;
import org.bouncycastle.asn1.ASN1Primitive;

/**
 * GeneralizedTime, YYYYMMDDhhmmss[.f]Z.
 */
public class DERGeneralizedTime extends DERObject {
	private final ASN1GeneralizedTime time;

	public static DERGeneralizedTime getInstance(Object obj) {
		if (obj == null || obj instanceof DERGeneralizedTime) {
			return (DERGeneralizedTime) obj;
		}
		if (obj instanceof ASN1OctetString) {
			// The implicit contents are the time's text bytes, and ISO-8859-1 maps each byte to
			// one character before parsing.
			return new DERGeneralizedTime(new String(((ASN1OctetString) obj).getOctets(), StandardCharsets.ISO_8859_1));
		}
		if (obj instanceof ASN1TaggedObject) {
			return getInstance(((ASN1TaggedObject) obj).getObject());
		}
		throw new IllegalArgumentException("illegal object in getInstance: " + obj.getClass().getName());
	}

	public static DERGeneralizedTime getInstance(ASN1TaggedObject obj, boolean explicit) {
		return getInstance(obj.getObject());
	}

	/**
	 * Package-private, so toolkit code can wrap an existing BouncyCastle time without reparsing
	 * it.
	 */
	DERGeneralizedTime(ASN1GeneralizedTime time) {
		this.time = time;
	}

	public DERGeneralizedTime(String time) {
		this.time = new ASN1GeneralizedTime(time);
	}

	/**
	 * The time in GMT, to the second.
	 */
	public DERGeneralizedTime(Date time) {
		this.time = new ASN1GeneralizedTime(time);
	}

	/**
	 * The time with the zone as +hhmm.
	 */
	public String getTime() {
		return time.getTime();
	}

	/**
	 * The time as written.
	 */
	public String getTimeString() {
		return time.getTimeString();
	}

	public Date getDate() throws ParseException {
		return time.getDate();
	}

	ASN1Primitive toBC() {
		// Returns the wrapped object itself, since it is already a BouncyCastle primitive.
		return time;
	}

	public String toString() {
		return time.getTimeString();
	}
}
