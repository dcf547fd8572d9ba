/*
 * Lists the digest algorithms the SDK names. Each one carries a mechanism string, which here
 * matches the constant's own name.
 */
package cn.com.talvevo.mctk.crypto.constant;

/**
 * 摘要算法及其在软算法库中的机制名称。
 */
public enum DigestEnum {
	MD5("MD5"),
	SHA1("SHA1"),
	SHA224("SHA224"),
	SHA256("SHA256"),
	SHA384("SHA384"),
	SHA512("SHA512"),
	SM3("SM3");

	private final String digest;

	private DigestEnum(String digest) {
		this.digest = digest;
	}

	public String getDigest() {
		return digest;
	}
}
