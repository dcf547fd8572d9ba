package cn.com.talvevo.ida.util.pki.asn1;

import java.nio.charset.StandardCharsets;
import java.text.ParseException;
import java.util.Date;

import org.bouncycastle.asn1.ASN1Primitive;
import org.bouncycastle.asn1.ASN1UTCTime;

/**
 * UTCTime, YYMMDDhhmmssZ; years 50 to 99 are 19xx, 00 to 49 are 20xx.
 */
public class DERUTCTime extends DERObject {
	private final ASN1UTCTime time;

	public static DERUTCTime getInstance(Object obj) {
		if (obj == null || obj instanceof DERUTCTime) {
			return (DERUTCTime) obj;
		}
		if (obj instanceof ASN1OctetString) {
			// The contents are read as the time text. For example, bytes of "250101120000Z" give
			// that UTCTime.
			return new DERUTCTime(new String(((ASN1OctetString) obj).getOctets(), StandardCharsets.ISO_8859_1));
		}
		if (obj instanceof ASN1TaggedObject) {
			return getInstance(((ASN1TaggedObject) obj).getObject());
		}
		throw new IllegalArgumentException("illegal object in getInstance: " + obj.getClass().getName());
	}

	public static DERUTCTime getInstance(ASN1TaggedObject obj, boolean explicit) {
		return getInstance(obj.getObject());
	}

	/**
	 * This is package-private and used by fromBC to keep a parsed BouncyCastle time as it is.
	 */
	DERUTCTime(ASN1UTCTime time) {
		this.time = time;
	}

	public DERUTCTime(String time) {
		this.time = new ASN1UTCTime(time);
	}

	/**
	 * The time in GMT, to the second.
	 */
	public DERUTCTime(Date time) {
		// Milliseconds are dropped, since UTCTime holds whole seconds.
		this.time = new ASN1UTCTime(time);
	}

	/**
	 * The time as written, with the zone as +hhmm (YYMMDDhhmmssGMT+hh:mm).
	 */
	public String getTime() {
		return time.getTime();
	}

	/**
	 * The time with a four-digit year, as a GeneralizedTime would have it.
	 */
	public String getAdjustedTime() {
		// The two-digit year is widened to four digits. For example, 491231235959Z gives year 2049
		// and 500101000000Z gives 1950.
		return time.getAdjustedTime();
	}

	public Date getAdjustedDate() throws ParseException {
		// This throws ParseException when the stored text cannot be read as a date.
		return time.getAdjustedDate();
	}

	ASN1Primitive toBC() {
		// The held BouncyCastle object is returned itself, not a copy.
		return time;
	}

	public String toString() {
		return time.getTime();
	}
}
