/*
 * Wraps an AuthorityInfoAccess value already decoded from a certificate as a non-critical
 * extension; encode only re-serialises that sequence to DER, so nothing here builds or checks its
 * access descriptions.
 */
package cn.com.talvevo.ida.util.pki.extension;

import cn.com.talvevo.ida.util.pki.PKIException;
import cn.com.talvevo.ida.util.pki.Parser;
import cn.com.talvevo.ida.util.pki.asn1.ASN1Sequence;
import cn.com.talvevo.ida.util.pki.asn1.x509.X509Extensions;

/**
 * 授权信息访问扩展项（AuthorityInfoAccess），由证书中读出的扩展值构造，encode给出同一编码。
 */
public class AuthorityInformationAccessExt extends AbstractStandardExtension {
	private final ASN1Sequence value;

	public AuthorityInformationAccessExt(ASN1Sequence value) {
		this.OID = X509Extensions.AuthorityInfoAccess.getId();
		this.critical = false;
		this.value = value;
	}

	public byte[] encode() throws PKIException {
		return Parser.writeDERObj2Bytes(value);
	}
}
