/*
 * Builds the attribute certificate CRL distribution points extension from an XML element and
 * encodes it as an X.509 extension sequence. The constructor walks the DistributionPoint children
 * and fills each point from its DistributionPointName, reason and CRLIssuer children, then
 * collects the points in syntax. toASN1Object DER-encodes the collected points as one SEQUENCE and
 * wraps those bytes in an octet string. It then emits the sequence of extension identifier,
 * non-critical flag and that octet string.
 */
package cn.com.talvevo.ida.util.pki.asn1.x509;

import cn.com.talvevo.ida.util.pki.PKIException;
import cn.com.talvevo.ida.util.pki.Parser;
import cn.com.talvevo.ida.util.pki.asn1.ASN1Encodable;
import cn.com.talvevo.ida.util.pki.asn1.DERBoolean;
import cn.com.talvevo.ida.util.pki.asn1.DEREncodableVector;
import cn.com.talvevo.ida.util.pki.asn1.DERObject;
import cn.com.talvevo.ida.util.pki.asn1.DERObjectIdentifier;
import cn.com.talvevo.ida.util.pki.asn1.DEROctetString;
import cn.com.talvevo.ida.util.pki.asn1.DERSequence;

import org.w3c.dom.Node;
import org.w3c.dom.NodeList;
import org.w3c.dom.Text;

/**
 * 用于描述由签发该属性证书撤消机构所在位置的任何一个ASN.1扩展字段。
 * CRLDistributionPoints
 * 		::= SEQUENCE(1..MAX) OF DistributionPoint
 */
public class ACRLDPExtension extends ASN1Encodable {
	private DERObjectIdentifier extnID;
	private DERBoolean critical;
	private DEREncodableVector syntax;
	private DEROctetString extnValue;

	/**
	 * 初始化撤销机构所在位置扩展字段
	 */
	public ACRLDPExtension(Node crldpExtNode) throws PKIException {

		// The identifier and the non-critical flag are fixed here, so the XML supplies only the
		// distribution points.
		extnID = X509Extensions.ACRLDPExtension;
		critical = new DERBoolean(false);
		syntax = new DEREncodableVector();

		NodeList nodeList = crldpExtNode.getChildNodes();

		// Only an element with no children at all is rejected. Other children, including
		// whitespace text nodes, are skipped, so an element holding no DistributionPoint yields an
		// empty point list.
		if (nodeList.getLength() == 0) {
			throw new PKIException(
					"XML content is missing, ACRLDPExtension.ACRLDPExtension, ACRLDPExtension has no child nodes");
		}

		for (int i = 0; i < nodeList.getLength(); i++) {
			Node tempNode = nodeList.item(i);
			String nodeName = tempNode.getNodeName();
			if (nodeName.equals("DistributionPoint")) {
				DistributionPoint point = new DistributionPoint();
				NodeList tempNodeList = tempNode.getChildNodes();
				if (nodeList.getLength() == 0) {
					throw new PKIException(
							"XML content is missing, ACRLDPExtension.ACRLDPExtension, and DistributionPoint has no child nodes");
				}
				for (int j = 0; j < tempNodeList.getLength(); j++) {
					Node hnode = tempNodeList.item(j);
					String hnodeName = hnode.getNodeName();
					if (hnodeName.equals("DistributionPointName")) {
						NodeList dnodeList = hnode.getChildNodes();
						if (nodeList.getLength() == 0) {
							throw new PKIException(
									"XML content is missing, ACRLDPExtension.ACRLDPExtension, DistributionPointName has no child nodes");
						}
						for (int k = 0; k < dnodeList.getLength(); k++) {
							Node djnode = dnodeList.item(k);
							String djnodeName = djnode.getNodeName();
							if (djnodeName.equals("GeneralName")) {
								// The tag number comes from the first entry of the GeneralName
								// element's attribute map. For example, a value of "0" wraps the
								// encoded name in a DistributionPointName with tag 0.
								Node tagNode = djnode.getAttributes().item(0);
								String tagStr = tagNode.getNodeValue();
								GeneralName name = new GeneralName(djnode);
								DERObject dto = name.getDERObject();

								point.setDistributionPoint(new DistributionPointName(
										Integer.parseInt(tagStr), dto));
								// Only the first GeneralName child is used, and later ones are
								// ignored.
								break;
							}
						}
					}
					if (hnodeName.equals("reason")) { // 可选项，说明明撤消原因
						int reason;
						try {
							// The reason text is trimmed and parsed as a decimal integer, which
							// becomes the ReasonFlags value. Non-numeric text turns into a
							// PKIException that carries the parse error.
							reason = Integer.parseInt(((Text) hnode
									.getFirstChild()).getData().trim());
							point.setReasons(new ReasonFlags(reason));
						} catch (NumberFormatException e) {
							throw new PKIException(
									"NumberFormatException, ACRLDPExtension.ACRLDPExtension, strut reason error",
									e);
						}

					}
					if (hnodeName.equals("CRLIssuer")) { // 可选项，说明CRL的签发者名称
						// 只有在与公钥证书的“证书发放者”不同时使用
						GeneralNames names = new GeneralNames();
						NodeList dnodeList = hnode.getChildNodes();
						if (nodeList.getLength() == 0) {
							throw new PKIException(
									"XML content missing, ACRLDPExtension.ACRLDPExtension, CRLIssuer no child node");
						}
						for (int k = 0; k < dnodeList.getLength(); k++) {
							Node djnode = dnodeList.item(k);
							String djnodeName = djnode.getNodeName();
							if (djnodeName.equals("GeneralName")) {
								Node tagNode = djnode.getAttributes().item(0);
								String tagStr = tagNode.getNodeValue();
								String nameStr = ((Text) djnode.getFirstChild()).getData();
								// Every GeneralName child is added with its tag attribute and
								// trimmed text, so here all names are kept, unlike in
								// DistributionPointName.
								names.addGeneralName(Integer.parseInt(tagStr), nameStr.trim());
							}
						}
						// Set even when no GeneralName child was found, which leaves an empty name
						// list on the point.
						point.setCRLIssuer(names);
					}
				}

				// Points are added in document order, and toASN1Object keeps that order.
				syntax.add(point);
			}
		}

	}

	@Override
	public DERObject toASN1Object() {
		DEREncodableVector vec = new DEREncodableVector();
		vec.add(extnID);
		vec.add(critical);
		DEREncodableVector seqVector = new DEREncodableVector();
		for (int i = 0; i < syntax.size(); i++) {
			// Each element is cast back to DistributionPoint, which holds because the constructor
			// adds only points to syntax.
			seqVector.add(((DistributionPoint) syntax.get(i)).toASN1Object());
		}
		DERSequence seq = new DERSequence(seqVector);
		byte[] value = null;
		try {
			value = (Parser.writeDERObj2Bytes(seq.getDERObject()));
		} catch (PKIException e) {
			e.printStackTrace();
		}
		// extnValue is rebuilt on every call, so it always reflects the current point list.
		extnValue = new DEROctetString(value);
		vec.add(extnValue);
		return new DERSequence(vec);
	}

	public void decode(DERObject derObj) throws PKIException {
		throw new UnsupportedOperationException(
				"Method decode() not yet implemented.");

	}

}
