/*
 * Collects shared object identifier constants that the ASN.1 classes compare against, such as
 * SignedData checking its content type against data. Each constant is created once when the
 * interface is initialized and is implicitly public, static and final. Families that share a
 * prefix build their identifiers by appending arcs to a prefix string, while the rest spell out
 * the whole dotted string.
 */
package cn.com.talvevo.ida.util.pki.asn1.pkcs;

import cn.com.talvevo.ida.util.pki.asn1.DERObjectIdentifier;

/**
 * Object identifiers of PKCS#1, #5, #7, #9, the digests, and the Chinese SM algorithms and
 * GM/T 0010 message types.
 */
public interface PKCSObjectIdentifiers {
	// PKCS#1
	static final String pkcs_1 = "1.2.840.113549.1.1";
	/**
	 * Each identifier is the prefix plus a suffix: pkcs_1 + ".1" gives "1.2.840.113549.1.1.1".
	 */
	static final DERObjectIdentifier rsaEncryption = new DERObjectIdentifier(pkcs_1 + ".1");
	static final DERObjectIdentifier md2WithRSAEncryption = new DERObjectIdentifier(pkcs_1 + ".2");
	static final DERObjectIdentifier md5WithRSAEncryption = new DERObjectIdentifier(pkcs_1 + ".4");
	static final DERObjectIdentifier sha1WithRSAEncryption = new DERObjectIdentifier(pkcs_1 + ".5");
	/**
	 * The suffixes do not follow name order: sha256WithRSAEncryption ends in .11 and
	 * sha224WithRSAEncryption in .14. Use the constants rather than infer suffixes.
	 */
	static final DERObjectIdentifier sha256WithRSAEncryption = new DERObjectIdentifier(pkcs_1 + ".11");
	static final DERObjectIdentifier sha384WithRSAEncryption = new DERObjectIdentifier(pkcs_1 + ".12");
	static final DERObjectIdentifier sha512WithRSAEncryption = new DERObjectIdentifier(pkcs_1 + ".13");
	static final DERObjectIdentifier sha224WithRSAEncryption = new DERObjectIdentifier(pkcs_1 + ".14");
	/** The OIW form of SHA-1 with RSA. */
	static final DERObjectIdentifier sha1WithRSAEncryption_v1 = new DERObjectIdentifier("1.3.14.3.2.29");
	/**
	 * These two lie outside the pkcs_1 prefix and are written out in full.
	 */
	static final DERObjectIdentifier sha1WithECEncryption = new DERObjectIdentifier("1.2.840.10045.4.1");
	static final DERObjectIdentifier sha1WithDSA = new DERObjectIdentifier("1.2.840.10040.4.3");

	// digests
	static final DERObjectIdentifier md2 = new DERObjectIdentifier("1.2.840.113549.2.2");
	/**
	 * Digest identifiers come from separate arcs, so each is a full string; the four SHA-2 ones
	 * share the 2.16.840.1.101.3.4.2 prefix with suffixes 1 to 4.
	 */
	static final DERObjectIdentifier md5 = new DERObjectIdentifier("1.2.840.113549.2.5");
	static final DERObjectIdentifier sha1 = new DERObjectIdentifier("1.3.14.3.2.26");
	static final DERObjectIdentifier sha256 = new DERObjectIdentifier("2.16.840.1.101.3.4.2.1");
	static final DERObjectIdentifier sha384 = new DERObjectIdentifier("2.16.840.1.101.3.4.2.2");
	static final DERObjectIdentifier sha512 = new DERObjectIdentifier("2.16.840.1.101.3.4.2.3");
	static final DERObjectIdentifier sha224 = new DERObjectIdentifier("2.16.840.1.101.3.4.2.4");

	// symmetric ciphers
	static final DERObjectIdentifier desEncryption = new DERObjectIdentifier("1.3.14.3.2.6");
	static final DERObjectIdentifier desCBCEncryption = new DERObjectIdentifier("1.3.14.3.2.7");
	static final DERObjectIdentifier des3Encryption = new DERObjectIdentifier("1.3.14.3.2.17");
	static final DERObjectIdentifier des3CBCEncryption = new DERObjectIdentifier("1.2.840.113549.3.7");
	static final DERObjectIdentifier rc2Encryption = new DERObjectIdentifier("1.2.840.113549.3.2");
	static final DERObjectIdentifier rc2CBCEncryption = new DERObjectIdentifier("1.2.840.113549.3.2");
	static final DERObjectIdentifier id_aes128_ECB = new DERObjectIdentifier("2.16.840.1.101.3.4.1.1");
	static final DERObjectIdentifier id_aes128_CBC = new DERObjectIdentifier("2.16.840.1.101.3.4.1.2");
	static final DERObjectIdentifier pbeWithSHAAnd3DESCBC = new DERObjectIdentifier("1.2.840.113549.1.12.1.3");

	// PKCS#7
	static final String pkcs_7 = "1.2.840.113549.1.7";
	/**
	 * SignedData reads this constant when it picks its version, so changing it changes the version
	 * written for new signed data.
	 */
	static final DERObjectIdentifier data = new DERObjectIdentifier(pkcs_7 + ".1");
	static final DERObjectIdentifier signedData = new DERObjectIdentifier(pkcs_7 + ".2");
	static final DERObjectIdentifier envelopedData = new DERObjectIdentifier(pkcs_7 + ".3");
	static final DERObjectIdentifier signedAndEnvelopedData = new DERObjectIdentifier(pkcs_7 + ".4");
	static final DERObjectIdentifier digestedData = new DERObjectIdentifier(pkcs_7 + ".5");
	static final DERObjectIdentifier encryptedData = new DERObjectIdentifier(pkcs_7 + ".6");

	// PKCS#9
	static final String pkcs_9 = "1.2.840.113549.1.9";
	/**
	 * Attribute types, each pkcs_9 plus one arc; for example pkcs_9 + ".5" gives
	 * "1.2.840.113549.1.9.5".
	 */
	static final DERObjectIdentifier pkcs9_at_contentType = new DERObjectIdentifier(pkcs_9 + ".3");
	static final DERObjectIdentifier pkcs9_at_messageDigest = new DERObjectIdentifier(pkcs_9 + ".4");
	static final DERObjectIdentifier pkcs9_at_signingTime = new DERObjectIdentifier(pkcs_9 + ".5");
	static final DERObjectIdentifier pkcs9_at_counterSignature = new DERObjectIdentifier(pkcs_9 + ".6");
	static final DERObjectIdentifier pkcs_9_at_challengePassword = new DERObjectIdentifier(pkcs_9 + ".7");
	static final DERObjectIdentifier pkcs_9_at_extensionRequest = new DERObjectIdentifier(pkcs_9 + ".14");
	/**
	 * Nested deeper under the same prefix: pkcs_9 + ".16.1.4" appends three arcs, giving
	 * "1.2.840.113549.1.9.16.1.4".
	 */
	static final DERObjectIdentifier id_ct_TSTInfo = new DERObjectIdentifier(pkcs_9 + ".16.1.4");
	/** id-aa-timeStampToken, the unsigned attribute holding a time-stamp token. */
	static final DERObjectIdentifier id_aa_tstInfo = new DERObjectIdentifier(pkcs_9 + ".16.2.14");

	/** Microsoft certificate trust list content. */
	static final DERObjectIdentifier CTLContentData = new DERObjectIdentifier("1.3.6.1.4.1.311.10.1");

	// SM algorithms (GM/T 0006)
	static final DERObjectIdentifier gm_SM1 = new DERObjectIdentifier("1.2.156.10197.1.102");
	/**
	 * An alias: scb2Encryption and gm_SM1 refer to the same object, so either name matches it even
	 * by identity.
	 */
	static final DERObjectIdentifier scb2Encryption = gm_SM1;
	static final DERObjectIdentifier gm_SSF33_ECB = new DERObjectIdentifier("1.2.156.10197.1.103.1");
	static final DERObjectIdentifier gm_SSF33_CBC = new DERObjectIdentifier("1.2.156.10197.1.103.2");
	static final DERObjectIdentifier gm_SM4 = new DERObjectIdentifier("1.2.156.10197.1.104");
	/**
	 * The ECB and CBC variants each add one arc under gm_SM4's string, as the SSF33 pair does
	 * under 1.2.156.10197.1.103.
	 */
	static final DERObjectIdentifier gm_SM4_ECB = new DERObjectIdentifier("1.2.156.10197.1.104.1");
	static final DERObjectIdentifier gm_SM4_CBC = new DERObjectIdentifier("1.2.156.10197.1.104.2");
	static final DERObjectIdentifier SM2 = new DERObjectIdentifier("1.2.156.10197.1.301");
	/**
	 * SM2_SIGN, SM2_CHANGE and SM2_ENC add .1, .2 and .3 under the SM2 string.
	 */
	static final DERObjectIdentifier SM2_SIGN = new DERObjectIdentifier("1.2.156.10197.1.301.1");
	static final DERObjectIdentifier SM2_CHANGE = new DERObjectIdentifier("1.2.156.10197.1.301.2");
	static final DERObjectIdentifier SM2_ENC = new DERObjectIdentifier("1.2.156.10197.1.301.3");
	static final DERObjectIdentifier SM3 = new DERObjectIdentifier("1.2.156.10197.1.401");
	/** SM3 over the data with the signer's public key (Z value). */
	static final DERObjectIdentifier SM3PublicKey2 = new DERObjectIdentifier("1.2.156.10197.1.401.2");
	static final DERObjectIdentifier sm2_with_sm3 = new DERObjectIdentifier("1.2.156.10197.1.501");

	// GM/T 0010 message types
	static final String gm_pkcs7 = "1.2.156.10197.6.1.4.2";
	/**
	 * The suffixes run from .1 to .5 with no digested type, so gm_PKCS7_encryptedData ends in .5
	 * while the PKCS#7 encryptedData ends in .6. Mapping between the two families must go by name,
	 * not by last arc.
	 */
	static final DERObjectIdentifier gm_PKCS7_data = new DERObjectIdentifier(gm_pkcs7 + ".1");
	static final DERObjectIdentifier gm_PKCS7_signedData = new DERObjectIdentifier(gm_pkcs7 + ".2");
	static final DERObjectIdentifier gm_PKCS7_envelopedData = new DERObjectIdentifier(gm_pkcs7 + ".3");
	static final DERObjectIdentifier gm_PKCS7_signedAndEnvelopedData = new DERObjectIdentifier(gm_pkcs7 + ".4");
	static final DERObjectIdentifier gm_PKCS7_encryptedData = new DERObjectIdentifier(gm_pkcs7 + ".5");
}
