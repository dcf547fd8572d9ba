/*
 * Builds the attribute certificate targeting extension from an XML element and encodes it as an
 * X.509 extension. The constructor converts each Targets child element to its DER form and stores
 * it in targetsVec. toASN1Object wraps those forms in one SEQUENCE, places its DER bytes in an
 * octet string, and emits the sequence of extension identifier, critical flag and that octet
 * string. The flag starts as critical and can be changed through setCritical before encoding.
 */
package cn.com.talvevo.ida.util.pki.asn1.x509;

import cn.com.talvevo.ida.util.pki.PKIException;
import cn.com.talvevo.ida.util.pki.Parser;
import cn.com.talvevo.ida.util.pki.asn1.DERBoolean;
import cn.com.talvevo.ida.util.pki.asn1.DEREncodableVector;
import cn.com.talvevo.ida.util.pki.asn1.DERObject;
import cn.com.talvevo.ida.util.pki.asn1.DERObjectIdentifier;
import cn.com.talvevo.ida.util.pki.asn1.DEROctetString;
import cn.com.talvevo.ida.util.pki.asn1.DERSequence;
import cn.com.talvevo.ida.util.pki.extension.AbstractStandardExtension;

import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

/**
 * 该扩展域用在属性证书中，它必须是关键性扩展。
 * ACTargetingExtension 	::=	SEQUENCE(1..MAX) OF Targets
 * Targets 	::=	SEQUENCE(1..MAX) OF	Target
 * Target	::=	CHOICE {
 * 		targetName 		[0] GeneralName,
 * 		targetGroup		[1] GeneralName,
 * 		targetCert		[2] TargetCert
 * }
 * TargetCert 	::=	SEQUENCE {
 * 		targetCertificate 	IssuerSerial,
 * 		targetName 			GeneralName OPTIONAL,
 * 		certDigestInfo 		ObjectDigestInfo OPTIONAL
 * }
 */
public class ACTargetingExtension extends AbstractStandardExtension {
	private DERObjectIdentifier extnID;
	private DERBoolean critical;
	private DEREncodableVector targetsVec;
	private DEROctetString extnValue;

	public ACTargetingExtension(Node extNode) throws PKIException {
		extnID = X509Extensions.ACTargeting;
		critical = new DERBoolean(true);

		NodeList nodeList = extNode.getChildNodes();

		// Only an element with no children is rejected. Non-Targets children are skipped, so such
		// an element still produces an empty targets sequence.
		if (nodeList.getLength() == 0) {
			throw new PKIException(
					"XML content is missing, ACTargetingExtension.ACTargetingExtension (), attribute certificate targeting extension no child node");
		}

		targetsVec = new DEREncodableVector();

		for (int i = 0; i < nodeList.getLength(); i++) {
			Node tempNode = nodeList.item(i);
			String nodeName = tempNode.getNodeName();
			if (nodeName.equals("Targets")) {
				Targets targets = new Targets(tempNode);
				// The DER form is stored instead of the Targets object, so encoding later needs no
				// further conversion and a malformed Targets fails here in the constructor.
				targetsVec.add(targets.getDERObject());
			}
		}
	}

	@Override
	public String getOID() {
		return extnID.getId();
	}

	@Override
	public void setCritical(boolean critical) {
		// Replacing the flag object means the next toASN1Object call emits the new value.
		this.critical = new DERBoolean(critical);
	}

	@Override
	public boolean getCritical() {
		return this.critical.isTrue();
	}

	public DERObject toASN1Object() throws PKIException {
		// {oid, critical, value}
		DEREncodableVector vec = new DEREncodableVector();
		vec.add(extnID);
		vec.add(critical);
		DEREncodableVector seqTargets = new DEREncodableVector();
		for (int i = 0; i < targetsVec.size(); i++) {
			// the vector holds the DER form of each Targets
			seqTargets.add((DERObject) targetsVec.get(i));
		}
		DERSequence seq = new DERSequence(seqTargets);
		// Any encoding failure reaches the caller as a PKIException rather than being caught here.
		byte[] byteValue = Parser.writeDERObj2Bytes(seq);
		// extnValue is recomputed on every call from the stored targets.
		this.extnValue = new DEROctetString(byteValue);
		vec.add(extnValue);
		return new DERSequence(vec);
	}

	@Override
	public byte[] encode() throws PKIException {
		DERObject derObject = this.toASN1Object();
		// Wraps the full extension sequence in an octet string and returns that string's content
		// octets.
		return new DEROctetString(derObject).getOctets();
	}

	public void decode(DERObject derObj) throws PKIException {
		throw new UnsupportedOperationException(
				"Method decode() not yet implemented.");

	}

}
