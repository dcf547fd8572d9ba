package cn.com.talvevo.ida.util.pki.cipher;

import cn.com.talvevo.ida.util.pki.PKIException;
import cn.com.talvevo.ida.util.pki.asn1.DERObjectIdentifier;
import cn.com.talvevo.ida.util.pki.asn1.pkcs.PKCSObjectIdentifiers;
import cn.com.talvevo.ida.util.pki.asn1.x9.X9ObjectIdentifiers;

import java.util.HashMap;
import java.util.Map;

/**
 * An algorithm of the toolkit by name ("SHA1withRSAEncryption", "SM3withSM2Encryption", "SHA256",
 * "SM4_CBC", "RSA/ECB/PKCS1PADDING", "RSA" for key generation, ...) with its parameter (a
 * CBCParam, PBEParam, GenKeyAttribute or key). getNativeMechanismType gives the name the JCE
 * provider knows it by (the curve for the "ECDSA_secp..." types).
 */
public class Mechanism {
	/** The SM2 user id of GM/T 0009 when none is given. */
	private static final String SM2_DEFAULT_USER_ID = "1234567812345678";

	/** Signature mechanism to its digest. */
	private static final Map<String, String> SIGN_DIGEST = new HashMap<String, String>();
	/** Names that the JCE provider knows under another name. */
	private static final Map<String, String> NATIVE = new HashMap<String, String>();
	/** Digest name to its OID. */
	private static final Map<String, DERObjectIdentifier> DIGEST_OID = new HashMap<String, DERObjectIdentifier>();

	static {
		// For each digest, the RSA name maps to the provider's withRSA form; for example,
		// SHA256withRSAEncryption becomes SHA256withRSA. The ECDSA and DSA names are used as they
		// are.
		String[] digests = { "MD2", "MD5", "SHA1", "SHA224", "SHA256", "SHA384", "SHA512" };
		for (String d : digests) {
			SIGN_DIGEST.put(d + "withRSAEncryption", d);
			NATIVE.put(d + "withRSAEncryption", d + "withRSA");
			SIGN_DIGEST.put(d + "withECDSA", d);
			SIGN_DIGEST.put(d + "withDSA", d);
		}
		SIGN_DIGEST.put("SM3withSM2Encryption", "SM3");
		SIGN_DIGEST.put("SM3withSM2Encryption_RAW", "SM3");
		SIGN_DIGEST.put("SHA256withRSA/PSS_raw", "SHA256");
		SIGN_DIGEST.put("SHA256withRSA/PSS_der", "SHA256");
		SIGN_DIGEST.put("SHA256withRSAEncryption_raw", "SHA256");
		SIGN_DIGEST.put("SHA256withRSAEncryption_der", "SHA256");
		NATIVE.put("SHA256withRSA/PSS_raw", "SHA256withRSAandMGF1");
		NATIVE.put("SHA256withRSA/PSS_der", "SHA256withRSAandMGF1");
		NATIVE.put("SHA256withRSAEncryption_raw", "SHA256withRSA");
		NATIVE.put("SHA256withRSAEncryption_der", "SHA256withRSA");
		// An ECDSA type names a curve, not a digest, so it has no SIGN_DIGEST entry. It needs
		// setSignType before signMech2DigMech or Sign2DigOid can give a digest.
		String[] curves = { "secp256r1", "secp256k1", "secp384r1" };
		for (String c : curves) {
			NATIVE.put("ECDSA_" + c + "_raw", c);
			NATIVE.put("ECDSA_" + c + "_der", c);
		}
		DIGEST_OID.put("MD2", PKCSObjectIdentifiers.md2);
		DIGEST_OID.put("MD5", PKCSObjectIdentifiers.md5);
		DIGEST_OID.put("SHA1", PKCSObjectIdentifiers.sha1);
		DIGEST_OID.put("SHA224", PKCSObjectIdentifiers.sha224);
		DIGEST_OID.put("SHA256", PKCSObjectIdentifiers.sha256);
		DIGEST_OID.put("SHA384", PKCSObjectIdentifiers.sha384);
		DIGEST_OID.put("SHA512", PKCSObjectIdentifiers.sha512);
		DIGEST_OID.put("SM3", PKCSObjectIdentifiers.SM3);
	}

	private String mechanismType;
	private Object param;
	private boolean pad = true;
	private String signType;
	private String userId = SM2_DEFAULT_USER_ID;

	public Mechanism(String mechanismType) {
		this.mechanismType = mechanismType;
	}

	public Mechanism(String mechanismType, Object param) {
		this.mechanismType = mechanismType;
		this.param = param;
	}

	public String getMechanismType() {
		return mechanismType;
	}

	public void setMechanismType(String mechanismType) {
		this.mechanismType = mechanismType;
	}

	/**
	 * The provider's name for this mechanism.
	 */
	public String getNativeMechanismType() {
		// Unmapped names pass through; for example, "SM4_CBC" stays "SM4_CBC".
		String n = NATIVE.get(mechanismType);
		return n == null ? mechanismType : n;
	}

	public Object getParam() {
		return param;
	}

	public void setParam(Object param) {
		this.param = param;
	}

	/**
	 * Whether a symmetric cipher pads the last block (PKCS#5/#7); true unless set.
	 */
	public boolean isPad() {
		return pad;
	}

	public void setPad(boolean pad) {
		this.pad = pad;
	}

	/**
	 * The digest a signature mechanism uses; set explicitly when the mechanism name no longer
	 * tells it (an ECDSA type chosen by curve).
	 */
	public String getSignType() {
		// An explicitly set sign type wins over the table, even for mechanisms that have an entry.
		if (signType != null) {
			return signType;
		}
		return SIGN_DIGEST.get(mechanismType);
	}

	public void setSignType(String signType) {
		this.signType = signType;
	}

	/**
	 * The SM2 user id hashed into Z; 1234567812345678 unless set.
	 */
	public String getUserId() {
		return userId;
	}

	public void setUserId(String userId) {
		this.userId = userId;
	}

	/**
	 * The RSA modulus length assumed for raw RSA keys, in bits.
	 */
	public int getKeyLength() {
		// This is fixed, whatever key or mechanism is in use.
		return 2048;
	}

	public boolean isDigestabled() {
		return DIGEST_OID.containsKey(mechanismType);
	}

	public boolean isSignabled() {
		// RSA/ECB/PKCS1PADDING and the ECDSA_secp types count as signing mechanisms, though the
		// table gives them no digest, so signMech2DigMech throws 8120 for them unless a sign type
		// is set.
		return SIGN_DIGEST.containsKey(mechanismType) || "RSA/ECB/PKCS1PADDING".equals(mechanismType)
				|| (mechanismType != null && mechanismType.startsWith("ECDSA_secp"));
	}

	/**
	 * Whether an SM2 decryption checks the ciphertext's hash (C3) against the plaintext; always.
	 */
	public boolean isVerifyHash() {
		return true;
	}

	public boolean isGenerateKeyPairabled() {
		return "RSA".equals(mechanismType) || "DSA".equals(mechanismType) || "ECDSA".equals(mechanismType)
				|| "SM2".equals(mechanismType) || "ECIES".equals(mechanismType);
	}

	/**
	 * Only the type name decides equality and the hash; param, pad, signType and userId are
	 * ignored.
	 */
	public boolean equals(Object o) {
		return o instanceof Mechanism && mechanismType != null
				&& mechanismType.equals(((Mechanism) o).mechanismType);
	}

	public int hashCode() {
		return mechanismType == null ? 0 : mechanismType.hashCode();
	}

	public String toString() {
		return mechanismType;
	}

	/**
	 * The digest mechanism of a signature mechanism; one with no digest throws 8120.
	 */
	public static Mechanism signMech2DigMech(Mechanism signMech) throws PKIException {
		// This goes through getSignType, so an explicitly set digest applies here too.
		String dig = signMech.getSignType();
		if (dig == null) {
			throw new PKIException("8120", "No digest for the signature mechanism " + signMech.getMechanismType());
		}
		return new Mechanism(dig);
	}

	/**
	 * The digest OID of a signature mechanism, or null.
	 */
	public static DERObjectIdentifier Sign2DigOid(Mechanism signMech) {
		String dig = signMech.getSignType();
		return dig == null ? null : DIGEST_OID.get(dig);
	}

	/**
	 * The key algorithm OID of a signature mechanism (rsaEncryption, SM2, ecPublicKey, DSA), or
	 * null.
	 */
	public static DERObjectIdentifier Sign2EncOid(Mechanism signMech) {
		String type = signMech.getMechanismType();
		if (type == null) {
			return null;
		}
		// This test runs first, so every name containing RSA, the PSS ones included, maps to
		// rsaEncryption.
		if (type.contains("RSA")) {
			return PKCSObjectIdentifiers.rsaEncryption;
		}
		if (type.startsWith("SM3withSM2")) {
			return PKCSObjectIdentifiers.SM2_SIGN;
		}
		if (type.contains("ECDSA")) {
			return X9ObjectIdentifiers.id_ecPublicKey;
		}
		if (type.endsWith("withDSA")) {
			return X9ObjectIdentifiers.id_dsa;
		}
		return null;
	}

	/**
	 * The digest mechanism of a digest OID, or null.
	 */
	public static Mechanism GetOid2Mech(DERObjectIdentifier oid) {
		// Each digest has its own OID, so at most one entry matches and HashMap order does not
		// matter.
		for (Map.Entry<String, DERObjectIdentifier> e : DIGEST_OID.entrySet()) {
			if (e.getValue().equals(oid)) {
				return new Mechanism(e.getKey());
			}
		}
		return null;
	}
}
