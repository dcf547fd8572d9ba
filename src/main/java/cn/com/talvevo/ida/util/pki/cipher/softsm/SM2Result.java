package cn.com.talvevo.ida.util.pki.cipher.softsm;

import java.math.BigInteger;

/**
 * An SM2 signature (r, s); after a verification R holds the value that r must equal.
 */
public class SM2Result {
	public BigInteger r;
	public BigInteger s;
	/**
	 * Set by Sm2Verify: equal to r on success, otherwise null.
	 */
	public BigInteger R;
}
