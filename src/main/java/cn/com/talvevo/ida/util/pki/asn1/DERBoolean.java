/*
 * Wraps an ASN.1 BOOLEAN and keeps shared TRUE and FALSE instances. getInstance accepts the object
 * itself, the raw contents of an implicit tag, or a tagged wrapper, which it unwraps.
 */
package cn.com.talvevo.ida.util.pki.asn1;

import org.bouncycastle.asn1.ASN1Boolean;
import org.bouncycastle.asn1.ASN1Primitive;

/**
 * BOOLEAN.
 */
public class DERBoolean extends DERObject {
	public static final DERBoolean FALSE = new DERBoolean(false);
	public static final DERBoolean TRUE = new DERBoolean(true);

	private final boolean value;

	public static DERBoolean getInstance(Object obj) {
		if (obj == null || obj instanceof DERBoolean) {
			return (DERBoolean) obj;
		}
		if (obj instanceof ASN1OctetString) {
			return new DERBoolean(((ASN1OctetString) obj).getOctets());
		}
		if (obj instanceof ASN1TaggedObject) {
			return getInstance(((ASN1TaggedObject) obj).getObject());
		}
		throw new IllegalArgumentException("illegal object in getInstance: " + obj.getClass().getName());
	}

	/**
	 * Returns one of the shared constants instead of allocating a new object.
	 */
	public static DERBoolean getInstance(boolean value) {
		return value ? TRUE : FALSE;
	}

	public static DERBoolean getInstance(ASN1TaggedObject obj, boolean explicit) {
		return getInstance(obj.getObject());
	}

	public DERBoolean(byte[] value) {
		// Any non-zero first byte reads as true, so both 0x01 and 0xFF give true; an empty array
		// throws ArrayIndexOutOfBoundsException.
		this.value = value[0] != 0;
	}

	public DERBoolean(boolean value) {
		this.value = value;
	}

	public boolean isTrue() {
		return value;
	}

	ASN1Primitive toBC() {
		return ASN1Boolean.getInstance(value);
	}

	public String toString() {
		return value ? "TRUE" : "FALSE";
	}
}
