package cn.com.talvevo.ida.util.pki.asn1.cfca.util;

import cn.com.talvevo.ida.util.pki.asn1.cfca.CFCATempPublicKeyInfo;
import cn.com.talvevo.ida.util.pki.asn1.pkcs.PKCSObjectIdentifiers;
import cn.com.talvevo.ida.util.pki.asn1.x509.SubjectPublicKeyInfo;

/**
 * Helpers for the CFCA request format.
 */
public class CFCAUtil {

	/**
	 * The temporary public key of a CFCA request from a subject public key: key number 1, the SM2
	 * type for an EC key (the point without its 04 prefix) and the RSA type for an RSA key (the
	 * RSAPublicKey bits).
	 */
	public static CFCATempPublicKeyInfo paserSubjectPublicKeyInfo2CFCATempPublicKeyInfo(SubjectPublicKeyInfo spki) {
		byte[] bits = spki.getPublicKeyData().getBytes();
		// Only rsaEncryption is treated as RSA, and its key bits pass through unchanged.
		if (spki.getAlgorithmId().getObjectId().equals(PKCSObjectIdentifiers.rsaEncryption)) {
			return new CFCATempPublicKeyInfo(spki.getAlgorithmId().getObjectId(), 1,
					CFCATempPublicKeyInfo.KEY_TYPE_RSA, bits);
		}
		// Any other algorithm is treated as SM2.
		byte[] point = bits;
		// Only a leading 04 byte, which marks an uncompressed point, is dropped. For example, 65
		// bytes 04||X||Y give the 64 bytes X||Y. Empty or compressed input passes unchanged.
		if (bits.length > 0 && bits[0] == 0x04) {
			point = new byte[bits.length - 1];
			System.arraycopy(bits, 1, point, 0, point.length);
		}
		return new CFCATempPublicKeyInfo(spki.getAlgorithmId().getObjectId(), 1,
				CFCATempPublicKeyInfo.KEY_TYPE_SM2, point);
	}
}
