/*
 * Produces a non-critical extension whose identifier is X509Extensions.NoRevocation and whose
 * value is the DER encoding of NULL wrapped in an octet string. The constructor only sets the
 * identifier and the critical flag; toASN1Object assembles the three-element sequence of extnID,
 * critical and extnValue each time it is called.
 */
package cn.com.talvevo.ida.util.pki.asn1.x509;

import cn.com.talvevo.ida.util.pki.PKIException;
import cn.com.talvevo.ida.util.pki.Parser;
import cn.com.talvevo.ida.util.pki.asn1.ASN1Encodable;
import cn.com.talvevo.ida.util.pki.asn1.DERBoolean;
import cn.com.talvevo.ida.util.pki.asn1.DEREncodableVector;
import cn.com.talvevo.ida.util.pki.asn1.DERNull;
import cn.com.talvevo.ida.util.pki.asn1.DERObject;
import cn.com.talvevo.ida.util.pki.asn1.DERObjectIdentifier;
import cn.com.talvevo.ida.util.pki.asn1.DEROctetString;
import cn.com.talvevo.ida.util.pki.asn1.DERSequence;

import org.w3c.dom.Node;

public class NoRevocationExtension extends ASN1Encodable {
	private DERObjectIdentifier extnID = null;
	private DERBoolean critical = null;
	private DEROctetString extnValue = null;

	public NoRevocationExtension(Node noRevocationExtensionNode) {
		super();
		this.extnID = X509Extensions.NoRevocation;
		this.critical = new DERBoolean(false);
	}

	@Override
	public DERObject toASN1Object() {
		DEREncodableVector result = new DEREncodableVector();
		result.add(this.extnID);
		result.add(this.critical);
		// The extension value is the encoded bytes of an ASN.1 NULL, produced by Parser and then
		// placed in an octet string, so extnValue is recreated on every call.
		byte[] nullorder = null;
		DERNull nullDER = new DERNull();
		try {
			nullorder = Parser.writeDERObj2Bytes(nullDER);
		} catch (PKIException e) {
			e.printStackTrace();
		}
		this.extnValue = new DEROctetString(nullorder);
		result.add(this.extnValue);

		return new DERSequence(result);
	}

	public void decode(DERObject obj) throws PKIException {
		throw new UnsupportedOperationException("Method decode() not yet implemented.");

	}

}
