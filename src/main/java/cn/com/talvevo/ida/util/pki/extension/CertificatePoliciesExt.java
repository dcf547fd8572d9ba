package cn.com.talvevo.ida.util.pki.extension;

import cn.com.talvevo.ida.util.pki.PKIException;
import cn.com.talvevo.ida.util.pki.asn1.ASN1Sequence;
import cn.com.talvevo.ida.util.pki.asn1.ASN1SequenceExt;
import cn.com.talvevo.ida.util.pki.asn1.DEROctetString;
import cn.com.talvevo.ida.util.pki.asn1.x509.CertificatePolicies;
import cn.com.talvevo.ida.util.pki.asn1.x509.X509Extensions;

import java.util.Vector;

/**
 * CertificatePolicies.<br>
 * <p>
 * The certificate policies extension contains a sequence of one or more policy
 * information terms, each of which consists of an object identifier (OID) and
 * optional qualifiers. In an end entity certificate, these policy information
 * terms indicate the policy under which the certificate has been issued and the
 * purposes for which the certificate may be used. In an CA certificate, these
 * policy information terms limit the set of policies for certification paths
 * which include this certificate. When a CA does not wish to limit the set of
 * policies, this extension may be omitted.
 * </p>
 * <p>
 * { id-ce-certificatePolicies } OBJECT IDENTIFIER ::= { id-ce 32 }
 * </p>
 * 
 * 
 * <p>
 * Policies ::= SEQUENCE SIZE {1..MAX} OF PolicyInformation
 * </p>
 * <p>
 * Policy ::= OBJECT IDENTIFIER
 * </p>
 * 
 * <p>
 * 父类：AbstractStandardExtension
 * </p>
 * 内部封装：PolicyInformation
 */
public class CertificatePoliciesExt extends AbstractStandardExtension {

	/** 字符编码相关常量 */
	public static final int CONTENT_TYPE_IA5STRING = 0;

	public static final int CONTENT_TYPE_BMPSTRING = 1;

	public static final int CONTENT_TYPE_UTF8STRING = 2;

	public static final int CONTENT_TYPE_VISIBLESTRING = 3;

	/** policyinformat */
	Vector seq_Policyinformation = new Vector();

	// -------------------------------------------------------------------------

	/**
	 * 
	 * 构造函数
	 */
	public CertificatePoliciesExt() {
		this.OID = X509Extensions.CertificatePolicies.getId();
		this.critical = false;
	}

	/**
	 * 
	 * 构造函数
	 * 
	 * @param policyinformat
	 *            ASN1Sequence
	 */
	public CertificatePoliciesExt(ASN1Sequence policyinformat) {

		// This constructor leaves OID and critical at their defaults. Every element must itself be
		// an ASN1Sequence, or the cast throws ClassCastException.
		for (int i = 0; i < policyinformat.size(); i++) {
			ASN1Sequence asn1 = (ASN1Sequence) policyinformat.getObjectAt(i);
			this.seq_Policyinformation.add(new PolicyInformationExt(asn1));
		}
	}

	/**
	 * 
	 * 构造函数
	 * 
	 * @param policyId
	 *            String
	 */
	public CertificatePoliciesExt(String policyId) {
		this.OID = X509Extensions.CertificatePolicies.getId();
		this.critical = false;
		addPolicy(policyId);
	}

	/**
	 * 
	 * 获取每个PolicyInformationExt
	 * 
	 * @param idx
	 *            int
	 * 
	 * @return PolicyInformationExt
	 */
	public PolicyInformationExt getPolicy(int idx) {
		// Indexes follow insertion order; an out-of-range index throws
		// ArrayIndexOutOfBoundsException.
		return (PolicyInformationExt) this.seq_Policyinformation.get(idx);
	}

	/**
	 * 
	 * 获取PolicyInformationExt个数规则
	 * 
	 * @return int
	 */
	public int GetPolicyCount() {
		return this.seq_Policyinformation.size();
	}

	/**
	 * 
	 * 增加Policy
	 * 
	 * @param Id
	 *            String
	 */
	public void addPolicy(String Id) {
		PolicyInformationExt policyinformat = new PolicyInformationExt(Id);
		// Duplicate policy ids are not checked and are encoded twice.
		seq_Policyinformation.add(policyinformat);
	}

	/**
	 * 
	 * 获取OID
	 * 
	 * @return String
	 */
	public String getOID() {
		return this.OID;
	}

	/**
	 * 
	 * 设置扩展项有效范围
	 * 
	 * @param isCritical
	 *            boolean
	 */
	public void setCritical(boolean isCritical) {
		this.critical = isCritical;
	}

	/**
	 * 
	 * 获取扩展项有效范围
	 * 
	 * @return boolean
	 */
	public boolean getCritical() {
		return this.critical;
	}

	/**
	 * 
	 * 编码格式
	 * 
	 * @return byte[]
	 * @throws PKIException
	 */
	public byte[] encode() throws PKIException {
		ASN1SequenceExt obj = new ASN1SequenceExt();

		// Policies are encoded in the order they were added; with none added, an empty sequence is
		// produced.
		for (int i = 0; i < this.seq_Policyinformation.size(); i++) {
			obj.addObject(((PolicyInformationExt) seq_Policyinformation.get(i))
					.getSeqPolicyInformation());
		}
		CertificatePolicies pol = new CertificatePolicies(obj);
		return new DEROctetString(pol.getDERObject()).getOctets();
	}

}
