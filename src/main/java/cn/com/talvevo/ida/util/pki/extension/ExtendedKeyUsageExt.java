/*
 * Keeps extended key usage purposes as OID strings in insertion order. They are filled either one
 * by one through addExtendedKeyUsage or from a decoded sequence, and encode writes them as a DER
 * SEQUENCE OF OBJECT IDENTIFIER.
 */
package cn.com.talvevo.ida.util.pki.extension;

import cn.com.talvevo.ida.util.pki.PKIException;
import cn.com.talvevo.ida.util.pki.Parser;
import cn.com.talvevo.ida.util.pki.asn1.ASN1EncodableVector;
import cn.com.talvevo.ida.util.pki.asn1.ASN1Sequence;
import cn.com.talvevo.ida.util.pki.asn1.DERObjectIdentifier;
import cn.com.talvevo.ida.util.pki.asn1.DERSequence;
import cn.com.talvevo.ida.util.pki.asn1.x509.X509Extensions;

import java.util.ArrayList;
import java.util.List;

/**
 * 扩展密钥用法扩展项（ExtendedKeyUsage）：SEQUENCE OF KeyPurposeId，按加入顺序编码。
 */
public class ExtendedKeyUsageExt extends AbstractStandardExtension {
	/** 服务器身份验证 */
	public static final String SERVER_AUTH = "1.3.6.1.5.5.7.3.1";
	/** 客户端身份验证 */
	public static final String CLIENT_AUTH = "1.3.6.1.5.5.7.3.2";

	private final List<String> usages = new ArrayList<String>();

	public ExtendedKeyUsageExt() {
		this.OID = X509Extensions.ExtendedKeyUsage.getId();
		this.critical = false;
	}

	public ExtendedKeyUsageExt(ASN1Sequence seq) {
		this();
		for (int i = 0; i < seq.size(); i++) {
			// Each element is cast to an object identifier, so a sequence holding anything else
			// throws ClassCastException here.
			usages.add(((DERObjectIdentifier) seq.getObjectAt(i)).getId());
		}
	}

	public void addExtendedKeyUsage(String usageOid) {
		// Duplicates are kept, and each one is encoded again.
		usages.add(usageOid);
	}

	public int getExtendedKeyUsageCount() {
		return usages.size();
	}

	public String getExtendedKeyUsage(int index) {
		return usages.get(index);
	}

	public byte[] encode() throws PKIException {
		ASN1EncodableVector v = new ASN1EncodableVector();
		for (String oid : usages) {
			v.add(new DERObjectIdentifier(oid));
		}
		// With no usages added, this encodes an empty sequence, the two bytes 30 00.
		return Parser.writeDERObj2Bytes(new DERSequence(v));
	}
}
