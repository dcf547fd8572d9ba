package cn.com.talvevo.ida.util.pki.asn1.cms;

import cn.com.talvevo.ida.util.pki.asn1.ASN1Encodable;
import cn.com.talvevo.ida.util.pki.asn1.DERGeneralizedTime;
import cn.com.talvevo.ida.util.pki.asn1.DERObject;
import cn.com.talvevo.ida.util.pki.asn1.DERUTCTime;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * Time ::= CHOICE { utcTime UTCTime, generalTime GeneralizedTime }. A date from 1950 to 2049 is
 * written as UTCTime, any other as GeneralizedTime.
 */
public class Time extends ASN1Encodable {
	private DERObject time;

	public static Time getInstance(Object obj) {
		if (obj == null || obj instanceof Time) {
			return (Time) obj;
		}
		if (obj instanceof DERUTCTime || obj instanceof DERGeneralizedTime) {
			return new Time((DERObject) obj);
		}
		throw new IllegalArgumentException("unknown object in factory: " + obj.getClass().getName());
	}

	/**
	 * time must be a UTCTime or a GeneralizedTime.
	 */
	public Time(DERObject time) {
		if (!(time instanceof DERUTCTime) && !(time instanceof DERGeneralizedTime)) {
			throw new IllegalArgumentException("unknown object passed to Time");
		}
		this.time = time;
	}

	public Time(Date date) {
		// Bouncy Castle's Time chooses between UTCTime and GeneralizedTime by year, and that
		// choice is reused here.
		org.bouncycastle.asn1.x509.Time t = new org.bouncycastle.asn1.x509.Time(date);
		if (t.toASN1Primitive() instanceof org.bouncycastle.asn1.ASN1UTCTime) {
			this.time = new DERUTCTime(date);
		} else {
			this.time = new DERGeneralizedTime(date);
		}
	}

	/**
	 * The time with a four-digit year, YYYYMMDDhhmmss plus zone.
	 */
	public String getTime() {
		if (time instanceof DERUTCTime) {
			// The adjusted time expands the two-digit UTCTime year to four digits, so both choices
			// return the same layout.
			return ((DERUTCTime) time).getAdjustedTime();
		}
		return ((DERGeneralizedTime) time).getTime();
	}

	/**
	 * A time that cannot be read throws IllegalStateException.
	 */
	public Date getDate() {
		try {
			if (time instanceof DERUTCTime) {
				return ((DERUTCTime) time).getAdjustedDate();
			}
			return ((DERGeneralizedTime) time).getDate();
		} catch (ParseException e) {
			// ParseException is checked, so it is rethrown unchecked to keep it out of this
			// method's signature.
			throw new IllegalStateException("invalid date string: " + e.getMessage());
		}
	}

	/**
	 * The time read with the caller's format; null when it does not match.
	 */
	public Date getDate(SimpleDateFormat format) {
		try {
			// The format must match the four-digit-year string from getTime, for example the
			// pattern "yyyyMMddHHmmssz". A mismatch yields null, not an exception.
			return format.parse(getTime());
		} catch (ParseException e) {
			return null;
		}
	}

	public DERObject toASN1Object() {
		return time;
	}
}
