/*
 * Models the policy constraints extension as two integers, where -1 marks a field as absent.
 * Values come either from the numeric constructor or from parsing a sequence of context-tagged
 * integers. encode rebuilds a PolicyConstraints structure from the non-negative fields and returns
 * its DER bytes.
 */
package cn.com.talvevo.ida.util.pki.extension;

import cn.com.talvevo.ida.util.pki.PKIException;
import cn.com.talvevo.ida.util.pki.asn1.ASN1Sequence;
import cn.com.talvevo.ida.util.pki.asn1.ASN1TaggedObject;
import cn.com.talvevo.ida.util.pki.asn1.DERInteger;
import cn.com.talvevo.ida.util.pki.asn1.DEROctetString;
import cn.com.talvevo.ida.util.pki.asn1.x509.PolicyConstraints;
import cn.com.talvevo.ida.util.pki.asn1.x509.X509Extensions;

public class PolicyConstraintsExt extends AbstractStandardExtension {

	/**
	 * -1 means the field is not present. It keeps -1 after parsing when no tag 0 element is found.
	 */
	private int requireExplicitPolicy = -1; // requireExplicitPolicy值

	private int inhibitPolicyMapping = -1; // inhibitPolicyMapping值

	public PolicyConstraintsExt(int requireExplicitPolicy, int inhibitPolicyMapping) {
		OID = X509Extensions.PolicyConstraints.getId();
		critical = false;
		this.requireExplicitPolicy = requireExplicitPolicy;
		this.inhibitPolicyMapping = inhibitPolicyMapping;
	}

	/**
	 * 解析 PolicyConstraints
	 */
	public PolicyConstraintsExt(ASN1Sequence seq) {
		// Each element must be an implicitly tagged integer. Tag 0 sets requireExplicitPolicy, tag
		// 1 sets inhibitPolicyMapping, and any other tag throws IllegalArgumentException. For a
		// sequence holding only [1] 2, inhibitPolicyMapping becomes 2 and requireExplicitPolicy
		// keeps -1.
		for (int i = 0; i < seq.size(); i++) {
			ASN1TaggedObject to = (ASN1TaggedObject) seq.getObjectAt(i);
			switch (to.getTagNo()) {
			case 0:
				DERInteger tagprex1 = DERInteger.getInstance(to, false);
				this.requireExplicitPolicy = tagprex1.getValue().intValue();
				break;
			case 1:
				DERInteger tagprex2 = DERInteger.getInstance(to, false);
				this.inhibitPolicyMapping = tagprex2.getValue().intValue();
				break;
			default:
				throw new IllegalArgumentException("illegal tag");
			}
		}
	}

	/**
	 * 获取 requireExplicitPolicy值
	 */
	public int getRequireExplicitPolicy() {
		return requireExplicitPolicy;
	}

	/**
	 * 获取 inhibitPolicyMapping值
	 */
	public int getInhibitPolicyMapping() {
		return inhibitPolicyMapping;
	}

	public String getOID() {
		return OID;
	}

	public void setCritical(boolean b) {
		critical = b;
	}

	public boolean getCritical() {
		return critical;
	}

	/**
	 * 创建 PolicyConstraints 对象并编码
	 */

	public byte[] encode() throws PKIException {
		DERInteger regp = null;
		DERInteger inhmp = null;
		// A negative value is passed to PolicyConstraints as null. For example, (0, -1) gives only
		// a requireExplicitPolicy integer of 0.
		if (requireExplicitPolicy >= 0) {
			regp = new DERInteger(requireExplicitPolicy);
		}
		if (inhibitPolicyMapping >= 0) {
			inhmp = new DERInteger(inhibitPolicyMapping);
		}
		PolicyConstraints pc = new PolicyConstraints(regp, inhmp);
		DEROctetString derDate = new DEROctetString(pc.getDERObject());
		return derDate.getOctets();
	}

}
