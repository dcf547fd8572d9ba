/*
 * A BIT STRING of revocation reasons, built from an int of the constants or'ed together.
 */
package cn.com.talvevo.ida.util.pki.asn1.x509;

import cn.com.talvevo.ida.util.pki.asn1.DERBitString;

/**
 * ReasonFlags ::= BIT STRING, the revocation reasons of a distribution point.
 */
public class ReasonFlags extends DERBitString {
	public static final int UNUSED = (1 << 7);
	public static final int KEY_COMPROMISE = (1 << 6);
	public static final int CA_COMPROMISE = (1 << 5);
	public static final int AFFILIATION_CHANGED = (1 << 4);
	public static final int SUPERSEDED = (1 << 3);
	public static final int CESSATION_OF_OPERATION = (1 << 2);
	public static final int CERTIFICATE_HOLD = (1 << 1);
	public static final int PRIVILEGE_WITHDRAWN = (1 << 0);
	/**
	 * AA_COMPROMISE is 1 << 15, outside the low byte that holds the other eight reasons.
	 */
	public static final int AA_COMPROMISE = (1 << 15);

	public ReasonFlags(int reasons) {
		super(getBytes(reasons), getPadBits(reasons));
	}
}
