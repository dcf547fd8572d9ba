package cn.com.talvevo.ida.util.pki.asn1;

import java.math.BigInteger;

import org.bouncycastle.asn1.ASN1Integer;
import org.bouncycastle.asn1.ASN1Primitive;

/**
 * INTEGER.
 */
public class DERInteger extends DERObject {
	private final BigInteger value;

	/**
	 * Null gives null; a tagged object gives the integer it holds; an octet string is read as the
	 * two's-complement bytes of an implicitly tagged integer.
	 */
	public static DERInteger getInstance(Object obj) {
		if (obj == null || obj instanceof DERInteger) {
			return (DERInteger) obj;
		}
		if (obj instanceof ASN1OctetString) {
			return new DERInteger(((ASN1OctetString) obj).getOctets());
		}
		if (obj instanceof ASN1TaggedObject) {
			return getInstance(((ASN1TaggedObject) obj).getObject());
		}
		throw new IllegalArgumentException("illegal object in getInstance: " + obj.getClass().getName());
	}

	/**
	 * The explicit flag is not read.
	 */
	public static DERInteger getInstance(ASN1TaggedObject obj, boolean explicit) {
		return getInstance(obj.getObject());
	}

	public DERInteger(int value) {
		this.value = BigInteger.valueOf(value);
	}

	public DERInteger(BigInteger value) {
		this.value = value;
	}

	public DERInteger(byte[] bytes) {
		// The bytes are read as two's complement, so a first byte of 0x80 or more gives a negative
		// value. For example, {0xFF} is -1 and {0x00, 0xFF} is 255.
		this.value = new BigInteger(bytes);
	}

	public BigInteger getValue() {
		return value;
	}

	/**
	 * The contents read as an unsigned number.
	 */
	public BigInteger getPositiveValue() {
		// The two's-complement bytes are re-read as unsigned. For example, -1 (0xFF) gives 255. A
		// positive value comes back unchanged, because its leading sign byte is zero.
		return new BigInteger(1, value.toByteArray());
	}

	ASN1Primitive toBC() {
		return new ASN1Integer(value);
	}

	public String toString() {
		return value.toString();
	}
}
