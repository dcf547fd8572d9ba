package cn.com.talvevo.ida.util.pki.asn1;

import java.io.IOException;

import org.bouncycastle.asn1.ASN1Encoding;
import org.bouncycastle.asn1.ASN1Primitive;

/**
 * BIT STRING: the bytes and the number of unused bits in the last one.
 */
public class DERBitString extends DERObject {
	protected byte[] data;
	protected int padBits;

	/**
	 * The number of unused bits in the last byte when bitString's bits are written high bit first
	 * (as KeyUsage flags are).
	 */
	protected static int getPadBits(int bitString) {
		// val ends up as the highest non-zero byte of bitString, found by scanning from the top
		// byte down.
		int val = 0;
		for (int i = 3; i >= 0; i--) {
			if (i != 0) {
				if ((bitString >> (i * 8)) != 0) {
					val = (bitString >> (i * 8)) & 0xFF;
					break;
				}
			} else {
				if (bitString != 0) {
					val = bitString & 0xFF;
					break;
				}
			}
		}
		// Zero has no set bit, so the single byte is all padding.
		if (val == 0) {
			return 7;
		}
		// bits counts from the lowest set bit up to the top of the byte, so 8 - bits is that
		// byte's trailing zeros. For example, 0x80 gives 7 and 0xA0 gives 5.
		int bits = 1;
		while (((val <<= 1) & 0xFF) != 0) {
			bits++;
		}
		return 8 - bits;
	}

	/**
	 * The bytes of bitString up to its highest non-zero byte, low byte first.
	 */
	protected static byte[] getBytes(int bitString) {
		// Top bytes that are zero are dropped, but at least one byte is kept. For example, 0x0180
		// gives {0x80, 0x01} and 0 gives {0x00}.
		int bytes = 4;
		for (int i = 3; i >= 1; i--) {
			if ((bitString & (0xFF << (i * 8))) != 0) {
				break;
			}
			bytes--;
		}
		byte[] result = new byte[bytes];
		for (int i = 0; i < bytes; i++) {
			result[i] = (byte) ((bitString >> (i * 8)) & 0xFF);
		}
		return result;
	}

	public static DERBitString getInstance(Object obj) {
		if (obj == null || obj instanceof DERBitString) {
			return (DERBitString) obj;
		}
		if (obj instanceof ASN1OctetString) {
			// The first octet is the pad-bit count. An empty octet string fails with
			// NegativeArraySizeException.
			byte[] bytes = ((ASN1OctetString) obj).getOctets();
			byte[] data = new byte[bytes.length - 1];
			System.arraycopy(bytes, 1, data, 0, bytes.length - 1);
			return new DERBitString(data, bytes[0]);
		}
		if (obj instanceof ASN1TaggedObject) {
			return getInstance(((ASN1TaggedObject) obj).getObject());
		}
		throw new IllegalArgumentException("illegal object in getInstance: " + obj.getClass().getName());
	}

	public static DERBitString getInstance(ASN1TaggedObject obj, boolean explicit) {
		return getInstance(obj.getObject());
	}

	public DERBitString(byte[] data, int padBits) {
		this.data = data;
		this.padBits = padBits;
	}

	public DERBitString(byte[] data) {
		this(data, 0);
	}

	/**
	 * The bits are the DER encoding of obj.
	 */
	public DERBitString(DEREncodable obj) {
		try {
			this.data = obj.getDERObject().toBC().getEncoded(ASN1Encoding.DER);
			// A DER encoding is whole bytes, so no bits are unused.
			this.padBits = 0;
		} catch (IOException e) {
			throw new IllegalArgumentException("Error processing object : " + e.toString());
		}
	}

	public byte[] getBytes() {
		return data;
	}

	public int getPadBits() {
		return padBits;
	}

	/**
	 * The first four bytes as an int, the first byte lowest.
	 */
	public int intValue() {
		int value = 0;
		// This is the inverse of getBytes(int); for example, {0x80, 0x01} gives 0x0180. Bytes past
		// the fourth are ignored.
		for (int i = 0; i != data.length && i != 4; i++) {
			value |= (data[i] & 0xff) << (8 * i);
		}
		return value;
	}

	ASN1Primitive toBC() {
		return new org.bouncycastle.asn1.DERBitString(data, padBits);
	}
}
