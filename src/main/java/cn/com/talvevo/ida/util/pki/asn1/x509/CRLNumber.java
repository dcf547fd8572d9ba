/*
 * An INTEGER holding a CRL number, which is read back through the superclass's getPositiveValue.
 */
package cn.com.talvevo.ida.util.pki.asn1.x509;

import cn.com.talvevo.ida.util.pki.asn1.DERInteger;
import java.math.BigInteger;

/**
 * CRLNumber ::= INTEGER
 */
public class CRLNumber extends DERInteger {

	public CRLNumber(BigInteger number) {
		super(number);
	}

	public BigInteger getCRLNumber() {
		return getPositiveValue();
	}
}
