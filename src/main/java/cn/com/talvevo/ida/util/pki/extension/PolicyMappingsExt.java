/*
 * Represents the policy mappings extension in two modes: built up by adding issuer-to-subject
 * policy OID pairs into a table, or wrapping an already parsed sequence. The count reads from the
 * parsed sequence when one is present and from the table otherwise. The per-position getters read
 * only the parsed sequence. encode builds a PolicyMappings from the table and returns its DER
 * bytes.
 */
package cn.com.talvevo.ida.util.pki.extension;

import cn.com.talvevo.ida.util.pki.PKIException;
import cn.com.talvevo.ida.util.pki.asn1.ASN1Sequence;
import cn.com.talvevo.ida.util.pki.asn1.DERObjectIdentifier;
import cn.com.talvevo.ida.util.pki.asn1.DEROctetString;
import cn.com.talvevo.ida.util.pki.asn1.x509.PolicyMappings;
import cn.com.talvevo.ida.util.pki.asn1.x509.X509Extensions;

import java.util.Hashtable;

/**
 * 证书的策略映射扩展类<br>
 * 
 * 扩展域的值 PolicyMappings ::= SEQUENCE SIZE (1..MAX) OF SEQUENCE {
 * issuerDomainPolicy CertPolicyId, subjectDomainPolicy CertPolicyId }
 * 
 * CertPolicyId ::= OBJECT IDENTIFIER
 * 
 * 
 */

public class PolicyMappingsExt extends AbstractStandardExtension {

	/**
	 * 策略映射数组
	 */
	private Hashtable mappings = null;

	/**
	 * PolicyMappings 元素序列
	 */
	private ASN1Sequence sep = null;

	public PolicyMappingsExt() {
		OID = X509Extensions.PolicyMappings.getId();
		critical = false;
		mappings = new Hashtable();
	}

	/**
	 * 解析PolicyMappings
	 */
	public PolicyMappingsExt(ASN1Sequence seq) {
		sep = seq;
	}

	/**
	 * 获取PolicyMappings的数目
	 */
	public int getPolicyMappingCount() {
		if (sep != null) {
			return sep.size();
		} else {
			return this.mappings.size();
		}

	}

	/**
	 * 获取PolicyMappings项目的issuerDomainPolicy
	 */
	public String getIssuerDomainPolicy(int position) {
		// Position is zero-based. Each entry is a two-element sequence whose element 0 is the
		// issuer domain policy OID and element 1 the subject domain policy OID.
		ASN1Sequence mapping = (ASN1Sequence) sep.getObjectAt(position);
		DERObjectIdentifier idIssuerDomainPolicy = (DERObjectIdentifier) mapping
				.getObjectAt(0);
		return idIssuerDomainPolicy.getId();
	}

	/**
	 * 获取PolicyMappings项目的subjectDomainPolicy
	 */
	public String getSubjectDomainPolicy(int position) {
		ASN1Sequence mapping = (ASN1Sequence) sep.getObjectAt(position);
		DERObjectIdentifier idSubjectDomainPolicy = (DERObjectIdentifier) mapping
				.getObjectAt(1);
		return idSubjectDomainPolicy.getId();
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
	 * 增加一个策略映射
	 */
	public void addPolicyMapping(String issuerDomainPolicyOID,
			String subjectDomainPolicyOID) {
		// The table is keyed by issuer domain policy OID. A second mapping with the same issuer
		// OID replaces the earlier subject OID instead of adding an entry.
		mappings.put(issuerDomainPolicyOID, subjectDomainPolicyOID);

	}

	public byte[] encode() throws PKIException {

		/**
		 * 创建PolicyMapping数组
		 */
		PolicyMappings pms = new PolicyMappings(mappings);

		/**
		 * 将PolicyMappings的DEREncode为一个octet string
		 */
		DEROctetString policyDer = new DEROctetString(pms.getDERObject());
		return policyDer.getOctets();
	}

}
