package cn.com.talvevo.ida.util.pki.cipher;

/**
 * A key as the toolkit passes it around: its type ("RSA_Public", "RSA_Private", "SM2_Public",
 * "SM2_Private", "ECDSA_Public", "SM4", "SYMMETRY", ...) and its bytes. Soft public keys are
 * X.509 SubjectPublicKeyInfo, soft private keys PKCS#8, symmetric keys the raw key.
 */
public class JKey {
	private String keyType;
	private byte[] key;
	/** The curve of an EC key held in a device ("secp256r1" and so on). */
	private String ecdsaType;

	public JKey() {
	}

	/**
	 * The array is held as given, not copied, so later changes by the caller show through getKey.
	 */
	public JKey(String keyType, byte[] key) {
		this.keyType = keyType;
		this.key = key;
	}

	public String getKeyType() {
		return keyType;
	}

	public void setKeyType(String keyType) {
		this.keyType = keyType;
	}

	public byte[] getKey() {
		return key;
	}

	public void setKey(byte[] key) {
		this.key = key;
	}

	public String getEcdsaType() {
		return ecdsaType;
	}
}
